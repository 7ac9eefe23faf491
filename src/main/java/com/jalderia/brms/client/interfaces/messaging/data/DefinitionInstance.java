package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * POJO class DefinitionInstance, one running instance of a definition
 */
public class DefinitionInstance implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the process definition
	 */
	private String processId;

	/**
	 * Id of the process instance
	 */
	private long processInstanceId;

	/**
	 * state of the process instance
	 */
	private String state;

	/**
	 * All three values are fixed here; there are no setters.
	 */
	public DefinitionInstance(String processId, long processInstanceId, String state) {
		this.processId = processId;
		this.processInstanceId = processInstanceId;
		this.state = state;
	}

	public String getProcessId() {
		return processId;
	}

	public long getProcessInstanceId() {
		return processInstanceId;
	}

	public String getState() {
		return state;
	}

	@Override
	public String toString() {
		// The id is passed as a string because MessageFormat would group its digits, e.g. 1234567
		// as "1,234,567".
		return MessageFormat.format("{0} ProcessId: {1}, ProcessInstanceId: {2}, State: {3}",
				getClass().getSimpleName(), processId, String.valueOf(processInstanceId), state);
	}
}
