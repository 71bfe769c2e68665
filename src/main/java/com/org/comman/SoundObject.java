/*
 * Holds a sound name paired with a long time value.
 */
package com.org.comman;

public class SoundObject {
	public String soundName;
	public long time;
	
	public SoundObject(String soundName,long time){
		this.soundName=soundName;
		this.time=time;
	}
}
