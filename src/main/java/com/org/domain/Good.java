/*
 * A purchasable item holding cost, kind, quantity and id. buy() switches on the kind: hint,
 * recover and resolve need at least cost stars and otherwise post message 4 to
 * MainActivity.handler and return false; rate grants ten hints at zero cost with no star check;
 * dollar passes the id as an integer to MainActivity.purchase. Every path except a star shortage
 * returns true.
 */
package com.org.domain;

import android.os.Message;

import com.example.logo_android096.MainActivity;
import com.org.comman.Setting;

public class Good {
	private float cost;
	private GoodEnum goodEnum;
	private int number;
	private String id;
	
	public Good(float cost, GoodEnum goodEnum, int number, String id){
		this.cost = cost;
		this.goodEnum = goodEnum;
		this.number = number;
		this.id = id;
	}
	public float getCost() {
		return cost;
	}

	public void setCost(float cost) {
		this.cost = cost;
	}

	public GoodEnum getGoodEnum() {
		return goodEnum;
	}

	public void setGoodEnum(GoodEnum goodEnum) {
		this.goodEnum = goodEnum;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean buy(){
		switch(goodEnum){
		case hint:
			// The check compares against the float cost, but the purchase call takes (int)cost: a
			// cost of 2.5 needs 3 stars and passes 2.
			if(Setting.star_num < cost){
				showToBillStore();
				return false;
			}
			Setting.purchase_hintNum(number, (int)cost, true);
			break;
		case recover:
			if(Setting.star_num < cost){
				showToBillStore();
				return false;
			}
			Setting.purchase_recoverNum(number, (int)cost, true);
			break;
		case resolve:
			if(Setting.star_num < cost){
				showToBillStore();
				return false;
			}
			Setting.purchase_resolveNum(number, (int)cost, true);
			break;
		case rate:
			Setting.purchase_hintNum(10, 0, true);
			break;
		case dollar:
			// Integer.parseInt throws NumberFormatException if the id is not a decimal integer.
			MainActivity.purchase(Integer.parseInt(id));
			break;
		}
		return true;
	}

	public void showToBillStore() {
		// Sends only the code 4 with no extra data to MainActivity.handler.
		Message msg = new Message();
		msg.what = 4;
		MainActivity.handler.sendMessage(msg);
	}
}
