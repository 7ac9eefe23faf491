package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;

/**
 * Class that derives from the {@link BasicProcessData}, it has the module the
 * participant acts for.
 *
 */
public class BasicModuleProcessData extends BasicProcessData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * module of the participant
	 */
	private String module;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	@Override
	public String toString() {
		// Extends the parent text, e.g. "User: eva, Group: null, Module: null".
		return super.toString() + ", Module: " + module;
	}
}
