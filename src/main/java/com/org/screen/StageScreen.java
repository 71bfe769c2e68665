/*
 * Shows a sideways-scrolling carousel of stage selectors, built from the stage list in
 * res/config/game.xml, over a drawn background, with a menu button row and four popup panels. The
 * constructor builds everything in a fixed order: selectors (placed so the last played stage is
 * centred), then buttons, then panels, then a pool of entry actions. The public methods move,
 * stopFlip, forwardLeft, forwardRight and back drive the carousel. back starts an eased return
 * that render plays until recentSelector reaches its initX, then the centred selector is focused
 * and stored in Setting. Shifting every initX by one slot width is how the carousel changes page.
 */
package com.org.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.example.logo_android096.MainActivity;
import com.org.ActivityHandler;
import com.org.LogoGame;
import com.org.action.SelectorFocusAction;
import com.org.action.SelectorInAction;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.container.AchievementPanel;
import com.org.container.HelpPanel;
import com.org.container.ShopPanel;
import com.org.container.StatePanel;
import com.org.widget.SettingButton;
import com.org.widget.ShareButton;
import com.org.widget.SoundButton;
import com.org.widget.StageSelector;
import com.org.widget.StatButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the carousel state: the ordered selector list, the return-animation flag and speed, and
 * recentSelector, which anchors both drag limits and the end of the animation.
 */
public class StageScreen implements Screen{
	/**
	 *here is the center list screen 
	 */
	private Stage stage;
	private LogoGame game;
	/**
	 * In stage-list order, so index i holds stageNo i+1; the first and last entries are the
	 * carousel ends tested by forwardLeft, forwardRight and stopFlip.
	 */
	private List<StageSelector> stages=new ArrayList<StageSelector>();
	/**
	 * Set by back() and cleared by updateObjects once recentSelector reaches its target; while
	 * true, every frame moves all selectors.
	 */
	public boolean back;
	private Camera camera;
	/**
	 * Return speed in pixels per 60 fps frame; back() sets it and updateObjects decays it.
	 */
	private float speed=2;
	/**
	 * Added to half the viewport width to give the slot spacing, so neighbouring selectors sit
	 * viewportWidth/2+35 apart.
	 */
	public final float offset=35;
	/**
	 * Static, so all instances share one shop panel; each construction replaces it in addPanel.
	 */
	public   static ShopPanel shopPanel;
	public HelpPanel helpPanel;
	private StatePanel statePanel;
	public boolean isSelectorLocking=false;
	
	public SpriteBatch spriteBatch;
	private AchievementPanel achievementPanel;
	private StageSelector recentSelector;
	private TextureRegion background;
	private TextureRegion background_logo;
	private Button sound,reset,help,rate,shop;
	/**
	 * Scratch style reused for each button as it is built; after initUIs it holds the shop style.
	 */
	Button.ButtonStyle bs; 
	public SelectorFocusAction selectorFoucesAction=new SelectorFocusAction();
	
	public SettingButton setting;
	/**
	 * Static pool shared by all instances; each constructor call appends 15 more, and goIn reads
	 * from the start, one action per selector.
	 */
	static List<SelectorInAction> selectorInActions=new ArrayList<SelectorInAction>();
	
	public   StatButton stats;
	private Button moregame;
	/**
	 * Y of the always-visible bottom row; the hidden buttons these reveal sit higher, at y 195.
	 */
	public static final float btn_originalY=95;
	/**
	 * Used only by reset and help, which step by btn_stepX-10, so the hidden setting buttons sit
	 * 90 apart.
	 */
	public static final float btn_stepX=100;
	float btn_offset;
	float pic_width=117;
	/**
	 * Must run after the constructor, because the buttons and panels it initialises are created in
	 * initUIs.
	 */
	public void init(){
		
		init_button();
	}
	
	Button.ButtonStyle bs2;
	
	private void init_button(){
		setting.init();
		stats.init();
		statePanel.init();
		achievementPanel.init();
		shopPanel.init();
		helpPanel.init();
	}
	
