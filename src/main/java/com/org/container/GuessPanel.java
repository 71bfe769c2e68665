/*
 * Runs the guessing screen for one logo: it shows the logo, takes the typed answer, scores it and
 * animates the result. The constructor stacks backgrounds, four top buttons and then the text bar,
 * clear key, keyboard, tip, hint panel, two LogoDetail actors, result panel and congratulation
 * bar, so later actors draw on top and are hit first. show(item) resets every widget from the
 * item's answered state. check(input) then scores an answer, updates the saved History counters
 * and, on a right answer, runs rewards and showResult. The actor in detail is the visible logo and
 * rightDetail waits off the right edge; swap() exchanges their roles, so the same field can point
 * to a different actor over time.
 */
package com.org.container;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.AccelerateInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.example.logo_android096.MainActivity;
import com.org.LogoGame;
import com.org.action.CongratulationInAction;
import com.org.action.CourseOutAction;
import com.org.action.DetailInAction;
import com.org.action.DetailMovoTo;
import com.org.action.HintPanelHideAction;
import com.org.action.HintPanelShowAction;
import com.org.action.LogoDetailChangeAction;
import com.org.action.ResultPanelShakeAction;
import com.org.action.WrongAnswerAction;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.domain.AnswerStateEnum;
import com.org.domain.History;
import com.org.domain.achievement.Achievement;
import com.org.screen.LogoListScreen;
import com.org.widget.AnswerTip;
import com.org.widget.CongratulationBar;
import com.org.widget.ExtendHitButton;
import com.org.widget.LogoDetail;
import com.org.widget.LogoItem;
import com.org.widget.TextBar;
import com.org.widget.itembar.HintBar;
import com.org.widget.itembar.RecoverBar;
import com.org.widget.itembar.ResolveBar;
import com.org.widget.key.ClearKeyWidget;

import java.util.List;

public class GuessPanel extends Group {

	private Course course;
	
	private LogoItem recentItem;
	private KeyBoard keyboard;
	private TextBar bar;
	private LogoDetail detail;
	private LogoDetail rightDetail;
	public CongratulationBar congratulationBar;
	private ResultPanel resultPanel;
	
	private Button backButton;
	private HintBar hintButton;
	private ResolveBar resolveButton;
	private RecoverBar recoverButton;
	/**
	 * Scratch patches and style, overwritten by each add*Button method before that button is
	 * built; their values only matter inside the method that set them.
	 */
	private NinePatch up, down;
	private Button.ButtonStyle bs;
	/**
	 * Extra horizontal gap between top buttons; with the fixed +10 each button sits 30 px right of
	 * the previous button's right edge.
	 */
	private static float offset=20;

	private AnswerTip tip;
	private HintPanel hintPanel;
	private LogoDetail temp;
	int i=0;
	private ClearKeyWidget cw;
	private LogoListScreen screen;
	private TextureRegion shop;
	private Image topBackground,bottomBackground;
	
	
	
	/**
	 * Returns the panel to its resting state: rightDetail goes back off screen to the right, and
	 * dimBackground is turned off so touchDown no longer filters touches through the
	 * congratulation bar.
	 */
	public void init(){
		detail.init();
		rightDetail.init();
		rightDetail.x=LogoGame.CAMERA_WIDTH+rightDetail.width;
		tip.init();
		hintPanel.init();
		resultPanel.init();
		congratulationBar.dimBackground=false;
		
	}
	
