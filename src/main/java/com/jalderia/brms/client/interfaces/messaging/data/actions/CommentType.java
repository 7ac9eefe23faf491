/*
 * Enumerates three comment rules for an action, each with a numeric id.
 */
package com.jalderia.brms.client.interfaces.messaging.data.actions;

public enum CommentType {
	
	NotAllowed (0),
	Required (1),
	RequiredAndNotEmpty(2);
	
	int id;
	
	CommentType(int iType)
	{
		this.id = iType;
	}
	
}
