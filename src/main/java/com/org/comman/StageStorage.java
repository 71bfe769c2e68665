/*
 * Saves and restores one stage's progress in its own SharedPreferences file named "stage" plus the
 * stage number, falling back to StageUtil's XML when that file holds no stage. saveItem flattens
 * each item into one comma-separated string and getItem splits it back in the same field order.
 * The static mPreferences is the open file: getStage, getPreference and clearStage reassign it and
 * saveStage writes to it, so a stage must be opened before saving.
 */
package com.org.comman;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.org.domain.AnswerStateEnum;
import com.org.domain.Item;
import com.org.domain.LogoStageEnum;
import com.org.domain.Save;
import com.org.domain.Stage;

import java.util.ArrayList;
import java.util.List;

public class StageStorage {
	public static SharedPreferences mPreferences;
	public SharedPreferences.Editor edit;
	Context context;
	private Save save;
	public StageStorage(Context context,Save saveInstance){
		this.context = context;
		this.save=saveInstance;
	}
	public Stage getStage(int StageNo){	
		mPreferences = ((Activity) context).getSharedPreferences("stage"+StageNo,
				context.MODE_PRIVATE);
		Stage stage=new Stage();
		// A present stageEnum key marks a stage that was saved before; its absence means never
		// stored or cleared.
		if(!"empty".equals(mPreferences.getString("stageEnum", "empty"))){
			stage.setUnlocked(mPreferences.getBoolean("unLocked", true));
			stage.setTotalTime(mPreferences.getFloat("totalTime", 0));
			stage.setStageNo(StageNo);
			stage.setStageEnum(LogoStageEnum.valueOf(mPreferences.getString("stageEnum", "empty")));
			stage.setItems(getItems());
		}else{
			 stage =StageUtil.readStageXml(StageNo);
		}
		return stage;
	}
	public void getPreference(int StageNo){
		mPreferences = ((Activity) context).getSharedPreferences("stage"+StageNo,
				context.MODE_PRIVATE);
	}
	public List<Item> getItems(){
		List<Item> items = new ArrayList<Item>();
		int len=mPreferences.getInt("itemLenght",-1);		
		if(len!=-1){		
			for (int i = 0; i < len; i++) {
				String itemStr=mPreferences.getString("itemStr"+i,"");
				items.add(getItem(itemStr,i));			
			}
		}else{
		Log.i("stageParse","the items size is  -1");
		}
		return items;
	}
	
	/**
	 * Field order: row, col, tipNo, star, answered, showRecover, lastAnswer, wrong, similar,
	 * totalTime, then lastStr. E.g. "1,2,0,3,1,0,right,0.5,1.0,12.5,abc" gives row 1, col 2,
	 * answered true and lastStr "abc". A parse failure returns the item with only the earlier
	 * fields set.
	 */
	private Item getItem(String str,int itemNo){
		String tempStr="";
		int num=0;
		int len=str.length();
		Item item = new Item(-1, -1);
		try{
		for(int i=0;i<len;i++){
			if(str.charAt(i)!=','){
				tempStr+=str.charAt(i);
			}else{
				switch (num){
				case 0: item.row=Integer.parseInt(tempStr);break;
				case 1: item.col=Integer.parseInt(tempStr);break;
				case 2: item.tipNo=Integer.parseInt(tempStr);break;
				case 3: item.star=Integer.parseInt(tempStr);break;
				case 4: if(tempStr.equals("1")){item.answered=true;}else{item.answered = false;} break;
				case 5: if(tempStr.equals("1")){item.showRecover=true;}else{item.showRecover = false;} break;
				case 6: if(!tempStr.equals("0")){item.lastAnswer=AnswerStateEnum.valueOf(tempStr);}else{item.lastAnswer=null;} ;break;
				case 7: item.wrong=Float.parseFloat(tempStr);break;
				case 8: item.similar=Float.parseFloat(tempStr);break;
				case 9: item.totalTime=Float.parseFloat(tempStr);break;
				}
				tempStr="";
				num++;
			}
			
			// lastStr is taken at the final character, so it keeps only the text after the last
			// comma, and is empty when the string ends with a comma.
			if(i==len-1){
				item.lastStr=tempStr;
			}
			}	
		}catch (Exception e) {		
			Log.i("stageParse","stageParse error");
		}
		return item;
	}
	
	/**
	 * Maps an index onto a four-column grid, e.g. 9 gives row 2, col 1.
	 */
	private Item getInitItem(int itemNo){
		return new Item(itemNo / 4, itemNo % 4);
	}
	
	/**
	 * After clearStage, mPreferences is null and only a Flurry event is sent. The stage enum must
	 * be non-null because its name is stored.
	 */
	public void saveStage(Stage stage){
		if(mPreferences!=null){
		  edit =	 mPreferences.edit();
		 edit.putBoolean("unLocked", stage.isUnlocked());
		 edit.putFloat("totalTime", stage.getTotalTime());
		 edit.putInt("stageNo", stage.getStageNo());	
		 edit.putString("stageEnum", stage.getStageEnum().name());
		 int i=0;
		 edit.putInt("itemLenght", stage.getItems().size());	
		 for (Item item : stage.getItems()) {
			saveItem(item,i++);
			
		}
		 edit.commit();
		}else{
			FlurryAgent.onEvent("stage store is failed! The mPreference is null!");
		}
	}
	
	 private void saveItem(Item item,int no){
		 String itemStr="";
		 itemStr+=(String.valueOf(item.row) + ",");
		 itemStr+=(String.valueOf(item.col) + ",");
		 itemStr+=(String.valueOf(item.tipNo) + ",");
		 itemStr+=(String.valueOf(item.star) + ",");
		 if(item.answered) {
			 itemStr+="1,";
		 }else{
			 itemStr+=("0" + ",");
		 }		 
		 
		 if(item.showRecover) {
			 itemStr+="1,";
		 }else{
			 itemStr+=("0" + ",");
		 }		 
		 
		 // A null lastAnswer is stored as "0", which getItem turns back into null.
		 if(item.lastAnswer==null) {
			 itemStr+=("0" + ",");
		 }else{
			 itemStr+=(item.lastAnswer.name() + ",");
		 }		 
			
		 itemStr+=(String.valueOf(item.wrong) + ",");
		 itemStr+=(String.valueOf(item.similar) + ",");
		 itemStr+=(String.valueOf(item.totalTime) + ",");
		 itemStr+=(item.lastStr);
		 edit.putString("itemStr"+no, itemStr);
	 }
	 
	 public void clearStage(int stageNo)  {	
		long startTime = System.currentTimeMillis();
		mPreferences = ((Activity) context).getSharedPreferences("stage"+stageNo,
				context.MODE_PRIVATE);
		edit = mPreferences.edit();
		// Afterwards getStage for this number finds no stageEnum and rebuilds the stage from XML.
		edit.clear().commit();	
		mPreferences = null;
		edit = null;
		Log.i("time", "the clear stage time="+(System.currentTimeMillis() - startTime));

	}	 
}
