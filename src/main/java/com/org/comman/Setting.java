/*
 * Keeps player settings and consumable counts in static fields and mirrors them to one
 * SharedPreferences file. The constructor opens that file and calls load, so it must run before
 * any static method that touches mPreferences. load and load_num copy stored values into the
 * fields, replacing the field initializers; save and the purchase methods write them back through
 * the shared static editor. Also holds a digit-to-letter encoder with its decoder, and two timing
 * probes for preference writes and reads.
 */
package com.org.comman;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.org.domain.AnswerStateEnum;
import com.org.domain.Item;
import com.org.domain.Stage;

import java.util.ArrayList;
import java.util.List;

public class Setting {
	public static int version = 1;
	public  static boolean isSoundOn = true;
	public static boolean isMusicOn = true;
	public static SharedPreferences mPreferences;
	public static final String fileName = ".logo";
	public static boolean isRate ;
	public static boolean isFirstPlay = true;//是否第一次玩游戏
	public static boolean isBill =false;//标志有没有购买星星行为
	public static int star_num = 30000;
	public static int hint_num = 10000;
	public static int resolve_num = 100;
	public static int totalStar_num = 30000;
	public static int totalHint_num = 10000;
	public static int totalResolve_num = 100;
	public static int recover_num = 100;
	public static int totalRecover_num = 100;
	public static final int unLockNum[]={12,30,50,80,100,130,180,220,260,310,340,380,440,480};
	public static int lastStageNo = 1;
	public static boolean saveFile_SuccessFlag=true;
	/**
	 * context must be an Activity because it is cast without a check; mPreferences is static, so
	 * each construction replaces the shared handle.
	 */
	public Setting(Context context){
		mPreferences = ((Activity) context).getSharedPreferences("fileName",
				context.MODE_PRIVATE);
		
		
		load();
	}
	
	/**
	 * 设置声音开关
	 * 
	 * @param b
	 */
	public static void setSoundOn(boolean b) {
		mPreferences.edit().putBoolean("isSoundOn", b).commit();
	}
	
	public boolean getSoundOn() {
		return mPreferences.getBoolean("isSoundOn", true);
	}
	
	static SharedPreferences.Editor editor = null;
	
	public static void load(){
		long startTime = System.currentTimeMillis();
		// A missing key yields 4, the same value save writes.
		version = mPreferences.getInt("version",4);
		isSoundOn = mPreferences.getBoolean("isSoundOn", true);
		isRate = mPreferences.getBoolean("isRate",false);
		isFirstPlay = mPreferences.getBoolean("isFirstPlay",true);
		lastStageNo = mPreferences.getInt("lastStageNo",1);
		
		saveFile_SuccessFlag=mPreferences.getBoolean("saveFile_SuccessFlag",true);
		isBill = mPreferences.getBoolean("isBill",false);//default is false
		
		load_num();
		long endTime = System.currentTimeMillis();
		Log.i("time"," load perference load cost time="+ (endTime - startTime));
		Log.i("isbill", "is bill ="+isBill);
	}
	
	public static void load_num(){
		// Defaults for a fresh file: 0 stars, 30 hints, 5 resolves and 10 recovers, each total
		// starting equal to its current count.
		star_num = mPreferences.getInt("star_num", 0);
		totalStar_num = mPreferences.getInt("totalStar_num", 0);
		hint_num = mPreferences.getInt("hint_num", 30);
		totalHint_num = mPreferences.getInt("totalHint_num", 30);
		resolve_num = mPreferences.getInt("resolve_num",5);
		totalResolve_num = mPreferences.getInt("totalResolve_num", 5);
		recover_num = mPreferences.getInt("recover_num",10);
		totalRecover_num = mPreferences.getInt("totalRecover_num", 10);
	}
	
	public static void setSaveFile_SuceessFlag(boolean isSuccess){//sharedprefernce储存读取标志
		 editor=mPreferences.edit();
		 editor.putBoolean("saveFile_SuccessFlag", isSuccess);
		 editor.commit();
	}
	
	/**
	 * save opens a new editor and queues the flags, then save_num adds the counts and does the
	 * single commit. isBill and saveFile_SuccessFlag are written only by purchase_star and
	 * setSaveFile_SuceessFlag.
	 */
	public static void save(){
		version = 4;
		long startTime = System.currentTimeMillis();
		editor = mPreferences.edit();
		editor.putInt("version", version);
		editor.putBoolean("isSoundOn", isSoundOn);
		editor.putBoolean("isRate",isRate);
		editor.putBoolean("isFirstPlay", isFirstPlay);		
		editor.putInt("lastStageNo", lastStageNo);
		save_num();
		long endTime = System.currentTimeMillis();
		Log.i("time","save preference cost time="+(endTime - startTime));
	}
	
	public static void setLastStageNo(int stageNo) {
		lastStageNo = stageNo;
	}
	
	/**
	 * Uses the static editor as last assigned; if no editor has been created yet it is null and
	 * this throws NullPointerException.
	 */
	public static void save_num(){
		
		editor.putInt("star_num", star_num);
		editor.putInt("totalStar_num", totalStar_num);
		editor.putInt("hint_num", hint_num);
		editor.putInt("totalHint_num", totalHint_num);
		editor.putInt("resolve_num", resolve_num);
		editor.putInt("totalResolve_num", totalResolve_num);
		editor.putInt("recover_num", recover_num);
		editor.putInt("totalRecover_num", totalRecover_num);
		editor.commit();
		
	}
	
