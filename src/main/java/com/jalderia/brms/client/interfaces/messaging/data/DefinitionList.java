package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.util.Set;

/**
 * POJO for a list of definitions, the ids of the processes
 *
 */
public class DefinitionList implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until setDefinitions is called. The given set is stored as is, not copied.
	 */
	Set<String> definitions;

	public DefinitionList() {

	}

	public Set<String> getDefinitions() {
		return definitions;
	}

	public void setDefinitions(Set<String> definitions) {
		this.definitions = definitions;
	}

}
