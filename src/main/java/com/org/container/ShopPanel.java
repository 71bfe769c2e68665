/*
 * Builds and runs a modal store window that cannot be dragged. The constructor picks one of four
 * scroll layouts from the type constant. Each layout fills a ScrollGroup with GoodItem rows taken
 * from LogoGame.store and wraps it in a LogoScrollPane; the constructor then adds a close button,
 * a StarTip and two mask images. show() opens the panel at a given height with an entry action and
 * resets scrolling, and init() restores the saved size and position and resets the tip, the masks
 * and each item. jumpInStroe() and jump2SatrStore() scroll the pane and share the flip2SatrStore
 * flag that show() sets.
 */
package com.org.container;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.org.LogoGame;
import com.org.action.ShopPanelInAction;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.domain.Good;
import com.org.widget.ExtendHitScaleButton;
import com.org.widget.GoodItem;
import com.org.widget.StarTip;

import java.util.ArrayList;
import java.util.List;

public class ShopPanel extends Window {
	public static final int type_onlyStar = 1;
	public static final int type_hint = 2;
	public static final int type_resolve = 3;
	public static final int type_restore = 4;
	/**
	 * One of the four type_ constants, set once in the constructor; it picks the layout built into
	 * pane.
	 */
	public int type ;
	public LogoScrollPane pane;
	/**
	 * Filled in order by whichever layout builder runs; the same list is handed to the
	 * ScrollGroup, and init() resets each entry.
	 */
	public List<GoodItem> items = new ArrayList<GoodItem>();
	public  Image dollarImg;
	public Image topWhite;
	public Image bottomWhite;
	public Button backButton ;
	public ExtendHitScaleButton buyButton  ;
	public StarTip tip ;
	/**
	 * Snapshot of the size set in the constructor, which init() writes back.
	 */
	public float originWidth ;
	//初始原始高度
	public float originHeight ;
	private NinePatch buy ;
	private NinePatch x_buy ;
	private TextureRegion shineStar;
	/**
	 * Full height of the scrolled group, set by the layout builder; jumpInStroe() scrolls to
	 * pane.height minus this, e.g. 500 - 803 = -303 for the hint layout.
	 */
	float contentHeight ;

	public ShopPanel(String title, WindowStyle style,int type) {
		super(title, style);
		this.type =type;
		this.setModal(true);
		this.setMovable(false);
		tip = new StarTip();
		// The window is 453 by 709, but draw() paints the background at width-10 by height-18,
		// that is 443 by 691; the 443 and 691 used below for centring and for the close button
		// refer to that painted area.
		width =453;
		height = 709;
		// Centres the 443-wide painted background horizontally on the camera.
		x =( LogoGame.CAMERA_WIDTH- 443)/2;
		y = 46-16;
		originWidth = width ;
		originHeight = height ;

		// originX and originY hold the starting position here so that init() can move the panel
		// back to it.
		originX = x ;
		originY = y ;

		NinePatch up = new NinePatch(Resource.getAtlasRegion("sclose"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_sclose"));

		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		backButton = new Button(bs);
		// Puts three quarters of the button's width left of 443 minus 8, so the rest hangs past
		// the painted right edge; the same is done vertically against 691.
		backButton.x = 443 - backButton.width /4*3-8;
		backButton.y = 691 - backButton.height /4*3;
		backButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				// Closing only hides the panel; pane, items and scroll state are kept for the next
				// show().
				visible = false;
			}
		});
		this.background = Resource.getAtlasRegion("store_bg");
		// type must be one of the four constants: any other value matches no case, and pane is
		// added as a child two lines later.
		initLogoScrollPane_byType(type);
		addActor(backButton);
		addActor(pane);
		
