/*
 * Checked exception carrying a message, and optionally a wrapped cause, so callers must catch or
 * declare it.
 */
package com.jalderia.brms.client.interfaces.messaging.exception;

public class MessageExceptionBRMSConnector extends Exception {

	private static final long serialVersionUID = -8380784881867867488L;

	public MessageExceptionBRMSConnector(String pMsg)
	{
		super(pMsg);
	}
	
	public MessageExceptionBRMSConnector(String pMsg, Throwable ex)
	{
		super(pMsg,ex);
	}
	
}
