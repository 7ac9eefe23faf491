/*
 * Pair of user id and task id, fixed at construction, passed to claimTask and releaseTask.
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * POJO class TaskInfo
 */
public class TaskInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * User id
	 */
	private String userId;

	/**
	 * Task id
	 */
	private long taskId;

	public TaskInfo(String userId, long taskId) {
		this.userId = userId;
		this.taskId = taskId;
	}

	public long getTaskId() {
		return taskId;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public String toString() {
		// The task id goes through String.valueOf so MessageFormat does not group its digits;
		// 12345 prints as 12345, not 12,345 as in many locales.
		return MessageFormat.format("{0} UserId: {1}, TaskId: {2}", getClass().getSimpleName(), userId,
				String.valueOf(taskId));
	}
}
