package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;

/**
 * Class that derives from the {@link BasicModuleProcessData}, it has additional
 * attributes for the buddycheck.
 *
 */
public class BasicModuleProcessDataSetup extends BasicModuleProcessData implements Serializable {

	private static final long serialVersionUID = -8292644157466477787L;
	/**
	 * Defaults: no buddy check and setup required, until a setter changes them.
	 */
	private boolean buddyCheckRequired = false;
	private boolean setupRequired = true;
	private String buddyCheckExcludedOwner =null;

	/**
	 * get the setup required parameter
	 * 
	 * @return true or false
	 */
	public boolean isSetupRequired() {
		return setupRequired;
	}

	/**
	 * get the setup required parameter
	 * 
	 * @return string of the setupRequired value
	 */
	public String getSetupRequiredString() {
		// Gives "true" or "false", for callers that pass flags as text.
		return String.valueOf(setupRequired);
	}

	/**
	 * set the setup Required value
	 * 
	 * @param setupRequired
	 *            true or false
	 */
	public void setSetupRequired(boolean setupRequired) {
		this.setupRequired = setupRequired;
	}
	
	/**
	 * get the buddy check excluded owner
	 * 
	 * @return the userid of buddy check excluded owner
	 */
	public String getBuddyCheckExcludedOwner() {
		// Never returns null; an unset or null owner reads as an empty string, so callers cannot
		// tell unset from empty.
		return buddyCheckExcludedOwner==null?"":buddyCheckExcludedOwner;
	}

	/**
	 * set the buddy check excluded owner
	 * 
	 * @param buddyCheckExcludedOwner: the userid of buddy check excluded owner
	 */
	public void setBuddyCheckExcludedOwner(String buddyCheckExcludedOwner) {
		this.buddyCheckExcludedOwner = buddyCheckExcludedOwner;
	}
	
	/**
	 * get the buddy check required parameter
	 * 
	 * @return true or false
	 */
	public boolean isBuddyCheckRequired() {
		return buddyCheckRequired;
	}

	/**
	 * get the buddy check required parameter
	 * 
	 * @return string of the buddyCheckRequired value
	 */
	public String getBuddyCheckRequiredString() {
		return String.valueOf(buddyCheckRequired);
	}

	/**
	 * set the buddy Check Required value
	 * 
	 * @param buddyCheckRequired
	 *            true or false
	 */
	public void setBuddyCheckRequired(boolean buddyCheckRequired) {
		this.buddyCheckRequired = buddyCheckRequired;
	}
}
