/*
 * Holds who claimed a task and when, both fixed at construction, and renders them as a readable
 * phrase.
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * POJO class ClaimInfo which is returning the user and the time when it was
 * claimed.
 *
 */
public class ClaimInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String claimUser = null;
	private Date claimTime = null;

	public ClaimInfo(String claimUser, Date claimTime) {
		this.claimUser = claimUser;
		this.claimTime = claimTime;
	}

	public String getClaimUser() {
		return claimUser;
	}

	public Date getClaimTime() {
		return claimTime;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(" Claimed");

		// Each part appears only when present: with a null time and a null or empty user the
		// result is just " Claimed"; the time uses a 24-hour year.month.day pattern in the JVM
		// default time zone.
		if (claimTime != null) {
			stringBuilder.append(" at " + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(claimTime));
		}

		if (claimUser != null && !claimUser.isEmpty()) {
			stringBuilder.append(" by user \"");
			stringBuilder.append(claimUser);
			stringBuilder.append("\"");
		}
		return stringBuilder.toString();
	}
}
