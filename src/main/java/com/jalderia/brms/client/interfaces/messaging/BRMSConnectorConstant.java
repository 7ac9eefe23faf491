package com.jalderia.brms.client.interfaces.messaging;

/**
 * Parameter names used when signalling an execution.
 */
public class BRMSConnectorConstant {

	// **************************************************************
	// ****** processInstance - method or properties names     ******
	// **************************************************************
	
	static final String SIGNAL_EXECUTION__PROCESS_INSTANCE_ID = "processInstanceId";
	/**
	 * Package-private, so only classes in this package can name these keys; the values are the
	 * literal map keys a receiver looks up.
	 */
	static final String SIGNAL_EXECUTION__SIGNAL = "signal";
	
}
