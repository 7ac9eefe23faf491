package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;

/**
 * POJO class CompleteTaskInfo, the task to complete with the chosen action and
 * its comment.
 */
public class CompleteTaskInfo extends TaskInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the chosen action, see IHumanTaskAction.getActionId()
	 */
	private String actionId;

	/**
	 * Comment, as the CommentType of the chosen action asks for it
	 */
	private String comment;

	/**
	 * userId and taskId go to TaskInfo. This class adds no setters, so all four values are fixed
	 * once built.
	 */
	public CompleteTaskInfo(String userId, long taskId, String actionId, String comment) {
		super(userId, taskId);
		this.actionId = actionId;
		this.comment = comment;
	}

	public String getActionId() {
		return actionId;
	}

	public String getComment() {
		return comment;
	}
}
