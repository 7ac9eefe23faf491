package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * POJO class HumanTaskListResult
 */
public class HumanTaskListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty and are handed out live; results are added through the getters, as
	 * there are no setters.
	 */
	private List<ProcessInstanceVariable> piVariables = new ArrayList<>();
	private List<HumanTaskInfo> humanTaskInfo = new ArrayList<>();

	/**
	 * Workflow global referenced piVariables
	 *
	 * @return list of ProcessInstanceVariable
	 */
	public List<ProcessInstanceVariable> getPIVariables() {
		return piVariables;
	}

	/**
	 * Gets a list of found human tasks.
	 *
	 * @return list of HumanTaskInfo
	 */
	public List<HumanTaskInfo> getHumanTaskInfo() {
		return humanTaskInfo;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " PIVars: " + piVariables + ", HTInfos: " + humanTaskInfo;
	}
}
