/*
 * Loads and hands out the game's shared drawing resources through static fields: the main UI
 * texture atlas, a per-stage icon atlas, and bitmap fonts built from TrueType files. init builds
 * the UI atlas, the fonts and the sounds directly. loadResource and loadFont(game) instead queue
 * files on the game's AssetManager, and getResource, getFont and getTexture pick them up once
 * loaded. Most font fields are aliases of three underlying fonts, so scaling or disposing one
 * affects every alias. initIcon swaps the icon atlas per stage and records which stage it belongs
 * to, which needLoadLogo compares against.
 */
package com.org.comman;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.stbtt.TrueTypeFontFactory;
import com.example.logo_android096.MainActivity;
import com.org.LogoGame;
import com.org.domain.LogoStageEnum;
import com.org.domain.Stage;

public class Resource {
	public static final String DEFAULT_CHARS ="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u007f";
	/**
	 * Only these two and itemBarFont are created; loadFont sets the other font fields to one of
	 * these three.
	 */
	public static BitmapFont font1,font2;

	public static BitmapFont stateFont;//左上角关卡数字
	public static BitmapFont helpFont;
	public static BitmapFont textFont;
	public static BitmapFont achivementFont;
	public static BitmapFont itemBarFont;
	public static BitmapFont numLevelFont;//主界面关卡数字
	public static BitmapFont stageSelectTextFont;//关卡选择上的巩固字
	public static BitmapFont hintFont;
	public static BitmapFont storeFont;
	public static BitmapFont result_textFont; //过关界面，字样图片，即上:得分下:总分
	public static BitmapFont hint_text_Font;//提示框字体
	
	
	
	public static boolean isReset = false;
	
	public static TextureAtlas atlas;
	public static LogoStageEnum stageEnum;
	public static TextureAtlas icon;//自身的展示图
	
	/**
	 * The alias fields keep pointing at the disposed fonts until loadFont reassigns them, so
	 * nothing should draw between these two steps.
	 */
	public static void reinit() {	
	   font1.dispose();
	   font2.dispose();
	   itemBarFont.dispose();	   	    
	   loadFont();
	}
	
	/**
	 * stageEnum is cleared so that needLoadLogo reports true until initIcon records a stage; each
	 * phase's duration is logged.
	 */
	public static void init(){
		long time = System.currentTimeMillis();	
		atlas = new TextureAtlas(Gdx.files.internal("res/ui/ui2.pack"));
		Log.i("time","atals load time="+  (System.currentTimeMillis()-time));
		time = System.currentTimeMillis();	
		loadFont();
		Log.i("time","font load time="+  (System.currentTimeMillis()-time));
		time = System.currentTimeMillis();	
		stageEnum=null;
		AudioProcess.loadSound();
		Log.i("time","audio load time="+  (System.currentTimeMillis()-time));
		
	}
	
