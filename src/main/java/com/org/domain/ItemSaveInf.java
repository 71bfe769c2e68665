/*
 * Serializable record of one entry's progress, holding the same answer state, hint level,
 * counters, star, time and last input that Item keeps. Only the answered flag, category, counters
 * and total time have accessors. checkedString and category are transient, so they are not written
 * and come back null after reading.
 */
package com.org.domain;

import java.io.Serializable;

/**
 * 每一个Item对象的属性信息。
 *
 */
public class ItemSaveInf implements Serializable 
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 上一次答题的结果
	 */
	private  AnswerStateEnum  lastAnswer;
	/**
	 * 答对的字符串
	 */
	private transient String checkedString;
	/**
	 * 使用第几级提示
	 */
	private int tipNo;
	/**
	 * 是否是已经回答过了
	 */
	private boolean answered;
	/**
	 * Attempt counters are kept as floats, as in Item.
	 */
	private float wrong;
	private float similar;
	/**
	 * 得了几个星星，默认为-1；
	 */
	private int star=-1;
	
	/**
	 * 总共用时
	 */
	private float totalTime;
	
	/**
	 * 是否显示恢复按钮
	 */
	private boolean showRecover;
	
	/**
	 * 上一次回答的字符串
	 */
	private String lastStr = ""; 
	
	/**
	 * Logo 的类型
	 */
	private transient LogoCategory category;

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
	
	public LogoCategory getCategory() {
		return category;
	}

	public void setCategory(LogoCategory category) {
		this.category = category;
	}
	
	public float getWrong() {
		return wrong;
	}

	public void setWrong(float wrong) {
		this.wrong = wrong;
	}

	public float getSimilar() {
		return similar;
	}

	public void setSimilar(float similar) {
		this.similar = similar;
	}
	
	public float getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(float totalTime) {
		this.totalTime = totalTime;
	}
}