	/**
	 * generateStageSelector reads camera.viewportWidth, so the stage and its camera must exist
	 * before it runs; the log lines only time each phase.
	 */
	public StageScreen(final LogoGame game) {
		long start=System.currentTimeMillis();
		this.game=game;
		spriteBatch=new SpriteBatch();		
		stage=new Stage(LogoGame.CAMERA_WIDTH,LogoGame.CAMERA_HEIGHT,true,spriteBatch);
		
		camera=stage.getCamera();

		background=Resource.getAtlasRegion("bg");
		background_logo=Resource.getAtlasRegion("logo");
		
		Log.i("time","the base time is cost =="+(System.currentTimeMillis()-start));
		
		start=System.currentTimeMillis();
		//generate the logo selector
		generateStageSelector();
		Log.i("time","the generatestageselector time is cost =="+(System.currentTimeMillis()-start));
		
		start=System.currentTimeMillis();
		initUIs();
		Log.i("time","the inituis time is cost =="+(System.currentTimeMillis()-start));
		
		start=System.currentTimeMillis();
		init_selectorInActions();
		Log.i("time","the init_selectorinacitoss time is cost =="+(System.currentTimeMillis()-start));
		
	}

	boolean isRenderStage=false;

	private void generateStageSelector(){
        XmlReader reader = new XmlReader();
        XmlReader.Element root;
        try {
                root = reader.parse(Gdx.files.internal("res/config/game.xml"));
                // prepare data from xml
                Array<XmlReader.Element> xmlChild = root.getChildByName("stage-list").getChildrenByName("stage");
                // i is 1-based so it equals the stageNo given to each selector.
                for (int i = 1; i <=xmlChild.size; i++) {
                        TextureAtlas.AtlasRegion underLine;
                        // Stages 1 to 8 get the icon1 underline; every later stage gets icon2.
                        if(i<=8){
                        	underLine = Resource.getAtlasRegion("icon1/figure_bg");
                        }else {
                        	underLine = Resource.getAtlasRegion("icon2/figure_bg");
						}
                        
                        TextureAtlas.AtlasRegion texture = Resource.getAtlasRegion(xmlChild.get(i - 1).getAttribute("pic"));
                        // x puts stage lastStageNo at the centre and each other stage whole slots
                        // away. With a 480-wide viewport the centred x is 112, and the next stage
                        // sits at 112+275=387.
                        StageSelector selector=new StageSelector((camera.viewportWidth-256)/2+(i-Setting.lastStageNo)*(camera.viewportWidth/2+offset), (camera.viewportHeight-256)/2+65, 256, 256, texture, underLine,this,i);
                        stage.addActor(selector);
                        stages.add(selector);
                }
          } catch (IOException e) {
                 e.printStackTrace();
          }
          // Needs at least one stage entry, since the first selector is read here even when
          // parsing failed and the list is empty.
          recentSelector=stages.get(0);
	}


