/*
 * Per-level record of stage number, total time, items, and an unlock flag defaulting to true.
 */
package com.org.level;

import com.org.domain.Item;

import java.util.ArrayList;
import java.util.List;

public class LevelData {
	int id;
	private int stageNo; //关卡编号
	private float totalTime; //关卡总耗时
	private List<Item> items = new ArrayList<Item>();
	private boolean unlocked = true;// 是否解锁
}
