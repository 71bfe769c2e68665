/*
 * Holds the game's nine sound effects as shared static Sound handles and plays them by type code.
 * The handles are filled either directly by loadSound, or through the game's AssetManager, where
 * loadAudio queues the files and getAudio fetches them once loading has finished. play checks
 * Setting.isSoundOn and spaces effects through one shared start time. A sound that comes too soon
 * after any other is dropped, except the right-answer and prop sounds, which wait instead.
 */
package com.org.comman;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.org.LogoGame;

public class AudioProcess
{

	/** Audio **/
	public static Sound button1 ;
	public static Sound button2 ;
	public static Sound button3 ;
	public static Sound button4 ;
	public static Sound right ;
	public static Sound wrong ;
	public static Sound approximate ;
	public static Sound prop ;
	public static Sound canUnLock ;
	/**
	 * Minimum gap in milliseconds between any two effects, measured with SystemClock.uptimeMillis;
	 * one gap is shared by all types.
	 */
	private static final long soundTimeSpan = 30;
	/**
	 * Starts at 0, so the first effect always passes the gap check.
	 */
	private static long soundStartTime = 0;
	
	public static final int type_keyBoard = 1;   //通用按键
	public static final int type_logo = 2;		//logo关键盘
	public static final int type_unLockLevel = 3;   //解锁logo关
	public static final int type_lockLevel = 4;     //锁住logo关
	public static final int type_right= 5;    //回答正确
	public static final int type_wrong = 6;   //回答错误
	public static final int type_approximate = 7;  //回答接近
	public static final int type_prop = 8;    //道具
	public static final int type_canUnLock = 9;  //可以解锁下关
	
	/**
	 * These internal paths serve both as file handles in loadSound and as AssetManager keys, so
	 * load and get must use the same string.
	 */
	public class SoundName{ 
		public static final String button1 = "res/music/button1.ogg";
		public static final String button2 = "res/music/button2.ogg";
		public static final String button3 = "res/music/button3.ogg";
		public static final String button4 = "res/music/button4.ogg";
		public static final String right = "res/music/right.ogg";
		public static final String wrong = "res/music/wrong.ogg";
		public static final String approximate = "res/music/approximate.ogg";
		public static final String prop = "res/music/prop.ogg";
		public static final String canUnLock = "res/music/canUnLockLevel.ogg";
	}
	
	/**
	 * Creates each Sound straight from its file, without going through the AssetManager.
	 */
	public static void loadSound()
	{
		//Audio
		button1 = Gdx.audio.newSound(Gdx.files.internal(SoundName.button1));
		button2 = Gdx.audio.newSound(Gdx.files.internal(SoundName.button2));
		button3 =Gdx.audio.newSound(Gdx.files.internal(SoundName.button3));
		button4 =Gdx.audio.newSound(Gdx.files.internal(SoundName.button4));
		right =Gdx.audio.newSound(Gdx.files.internal(SoundName.right));
		wrong =Gdx.audio.newSound(Gdx.files.internal(SoundName.wrong));
		approximate =Gdx.audio.newSound(Gdx.files.internal(SoundName.approximate));
		prop =Gdx.audio.newSound(Gdx.files.internal(SoundName.prop));
		canUnLock = Gdx.audio.newSound(Gdx.files.internal(SoundName.canUnLock));
	}
	
	/**
	 * Call only after the queued loads are done, because AssetManager.get fails for an asset that
	 * is not loaded; only button1 is guarded by isLoaded.
	 */
	public static void getAudio(LogoGame game)
	{
		//Audio
		if(game.mAssetManager.isLoaded(SoundName.button1, Sound.class))
			button1 = game.mAssetManager.get(SoundName.button1, Sound.class) ;
		button2 = game.mAssetManager.get(SoundName.button2, Sound.class) ;
		button3 = game.mAssetManager.get(SoundName.button3, Sound.class) ; 
		button4 = game.mAssetManager.get(SoundName.button4, Sound.class) ;
		right = game.mAssetManager.get(SoundName.right, Sound.class) ;
		wrong = game.mAssetManager.get(SoundName.wrong, Sound.class) ;
		approximate = game.mAssetManager.get(SoundName.approximate, Sound.class) ;
		prop = game.mAssetManager.get(SoundName.prop, Sound.class) ;
		canUnLock = game.mAssetManager.get(SoundName.canUnLock, Sound.class); 
	}
	
	/**
	 * Queues each file only when it is not already loaded; the loading itself happens as the
	 * AssetManager is updated.
	 */
	public static void loadAudio(LogoGame game)
	{
		if(!game.mAssetManager.isLoaded(SoundName.button1, Sound.class))
			game.mAssetManager.load(SoundName.button1, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.button2, Sound.class))
			game.mAssetManager.load(SoundName.button2, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.button3, Sound.class))
			game.mAssetManager.load(SoundName.button3, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.button4, Sound.class))
			game.mAssetManager.load(SoundName.button4, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.right, Sound.class))
			game.mAssetManager.load(SoundName.right, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.wrong, Sound.class))
			game.mAssetManager.load(SoundName.wrong, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.approximate, Sound.class))
			game.mAssetManager.load(SoundName.approximate, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.prop, Sound.class))
			game.mAssetManager.load(SoundName.prop, Sound.class) ;
		
		if(!game.mAssetManager.isLoaded(SoundName.canUnLock, Sound.class))
			game.mAssetManager.load(SoundName.canUnLock, Sound.class) ;
	}
	
	//播放声效
	public static void play(int typeSound,float volume)
	{
		// With sound off nothing plays and the start time stays as it was.
		if (Setting.isSoundOn) {
			switch (typeSound) {
		
			case type_keyBoard:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					// Reached only when at least 30 ms have passed since the last effect; for
					// example, taps at 0 and 20 ms play once, while taps at 0 and 40 ms play
					// twice.
					button1.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_logo:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					button2.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_unLockLevel:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					button3.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_lockLevel:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					button4.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_right:
				//控制声音播放的时间
				int mm = 0;
				// Busy-waits until the gap has passed, blocking the calling thread for up to 30
				// ms, so this sound is delayed rather than dropped and the check below then
				// passes.
				while (SystemClock.uptimeMillis() - soundStartTime < soundTimeSpan)
				{//歇一会
					mm++;
				}
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					right.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_wrong:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					wrong.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;
				
			case type_approximate:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					approximate.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;      
				
			case type_prop:
				//控制声音播放的时间 
				int mn = 0;
				// Same wait as for the right-answer sound.
				while (SystemClock.uptimeMillis() - soundStartTime < soundTimeSpan)
				{//歇一会
					mn++;
				}
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					prop.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;      
				
			case type_canUnLock:
				//控制声音播放的时间
				if (SystemClock.uptimeMillis() - soundStartTime >= soundTimeSpan)
				{
					canUnLock.play();
					soundStartTime = SystemClock.uptimeMillis();
				}
				break;      
				
			// Unknown type codes play button2 with no gap check and leave soundStartTime
			// unchanged.
			default:
				button2.play();
				break;

			}
		}
	}
}
