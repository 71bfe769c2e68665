/*
 * Achievement event subtype that adds no members to its abstract parent.
 */
package com.org.domain.event;

public class GetStarAchievementEvent extends AchievementEvent{
	
}