	/**
	 * The call order below matters: shop must be loaded before addButton because every item button
	 * takes it, and addOtherActor must run before addCourse because addCourse hides detail.
	 */
	public GuessPanel(float x, float y, LogoListScreen screen) {
		this.x = x;
		this.y = y;
		this.screen=screen;
		this.width = LogoGame.CAMERA_WIDTH;
		this.height =LogoGame.CAMERA_HEIGHT;
		// Translucent strip 68 px high along the top edge, behind the buttons.
		this.topBackground=new Image(Resource.getNinePatch("9p_bg", 0, 0, 0, 0));
		this.topBackground.width=LogoGame.CAMERA_WIDTH;
		topBackground.height=68;
		topBackground.color.a=0.66f;
		topBackground.x=0;
		topBackground.y=LogoGame.CAMERA_HEIGHT-topBackground.height;
		this.addActor(topBackground);
		
		
		// Translucent block 339 px high at the bottom behind the keyboard; show and showResult
		// hide it once the logo is answered.
		this.bottomBackground=new Image(Resource.getNinePatch("9p_bg", 0, 0, 0, 0));
		bottomBackground.color.a=0.7f;
		bottomBackground.width=LogoGame.CAMERA_WIDTH;
		bottomBackground.height=339;
		bottomBackground.x=0;
		bottomBackground.y=0;
		
		this.addActor(bottomBackground);
		
		shop = Resource.getAtlasRegion("shop");
		addButton();
		addOtherActor();
		addCourse();
	}
	/**
	 * Only when Setting.isFirstPlay is set, detail is hidden and a Course overlay is added last so
	 * it sits above every other child. Tapping it plays CourseOutAction, and when that finishes
	 * the flag is cleared and detail slides in with DetailInAction.
	 */
	private void addCourse() {
		if(Setting.isFirstPlay){
			detail.visible=false;
			course=new Course();
			course.show();
			course.setClickListener(new ClickListener(){
				@Override
				public void click(Actor actor, float x, float y)
				{
				
					course.action(new CourseOutAction(course).setCompletionListener(new OnActionCompleted(){

						@Override
						public void completed(Action action) {
							Setting.setFirstPlayFlag(false);
							course.hide();
							detail.visible=true;
							detail.action(new DetailInAction(detail));
							
						}}));
										
				}
			}); 
			addActor(course);
		}
	}
	/**
	 * Same end state as the overlay's click path but without the out animation. It needs course to
	 * exist, and addCourse creates it only when the first-play flag was set at construction.
	 */
	public void hideCourse(){
		Setting.setFirstPlayFlag(false);
		course.hide();
		detail.visible=true;
		detail.action(new DetailInAction(detail));
	}
	
	private void addOtherActor() {
		  detail=new LogoDetail();
		  rightDetail=new LogoDetail();
		  rightDetail.x=LogoGame.CAMERA_WIDTH+rightDetail.width;
		    hintPanel=new HintPanel(this);
		  this.hintPanel.visible=false;
		
		  bar=new TextBar(this);
		  bar.width=460;
		  bar.height=63;
		  // Centres the 460 px bar horizontally at y=346, just above the bottom background.
		  bar.x=(LogoGame.CAMERA_WIDTH-460)/2;
		  bar.y=346;
		 
		  up=new NinePatch(Resource.getAtlasRegion("delete"));
		  down=new NinePatch(Resource.getAtlasRegion("x_delete"));
		  bs=new Button.ButtonStyle(up,down, up, 0, 0, 0, 0);
		  cw=new ClearKeyWidget(bs,bar,this);
		  // Right-aligns the clear key inside the bar with a 10 px margin and centres it
		  // vertically, 2 px lower.
		  cw.x=bar.x+bar.width-cw.width-10;
		  cw.y=bar.y+(bar.height-cw.height)/2-2;
		  
		  tip=new AnswerTip();
		  tip.width=60;
		  tip.height=62;
		  // The tip sits 20 px in from the bar's left edge.
		  tip.x=bar.x+20;
		  tip.y=bar.y+31-2;
		  

		  keyboard=new KeyBoard(bar,this);
		  resultPanel=new ResultPanel(screen);
		  
		 
		  this.addActor(bar);
		  this.addActor(cw);
		  this.addActor(keyboard);
		  this.addActor(tip);
		  this.addActor(hintPanel);
		  this.addActor(detail);
		  this.addActor(rightDetail);
		  this.addActor(resultPanel);

		  
		  // Added last, so it draws above and is hit before every other child of this group.
		  congratulationBar=new CongratulationBar(screen.getStage());
		  this.addActor(congratulationBar);
		  
	}

	private void addButton() {
		
		addBackButton();
		addHintButton();
		addResolveButton();
		addRecoverButton();
	}

