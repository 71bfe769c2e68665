/*
 * Holds the ordered items of one level, plus its number, stage enum, unlocked flag and accumulated
 * play time. act adds frame time to the level total unconditionally, unlike Item.act.
 * getAnsweredCount and getItemByRowCol scan the item list. canUnlock checks the player's correct
 * count from the saved history against a per-level threshold.
 */
package com.org.domain;

import android.util.Log;

import com.org.LogoGame;
import com.org.comman.Setting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stage implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Item> items = new ArrayList<Item>();
	
	private LogoStageEnum stageEnum;
	
	private boolean unlocked = true ;

	private int stageNo;
	
	private float totalTime;
	
	public int getAnsweredCount(){
		int resulut = 0;
		for (Item item : this.items) {
			if(item.isAnswered()){
				resulut++;
			}
		}
		return resulut;
	}
	
	
	
	/**
	 * @param stageNo the stageNo to set
	 */
	public void setStageNo(int stageNo) {
		this.stageNo = stageNo;
	}



	/**
	 * @return the stageNo
	 */
	public int getStageNo() {
		return stageNo;
	}



	public int getTotalCount(){
		return this.items.size();
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}



	public boolean isUnlocked() {
		Log.i("xs ", "isUnlocked:");
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}



	/**
	 * @return the stageEnum
	 */
	public LogoStageEnum getStageEnum() {
		return stageEnum;
	}



	/**
	 * @param stageEnum the stageEnum to set
	 */
	public void setStageEnum(LogoStageEnum stageEnum) {
		this.stageEnum = stageEnum;
	}


	/**
	 * Returns the first item at that position, or null when none matches.
	 */
	public Item getItemByRowCol(int row,int col){
		for (Item item : items) {
			if(item.getRow()==row&&item.getCol()==col){
				return item;
			}
		}
		return null;
	}
	
	public float getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(float totalTime) {
		this.totalTime = totalTime;
	}
	
	public void act(float delta) {
		this.totalTime += delta;
	}
	
	/**
	 * Stage 1 and any lower number are open from the start. Stage n compares
	 * Setting.unLockNum[n-2] with the correct count, so stage 3 uses index 1. This needs
	 * LogoGame.save to be loaded.
	 */
	public boolean  canUnlock () {
		if (stageNo <= 1)  {
			return true;
		} else {
			
			if(Setting.unLockNum[stageNo - 2 ] <= LogoGame.save.getHistory().get_CorrectLogoNum()){
				return true;
			}
		}
		return false;
	}

}
