/*
 * Models one puzzle entry: its accepted answers, hints, grid position and the player's progress on
 * it. check compares input with each answer, ignoring spaces and letter case, returns right,
 * similar or wrong and bumps the matching counter. act adds time only while the entry is
 * unanswered. rewardStar turns the counters, the matched answer's length and the time into a
 * rating, so it must follow a right check, the only step that sets checkedString. Transient fields
 * are not serialized and come back null when an object is read back.
 */
package com.org.domain;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	public transient List<String> results = new ArrayList<String>();
	public transient String checkedString;
	public transient List<String> tips = new ArrayList<String>();
	public int tipNo;
	public boolean answered;
	public int row;
	public int col;
	public float wrong;
	public float similar;
	public float totalTime;
	public int star=-1;
	public boolean showRecover;
	public transient LogoCategory category;
	public  AnswerStateEnum  lastAnswer;
	public String lastStr = "";
	
	/**
	 * Time stops growing once the entry is marked answered.
	 */
	public void act(float delta) {
		if (answered==false) {
			this.totalTime += delta;
		}
	}

	public Item(int row,int col){
		this.row = row;
		this.col = col;
	}
	
	public Item(int row,int col,List<String> results,List<String> tips){
		this.row = row;
		this.col = col;
		this.results = results;
		this.tips = tips;
	}
	
	public Item(List<String> results,List<String> tips){
		this.results = results;
		this.tips = tips;
	}
	
	public List<String> getResults() {
		return results;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public List<String> getTips() {
		return tips;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setCol(int col) {
		this.col = col;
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
	
	public void setResults(List<String> results) {
		this.results = results;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}
	
	public float getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(float totalTime) {
		this.totalTime = totalTime;
	}

	/**
	 * With no wrong or similar attempts, a fast solve earns 5, and the time limit rises with the
	 * matched answer's length: under 6, 12, 18, 24 or 30 seconds for 0–4, 5–9, 10–14, 15–19 or
	 * 20–24 characters, so "kobe" solved in 5.5 seconds earns 5. Otherwise a solve under 900
	 * seconds gives 4 and a slower one 3. When there were attempts, wrong ones decide first (1–2
	 * give 4, 3–6 give 3, 7–10 give 2, more give 1). Similar ones count only when none were wrong
	 * (1–3 give 4, more give 3).
	 */
	public int rewardStar() {
		Log.i("xs", "the totalTime===......."+totalTime);
		int cstar = -1;
		// This throws until check has matched an answer, because checkedString is null before
		// that.
		int ssize = this.checkedString.length(); 
		if(this.wrong == 0&&this.similar == 0){
			if(ssize>=0&&ssize<5&&totalTime<5+1){
				cstar = 5;
			}else if (ssize>=5&&ssize<10&&totalTime<5*2+2) {
				cstar = 5;
			}else if (ssize>=10&&ssize<15&&totalTime<5*3+3) {
				cstar = 5;
			}else if (ssize>=15&&ssize<20&&totalTime<5*4+4) {
				cstar = 5;
			}else if (ssize>=20&&ssize<25&&totalTime<5*5+5) {
				cstar = 5;
			}else if (totalTime<15*60) {
				cstar = 4;
			}else{
				cstar = 3;
			}
		}else{
		  if(this.wrong >= 1 && this.wrong <= 2 ){
			cstar = 4;
		   }else if ( this.wrong >= 3 && this.wrong <= 6 ) {
			cstar = 3;
		   }else if ( this.wrong >= 7 && this.wrong <= 10 ) {
			cstar = 2;
		   }else if ( this.wrong > 0 ) {
			cstar = 1;
		   }else if ( this.similar >= 1 && this.similar <= 3 ){
			cstar = 4;
		   }else if ( this.similar > 3 ){
			cstar = 3;
		   }
		}
		return cstar;
	}
	
	/**
	 * An exact match returns at once and leaves the counters unchanged, but a similar hit does not
	 * stop the loop. For example, main's "ko dsa " becomes "kodsa". It is a prefix of neither
	 * "cbanba" nor "kobebryant", and it is not shorter than "kobe", so it counts as wrong.
	 */
	public AnswerStateEnum check(String input){
		AnswerStateEnum state = null;
		boolean isSimilar = false;
		String[] inputWords =  input.split(" ");
		this.lastStr=input;
		for (String s : results) {
			String[] answerWords = s.split(" ");
			if(input.replaceAll(" ", "").equalsIgnoreCase(s.replaceAll(" ", ""))){
				state = AnswerStateEnum.right;
				this.checkedString = s;
				this.lastAnswer=state;
				return state;
			}else if(answerWords.length>1&&inputWords.length>0) {
				String tempS = answerWords[0];
				int n = tempS.length();
				String tempR = input.replaceAll(" ", "");
				String tempSs = s.replaceAll(" ", "");
				if(tempR.length()>=n){
					// input is a prefix of a multi-word answer
					if (tempR.length()<tempSs.length()&&tempSs.substring(0, tempR.replaceAll(" ", "").length()).replaceAll(" ", "").equalsIgnoreCase(input.replaceAll(" ", ""))) {
						isSimilar = true;
					}
				}
		
			}else{
				
				// minimum prefix length needed to count as similar
				int n = 0;
				// Answer lengths of 0, 1, and 12 or more fall to 5. For "kobe" n is 2, so "kob" is
				// similar and "k" is not.
				switch (s.length()) {
				case 2:
					n =1; break;
				case 3:
					n =2; break;
				case 4:
					n =2; break;	
				case 5:
					n =3; break;
				case 6:
					n =4; break;
				case 7:
					n =4; break;
				case 8:
					n =5; break;
				case 9:
					n =5; break;
				case 10:
					n =5; break;
				case 11:
					n =5; break;
				default:
					n =5; break;
				}
				
				if (input.length()>=n) {
					if(input.replaceAll(" ", "").length()>=n){
						String tempR = input.replaceAll(" ", "");
						String tempS = s.replaceAll(" ", "");
						
						// Only a strict prefix counts here, so input as long as the answer can
						// only be right or wrong.
						if (tempR.length()<tempS.length()&&tempS.substring(0, tempR.length()).replaceAll(" ", "").equalsIgnoreCase(input.replaceAll(" ", ""))) {
							isSimilar= true;
						}
						
					}
				}
				
			}
			
		}
		if(isSimilar){
			state =  AnswerStateEnum.similar;
			this.similar++;
			// This condition guards only the next line: empty input still bumps the counter but
			// keeps the old lastAnswer.
			if(input.length()>0)
			this.lastAnswer=state;
		}else{
			state = AnswerStateEnum.wrong;
			this.wrong++;
			if(input.length()>0)
			this.lastAnswer=state;
		} 
		return state;
	}

	public int getTipNo() {
		return tipNo;
	}

	public void setTipNo(int tipNo) {
		this.tipNo = tipNo;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public boolean isShowRecover() {
		return showRecover;
	}

	public void setShowRecover(boolean showRecover) {
		this.showRecover = showRecover;
	}
	
	public static void main(String[] args) {
		List<String> results = new ArrayList<String>();
		results.add("cba nba");
		results.add("kobe");
		results.add("kobe bryant");
		Item i = new Item(results, null);
		System.out.println(i.check("ko dsa "));
	}

	/**
	 * @return the lastAnswer
	 */
	public AnswerStateEnum getLastAnswer() {
		return lastAnswer;
	}
	
	public String getLastStr() {
		return lastStr;
	}
	
	public void printTheResult(){
		Log.i("xs", this.results.get(0).toString());
	}
}