	private void addSettingButton(){

		
		NinePatch soundpatch =new NinePatch(Resource.getAtlasRegion("sound_open"));
		NinePatch soundpatchDown =new NinePatch(Resource.getAtlasRegion("x_sound_open"));
		NinePatch soundpatch2 =new NinePatch(Resource.getAtlasRegion("sound_close"));
		NinePatch soundpatchDown2 =new NinePatch(Resource.getAtlasRegion("x_sound_close"));
		
		bs=new Button.ButtonStyle(soundpatch, soundpatchDown, soundpatch,0,0,0,0);
		bs2=new Button.ButtonStyle(soundpatch2, soundpatchDown2, soundpatch2,0,0,0,0);

		// The style matching the current sound setting is passed first and the opposite one
		// second.
		sound= new SoundButton(Setting.isSoundOn?bs:bs2,Setting.isSoundOn?bs2:bs);
		sound.visible=false;
		sound.x=btn_offset;
		sound.y=195;
		// The click only flips the global flag; this method does not swap the button's look.
		sound.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				Setting.isSoundOn=!Setting.isSoundOn;
			}
		});
		stage.addActor(sound);
		
		NinePatch resetpatch =new NinePatch(Resource.getAtlasRegion("reset"));
		NinePatch resetpatchDown =new NinePatch(Resource.getAtlasRegion("x_reset"));
		bs=new Button.ButtonStyle(resetpatch, resetpatchDown, resetpatch,0,0,0,0);
		
		reset=new Button(bs);
		reset.visible=false;
		reset.x=btn_offset+btn_stepX-10;
		reset.y=195;
		reset.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				MainActivity.handler.sendEmptyMessage(ActivityHandler.SHOW_RESET);
			}
		});
		stage.addActor(reset);
		
		NinePatch helppatch =new NinePatch(Resource.getAtlasRegion("help"));
		NinePatch helppatchDown =new NinePatch(Resource.getAtlasRegion("x_help"));
		
		bs=new Button.ButtonStyle(helppatch,helppatchDown, helppatch,0,0,0,0);
		help=new Button(bs);
		help.visible=false;
		help.x=btn_offset+2*(btn_stepX-10);
		help.y=195;
		help.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				setting.doClick();
				helpPanel.show(70);
			}
		});
		stage.addActor(help);
		
		NinePatch settingpatch =new NinePatch(Resource.getAtlasRegion("setting"));
		NinePatch settingpatchDown =new NinePatch(Resource.getAtlasRegion("x_setting"));
		
		bs=new Button.ButtonStyle(settingpatch, settingpatchDown,settingpatch ,0,0,0,0);
		// The setting button takes the three hidden buttons it controls, so it is built last in
		// this method.
		setting=new SettingButton(bs,sound,reset,help);
		setting.x=btn_offset;
		setting.y=btn_originalY;
		stage.addActor(setting);
	}
	
	private void addStatButton(){
		
		NinePatch achipatch =new NinePatch(Resource.getAtlasRegion("Achievement"));
		NinePatch achipatchDown =new NinePatch(Resource.getAtlasRegion("x_Achievement"));
		bs=new Button.ButtonStyle(achipatch, achipatchDown, achipatch,0,0,0,0);
		final Button achi=new Button(bs);
		// Reads setting.x, so addStatButton must run after addSettingButton.
		achi.x=setting.x+btn_offset+pic_width-20;
		achi.y=195;
		achi.visible=false;
		achi.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				stats.doClick();
				achievementPanel.show();
			}
		});
		stage.addActor(achi);
		
		NinePatch statpatch =new NinePatch(Resource.getAtlasRegion("Statistics"));
		NinePatch statpatchDown =new NinePatch(Resource.getAtlasRegion("x_Statistics"));
		bs=new Button.ButtonStyle(statpatch, statpatchDown,statpatch,0,0,0,0);
		final Button stat=new Button(bs);
		stat.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				stats.doClick();
				statePanel.show();

			}
		});
		stat.x=setting.x+btn_offset+pic_width+70;
		stat.y=195;
		stat.visible=false;
		stage.addActor(stat);
		
		NinePatch statspatch =new NinePatch(Resource.getAtlasRegion("stats"));
		NinePatch statspatchDown =new NinePatch(Resource.getAtlasRegion("x_stats"));
		bs=new Button.ButtonStyle(statspatch, statspatchDown, statspatch,0,0,0,0);
		
		stats=new StatButton(bs,achi,stat);
		stats.x=setting.x+btn_offset+pic_width;
		stats.y=btn_originalY;
		stage.addActor(stats);
		
		// Links the two toggle buttons in both directions.
		stats.setting=setting;
		setting.stat=stats;
	}

	private void addOthersButton(){

		NinePatch morepatch =new NinePatch(Resource.getAtlasRegion("more_game"));
		NinePatch morepatchDown =new NinePatch(Resource.getAtlasRegion("x_more_game"));
		bs=new Button.ButtonStyle(morepatch, morepatchDown, morepatch,0,0,0,0);
		moregame=new Button(bs);
		
		// Each bottom-row button sits one gap plus one picture width right of the one before, so
		// stats must already exist.
		moregame.x=stats.x+btn_offset+pic_width;
		
		moregame.y=btn_originalY;
		moregame.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				setting.doClick();
				MainActivity.handler.sendEmptyMessage(ActivityHandler.MORE_GAME);
			}
		});
		stage.addActor(moregame);
		
		NinePatch ratepatch =new NinePatch(Resource.getAtlasRegion("rate"));
		NinePatch ratepatchDown =new NinePatch(Resource.getAtlasRegion("x_rate"));
		bs=new Button.ButtonStyle(ratepatch, ratepatchDown, ratepatch,0,0,0,0);
		rate=new Button(bs);
		rate.x=moregame.x+btn_offset+pic_width;
		rate.y=btn_originalY;
		rate.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				MainActivity.handler.sendEmptyMessage(5);
				setting.doClick();
			}
		});
		stage.addActor(rate);
		
		NinePatch shoppatch =new NinePatch(Resource.getAtlasRegion("sshop"));
		NinePatch shopDown =new NinePatch(Resource.getAtlasRegion("x_sshop"));
		
		bs=new Button.ButtonStyle(shoppatch, shopDown, shoppatch,0,0,0,0);
		// Sits apart from the bottom row, at a fixed spot near the top left.
		shop=new ShareButton(bs);
		shop.x=15;
		shop.y=585;
		shop.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor button, float x, float y) {
				AudioProcess.play(2,1);
				shopPanel.show(70);
			}
		});
		stage.addActor(shop);
	}
	
	private void addPanel(){
		// One window style, with no background drawable, is shared by all four panels.
		Window.WindowStyle ws=new Window.WindowStyle(Resource.stateFont, Color.BLACK, null);
		statePanel=new StatePanel("",ws);
		shopPanel=new ShopPanel("",ws,ShopPanel.type_onlyStar);
		achievementPanel=new AchievementPanel("",ws);
		helpPanel=new HelpPanel("",ws);
		
		// Added after every button, so the stage draws the panels on top and hit-tests them first.
		stage.addActor(achievementPanel);
		stage.addActor(statePanel);
		stage.addActor(helpPanel);
		stage.addActor(shopPanel);
	}
	
	private void initUIs(){
		pic_width=117;
		// Four 117-wide pictures with five equal gaps fill the camera width: setting at one gap,
		// stats at 2 gaps+117, more game at 3 gaps+234, rate at 4 gaps+351.
		btn_offset=(LogoGame.CAMERA_WIDTH-4*pic_width)/5;
		
		addSettingButton();
		
		addStatButton();
		
		addOthersButton();
		
		addPanel();
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		
		// The background is drawn in its own batch pass first, so the stage's actors are drawn
		// over it.
		drawBackground();
		
		updateObjects(delta);
		
		stage.act(delta);
		stage.draw();
		
		
	}
	
	private void updateObjects(float dt){
		float minSpeed=20;
		if(back){
			// Speed falls by 1 per frame but never below 20, then is scaled by dt*60 so the step
			// matches 60 fps. At dt = 1/60 the factor is 1. The next frame decays from the
			// unscaled speed.
			speed=speed<minSpeed?minSpeed:speed-1;
			float step=speed*dt*60;
			for(StageSelector sel:stages){
				float delta=0;
				// Each selector moves toward initX by at most step, and the last step is clamped
				// so x lands exactly on initX. That exact hit is what the equality test below
				// relies on.
				if(sel.x<sel.initX){
					if(sel.x+step<sel.initX){
						delta=step;
					}else{
						delta= sel.initX-sel.x;
					}
				}else if(sel.x>sel.initX){
					if(sel.x-step>sel.initX){
						delta=-step;
					}else{
						delta= sel.initX-sel.x;
					}
				}
				sel.setOnmove(true);
				sel.x+=delta;
			}
			// Only recentSelector is tested for arrival; when it lands, the animation stops.
			if(recentSelector.x==recentSelector.initX){
				back=false;	
				for(StageSelector sel:stages){
					// The selector whose target is the exact centre, unless it is lock-animating,
					// becomes the saved last stage and gets the focus action; every selector
					// leaves the moving state.
					if(sel.initX==(camera.viewportWidth-sel.width)/2&&!sel.isLockAnim()){
						Setting.setLastStageNo(sel.stageNo);
						sel.action(new SelectorFocusAction(sel));
					}
					sel.setOnmove(false);
				}
			}
		}
		
	}
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void show() {
		// The stage is the first processor, so the adapter below only sees key-ups the stage does
		// not handle.
		InputMultiplexer mul=new InputMultiplexer(stage);
		mul.addProcessor(new InputAdapter() {
			@Override
			public boolean keyUp(int keycode) {
				Log.i("kkkk", "key up stagescreen......");
				if(keycode==Input.Keys.BACK){
					// Back closes only the first visible panel, in the order state, shop,
					// achievement, help, and leaves the game only when none is open and loading is
					// over.
					if(statePanel.visible){
						//close the panel
						statePanel.hide();
					}else if(shopPanel.visible){
						shopPanel.hide();
					}else if(achievementPanel.visible){
						achievementPanel.hide();
					}
					else if(helpPanel.visible){
						helpPanel.hide();
					}
					else if(game.isLoadingOver()){
						game.exit();
					}
				}else{
					stage.act(Gdx.graphics.getDeltaTime());
				}
				// Every key-up is reported as handled.
				return true;
			}
		});
		MainActivity.handler.sendEmptyMessage(9);
		
		Gdx.input.setInputProcessor(mul);
	}

	public void goToStage(StageSelector selector){
		// Loads this stage's data from the save by number before switching to its logo list
		// screen.
		selector.stage=LogoGame.save.getStage(selector.stageNo);
		recentSelector=selector;
		game.goToListLogoScreen(selector.stage());
	}
	
	public Camera getCamera() {
		return camera;
	}

	public void move(float dx){
		// Dragging right past the first stage meets resistance. With the selector already pulled
		// half of maxMargin past its target, the factor is 0.5, so dx 10 moves everything 5 times
		// SCREEN_SCALE_X.
		if(recentSelector.stageNo==1&&dx>0){
			float distance=dx*((StageSelector.maxMargin+recentSelector.initX-recentSelector.x)/StageSelector.maxMargin);
			// If the step would pass initX+maxMargin, all selectors move by exactly the remaining
			// gap, pinning the first stage at that limit.
			if(recentSelector.x+dx>recentSelector.initX+StageSelector.maxMargin){
				float temp=StageSelector.maxMargin+recentSelector.initX-recentSelector.x;
				for(StageSelector sel:stages){
					sel.x+=temp;
				}
			}else{
				for(StageSelector sel:stages){
					sel.x+=(distance)*LogoGame.SCREEN_SCALE_X;
				}	
			}
		}else if(recentSelector.stageNo==15&&dx<0){
			float distance=dx*((StageSelector.maxMargin-recentSelector.initX+recentSelector.x)/StageSelector.maxMargin);
			if(recentSelector.x+dx<recentSelector.initX-StageSelector.maxMargin){
				float temp=recentSelector.initX-recentSelector.x-StageSelector.maxMargin;
				for(StageSelector sel:stages){
					sel.x+=temp;
				}
			}else{
				for(StageSelector sel:stages){
					sel.x+=(distance)*LogoGame.SCREEN_SCALE_X;
				}	
			}
		}else{
			// Away from the ends, the drag moves every selector by dx scaled to the screen.
			for(StageSelector sel:stages){
				sel.x+=dx*LogoGame.SCREEN_SCALE_X;
			}
		}
		
	}
	public void setRecentSelector(StageSelector recentSelector) {
		this.recentSelector = recentSelector;
	}
	
	public void back(StageSelector selector){
		recentSelector=selector;
		back=true;
		// Longer trips start faster. A 200-pixel gap gives sqrt(425), about 20.6. A 100-pixel gap
		// gives 15, which updateObjects raises to the floor of 20 on the next frame.
		speed=(float) Math.sqrt(25+Math.abs(selector.x-selector.initX)*2);
	}
	
	public void forwardLeft(StageSelector selector){
		// If the last selector is already at or left of centre there is no next page, so it only
		// snaps back; otherwise every target moves one slot left first.
		if(stages.get(stages.size()-1).x<=(camera.viewportWidth-stages.get(stages.size()-1).width)/2){
			back(selector);
		}else{
			for(StageSelector sel:stages){
				sel.initX-=camera.viewportWidth/2+offset;
			}
			back(selector);
		}	
	}
	
	public void forwardRight(StageSelector selector){
		// Mirror of forwardLeft: it shifts targets one slot right unless the first selector is
		// already at or right of centre.
		if(stages.get(0).x>=(camera.viewportWidth-stages.get(0).width)/2){
			back(selector);
		}else{
			for(StageSelector sel:stages){
				sel.initX+=camera.viewportWidth/2+offset;
			}
			back(selector);
		}	
	}
	
	public void stopFlip(){
		// On release, a selector dragged left of its target moves every target one slot left,
		// unless it is the last stage; dragged right, one slot right unless it is the first. The
		// targets change here, but back() is not called.
		if(recentSelector.x<recentSelector.initX&&recentSelector!=stages.get(stages.size()-1)){
			for(StageSelector sel:stages){
				sel.initX-=camera.viewportWidth/2+offset;
			}
		}else if(recentSelector.x>recentSelector.initX&&recentSelector!=stages.get(0)){
			for(StageSelector sel:stages){
				sel.initX+=camera.viewportWidth/2+offset;
			}
		}
	}

	
	public void resetStages(){
		// Recomputes every target with the same formula as generateStageSelector, now with stage 1
		// centred.
		Setting.lastStageNo=1;
		int i=1;
		for(StageSelector sel:stages){
			sel.reset();
			sel.resetInit((camera.viewportWidth-256)/2+(i-Setting.lastStageNo)*(camera.viewportWidth/2+offset), (camera.viewportHeight-256)/2+65);
			i++;	
		}
	}
	
	public void goIn(){
		int i=0;
		SelectorInAction sa=null;
		for(StageSelector sel:stages){
			sel.init();
			sel.updateText();
			// Needs at least as many pooled actions as selectors, or get throws.
			sa=selectorInActions.get(i);
			sa.set_StageSelector(sel);
			sel.action(sa);
			i++;
		}
	}
	
	public void init_selectorInActions(){
		long start=System.currentTimeMillis();
		for(int i=0;i<15;i++){
			selectorInActions.add(new SelectorInAction());
		}
		Log.i("time", "the init_selectorInactions cost time="+(System.currentTimeMillis()-start));
	}
	
	private void drawBackground(){
		camera.update();
		stage.getSpriteBatch().setProjectionMatrix(camera.combined);
		stage.getSpriteBatch().begin();
		
		// Blending is off for the full background and back on for the logo drawn over it at y 277.
		stage.getSpriteBatch().disableBlending();
		stage.getSpriteBatch().draw(background,0,0,background.getRegionWidth(),background.getRegionHeight());
		stage.getSpriteBatch().enableBlending();
		stage.getSpriteBatch().draw(background_logo,0,277,background_logo.getRegionWidth(),background_logo.getRegionHeight());
		
		
		stage.getSpriteBatch().end();
	}

	/**
	 * close the stat and setting
	 */
	public void closeSetting(){
		setting.end();
		stats.end();
	}
}
