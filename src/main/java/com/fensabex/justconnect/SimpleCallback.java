/*
 * Callback taking and returning nothing, usable as a lambda target.
 */
package com.fensabex.justconnect;

@FunctionalInterface
interface SimpleCallback {
    void callback();
}
