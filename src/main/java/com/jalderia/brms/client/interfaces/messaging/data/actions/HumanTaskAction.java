/*
 * Holds one human-task action: the display name, comment rule and state are fixed at construction,
 * while the action id and default flag are set later through setters.
 */
package com.jalderia.brms.client.interfaces.messaging.data.actions;

public class HumanTaskAction implements IHumanTaskAction {

    private static final long serialVersionUID = 1L;

    private String displayName;
    private CommentType value;
    /**
     * Null until setActionId is called, since the constructor never sets it.
     */
    private String actionId;
    /**
     * False unless setDefaultAction(true) is called.
     */
    private boolean defaultAction;
    private String state;

    public HumanTaskAction(String pDisplayName, CommentType pCommentType, String pState) {
	displayName = pDisplayName;
	value = pCommentType;
	state = pState;
    }

    @Override
    public String getDisplayName() {
	return displayName;

    }

    @Override
    public CommentType getCommentType() {
	return value;
    }

    @Override
    public String getState() {
	return state;
    }

    @Override
    public String getActionId() {
	return actionId;
    }

    public void setActionId(String pActionId) {
	actionId = pActionId;
    }

    @Override
    public boolean isDefaultAction() {
	return defaultAction;
    }

    public void setDefaultAction(boolean value) {
	defaultAction = value;
    }
    
    public String toString()
    {
	// Prints fields in the order name, comment type, default flag, state, action id; null fields
	// appear as the text null.
	return "HumanTaskAction: "+this.displayName+", "+this.value+", "+this.defaultAction+", "+this.state+", "+this.actionId;
    }

}