	public static void testSave() {
		long starTime = System.currentTimeMillis();
		editor = mPreferences.edit();
		for(int i = 0; i < 10; i++){
			new Item(2, 3);
			editor.putInt("row"+i, i);
			editor.putInt("col"+i, i);
			editor.putInt("tipNo"+i, i);
			editor.putInt("star"+i,i);
			editor.putBoolean("answered"+i, false);
			editor.putBoolean("showRecover"+i,false);
			editor.putFloat("wrong"+i, i);
			editor.putFloat("similar"+i, i);
			editor.putFloat("totalTime"+i,i);
			editor.putString("lastStr"+i, i+"");
		}
		editor.commit();
		Log.i("time", "test save time="+(System.currentTimeMillis()-starTime));
	}
	public static void testRead() {
		long starTime = System.currentTimeMillis();
		Stage stage = new Stage();
		List<Item> items = new ArrayList<Item>();
		// Reads 2000 indices while testSave writes ten; for keys never written each getter returns
		// its default, the index itself.
		for(int i = 0; i < 2000; i++){
			Item item = new Item(2, 3);
			item.row = mPreferences.getInt("row"+i, i);
			item.col = mPreferences.getInt("col"+i, i);
			
			item.tipNo = mPreferences.getInt("tipNo"+i, i);
			item.star = mPreferences.getInt("star"+i, i);
			item.answered= mPreferences.getBoolean("answered"+i,false);
			item.showRecover =mPreferences.getBoolean("showRecover"+i,false);
			item.lastAnswer = AnswerStateEnum.right;
			item.wrong = mPreferences.getFloat("wrong"+i, i);
			item.similar = mPreferences.getFloat("similar"+i, i);
			item.totalTime = mPreferences.getFloat("totalTime"+i,i);
			item. lastStr = mPreferences.getString("lastStr"+i,i+"");
			items.add(item);
		}
		stage.setItems(items);
		long df = (System.currentTimeMillis()-starTime);
		Log.i("time", "test read time="+df);
	}
	/**
	 * With isSaveImmeditely false only the fields change until save runs. The stored isBill flag
	 * is set, but the isBill field keeps its value until the next load.
	 */
	public static void purchase_star(int star_num2,boolean isSaveImmeditely){
		star_num += star_num2;
		totalStar_num += star_num2;
		if(isSaveImmeditely){
			editor = mPreferences.edit();
			editor.putInt( "star_num", star_num);
			editor.putInt("totalStar_num", totalStar_num);
			if(star_num2>500)//直接购买星星图腾数量》500，我们认为这是对应正常购买星星的数量，标志用户购买行为
				editor.putBoolean("isBill", true);
			editor.commit();
		}
	}
	
	public static void purchase_hintNum(int hint_num2,int star_num2,boolean isSaveImmeditely){
		long sf = System.currentTimeMillis();
		// Hints raise both current and lifetime counts, while the star cost lowers only star_num,
		// so totalStar_num keeps counting every star gained. Example: with 30 hints and 100 stars,
		// buying 5 hints for 50 stars gives hint_num 35 and star_num 50. star_num has no lower
		// bound here.
		hint_num += hint_num2;
		totalHint_num += hint_num2;
		star_num -= star_num2;
		if(isSaveImmeditely){
			editor = mPreferences.edit();
			editor.putInt( "hint_num", hint_num);
			editor.putInt("totalHint_num", totalHint_num);
			
			editor.putInt( "star_num", star_num);
			editor.putInt("totalStar_num", totalStar_num);
			editor.commit();
		}
		Log.i("time", "test purchase_hintnum save time="+(System.currentTimeMillis()-sf));
	}
	
	public static void purchase_resolveNum(int resolve_num2,int star_num2,boolean isSaveImmeditely){
		// Same bookkeeping as purchase_hintNum, applied to resolves.
		resolve_num += resolve_num2;
		totalResolve_num +=resolve_num2;
		star_num -= star_num2;
		if(isSaveImmeditely){
			editor = mPreferences.edit();
			editor.putInt( "resolve_num", resolve_num);
			editor.putInt("totalResolve_num", totalResolve_num);		
			editor.putInt( "star_num", star_num);
			editor.putInt("totalStar_num", totalStar_num);
			editor.commit();
		}
		
	}
	
	public static void purchase_recoverNum(int recover_num2,int star_num2,boolean isSaveImmeditely){
		// Same bookkeeping as purchase_hintNum, applied to recovers.
		recover_num += recover_num2;
		totalRecover_num +=recover_num2;
		star_num -= star_num2;
		if(isSaveImmeditely){
			editor = mPreferences.edit();
			editor.putInt( "recover_num", recover_num);
			editor.putInt("totalRecover_num", totalRecover_num);		
			editor.putInt( "star_num", star_num);
			editor.putInt("totalStar_num", totalStar_num);
			editor.commit();
		}
		
	}
	
	public static void setFirstPlayFlag(boolean isfirst){
		isFirstPlay=isfirst;
		editor=mPreferences.edit();
		editor.putBoolean("isFirstPlay", isFirstPlay);
		editor.commit();
	}
	// 每位数字编码为字母，'0'对应'a'，与decode2int对应
	public static String codeInt2Str(int intnum) {
		String str="";
		String strtemp=String.valueOf(intnum);		
		// Each digit becomes the letter at the same offset from 'a', so 305 gives "daf"; a minus
		// sign maps to a character outside a to j.
		for(int i=0;i<strtemp.length();i++) {
			str+=(char)(strtemp.charAt(i)-'0'+97);
		}
		return str;
	}
	
	public static int decode2int(String numStr){
		int num =0;
		// Each letter adds its digit, then the sum is multiplied by 10 except after the last
		// letter: "daf" gives 3, 30, 300, 305. An empty string gives 0.
		for(int i=0;i< numStr.length();i++){
			num+=(numStr.charAt(i)-97);
			if(i!=numStr.length()-1){
				num*=10;
			}
		}
		return num;
	}
	
}
