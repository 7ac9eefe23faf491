/*
 * Serializable wrapper for the set of definition instances that getInstanceData returns.
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.util.Set;

/**
 * POJO for a list of definition instances
 *
 */
public class DefinitionInstanceList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setInstances is called; the getter returns that same set.
	 */
	Set<DefinitionInstance> instances;

	public DefinitionInstanceList() {

	}

	public Set<DefinitionInstance> getInstances() {
		return instances;
	}

	public void setInstances(Set<DefinitionInstance> instances) {
		this.instances = instances;
	}

}