	private void addBackButton() {
		 	up=new NinePatch(Resource.getAtlasRegion("return"));
		 	down=new NinePatch(Resource.getAtlasRegion("x_return"));
		   bs=new Button.ButtonStyle(up,down, up, 0, 0, 0, 0);    
		  // The four numbers passed here widen the button's touch area beyond its image.
		  backButton=new ExtendHitButton(bs, 40, 15, 15, 30);
		 backButton.x=LogoItem.offsetX;
		 // Places the button row 79 px below the top edge plus 13.5 px, inside the top background.
		 backButton.y=(LogoGame.CAMERA_HEIGHT-79)+13.5f;
		 backButton.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				screen.changeToListScreen();
			}
		 });
		 this.addActor(backButton);
	}

	private void addHintButton() {
		 	up=new NinePatch(Resource.getAtlasRegion("hint"));
		 	down=new NinePatch(Resource.getAtlasRegion("x_hint"));
		   bs=new Button.ButtonStyle(up,down, up, 0, 0, 0, 0);    
		  hintButton=new HintBar(bs,shop);
			// Each button's x builds on the previous one, so the row depends on backButton being
			// created first.
			hintButton.x=backButton.x+offset+backButton.width+10;
			hintButton.y=backButton.y-2;
		  hintButton.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				// Every item button ignores taps while the first-play overlay is active.
				if(!Setting.isFirstPlay){
				 	if(Setting.hint_num<=0){
				 		// With no hints left the tap opens the shop instead; hint_num is not
				 		// decremented here.
				 		screen.showShop(ShopPanel.type_hint);
					}else{
						// Stops any running tween on the panel and detail so a fast second tap
						// starts from the current state instead of competing with the old
						// animation.
						clearAction_HintBtn();
						if(hintPanel.visible){
							hintPanel.action(new HintPanelHideAction(hintPanel,0.25f));
							// Closing hints grows detail back to its normal 240x240 box, centred
							// horizontally with its bottom at CAMERA_HEIGHT-340; opening shrinks
							// it to 100x100 at the bar's x, y=500, to make room for the panel.
							detail.action(new LogoDetailChangeAction(detail,0.25f,(LogoGame.CAMERA_WIDTH-240)/2, LogoGame.CAMERA_HEIGHT-340, 240, 240));
						}else{
							detail.action(new LogoDetailChangeAction(detail,0.25f,bar.x, 500,100, 100));
							hintPanel.action(new HintPanelShowAction(hintPanel,0.25f));
							
						}
					}
				}
				
			}
		 });
		 this.addActor(hintButton);
	}
	private void clearAction_HintBtn(){
		hintPanel.clearActions();
		detail.clearActions();
		
	}
	private void addResolveButton() {
		 	up=new NinePatch(Resource.getAtlasRegion("answer"));
		 	down=new NinePatch(Resource.getAtlasRegion("x_answer"));
		   bs=new Button.ButtonStyle(up,down, up, 0, 0, 0, 0);    
		  resolveButton=new ResolveBar(bs,shop);
		  resolveButton.x=hintButton.x+offset+hintButton.width+10;
		  resolveButton.y=backButton.y-1;
		  resolveButton.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				if(!Setting.isFirstPlay){
				 	// Resolve writes the item's first listed result into the bar and scores it
				 	// through check, so it counts as a tried and solved answer. An already
				 	// answered item leaves the counter untouched.
				 	if(Setting.resolve_num>0 ){
						
						 if(!recentItem.getItem().isAnswered()){
							 	// With the hint panel open, both are animated back first; the
							 	// counter drops when the panel hide finishes, and the answer is
							 	// filled in only after detail is restored to full size.
							 	if(hintPanel.visible){
							 		HintPanelHideAction act=new HintPanelHideAction(hintPanel,0.12f);
							 		act.setCompletionListener(new OnActionCompleted(){
										@Override
										public void completed(Action action) {
											Setting.resolve_num--;
											
										}});
									hintPanel.action(act);
									detail.action(new LogoDetailChangeAction(detail,0.12f,(LogoGame.CAMERA_WIDTH-240)/2, LogoGame.CAMERA_HEIGHT-340, 240, 240).setCompletionListener(new OnActionCompleted(){

										@Override
										public void completed(Action action) {
											bar.setText(recentItem.getItem().getResults().get(0));
											check(recentItem.getItem().getResults().get(0));
										}}));
									
									
								}else{
									Setting.resolve_num--;
									bar.setText(recentItem.getItem().getResults().get(0));
									check(recentItem.getItem().getResults().get(0));
								}
							 	
							 
						 }
						
					}else{
						screen.showShop(ShopPanel.type_resolve);
						
					}
				}
				
			}
		 });
		 this.addActor(resolveButton);
	}
	private void addRecoverButton() {
		 	up=new NinePatch(Resource.getAtlasRegion("show"));
		 	down=new NinePatch(Resource.getAtlasRegion("x_show"));
		   bs=new Button.ButtonStyle(up,down, up, 0, 0, 0, 0);    
		  recoverButton=new RecoverBar(bs,shop);
		  recoverButton.x=resolveButton.x+offset+resolveButton.width+10;
		  recoverButton.y=backButton.y+1;
			 recoverButton.setClickListener(new ClickListener(){
				@Override
				public void click(Actor actor, float x, float y) {
					AudioProcess.play(2, 1);
					if(!Setting.isFirstPlay){
						 	if(Setting.recover_num>0){
								// Recover is allowed once per item: it needs an unanswered item
								// whose showRecover flag is still false, and it sets that flag
								// before using the prop.
								if(!recentItem.getItem().isAnswered()&&!recentItem.getItem().isShowRecover()){
										if(hintPanel.visible){
									 		HintPanelHideAction act=new HintPanelHideAction(hintPanel,0.12f);
									 		act.setCompletionListener(new OnActionCompleted(){
												@Override
												public void completed(Action action) {
													Setting.recover_num--;
													AudioProcess.play(AudioProcess.type_prop, 1);
													
												}});
											hintPanel.action(act);
											detail.action(new LogoDetailChangeAction(detail,0.12f,(LogoGame.CAMERA_WIDTH-240)/2, LogoGame.CAMERA_HEIGHT-340, 240, 240).setCompletionListener(new OnActionCompleted(){

												@Override
												public void completed(Action action) {
													recentItem.getItem().setShowRecover(true);
													rightDetail.show(recentItem);
													// DetailMovoTo moves rightDetail, now loaded with
													// the same item, to detail's current position over
													// 0.35 s with acceleration.
													DetailMovoTo go=new DetailMovoTo(detail,detail.x, detail.y,0.35f, GuessPanel.this);
													go.setInterpolator(AccelerateInterpolator.$(0.35f));
													rightDetail.action(go);
												}}));
											
											
										}else{
											recentItem.getItem().setShowRecover(true);
											Setting.recover_num--;
											rightDetail.show(recentItem);
											DetailMovoTo go=new DetailMovoTo(detail,detail.x, detail.y,0.35f, GuessPanel.this);
											// Without the hint panel the prop sound plays when the
											// move ends rather than when a panel hide ends.
											go.setCompletionListener(new OnActionCompleted(){
												@Override
												public void completed(Action action) {
													AudioProcess.play(AudioProcess.type_prop, 1);
												}});
											go.setInterpolator(AccelerateInterpolator.$(0.35f));
											rightDetail.action(go);
										}
										
								}
							}else{
								screen.showShop(ShopPanel.type_restore);
							}
					}
					
					
					
					
				}
			 });
			
			 this.addActor(recoverButton);
	}

	/**
	 * Variant of show with these differences: it reads Setting.isBill directly instead of
	 * isShowAd, and uses testInit and testSizeSelf. It also never loads rightDetail, leaves
	 * resultPanel.visible untouched for unanswered items, and always sets the bar to the last
	 * typed string.
	 */
	public void testShow(LogoItem item){
		if(Setting.isFirstPlay){
			detail.visible=false;
		}else{
			detail.visible=true;
		}
		if(item.getItem().isAnswered()){
			bar.setEditable(false);
			tip.showImmediately(AnswerStateEnum.right);
			keyboard.visible=false;
			bottomBackground.visible=false;
			this.resultPanel.show(item.getItem().getStar(), item.getItem().getStar()==5);
			if(!Setting.isBill){
				resultPanel.y=40;
			}else{
				resultPanel.y=30;
			}
			resultPanel.visible=true;
			
		}else{
			keyboard.visible=true;
			bottomBackground.visible=true; 
			resultPanel.y=-resultPanel.width;
			bar.setEditable(true);
			tip.visible=false;
			bar.clear();

		}
		bar.setText(item.getItem().getLastStr());
		if(item.getItem().getLastAnswer()!=null)
			bar.setBackgroundPatch(item.getItem().getLastAnswer());
		else
			bar.setBackgroundPatch(null);
		recentItem=item;
		this.detail.show(item);
		hintPanel.sizeSelf();
		hintPanel.testInit();
		detail.testSizeSelf();
		rightDetail.x=LogoGame.CAMERA_WIDTH+rightDetail.width;
		congratulationBar.visible=false;

	}
	
	/**
	 * Rebuilds the panel for the given item. An answered item gets a locked bar, the right tip, no
	 * keyboard and the result panel raised to y=40 when ads show, otherwise 30. An unanswered item
	 * gets an editable bar with its last typed text and the result panel parked below the screen.
	 */
	public void show(LogoItem item)
	{	
		if(Setting.isFirstPlay){
			detail.visible=false;
		}else{
			detail.visible=true;
		}
		if (item.getItem().isAnswered()) {
			bar.setEditable(false);
			tip.showImmediately(AnswerStateEnum.right);
			keyboard.visible = false;
			bottomBackground.visible = false;
			this.resultPanel.show(item.getItem().getStar(), item.getItem().getStar() == 5);
			if (isShowAd()) {
				resultPanel.y = 40;
			} else {
				resultPanel.y = 30;
			}
			resultPanel.visible=true;
			// Answered items show their last correct answer; unanswered ones restore the text
			// typed before leaving.
			bar.setText(item.getLastCorrectAnswer());
		} else {
			keyboard.visible = true;
			bottomBackground.visible = true;
			resultPanel.y = -resultPanel.width;
			bar.setEditable(true);
			tip.visible = false;
			bar.clear();
			bar.setText(item.getItem().getLastStr());
			resultPanel.visible=false;

		}
		if (item.getItem().getLastAnswer() != null) {
			bar.setBackgroundPatch(item.getItem().getLastAnswer());
		} else {
			bar.setBackgroundPatch(null);
		}

		this.recentItem = item;
		this.detail.show(item);
		this.hintPanel.sizeSelf();
		this.hintPanel.init();
		detail.sizeSelf();
		// rightDetail is preloaded with the same item and then parked off the right edge so a
		// later recover or result slide can move it in.
		rightDetail.show(item);
		rightDetail.x = LogoGame.CAMERA_WIDTH + rightDetail.width;
		congratulationBar.visible = false;

	}

	@Override
	public Actor hit (float x, float y) {
		Actor childHit;
		// Walks children from last to first so the topmost actor wins; an actor returned but
		// invisible is skipped and the search continues.
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			toChildCoordinates(child, x, y, point);
			childHit = child.hit(point.x, point.y);
			if (childHit != null && childHit.visible) {
				// The bar gains focus only when it is the actor hit; any other hit, or a miss,
				// clears its focus.
				bar.setFocus(childHit==bar);
				return childHit;
			}
		}

		bar.setFocus(false);
		// Falls back to the panel itself for points strictly inside its bounds, so a point on the
		// edge returns null.
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}
	public void check(String input) {
		// The item decides right, similar or wrong; the bar background and tip then show that
		// state.
		AnswerStateEnum state=this.recentItem.getItem().check(input);
		this.bar.setBackgroundPatch(state);
		this.tip.show(state);
		
		switch (state) {
			case right:
				LogoGame.save.getHistory().setSolve(LogoGame.save.getHistory().getSolve() + 1);
				LogoGame.save.getHistory().addStage_solveNum(screen.recentStage.getStageNo());
				break;

			case similar:
				LogoGame.save.getHistory().setSimilar(LogoGame.save.getHistory().getSimilar() + 1);
				break;

			case wrong:
				LogoGame.save.getHistory().setWrong(LogoGame.save.getHistory().getWrong() + 1);
				// A wrong answer also animates detail with WrongAnswerAction.
				detail.action(new WrongAnswerAction(detail));
				break;
		}
		
		if(state==AnswerStateEnum.right){
			
			this.bar.setEditable(false);
			// The answered flag is set before the reward steps, which read the stage's answered
			// count.
			recentItem.getItem().setAnswered(true);
			 int star = recentItem.getItem().rewardStar();
			 recentItem.getItem().setStar(star);
			 Setting.purchase_star(star, false);
			 checkUnlockLevel();
			 triggerAchievements(star);
			 bonusHint();
			 this.showResult(star);
			 
		}
		// Runs for every call, right answers included, so tried is always at least solve + similar
		// + wrong.
		LogoGame.save.getHistory().setTried(LogoGame.save.getHistory().getTried() + 1);
		
	}
	/**
	 * Sends message code 9 to the activity's handler, and hideAd sends 8, but only when isShowAd
	 * is true.
	 */
	public void showAd() {
		if (isShowAd()) {
			MainActivity.handler.sendEmptyMessage(9);

		}

	}

	public void hideAd() {
		if (isShowAd()) {
			MainActivity.handler.sendEmptyMessage(8);
		}

	}
	/**
	 * Scans levels above the unlocked count up to 15. For index i the threshold is unLockNum[i-1]
	 * for level i+1. A positive gap stops the scan, an exact match announces the level and stops,
	 * and a negative gap moves to the next level. Example: with 3 unlocked and unLockNum[2] equal
	 * to the correct count, it shows "New level 4 is unlocked!". The message appears only when the
	 * count lands exactly on a threshold.
	 */
	private void checkUnlockLevel() {
		if(LogoGame.save.getHistory().get_UnLockedLevelNum()<15)
			for(int i=LogoGame.save.getHistory().get_UnLockedLevelNum();i<15;i++){
				int num=Setting.unLockNum[(i+1)-2]-LogoGame.save.getHistory().get_CorrectLogoNum();
				if(num>0)
					break;
				else if(num==0){
					String str="New level "+(i+1)+" is unlocked!";
					screen.addBarText(str);
					break;
				}
			}
	}
	/**
	 * Logs the stage's total time raw and formatted, with the same formatting as
	 * congratulationShow.
	 */
	private void testTotalTime(){
		Log.i("totaltime", "the totaltime="+LogoGame.save.getTotalTime(screen.recentStage.getStageNo()));
		
		float time=LogoGame.save.getTotalTime(screen.recentStage.getStageNo());
		// The cast binds before the division, so fractions of a second are dropped; 3725.6 s gives
		// h=1, m=2, s=5.
		int h=(int)time/3600;
		int m=(int)(time%3600)/60;
		int s=(int)(time%3600)%60;
		String totalTime;
		if(h>0)
			totalTime=h+":"+m+"'"+s+"''";
		else if(m>0)
			totalTime=m+"'"+s+"''";
		else
			totalTime=s+"''";
		Log.i("totaltime", "the totaltime="+totalTime);
		
	}
	private void showResult(int star) {
		
				this.resultPanel.visible=true;
				// The panel starts below the screen at -width and rises to 40 or 30 over 0.3 s,
				// then shakes.
				resultPanel.y = -resultPanel.width;
				bottomBackground.visible=false;
				keyboard.visible=false;
				this.resultPanel.show(star, star == 5);
				float endY;
				if (isShowAd()) {
					endY = 40;
				} else {
					endY = 30;
				}
				MoveTo mt = MoveTo.$(resultPanel.x, endY,0.3f);
				mt.setCompletionListener(new OnActionCompleted() {

					@Override
					public void completed(Action action) {

						resultPanel.action(new ResultPanelShakeAction(resultPanel).setCompletionListener(new OnActionCompleted() {
							@Override
							public void completed(Action action) {
								// The ad is requested only if the panel is still shown and still
								// on an answered item when the shake ends, since the user may have
								// left during the animation.
								if(GuessPanel.this.visible&&recentItem!=null&&recentItem.getItem().isAnswered())
									showAd();
							}
						}));

					}

				});
				resultPanel.action(mt);
				screen.updateTopbar();
				if (hintPanel.visible) {
					rightDetail.show(recentItem);
					HintPanelHideAction act=new HintPanelHideAction(hintPanel,  0.12f);
					act.setCompletionListener(new OnActionCompleted(){
						@Override
						public void completed(Action action) {
							
						}
						
					});
					hintPanel.action(act);

					detail.action(new LogoDetailChangeAction(detail, 0.12f,
							(LogoGame.CAMERA_WIDTH - 240) / 2,
							LogoGame.CAMERA_HEIGHT - 340, 240, 240).setCompletionListener(new OnActionCompleted(){
								@Override
								public void completed(Action action) {
									// The full picture slides in only when the item's two pictures
									// are different objects (a reference comparison) and recover
									// was not already used on it.
									if (recentItem.getPic()!=recentItem.getPicAll()&&!recentItem.getItem().isShowRecover()) {
										DetailMovoTo go = new DetailMovoTo(detail, detail.x, detail.y,0.35f, GuessPanel.this);
										go.setInterpolator(AccelerateInterpolator.$(0.35f));
										rightDetail.action(go);

									} 
									
								}}));
				} else {

					if (recentItem.getPic()!=recentItem.getPicAll()&&!recentItem.getItem().isShowRecover()) {
						rightDetail.show(recentItem);
						DetailMovoTo go = new DetailMovoTo(detail, detail.x, detail.y,0.35f,GuessPanel.this);
						go.setInterpolator(AccelerateInterpolator.$(0.35f));
						rightDetail.action(go);
					}

				}
		// Finishing the last logo of the stage plays the right-answer sound once more and opens the
		// congratulation bar.
		if (screen.getRecentStage().getAnsweredCount() == screen.getRecentStage().getTotalCount()) {
			AudioProcess.play(AudioProcess.type_right, 1);
			congratulationShow();

		}
	
	}
	

	/**
	 * Formats the stage time as h:m's'' when over an hour, m's'' when over a minute, else s''; 75
	 * s gives "1'15''". Setting dimBackground makes touchDown accept only touches that hit the
	 * bar.
	 */
	public void congratulationShow() {
		
		
		float time = LogoGame.save.getTotalTime(screen.recentStage.getStageNo());
		int h = (int) time / 3600;
		int m = (int) (time % 3600) / 60;
		int s = (int) (time % 3600) % 60;
		String totalTime;
		if (h > 0)
			totalTime = h + ":" + m + "'" + s + "''";
		else if (m > 0)
			totalTime = m + "'" + s + "''";
		else
			totalTime = s + "''";
		congratulationBar.dimBackground=true;
		congratulationBar.set(screen.recentStage.getStageNo(),totalTime);
		congratulationBar.action(new CongratulationInAction(congratulationBar,0.2f));
	}
	
	private void	bonusHint(){
		int answerCount = screen.getRecentStage().getAnsweredCount();
		// every third answered logo in a stage rewards one hint
		if(answerCount>0&&answerCount % 3 == 0){	
			// The message reads hint_num after the purchase, so it reports the new total.
			Setting.purchase_hintNum(1,0,false);
			screen.addBarText("Get 1 hint, now you have "+Setting.hint_num+" hints");
		}
	}
	
	private void triggerAchievements(int star){
		// Holds up to four trigger types: perfect and right for 5 stars, or right alone, then
		// pass-stage if the stage is complete, and always star. A non-perfect answer fills three
		// slots, and the fourth stays 0 and is still passed on.
		int[] types=new int[4];
		int i=0;
		if(star==5){
			types[i++]=History.getPerfect;
			types[i++]=History.getRight;
			// The perfect counter grows only on 5-star answers.
			LogoGame.save.getHistory().setPerfect(LogoGame.save.getHistory().getPerfect() + 1);
		}else{
			types[i++]=History.getRight;
		}
		if(screen.getRecentStage().getAnsweredCount()==screen.getRecentStage().getTotalCount()){
			types[i++]=History.passStage;
		}
		types[i++]=History.getStar;
		// Each achievement unlocked by these triggers is announced on the screen's text bar.
		List<Achievement> result=LogoGame.save.getHistory().triggerAch(screen.getRecentStage(),types);
		if(result.size()>0){
			Log.i("syso", "unlock:"+result);
			for(Achievement achievement:result){
				screen.addBarText("Achievement: "+achievement.getName());
			}
			
			
			
		}
	
	}
	
	/**
	 * Parks the current detail off the right edge, then swaps the references so the actor that was
	 * rightDetail becomes detail; later calls act on the new roles.
	 */
	public void swap(){
		detail.x=LogoGame.CAMERA_WIDTH + detail.width;
		temp = detail;
		detail = rightDetail;
		rightDetail = temp;	
		
	}
	
	
	public LogoItem getRecentItem() {
		return recentItem;
		
	}

	public void showShop(int type){
		screen.showShop(type);
	}
	
	@Override
    public boolean touchDown (float x, float y, int pointer) {
		// While the congratulation bar dims the screen, touches outside it are rejected with
		// false; otherwise touches go to the group as usual.
		if (congratulationBar.dimBackground)
			if (congratulationBar.checkHit(x, y))
				return super.touchDown(x, y, pointer);
			else
				return false;
		return super.touchDown(x, y, pointer);
		
	}
	/**
	 * Closes the congratulation bar if it is open, otherwise returns to the list screen.
	 */
	public void keyUp() {
		if (congratulationBar.visible) {
			congratulationBar.hide();
		} else {
			
			screen.changeToListScreen();
		}
		
	}
	
	public boolean isShowAd() {
		// Ads apply only when isBill is false and the screen is not exactly 240x320.
		return (!Setting.isBill && (!(MainActivity.SCREEN_WIDTH == 240&&MainActivity.SCREEN_HEIGHT==320)));
	}
}
