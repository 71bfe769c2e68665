package com.org.domain.achievement;

import java.io.Serializable;

/**
 * An achievement is matched by its name; History keeps the locked and unlocked ones in two lists.
 */
public class Achievement implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String description;
	private boolean unlock;

	public Achievement() {
	}

	public Achievement(String name, String description, boolean unlock) {
		this.name = name;
		this.description = description;
		this.unlock = unlock;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isUnlock() {
		return unlock;
	}

	public void setUnlock(boolean unlock) {
		this.unlock = unlock;
	}
}
