/*
 * Minimal responder taking a client name and any reply as an untyped Object.
 */
package com.fensabex.justin.interfaces;

public interface JustInSimpleResponse {
	
	public void setClientName(String clientName);
	
	public void response(Object response);
	
}
