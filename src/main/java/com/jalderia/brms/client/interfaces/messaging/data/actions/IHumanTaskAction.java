/*
 * Read-only view of a task action; extending Serializable makes every implementation serializable.
 */
package com.jalderia.brms.client.interfaces.messaging.data.actions;

import java.io.Serializable;

public interface IHumanTaskAction extends Serializable {

    String getDisplayName();

    CommentType getCommentType();

    boolean isDefaultAction();

    String getState();

    String getActionId();
}
