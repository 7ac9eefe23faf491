/*
 * A task variable of one or more strings; storage and single-value checks come from
 * StringArrayVariable.
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Generic data type for a human task variable.
 *
 */
public class HumanTaskVariable extends StringArrayVariable implements Serializable {
	private static final long serialVersionUID = 1L;

	public HumanTaskVariable(String... value) {
		super(value);
	}

	@Override
	public String toString() {
		// Passing the parent's text through a single {0} placeholder leaves it unchanged.
		return MessageFormat.format("{0}", super.toString());
	}

}
