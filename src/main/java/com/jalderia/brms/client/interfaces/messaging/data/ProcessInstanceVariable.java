/*
 * Holds one named variable of one process instance, with its values kept by StringArrayVariable;
 * toString prints, for instance, "PI 1 spec: [S-1, B]".
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Generic data type for a variable of one process instance.
 *
 */
public class ProcessInstanceVariable extends StringArrayVariable implements Serializable {
	private static final long serialVersionUID = 1L;

	private long processInstanceId;
	private String name;

	public ProcessInstanceVariable(long processInstanceId, String name, String... value) {
		super(value);
		this.processInstanceId = processInstanceId;
		this.name = name;
	}

	public long getProcessInstanceId() {
		return processInstanceId;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// String.valueOf keeps MessageFormat from grouping the id, so 1234567 does not print as
		// 1,234,567.
		return MessageFormat.format("PI {0} {1}: {2}", String.valueOf(processInstanceId), name, super.toString());
	}

}
