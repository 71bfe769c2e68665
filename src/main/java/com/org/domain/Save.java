/*
 * Loads, caches and stores a player's progress: one Stage at a time and a single History of solved
 * counts and achievements. Each is read from a serialized file in the app's files directory when
 * that file exists, and otherwise from StageStorage or HistoryStorage. Saving goes through those
 * storages after any existing file is renamed to a .bak name. History must be loaded before any
 * stage, because loading a stage recounts its answered items into the history. Achievements are
 * rebuilt from a fixed list, and the unlocked ones are carried over by name.
 */
package com.org.domain;

import android.app.Activity;
import android.util.Log;

import com.org.comman.HistoryStorage;
import com.org.comman.Setting;
import com.org.comman.StageStorage;
import com.org.comman.StageUtil;
import com.org.domain.achievement.Achievement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Save implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached stage. getStage reloads only when nothing is cached or a different number is asked
	 * for.
	 */
	public Stage stage;
	
	private History history;
	
	/**
	 * Set by readStage to "stage<n>" for the last requested stage. saveStage and saveStageInf use
	 * it, so a stage must be requested before either is called.
	 */
	private File stageFile;
	
	private File historyFile;
	
	public int totalLevelNum=15;
	
	public final int totoalLogoNum=992;

	private int lastStageNo;
	
	transient Activity activity;
	
	
	/**
	 * 记录历史
	 */
	private transient HistoryStorage hsStorage;
	
	private transient StageStorage sgStorage;

	public Save( Activity activity) {
		long start = System.currentTimeMillis();
		this.activity = activity;
		hsStorage = new HistoryStorage( activity,this);
		sgStorage = new StageStorage( activity,this);
		ReadHistory(); 
		Log.i("newtime", "the save construct time="+(System.currentTimeMillis()-start));
	}

	public Stage getStage(int stageNo){
		
		if (stage==null||stageNo!=lastStageNo) {
			readStage(stageNo);
			checkHistory(stageNo);	
		}
		
		return stage;
	}
	

	/**
	 * Brings the history's per-stage solved count in line with the loaded items and adds the same
	 * difference to both the solve and tried totals; stage numbers are 1-based. Example: solveNum
	 * for stage 2 is 3 and 5 items are now answered, so n is 2 and both totals rise by 2. Fewer
	 * answered items give a negative n.
	 */
	private void checkHistory(int stageNo){
		int correctNum=0;
		for (Item item : stage.getItems()) {
			if (item.isAnswered()) {
				correctNum++;
			}
		}
		
		if (history.stagestate.solveNum[stageNo-1]!= correctNum) {
			int n=correctNum-history.stagestate.solveNum[stageNo-1];
			history.setSolve(history.getSolve()+n);
			history.stagestate.solveNum[stageNo-1]=correctNum;
			history.setTried(history.getTried()+n);
		}
	}
	
	/**
	 * A serialized "stage<n>" file is preferred; without one, the stage comes from sgStorage. Only
	 * the file path then calls sgStorage.getPreference.
	 */
	private void readStage(int stageNo){
		stageFile = new File( activity.getFilesDir(),"stage"+stageNo);
		if(!stageFile.exists()){
				long start = System.currentTimeMillis();
				this.stage=sgStorage.getStage(stageNo);
				lastStageNo=stageNo;
				
				Log.i("time", "the reasd staage cost time preference...."+(System.currentTimeMillis()-start));
				
		}else{
			readStageInf(stageNo);
			sgStorage.getPreference(stageNo);
		}
	}
	
	
	private void readStageInf(int stageNo) {
		try {
			if(!stageFile.exists()){
				stage = StageUtil.readStageXml(stageNo);
			}else{
				ObjectInputStream ois = new ObjectInputStream(
						new FileInputStream(stageFile));
				// If reading fails, the stage comes from storage instead.
				stage = (Stage) ois.readObject();
				ois.close();
			}
		} catch (IOException e) {
			stage=sgStorage.getStage(stageNo);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			stage=sgStorage.getStage(stageNo);
		}
		// This is set on every path, including the fallbacks, so the cache key matches what was
		// loaded.
		this.lastStageNo=stageNo;
	}

	/**
	 * 保存游戏
	 * @param stage
	 * */
	private void saveStage(Stage stage) {
		if(stage!=null){
			// Once renamed, the "stage<n>" file is gone, so a later readStage loads through
			// sgStorage instead of deserializing. If renameTo fails, the old file stays and is
			// still read first.
			if ( stageFile.exists()) {
				File bakFile = new File( activity.getFilesDir(),
						"stage" + stage.getStageNo() + ".bak");
				 stageFile.renameTo(bakFile);
			}
			sgStorage.saveStage(stage);
		}
	}
	
	public void saveStageInf(Stage stage){
		long start = System.currentTimeMillis();
		if(stage!=null){
			try {
				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream( stageFile));
				oos.writeObject(stage);
				oos.close();
			} catch (Exception e) {
				Log.e("saveexception", "save " + stageFile
						+ " is failed!");
				e.printStackTrace();
			}
		}
		Log.i("time", "the savestageinf................cost--"+(System.currentTimeMillis()-start));
	}
	
	
	/**
	 *读取记录 
	 * */
	public void ReadHistory(){
		historyFile=new File( activity.getFilesDir(),"historyfile");
		// An existing file goes through init, which may read it or wipe all progress. With no
		// file, history comes from hsStorage and its unlocked achievements are merged into a fresh
		// list.
		if(historyFile.exists()){
			Log.i("history", "history is exists....");
			init();
		}else{
			history=this.hsStorage.getHistory();
			updateAchievement(init_Achievement());
		}
	}
	
	
	/**
	 * When Setting.saveFile_SuccessFlag is false, the file is not read, and both the history and
	 * every stage are wiped.
	 */
	public void init(){
		//加载历史记录
		if(Setting.saveFile_SuccessFlag){
			readHistoryInf();
		}else{
			clearInf();
		}
	}
	
	
	/**
	 * Any read or cast failure wipes the history, all stage files and the cached stage through
	 * clearInf, so a damaged file resets progress.
	 */
	public void readHistoryInf(){
		if(!historyFile.exists()){
			Log.i("newtime", "is not exists1");
			history=new History();
			history.setAchievetments(this.init_Achievement());
			history.init_StageState();
		}else{
			try {
				Log.i("newtime", "is  exists1");
				ObjectInputStream ois=new ObjectInputStream(new FileInputStream(historyFile));
				history=(History)ois.readObject();
				ois.close();
				updateAchievement(this.init_Achievement());
			}catch (Exception e) {
				Log.e("readexcetpion", "read the "+historyFile+" is failed!");
				clearInf();
			}
		}
	}

	public History getHistory() {
		return history;
	}

	
	public void saveHistoryInf(){
		
			long start = System.currentTimeMillis();
		
		try {     
			if( history!=null){
				if(historyFile.exists()){
					File bakFile = new File( activity.getFilesDir(),
							"historyfile" + ".bak");
					 // A failed rename is ignored; saving through hsStorage still goes ahead.
					 historyFile.renameTo(bakFile);
				}
			}
		} catch (Exception e) {
			Log.e("saveexception", "save " + historyFile
					+ " is failed!");
			e.printStackTrace();
		}
		hsStorage.saveHistory(history);
		Log.i("time", "the savehistory................cost--"+(System.currentTimeMillis()-start));
	}

	public void clearHistoryInf(){
		try {
			history=new History();
			history.setAchievetments(this.init_Achievement());
			history.init_StageState();
			// Any exception, including one from clearing the stored preferences, is only printed,
			// and the new History stays in place.
			HistoryStorage.mPreferences.edit().clear().commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *清空每一关的记录
	 */
	public void clearStagesInf(){
		// Each stage from 1 to totalLevelNum is cleared one way only: its file is deleted if
		// present, and otherwise sgStorage is asked to clear it.
		for (int i = 1; i <=totalLevelNum; i++) {
			File sg = new File( activity.getFilesDir(),
					"stage" + i);
			if(sg.exists()){
				sg.delete();
			}else{
				sgStorage.clearStage(i);
			}
		}
	}
	
	public void clearInf(){
		clearHistoryInf();
		clearStagesInf();
		stage=null;
	}
	
	/**
	 * This reads from the cached stage, so getStage must have run first.
	 */
	public float getTotalTime(int n){
		return stage.getTotalTime();
	}

	/**
	 * Saves the cached stage, which is skipped when none is loaded, and then the history.
	 */
	public void saveInf(){
		long start = System.currentTimeMillis();
		saveStage(stage);
		Log.i("time", "the stage save cost time="+(System.currentTimeMillis()-start));
		saveHistoryInf();
	}
	
	public int getAllLogoNumber(){
		return totoalLogoNum;
	}
	
	public Stage getStageByStageNo(int stageNo){
		return getStage(stageNo);
	}
	
	
	/**
	 * Builds 31 achievements, all locked. updateAchievement matches saved unlocks against them by
	 * name, so renaming an entry here drops that unlock from existing saves.
	 */
	public List<Achievement>  init_Achievement(){
		
		List<Achievement> lst = new ArrayList<Achievement>();
		
		lst.add(new Achievement("Hit 1 logo" ,"Great! Your first correct logo!",false));
		
		lst.add(new Achievement("Hit 10 questions","Great job, you're getting the game!",false));
		
		lst.add(new Achievement("Hit 50 questions","Answer correctly 50 questions.",false));
		
		lst.add(new Achievement("Hit 200 questions","Answer correctly 200 questions.",false));
		
		lst.add(new Achievement("Hit 500 questions","Answer correctly 500 questions.",false));
		
		lst.add(new Achievement("Hit all questions","Answer correctly all questions.",false));
		
		lst.add(new Achievement("Level 1 rush","Finish level 1 in less than 7min.",false));
		
		lst.add(new Achievement("Level 2 rush","Finish level 2 in less than 10min.",false));
		
		lst.add(new Achievement("Level 3 rush","Finish level 3 in less than 10min.",false));
		
		lst.add(new Achievement("Level 4 rush","Finish level 4 in less than 13min.",false));
		
		lst.add(new Achievement("Level 5 rush","Finish level 5 in less than 13min.",false));
		
		lst.add(new Achievement("Level 6 rush","Finish level 6 in less than 13min.",false));
		
		lst.add(new Achievement("Level 7 rush","Finish level 7 in less than 13min.",false));
		
		lst.add(new Achievement("Level 8 rush","Finish level 8 in less than 17min.",false));
		
		lst.add(new Achievement("Level 9 rush","Finish level 9 in less than 17min.",false));
		
		lst.add(new Achievement("Level 10 rush","Finish level 10 in less than 13min.",false));
		
		lst.add(new Achievement("Level 11 rush","Finish level 11 in less than 13min.",false));
		
		lst.add(new Achievement("Level 12 rush","Finish level 12 in less than 17min.",false));
		
		lst.add(new Achievement("Level 13 rush","Finish level 13 in less than 17min.",false));
		
		lst.add(new Achievement("Level 14 rush","Finish level 14 in less than 17min.",false));
		
		lst.add(new Achievement("Level 15 rush","Finish level 15 in less than 17min.",false));
		
		lst.add(new Achievement("Do 10 perfect","Perfect answered 10 questions.",false));
		
		lst.add(new Achievement("Do 50 perfect","Perfect answered 50 questions.",false));
		
		lst.add(new Achievement("Do 100 perfect","Perfect answered 100 questions.",false));
		
		lst.add(new Achievement("Do 500 perfect","Perfect answered 500 questions.",false));
		
		lst.add(new Achievement("100 Stars","Great! Your first 100 Stars.",false));
		
		lst.add(new Achievement("500 Stars","Your 500 stars.",false));
		
		lst.add(new Achievement("1000 Stars","Your 1000 stars.",false));
		
		lst.add(new Achievement("5000 Stars","Your 5000 stars.",false));
		
		lst.add(new Achievement("10000 Stars","Your 10000 stars.",false));
		
		lst.add(new Achievement("20000 Stars","Your 20000 stars.",false));
		
		return lst;
	}
	
	/**
	 * Moves each achievement the history already lists as unlocked out of the fresh list into a
	 * new unlocked list and marks it unlocked; what remains becomes the locked list. Each removal
	 * is followed by break, so the indices stay valid. Saved names missing from the fresh list are
	 * dropped. Example: one saved unlock, "Hit 1 logo", yields 1 unlocked and 30 locked.
	 */
	private void updateAchievement(List<Achievement> achievments ) {
		ArrayList<Achievement> unlockAcs = new ArrayList<Achievement>();
		for (int j =0; j <history.getUnlockAchievements().size();j++){
			Achievement unlockAc = history.getUnlockAchievements().get(j);
			
			for(int i = 0 ; i < achievments.size();i++){
				Achievement ac = achievments.get(i);
				if(ac.getName().equals(unlockAc.getName())){
					ac.setUnlock(true);
					unlockAcs.add(ac);
					achievments.remove(ac);
					break;
				}
			}
		}
		history.setUnlockAchievements(unlockAcs);
		history.setAchievetments(achievments);
	}
}
