/*
 * Scene2d screen that shows one stage's logos as a paged grid with answered and total counters,
 * and swaps to a guess panel for a single logo. loadLogos rebuilds the grid from the stage's XML
 * config when Resource requires it, and changeToTypeScreen and changeToListScreen toggle the two
 * views. recentItem is set while a logo is open and is null after returning. render ticks timers
 * before drawing, and the back-key handler from show checks shopPanel, recentItem and then
 * guessPanel.
 */
package com.org.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.example.logo_android096.MainActivity;
import com.org.ActivityHandler;
import com.org.LogoGame;
import com.org.comman.Resource;
import com.org.comman.StageUtil;
import com.org.container.GuessPanel;
import com.org.container.LogoPagePanel;
import com.org.container.ShopPanel;
import com.org.container.TopBar;
import com.org.domain.Item;
import com.org.domain.LogoCategory;
import com.org.domain.Stage;
import com.org.widget.BrownNumber;
import com.org.widget.IndentationNumber;
import com.org.widget.LogoItem;
import com.org.widget.PageTip;
import com.org.widget.RewardBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogoListScreen implements Screen {


	private Camera camera;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	
	private TopBar topbar;
	private TextureAtlas.AtlasRegion background;
	private com.org.widget.Number levelNum;
	private Image gang;
	private com.org.widget.Number answerNum;
	private com.org.widget.Number totalNum;
	
	private LogoPagePanel panel;
	private GuessPanel guessPanel;
	private RewardBar cbar = new RewardBar();
	private List<LogoItem> items = new ArrayList<LogoItem>();
	/**
	 * Set at the end of loadLogos and cleared by backToStageSelect; updateTopbar dereferences it,
	 * so it must be set before that call.
	 */
	public Stage recentStage;
	private PageTip tip;
	private LogoItem recentItem;//选进入拼字版时进入的拼字版对应的Logo
	private LogoGame game;
	
	
	/**
	 * Actors are added in drawing order, so the shop panels, added last, appear above the grid,
	 * tip and reward bar.
	 */
	public LogoListScreen(final LogoGame game, SpriteBatch batch) {
		this.game = game;
		if(batch == null)batch = new SpriteBatch();
		stage = new com.badlogic.gdx.scenes.scene2d.Stage(LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT, true, batch);
		camera = stage.getCamera();
		
		background=Resource.getAtlasRegion("bg");
		topbar = new TopBar(this);
		stage.addActor(topbar);
		levelNum = new BrownNumber(topbar.width-52, topbar.y);
		
		stage.addActor(levelNum);
		
		gang = new Image(Resource.getAtlasRegion("line"));
		gang.x = LogoGame.CAMERA_WIDTH/2.0f-18;
		gang.y = topbar.y+(topbar.height-gang.height)/2;
		stage.addActor(gang);
		
		answerNum = new IndentationNumber(gang.x - 18, topbar.y, true);
		totalNum = new  IndentationNumber(gang.x + gang.width-4, topbar.y, false);
		stage.addActor(answerNum);
		stage.addActor(totalNum);
		
		guessPanel = new GuessPanel(0, 0, this);
		stage.addActor(guessPanel);
		
		tip = new PageTip(); 
		panel = new LogoPagePanel(this, tip, 0, 30, LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT - 30 - 79, 79, 30);
		stage.addActor(panel);
		stage.addActor(tip);
		stage.addActor(cbar);
		
		addShopPanel();
		// Defaulting the static shopPanel to the hint panel gives the back-key handler a non-null
		// panel before any shop is shown.
		shopPanel = shopPanel_hint;
	}
	
	public void	init(){
	}
	public void dispose() {
	}

	public void hide() {
	}

	public void pause() {
	}
	
	public void loadLogos(Stage stage) {
		if(Resource.needLoadLogo(stage)) {
			panel.dispose();
			items.clear();
			// The dialog is opened by a message to MainActivity.handler but dismissed by a direct
			// call once initIcon returns.
			MainActivity.handler.sendEmptyMessage(ActivityHandler.OPEN_DIALOG);
			Resource.initIcon(stage);
			MainActivity.dialog.dismiss();
			try{
				
					XmlReader reader = new XmlReader();
					XmlReader.Element root = reader.parse(Gdx.files.internal("res/config/"+stage.getStageEnum().toString()+".xml"));
					Array<XmlReader.Element> icons = root.getChildByName("iconList").getChildrenByName("icon");
					for (XmlReader.Element e : icons) {
						// icons are laid out four per row
						int row = items.size() / 4;
						int col = items.size() % 4;
						
						// For example, the sixth icon finds items.size() at 5, so it fills the
						// stage item at row 1, column 1.
						Item item = stage.getItemByRowCol(row, col);
						item.setResults(StageUtil.getAnswers(e));
						item.setTips(StageUtil.getTips(e));
						item.setCategory(LogoCategory.valueOf(e.getAttribute("category")));
						TextureRegion pic = Resource.getLogoTexture(e.getAttribute("pic"));
						TextureRegion picAll = Resource.getLogoTexture(e.getAttribute("picAll"));
						// A missing pic falls back to picAll; a missing picAll only logs the pic
						// name.
						if(pic == null) pic = picAll;
						if(picAll == null)
						Log.i("syso", e.getAttribute("pic")+"-----------------------------------------");
						items.add(new LogoItem(item, this, pic, picAll));
					}
					// Counters and the page tip load only after every icon is built, from the
					// stage and the panel's page count.
					panel.init(items);
					guessPanel.visible = false;
					levelNum.loadValue(stage.getStageNo());
					answerNum.loadValue(stage.getAnsweredCount());
					totalNum.loadValue(stage.getTotalCount());
					tip.init(panel.getPages().size());
					
			}catch(IOException ex) {
				// On a read or parse failure, panel.init, the counters and the tip are skipped,
				// while recentStage is still set below.
				ex.printStackTrace();
			}
			
			
		}else {
			// Without a reload, the existing grid is kept and only its recent page is restored.
			panel.setRecentPagePage();
		}
		recentStage = stage;
		Resource.isReset = false;
	}

	public void render(float deltaTime) {
		calculateTime(deltaTime);
		stage.act(deltaTime);
		stage.getSpriteBatch().begin();
		// The full-screen background is drawn opaque with blending off, and blending is restored
		// before the stage draws its actors on top.
		stage.getSpriteBatch().disableBlending();
		stage.getSpriteBatch().draw(background, 0, 0);
		stage.getSpriteBatch().enableBlending();
		stage.getSpriteBatch().end();
		stage.draw();
	}

	private void calculateTime(float deltaTime) {
		// Only while a logo is open: its item timer always ticks, and the stage timer ticks until
		// that item is answered.
		if(recentItem != null) {
			recentItem.getItem().act(deltaTime);
			if(recentStage != null && !recentItem.getItem().isAnswered()) {
				recentStage.act(deltaTime);
			}
		}
		
	}
	
	public void resize(int w, int h) {
	}

	public void resume() {
	}
	
	public static ShopPanel shopPanel;
	private ShopPanel shopPanel_hint;
	private ShopPanel shopPanel_resovle;
	private ShopPanel shopPanel_restore;
	
	private void addShopPanel(){
		
		Window.WindowStyle ws = new Window.WindowStyle(Resource.stateFont,Color.BLACK,null);
		
		shopPanel_hint = new ShopPanel("", ws, ShopPanel.type_hint); //提示

		shopPanel_resovle = new ShopPanel("", ws, ShopPanel.type_resolve); //破解
	
		shopPanel_restore = new ShopPanel("", ws, ShopPanel.type_restore); //重排
		
		stage.addActor(shopPanel_hint);
		stage.addActor(shopPanel_resovle);
		stage.addActor(shopPanel_restore);
	}
	
	public void gotoNextLogoItem() {
		// A null next item returns to the list instead of opening another guess.
		LogoItem nextItem = panel.getNextLogItem(recentItem);
		if(nextItem != null) {
			changeToTypeScreen(nextItem);
		}else {
			changeToListScreen();
		}
	}
	            
	public void changeToTypeScreen(LogoItem item) {
		recentItem = item;
		guessPanel.show(item);
		guessPanel.visible = true;
		// Alpha starts at 0 so the FadeIn action set below brings the panel in over half a second.
		guessPanel.color.a = 0;
		
		set_GuessPanel_InAction(item);
		
		tip.visible = false;
		panel.visible = false;
		topbar.visible = false;
		answerNum.visible = false;
		totalNum.visible = false;
		levelNum.visible = false;
		gang.visible = false;
	}
	
	public void changeToListScreen() {
		// Clearing recentItem makes the back key lead to stage select; the grid fades in from
		// alpha 0, and guessPanel.init runs last.
		guessPanel.hideAd();
		recentItem = null;
		guessPanel.visible = false;
		panel.visible = true;
		panel.color.a = 0;
		tip.visible = true;
		topbar.visible = true;
		answerNum.visible = true;
		totalNum.visible = true;
		levelNum.visible = true;
		gang.visible = true;
		panel.action(FadeIn.$(0.5f));
		guessPanel.init();
	}

	private void set_GuessPanel_InAction(LogoItem item) {
		
		// For an answered logo, the ad appears after the fade only if the panel is still visible
		// and the open logo is still answered.
		if(item.getItem().isAnswered()){
			guessPanel.action(FadeIn.$(0.5f).setCompletionListener(new OnActionCompleted() {
				
				@Override
				public void completed(Action action) {
					if(guessPanel.visible&&recentItem!=null&&recentItem.getItem().isAnswered())
					guessPanel.showAd();
				}
			}));
		}else{
			guessPanel.action(FadeIn.$(0.5f));
			guessPanel.hideAd();
		}
		
		
	}
	@Override
	public void show() {
		InputMultiplexer mul = new InputMultiplexer();
		// The stage is added first, so its actors get key events before the back-key adapter.
		mul.addProcessor(stage);
		mul.addProcessor(new InputAdapter()
		{
			@Override
			public boolean keyUp (int keycode)
			{
				// BACK
				if (keycode == Keys.BACK)
				{
					// Back closes an open shop first, then hands off to the guess panel if a logo
					// is open, and otherwise leaves for stage select.
					if(shopPanel.visible){
						shopPanel.hide();
					}else{
						
						if(recentItem != null) {
							guessPanel.keyUp();
							
						}else{
							backToStageSelect();
						}

					}
					
				}else{
					stage.act(Gdx.graphics.getDeltaTime());//添加此监听后，自动刷新界面
				}
			
				return true;
			}
		});
		
		Gdx.input.setInputProcessor(mul);
		// Catching the back key keeps Android from handling it itself, so the handler above
		// decides.
		Gdx.input.setCatchBackKey(true);
		
		panel.color.a = 0;
		panel.visible = true;
		panel.action(FadeIn.$(0.5f));
		panel.show();
		
		topbar.visible = true;
		levelNum.visible = true;
		answerNum.visible = true;
		totalNum.visible = true;
		gang.visible = true;
		panel.tip.visible = true;
	}

	public void backToStageSelect() {
		guessPanel.visible = false;
		// Progress is saved before switching screens; recentItem and recentStage are cleared after
		// the switch.
		LogoGame.save.saveInf();
		game.goToStageSelectScreen();
		recentItem = null;
		recentStage = null;
	}
	
	public Camera getCamera(){
		return camera;
	}
	public void updateTopbar() {
		// Only the answered count is refreshed; the level and total counters keep their loaded
		// values.
		answerNum.loadValue(recentStage.getAnsweredCount());
	}

	public Stage getRecentStage() {
		return recentStage;
	}

	public com.badlogic.gdx.scenes.scene2d.Stage getStage() {
		return stage;
	}

	public void addBarText(String txt) {
		cbar.show(txt);
	}

	public void showShop(int type) {
		// The chosen panel is shown and stored in the static shopPanel so the back key hides that
		// one; an unknown type does nothing.
		switch(type){
		case ShopPanel.type_hint:
			shopPanel_hint.show(25);
			shopPanel = shopPanel_hint;
			break;
		case ShopPanel.type_resolve:
			shopPanel_resovle.show(25);
			shopPanel = shopPanel_resovle;
			break;
		case ShopPanel.type_restore:
			shopPanel_restore.show(25);
			shopPanel = shopPanel_restore;
			break;
		}
	}
	
}
