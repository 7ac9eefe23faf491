package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Generic data type for a string variable.
 *
 */
public abstract class StringArrayVariable implements Serializable {
	private static final long serialVersionUID = 1L;

	private String[] value;

	/**
	 * Generic data type for a string variable
	 * 
	 * @param value
	 *            string
	 */
	public StringArrayVariable(String... value) {
		this.value = value;
	}

	/**
	 * Gets the value
	 * 
	 * @return the value
	 */
	public String[] getValue() {
		return value;
	}

	/**
	 * Indicates if this variable contains a single value or an array.
	 *
	 * @return true if single value, else returns false
	 */
	public boolean isSingleValue() {
		// False both for null and for an empty array, so false does not mean the variable holds
		// several values.
		return value != null && value.length == 1;
	}

	/**
	 * Gets the value as string if variable contains only single value. If
	 * variable contains an array, it throws an exception.
	 *
	 * @return the value
	 */
	public String getValueString() throws Exception {
		// An empty array holds no value, so it returns null like a null array.
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				throw new Exception("Variable contains an array, not only a single value.");
			}
			return value[0];
		}
		return null;
	}

	@Override
	public String toString() {
		// Wraps the array in a list so it prints as "[a, b]" rather than an array identity; null
		// prints as "null".
		return MessageFormat.format("{0}", getValue() != null ? Arrays.asList(getValue()) : getValue());
	}
}
