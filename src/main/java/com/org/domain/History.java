/*
 * A serializable player record holding the unlocked level count, solve, perfect, tried, wrong and
 * similar counters, per-stage state and two achievement lists. triggerAch() goes through the
 * requested trigger types and moves each achievement whose name and threshold match from the
 * pending list to the unlocked list, returning the ones moved. The stage accessors take 1-based
 * stage numbers and need init_StageState() called first.
 */
package com.org.domain;

import com.org.LogoGame;
import com.org.comman.Setting;
import com.org.domain.achievement.Achievement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class History implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Achievements not yet unlocked; it has no initializer, so setAchievetments must run before
	 * triggerAch, which removes entries from it.
	 */
	private List<Achievement> achievetments;//所有成就状态
	private List<Achievement> unlockAchievements = new ArrayList<Achievement>();
	/**
	 * Starts at 1, so a fresh record counts one unlocked level.
	 */
	private int unLockedLevelNum = 1;
	private int solve;//通过LOGO的数量总和
	private int perfect;
	private int tried;
	private int wrong;
	private int similar;
	/**
	 * Null until init_StageState(); every stage accessor dereferences it.
	 */
	public StageState stagestate;
	
	public void init_StageState(){
		stagestate = new StageState();
	}
	
	/**
	 * no is 1-based: no = 1 reads index 0, and valid values are 1 to 15; anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean getStage_lockState(int no){
		return stagestate.lockState[no-1];
	}
	
	public void setStage_lockState(int no, boolean lock_flag){
		stagestate.lockState[no-1] = lock_flag;
	}
	
	public void addStage_solveNum(int no){
		stagestate.solveNum[no-1] += 1;
	}
	
	public int get_UnLockedLevelNum(){
		return this.unLockedLevelNum;
	}
	
	public void set_UnLockedLevelNum(int num){
		this.unLockedLevelNum = num;
	}
	public void add_UnLockedLevelNum(){
		this.unLockedLevelNum += 1;
	}
	
	/**
	 * Returns the same counter as getSolve().
	 */
	public int get_CorrectLogoNum(){
		return solve;
	}
	public int getSolve() {
		return solve;
	}

	public void setSolve(int solve) {
		this.solve = solve;
	}

	public int getPerfect() {
		return perfect;
	}

	public void setPerfect(int perfect) {
		this.perfect = perfect;
	}

	public int getTried() {
		return tried;
	}

	public void setTried(int tried) {
		this.tried = tried;
	}

	public int getWrong() {
		return wrong;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}

	public int getSimilar() {
		return similar;
	}

	public void setSimilar(int similar) {
		this.similar = similar;
	}

	public List<Achievement> getAchievetments() {
		return achievetments;
	}

	public void setAchievetments(List<Achievement> achievetments) {
		this.achievetments = achievetments;
	}
	
	public List<Achievement> getUnlockAchievements() {
		return unlockAchievements;
	}

	public void setUnlockAchievements(List<Achievement> unlockAchievements) {
		this.unlockAchievements = unlockAchievements;
	}

	/**
	 * 
	 * @param stage 所在的关
	 * @param types 触发条件类型
	 */
	public List<Achievement> triggerAch(Stage stage, int[] types){
		// Each type scans the whole pending list. When an entry matches it is marked unlocked,
		// returned, moved to unlockAchievements, and i is decremented so the element that shifts
		// into slot i is still checked: with [A, B], removing A at i = 0 moves B to 0, and i--
		// then i++ checks it.
		List<Achievement> rs = new ArrayList<Achievement>();
		for(int type: types){
			for(int i=0; i<achievetments.size(); i++){
				Achievement ac = achievetments.get(i);
				switch (type){
				case getStar:
					// Each name is tested on its own, so 600 stars unlocks both "500 Stars" and
					// "100 Stars" in one call.
					if(Setting.star_num >= 20000 && ac.getName().equals("20000 Stars")
							|| Setting.star_num >= 10000 && ac.getName().equals("10000 Stars")
							|| Setting.star_num >= 5000 && ac.getName().equals("5000 Stars")
							|| Setting.star_num >= 1000 && ac.getName().equals("1000 Stars")
							|| Setting.star_num >= 500 && ac.getName().equals("500 Stars")
							|| Setting.star_num >= 100 && ac.getName().equals("100 Stars")){
						ac.setUnlock(true);
						rs.add(ac);
						achievetments.remove(ac);
						unlockAchievements.add(ac);
						i--;
					}
					break;
				case getRight:
					// Reads counters through LogoGame.save.getHistory() rather than this object's
					// fields.
					if(LogoGame.save.getHistory().getSolve() == LogoGame.save.getAllLogoNumber() && ac.getName().equals("Hit all questions")
							|| LogoGame.save.getHistory().getSolve() >= 500 && ac.getName().equals("Hit 500 questions")
							|| LogoGame.save.getHistory().getSolve() >= 200 && ac.getName().equals("Hit 200 questions")
							|| LogoGame.save.getHistory().getSolve() >= 50 && ac.getName().equals("Hit 50 questions")
							|| LogoGame.save.getHistory().getSolve() >= 10 && ac.getName().equals("Hit 10 questions")
							|| LogoGame.save.getHistory().getSolve() >= 1 && ac.getName().equals("Hit 1 logo")){
						ac.setUnlock(true);
						rs.add(ac);
						achievetments.remove(ac);
						unlockAchievements.add(ac);
						i--;
					}
					break;
				case passStage://过关
					// Only this branch reads stage, so stage must be non-null when passStage is
					// among the types. The limits are strict: stage 1 at 400 unlocks "Level 1
					// rush", at 420 it does not.
					if(stage.getStageEnum() == LogoStageEnum.stage1 && stage.getTotalTime() < 420.0F && ac.getName().equals("Level 1 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage2 && stage.getTotalTime() < 600.0F && ac.getName().equals("Level 2 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage3 && stage.getTotalTime() < 600.0F && ac.getName().equals("Level 3 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage4 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 4 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage5 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 5 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage6 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 6 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage7 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 7 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage8 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 8 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage9 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 9 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage10 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 10 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage11 && stage.getTotalTime() < 780.0F && ac.getName().equals("Level 11 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage12 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 12 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage13 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 13 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage14 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 14 rush")
							|| stage.getStageEnum() == LogoStageEnum.stage15 && stage.getTotalTime() < 1020.0F && ac.getName().equals("Level 15 rush")){
						ac.setUnlock(true);
						rs.add(ac);
						achievetments.remove(ac);
						unlockAchievements.add(ac);
						i--;
					}
					break;
				case getPerfect://完美解答
					// With 60 perfects both "Do 10 perfect" and "Do 50 perfect" unlock together.
					if(LogoGame.save.getHistory().getPerfect() >= 10 && ac.getName().equals("Do 10 perfect")
							|| LogoGame.save.getHistory().getPerfect() >= 50 && ac.getName().equals("Do 50 perfect")
							|| LogoGame.save.getHistory().getPerfect() >= 100 && ac.getName().equals("Do 100 perfect")
							|| LogoGame.save.getHistory().getPerfect() >= 500 && ac.getName().equals("Do 500 perfect")){
						ac.setUnlock(true);
						rs.add(ac);
						achievetments.remove(ac);
						unlockAchievements.add(ac);
						i--;
					}
					break;
				// Unrecognised type codes match nothing.
				default:
					break;
				}
			}
		}
		return rs;
	}
	
	/**
	 * 存储触发的成就条件，并用以改变成就的状态
	 *
	 */
	public static final transient int passStage = 3;
	public static final transient int getStar = 1;
	public static final transient int getPerfect = 4;
	public static final transient int getRight = 2;
	
	/**
	 * 记录关卡锁状态和已经通过的数量集合
	 *
	 */
	public class StageState implements Serializable{
		/**
		 * One entry per stage, indexed by stage number minus one; only the first starts true.
		 */
		public boolean[] lockState = new boolean[]{true, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
		/**
		 * Fixed per-stage totals, 992 in all; final fixes the array reference but not its entries.
		 */
		public final int[] totalNum = new int[]{32, 48, 48, 64, 64, 64, 64, 80, 80, 64, 64, 80, 80, 80, 80};
		/**
		 * Per-stage counters raised by one for each addStage_solveNum call.
		 */
		public int[] solveNum = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	}
}
