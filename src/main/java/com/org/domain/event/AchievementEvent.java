/*
 * Abstract serializable base type for achievement events, declaring no members.
 */
package com.org.domain.event;

import java.io.Serializable;

public abstract  class AchievementEvent implements Serializable{
	private static final long serialVersionUID = 1L;
}
