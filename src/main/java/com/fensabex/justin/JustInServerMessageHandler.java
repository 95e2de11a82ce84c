/*
 * A JustSuiteMessageHandler whose pending-field hooks do nothing; endProcessPendingField always
 * returns false.
 */
package com.fensabex.justin;

import com.fensabex.justsuite.JustSuiteMessageHandler;

public class JustInServerMessageHandler extends JustSuiteMessageHandler {

    @Override
    public void startProcessPendingField() {
    }

    @Override
    public boolean endProcessPendingField() {
        return false;
    }

}