	public static void loadFont(){
		long starloadtime = System.currentTimeMillis();	
		font1 = TrueTypeFontFactory.createBitmapFont(Gdx.files.internal("res/font1.TTF"), DEFAULT_CHARS, 15f, 22f, 1f, LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT, 2, 64, true, true, 1024, 1024, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font2 = TrueTypeFontFactory.createBitmapFont(Gdx.files.internal("res/FRADM.TTF"), DEFAULT_CHARS, 20f, 34f, 1f, LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT, 2, 64, true,true, 1024, 1024, Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		itemBarFont=TrueTypeFontFactory.createBitmapFont(Gdx.files.internal("res/RobotoRegular.ttf"),DEFAULT_CHARS, 15f, 20f, 1f, LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT, 2, 64, false, true, 1024, 1024, Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		// Aliases, not copies: store, help, achievement and state text share font1, stage-select
		// text uses font2, and hint and body text use itemBarFont.
		storeFont=font1;
		helpFont=font1;
		achivementFont=font1;
		stateFont=font1;
		stageSelectTextFont=font2;
		hintFont=itemBarFont;
		textFont=itemBarFont;
		
		
		
		long endloadtime=System.currentTimeMillis();	
		Log.i("loadfont","load font time cost="+(endloadtime-starloadtime));
		
		
	}
	
	
	/**
	 * hint_text_Font is the same object as itemBarFont, so this scale also applies to hintFont and
	 * textFont. At 120 dpi or below the scale is a uniform 0.8; denser screens get 0.6
	 * horizontally and 0.74 vertically.
	 */
	public static BitmapFont get_hintTextFont() {//提示框字体，按dpi缩放
		hint_text_Font=itemBarFont;
		if(MainActivity.dpi<=120) {
			hint_text_Font.setScale(0.8f);
			return hint_text_Font;
		}else {
			hint_text_Font.setScale(0.6f, 0.74f);		
			return hint_text_Font;
		}
	}
	
	public static TextureRegion getLogoTexture(String name){
		return icon.findRegion(name);
	}
	
	public static TextureAtlas.AtlasRegion getAtlasRegion(String name){
		return atlas.findRegion(name);
	}
	
	/**
	 * Disposes the previous icon atlas first so only one stage's icons stay loaded; a null stage
	 * just unloads. The new atlas comes from res/icons/<stage enum name>.pack.
	 */
	public  static void initIcon(Stage stage){		
		long time = System.currentTimeMillis();
		if(icon!=null){
			icon.dispose();
			icon=null;
			stageEnum=null;
		}
		if(stage!=null){
			stageEnum = stage.getStageEnum();
			icon = new TextureAtlas(Gdx.files.internal("res/icons/" + stage.getStageEnum().name() + ".pack"));
		}
		
		Log.i("time"," icon load "+" time="+  (System.currentTimeMillis()-time));
	}
	
	/**
	 * Returns true when no stage icons have been loaded yet, when the stage differs from the
	 * loaded one, or when isReset is set. stage must not be null.
	 */
	public static boolean needLoadLogo(Stage stage){
		if(stageEnum==null||stageEnum!=stage.getStageEnum()||isReset){
			return true;			
		}else{
			return false;
		}
	}
	
	/**
	 * The four ints are the nine-patch border sizes in pixels; a new NinePatch is built on every
	 * call.
	 */
	public static NinePatch getNinePatch(String name,int left,int right,int top,int bottom){
		TextureRegion tr = atlas.findRegion(name);
		return new NinePatch(tr,left,right,top,bottom);
	}
	
	public static void loadResource(LogoGame game){
		loadTexture(game);
		AudioProcess.loadAudio(game);
	}
	
	/**
	 * Only queues the font; the load happens as the AssetManager is updated, after which getFont
	 * can fetch it.
	 */
	public static void loadFont(LogoGame game){
		if(!game.mAssetManager.isLoaded("res/RobotoRegular.ttf", BitmapFont.class)) {	
			game.mAssetManager.load("res/RobotoRegular.ttf", BitmapFont.class);		  
		}
	}
	/**
	 * Both atlases are queued, but getTexture reads back only ui2.pack.
	 */
	public static void loadTexture(LogoGame game){
		if(!game.mAssetManager.isLoaded("res/ui/ui2.pack", TextureAtlas.class)){
			game.mAssetManager.load("res/ui/ui2.pack", TextureAtlas.class);
		}
		if(!game.mAssetManager.isLoaded("res/ui/9p.pack", TextureAtlas.class) ){
			game.mAssetManager.load("res/ui/9p.pack", TextureAtlas.class);
		}		
	}
	/**
	 * Leaves hintFont unchanged until the asset manager has finished loading the font.
	 */
	public static void getFont(LogoGame game) {
		if(game.mAssetManager.isLoaded("res/RobotoRegular.ttf", BitmapFont.class))
		hintFont=game.mAssetManager.get("res/RobotoRegular.ttf", BitmapFont.class);		
	}
	public static void getTexture(LogoGame game){
		if(game.mAssetManager.isLoaded("res/ui/ui2.pack", TextureAtlas.class))
		atlas = game.mAssetManager.get("res/ui/ui2.pack", TextureAtlas.class);
	}
	public static void getResource(LogoGame game){
		getTexture(game);		
		AudioProcess.getAudio(game);
	}
	
}
