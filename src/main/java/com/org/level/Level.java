/*
 * Holds a level count of 15; lookup returns fresh LevelData, and saving does nothing.
 */
package com.org.level;

public class Level {
	public int totalLevelNum = 15; //总共关卡数量：十五关
	public LevelData get_LevelData(int id){
		return new LevelData();
	}
	public void save_LevelData(){
	}
}
