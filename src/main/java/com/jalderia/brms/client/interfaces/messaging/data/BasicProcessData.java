package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;

/**
 * POJO for one user or group that takes part in a workflow.
 *
 */
public class BasicProcessData implements Serializable {
	/**
	 * Changing this breaks reading objects serialized with the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * userId of the participant, may be null
	 */
	private String userId;

	/**
	 * groupId of the participant, may be null
	 */
	private String groupId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	@Override
	public String toString() {
		// Null ids print as "null"; the tests compare this exact text.
		return "User: " + userId + ", Group: " + groupId;
	}
}