		addActor(tip);
		
		
		// 初始化 top bottom 遮罩
		TextureAtlas.AtlasRegion whiteRegion = Resource.getAtlasRegion("tm");
		topWhite = new Image(whiteRegion);
		topWhite.width = 404;
		topWhite.height = 50;
		topWhite.x = 13;
		topWhite.y = 545;
		addActor(topWhite);
		bottomWhite = new Image(whiteRegion);
		bottomWhite.width = 404;
		bottomWhite.height = 50;
		// The bottom mask reuses the same region turned 180 degrees about its own centre, so it
		// faces the opposite way; the masks sit at y 545 and 100, inside the top and bottom of the
		// pane's 85 to 585 span.
		bottomWhite.rotation= 180;
		bottomWhite.originX = bottomWhite.width /2;
		bottomWhite.originY = bottomWhite.height /2;
		bottomWhite.x = 13;
		bottomWhite.y = 555-455;
		addActor(bottomWhite);
		// Starts hidden with both masks off; show() makes it visible.
		visible = false;
		setWhiteHide();
	}
	private TextureRegion background ;
	/**
	 * Builds a star-buying button at (20, 590) whose click runs jumpInStroe() before playing the
	 * sound, then loads the shineStar region; the button constructor reads tip.width, so tip must
	 * already exist.
	 */
	private void add_buyButton(){
		buy = new  NinePatch(Resource.getAtlasRegion("buystar")) ;
		x_buy = new  NinePatch(Resource.getAtlasRegion("x_buystar")) ;
		Button.ButtonStyle bs = new Button.ButtonStyle(buy, x_buy, buy, 0, 0, 0, 0);
	    buyButton = new ExtendHitScaleButton(bs,10,tip.width-80,10,10);
		buyButton.x = 20;
		buyButton.y =590;
		buyButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				jumpInStroe();
				AudioProcess.play(2, 1);
			}
		});
		addActor(buyButton);
		shineStar = Resource.getAtlasRegion("buystar_bg");
	}
	//跳到集市
	public void jumpInStroe(){
		// Each call alternates between scrolling to 15 and scrolling to pane.height - contentHeight.
		// show() sets the flag to true, so the first call after opening goes to 15.
		if(flip2SatrStore){
			pane.downFlipScroll(0.2f,  15);
		}else
		pane.downFlipScroll(0.2f, pane.height-contentHeight);
		flip2SatrStore = !flip2SatrStore;
	}
	// 跳到金币页面
	public void  jump2SatrStore(){
		// Always goes to 15 and clears the flag, so the next jumpInStroe() call scrolls to
		// pane.height - contentHeight instead.
		pane.downFlipScroll(0.2f, 15);
		flip2SatrStore = false ;
	}
	/**
	 * Starts false, is toggled by jumpInStroe(), cleared by jump2SatrStore() and set by show().
	 */
	boolean flip2SatrStore = false ;
	
	/**
	 * Dispatches on the type constant to one builder; each builder assigns pane and contentHeight
	 * and appends to items.
	 */
	private void initLogoScrollPane_byType(int type) {
		switch(type){
			case type_onlyStar:
				initLogoScrollPane_onlyStar();
				break;
			case type_hint:
				initLogoScrollPane_hint();
				break;
			case type_resolve:
				initLogoScrollPane_resolve();
				break;
			case type_restore:
				initLogoScrollPane_restore();
				break;
		}
		
	}
	/**
	 * Lays out the whole store list and does not read its type argument. With the constants below,
	 * propHeight = 139*4-21+15+20 = 570, starHeight = 139*3-21 = 396 and allHeight =
	 * 570+396+100+15 = 1081, which becomes both the group height and contentHeight.
	 */
	private void initLogoScrollPane(int type){
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 139;
		float padHeight = 21;
		float starTipHeight = 100;
		float cellHt_prop = 139;
		float padHt_prop = 21;
		float topPad = 15;
		float propHeight = cellHt_prop*4-padHt_prop+topPad+20;
		float starHeight = cellHeight*3-padHeight;
		float allHeight = propHeight+starHeight+starTipHeight+15;
		for (int i = 0; i < LogoGame.store.size(); i++) {
			// The first eight entries fill four rows of two at y = 1081-(i/2)*139-137, so rows
			// land at 944, 805, 666 and 527; after the eighth, the coin image is placed at
			// 1081-570-87 = 424.
			if(i<=7){
				float x;
				// Even indices go in the left column at x 0, odd ones in the right column at x
				// 210.
				if (i % 2 == 0) {
					x = 0;
				} else {
					x = 210;
				}
				GoodItem gi = new GoodItem(LogoGame.store.get(i),x,allHeight- (i/2)*cellHt_prop - 62-60 - topPad);
				grp.addActor(gi);
				items.add(gi);
				if(i==7)
				{
					dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
					dollarImg.y = allHeight-propHeight-62-25;
					grp.addActor(dollarImg);
				}
			}else{
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				GoodItem gi = new GoodItem(LogoGame.store.get(i),itemX,allHeight-propHeight-starTipHeight - ((i-8)/2)*cellHeight - 62-60 );
				grp.addActor(gi);
				items.add(gi);
				gi.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		grp.height = allHeight;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 15;
		pane.y = 85;
		pane.width = 415;
		pane.height = 500;
		contentHeight = allHeight;
	}
	/**
	 * Uses a shorter two-row top block: propHeight = 139*2-21+35 = 292 and allHeight =
	 * 292+396+100+15 = 803. It always reads ten entries, store indices 8 to 17, so LogoGame.store
	 * must hold at least 18.
	 */
	private void initLogoScrollPane_restore() {
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 139;
		float padHeight = 21;
		float starTipHeight = 100;
		float cellHt_prop = 139;
		float padHt_prop = 21;
		float topPad = 15;
		float propHeight = cellHt_prop*2-padHt_prop+topPad+20;
		float starHeight = cellHeight*3-padHeight;
		float allHeight = propHeight+starHeight+starTipHeight+15;
		for (int i = 0; i < 10; i++) {
			if(i<=3){
				float x;
				if (i % 2 == 0) {
					x = 0;
				} else {
					x = 210;
				}
				// The top items take store indices 8 to 11 in rows at y 666 and 527; the coin
				// image follows at 803-292-87 = 424 once the fourth item is placed.
				GoodItem gi = new GoodItem(LogoGame.store.get(i+8),x,allHeight- (i/2)*cellHt_prop - 62-60 - topPad);
				grp.addActor(gi);
				items.add(gi);
				if(i==3)
				{
					dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
					dollarImg.y = allHeight-propHeight-62-25;
					grp.addActor(dollarImg);
				}
			}else{
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				//((i-4)/2)*cellHeight  5 6  7  8  4为 首行头部item个数
				GoodItem gi = new GoodItem(LogoGame.store.get(i+8),itemX,allHeight-propHeight-starTipHeight - ((i-4)/2)*cellHeight - 62-60 );
				grp.addActor(gi);
				items.add(gi);
				gi.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		grp.height = allHeight;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 15;
		pane.y = 85;
		pane.width = 415;
		pane.height = 500;
		contentHeight = allHeight;
	}

	/**
	 * Same geometry as the restore layout (allHeight 803); only the top four entries differ, taken
	 * from store indices 4 to 7 through i+4, while the hidden lower six again come from 12 to 17.
	 */
	private void initLogoScrollPane_resolve() {
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 139;
		float padHeight = 21;
		float starTipHeight = 100;
		float cellHt_prop = 139;
		float padHt_prop = 21;
		float topPad = 15;
		float propHeight = cellHt_prop*2-padHt_prop+topPad+20;
		float starHeight = cellHeight*3-padHeight;
		float allHeight = propHeight+starHeight+starTipHeight+15;
		for (int i = 0; i < 10; i++) {
			if(i<=3){
				float x;
				if (i % 2 == 0) {
					x = 0;
				} else {
					x = 210;
				}
				GoodItem gi = new GoodItem(LogoGame.store.get(i+4),x,allHeight- (i/2)*cellHt_prop - 62-60 - topPad);
				grp.addActor(gi);
				items.add(gi);
				if(i==3)
				{
					dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
					dollarImg.y = allHeight-propHeight-62-25;
					grp.addActor(dollarImg);
				}
			}else{
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				//((i-4)/2)*cellHeight  5 6  7  8  4为 首行头部item个数
				GoodItem gi = new GoodItem(LogoGame.store.get(i+8),itemX,allHeight-propHeight-starTipHeight - ((i-4)/2)*cellHeight - 62-60 );
				grp.addActor(gi);
				items.add(gi);
				gi.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		grp.height = allHeight;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 15;
		pane.y = 85;
		pane.width = 415;
		pane.height = 500;
		contentHeight = allHeight;
	}
	/**
	 * Same 803-high layout, with the top four taken from store indices 0 to 3 and the hidden lower
	 * six from 12 to 17.
	 */
	private void initLogoScrollPane_hint() {
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 139;
		float padHeight = 21;
		float starTipHeight = 100;
		float cellHt_prop = 139;
		float padHt_prop = 21;
		float topPad = 15;
		float propHeight = cellHt_prop*2-padHt_prop+topPad+20;
		float starHeight = cellHeight*3-padHeight;
		float allHeight = propHeight+starHeight+starTipHeight+15;
		for (int i = 0; i < 10; i++) {
			if(i<=3){
				float x;
				if (i % 2 == 0) {
					x = 0;
				} else {
					x = 210;
				}
				GoodItem gi = new GoodItem(LogoGame.store.get(i),x,allHeight- (i/2)*cellHt_prop - 62-60 - topPad);
				grp.addActor(gi);
				items.add(gi);
				if(i==3)
				{
					dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
					dollarImg.y = allHeight-propHeight-62-25;
					grp.addActor(dollarImg);
				}
			}else{
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				//((i-4)/2)*cellHeight  5 6  7  8  4为 首行头部item个数
				GoodItem gi = new GoodItem(LogoGame.store.get(i+8),itemX,allHeight-propHeight-starTipHeight - ((i-4)/2)*cellHeight - 62-60 );
				grp.addActor(gi);
				items.add(gi);
				gi.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		grp.height = allHeight;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 15;
		pane.y = 85;
		pane.width = 415;
		pane.height = 500;
		contentHeight = allHeight;
	}
	/**
	 * Builds only the six-item lower block under a 40-high header, so allHeight = 396+40 = 436.
	 * The coin image sits at 436-10 = 426, and entries 12 to 17 start hidden in rows at
	 * 294-(i/2)*139, that is 294, 155 and 16.
	 */
	private void initLogoScrollPane_onlyStar() {
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 139;
		float padHeight = 21;
		float starTipHeight = 40;
		float starHeight = cellHeight*3-padHeight;
		float allHeight = starHeight+starTipHeight;
		{
			dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
			dollarImg.y = allHeight-10;
			grp.addActor(dollarImg);
		}
		 {
			for (int i = 0; i < 6; i++) {
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				GoodItem gi = new GoodItem(LogoGame.store.get(i+12),itemX,allHeight-starTipHeight - (i/2)*cellHeight - 62-40 );
				grp.addActor(gi);
				items.add(gi);
				gi.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		grp.height =  allHeight;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		// This layout alone sets the pane 5 units further right than the others.
		pane.x = 20;
		pane.y = 85;
		pane.width = 415;
		pane.height = 500;
		contentHeight = allHeight;
	}
	/**
	 * Uses 128-high rows. Integer division makes base = (size-1)/2*128+70 for an even store size,
	 * so 18 entries give 8*128+70 = 1094; an odd size uses size/2, so 17 also gives 1094. It
	 * leaves contentHeight unchanged.
	 */
	private void initLogoScrollPane_old() {
		ScrollGroup grp = new ScrollGroup();
		float cellHeight = 128;
		float base;
		if (LogoGame.store.size() % 2 == 0) {
			base = (LogoGame.store.size() - 1) / 2 * cellHeight + 70;
		} else {
			base = (LogoGame.store.size()-0) / 2 * cellHeight + 70;
		}
		for (int i = 0, j = LogoGame.store.size(); i < j; i++) {
			if(i<=7){
				float x;
				if (i % 2 == 0) {
					x = 0;
				} else {
					x = 210;
				}
				GoodItem goodItem = new GoodItem(LogoGame.store.get(i),x,base - (i/2)*cellHeight);
				grp.addActor(goodItem);
				items.add(goodItem);
				if(i==7)
				{
					dollarImg = new Image(Resource.getAtlasRegion("coin-store"));
					dollarImg.y = base- (i/2)*cellHeight - 62-8;
					grp.addActor(dollarImg);
				}
			}else{
				float itemX ;
				if (i % 2 == 0) {
					itemX = 0;
				} else {
					itemX = 210;
				}
				GoodItem goodItem = new GoodItem(LogoGame.store.get(i),itemX,base - (i/2)*cellHeight - 62-8);
				grp.addActor(goodItem);
				items.add(goodItem);
				goodItem.visible = false;
			}
		}
		grp.setItems(items);
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		// Rounds the item count up to whole rows: 18 entries give 9*128-4+70 = 1218, and 17 reach
		// the same value through the +1 branch.
		grp.height = LogoGame.store.size() % 2 == 0 ? LogoGame.store.size() / 2 * cellHeight - 4 + 70 : (LogoGame.store.size() / 2 + 1)
				* cellHeight - 4 + 70;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);

		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 15;
		pane.y = 70;
		pane.width = 415;
		pane.height = 528;
	}

	/**
	 * Opens the panel at the given y. It hides the masks, resets the tip, sets the pane's vertical
	 * scroll percent to 0, starts the 0.18 entry action and sets flip2SatrStore, so the next
	 * jumpInStroe() targets 15.
	 */
	public void show(float y) {
		this.y = y;
		visible = true;
		setWhiteHide();
		tip.init();
		pane.setScrollPercentY(0);
		action(ShopPanelInAction.$(this, 0.18f));
		this.flip2SatrStore = true;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Paints the store background first, shrunk by 10 and 18 from the window size, so that
		// super.draw() renders the children above it.
		batch.draw(background,x,y, width-10, height-18);
		super.draw(batch, parentAlpha);
	}

	public void hide() {
		visible = false;
	}

	public void setWhiteVisble() {
		topWhite.visible = true;
		bottomWhite.visible = true;
	}
	public void setWhiteHide(){
		topWhite.visible = false;
		bottomWhite.visible = false;
	}
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Coordinates are local to the panel, so this tests for a press inside its own bounds; the
		// masks stay visible until touchUp() hides them, wherever the release happens.
		if (x > 0 && x < width && y > 0 && y < height) {
			setWhiteVisble();
			Log.i("xs", "the shoppanel touch down  ....1111");
		}
		return super.touchDown(x, y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		setWhiteHide();
		super.touchUp(x, y, pointer);
	}
	/**
	 * Static, so one value is shared by every ShopPanel.
	 */
	static public Good recentGood;
	/**
	 * Returns the panel to its constructed size and position and hides it, without rebuilding pane
	 * or items.
	 */
	public void init() {
		width  = originWidth;
		height = originHeight;
		x = originX;
		y = originY;
		// Here the close button is aligned to the painted background (width-10, height-18) with
		// offsets -6 and +2, which puts it 2 units right of and 2 above its constructor position.
		backButton.x = width-10 - backButton.width /4*3-6;
		backButton.y = height-18 - backButton.height /4*3+2;
		this.tip.init();
		// Sets both mask alphas back to fully opaque.
		topWhite.color.a = bottomWhite.color.a = 1;
		for (GoodItem item : items)
			item.init();
		visible = false;
	}
}
