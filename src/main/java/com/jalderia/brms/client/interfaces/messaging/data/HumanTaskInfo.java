package com.jalderia.brms.client.interfaces.messaging.data;

import com.jalderia.brms.client.interfaces.messaging.data.actions.IHumanTaskAction;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POJO class HumanTaskInfo
 */
public class HumanTaskInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Key names under which task attributes are exchanged; renaming them breaks the matching on
	 * the other side.
	 */
	public static final String CURRENT_STATE = "CURRENT_STATE";
	public static final String IS_BLOCKING = "IS_BLOCKING";
	public static final String IS_SIGNALLING = "IS_SIGNALLING";
	public static final String OUTCOMES = "OUTCOMES";
	public static final String PRIORITY = "PRIORITY";
	public static final String PROCESS_ID = "PROCESS_ID";
	public static final String PROCESS_INSTANCE_ID = "PROCESS_INSTANCE_ID";
	public static final String URL = "URL";

	public static final String PAYLOAD_GROUP_ID = "GroupId";
	public static final String PAYLOAD_ASSIGNEE = "assignee";

	/**
	 * Lists start empty, never null, and the getters return the live lists, so callers fill them
	 * in place.
	 */
	private List<String> groups = new ArrayList<>();
	private List<String> users = new ArrayList<>();

    /**
     * UserIDs that are not allowed to work on the task.
     */
    private List<String> userIdNotAllowed = new ArrayList<>();

	private List<IHumanTaskAction> htActions = new ArrayList<>();

	private long taskId;
	private String taskName;
	/**
	 * Null means the task is not claimed; toString then prints the literal null for ClaimInfo.
	 */
	private ClaimInfo claimInfo = null;
	/**
	 * Task references to workflow variables
	 */
	private Map<String, HumanTaskVariable> htVariables = new HashMap<>();

	public long getTaskId() {
		return taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public Map<String, HumanTaskVariable> getHTVariables() {
		return htVariables;
	}

	public ClaimInfo getClaimInfo() {
		return claimInfo;
	}

	public void setClaimInfo(ClaimInfo claiminfo) {
		this.claimInfo = claiminfo;
	}

	/**
	 * @param taskId
	 *            for the new humantask
	 * @param taskName
	 *            for the new humantask
	 */
	public HumanTaskInfo(long taskId, String taskName) {
		this.taskId = taskId;
		this.taskName = taskName;
	}

	/**
	 * Gets a list of associated groups.
	 *
	 * @return list of Strings
	 */
	public List<String> getGroups() {
		return groups;
	}

	/**
	 * Gets a list of potential owners.
	 *
	 * @return list of Strings
	 */
	public List<String> getUsers() {
		return users;
	}

    /**
     * Gets a list of not allowed users for the current working task
     *
     * @return list of Strings
     */
    public List<String> getUserIdNotAllowed() {
        return userIdNotAllowed;
    }

	/**
	 * Gets a list of action names, which can be executed on this task.
	 *
	 * @return list of IHumanTaskAction objects
	 */
	public List<IHumanTaskAction> getHTActions() {
		return htActions;
	}

	@Override
	public String toString() {
		return MessageFormat.format(
				"HumanTaskInfo: taskId: {0}, taskName: {1}, ClaimInfo: {2}, vars: {3}, actions: {4}",
				String.valueOf(taskId), taskName, claimInfo, htVariables, htActions);
	}
}
