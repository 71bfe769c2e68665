/*
 * Renders one shop entry as a touchable 193x122 tile and buys its Good when the touch is released.
 * The constructor caches atlas regions and splits the cost into digit arrays once. draw lays those
 * digits out as texture glyphs: a price with a point for dollar goods, or a star count for the
 * others. It then writes the quantity with the shared store font. touchUp records the good in
 * ShopPanel.recentGood before calling buy, and init restores the saved position, size and opacity
 * and hides the tile.
 */
package com.org.widget;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.AudioProcess;
import com.org.comman.DrawStringUtil;
import com.org.comman.Resource;
import com.org.container.ShopPanel;
import com.org.domain.Good;
import com.org.domain.GoodEnum;

public class GoodItem extends Widget {
	 private TextureRegion[] bnum; 
	 private Good good;
	 public boolean isTouchDown = false; 
	 private TextureRegion money_bg_small;
	 private TextureRegion money_bg_big;
	 private TextureRegion money;
	 private TextureRegion point;
	 private TextureRegion stars_word;
	 private TextureRegion rate_word;
	 /**
	  * Scale factors of the current size against the 193x122 base layout; draw multiplies every
	  * glyph size by them.
	  */
	 private float xr,yr;
	 private TextureRegion hint,resolve,restore;
	 private int[] numbers, stars;
	 private String val;
	 private String[] ss;
	 private float starNumWidth = 0;
	 private int[] before,after;
	 private TextureRegion adFree;
	 public boolean flag;
	 /**
	  * Left inset of a price that is followed by the ad-free badge; startX_x_adfree is the larger
	  * inset used when no badge is drawn.
	  */
	 final float start_x = 15;
	 final float startX_x_adfree = 40;
	 final float detY_buy = 83-20;
	 final float detY_cost = 20; 
	     
     private static final float offsetX = 20; //格子左右间距
     private static final float offsetY = 20; //格子上下间距 
	 public GoodItem(Good good,float x, float y) { 
		 this.good = good;
		 width = 193;
		 if(good.getGoodEnum() == GoodEnum.dollar){
			 height = 122;
		 }else{
			 height = 122;
		 }	  
		 this.x = x;
		 this.y = y;
		 // The starting position is kept so init can put the tile back after actions have moved
		 // it.
		 originX= x;
		 originY = y;						
		 initResource();
		 initNum();
	}
	 private void initNum(){
		 val = ""+ good.getCost();
		 // The cost's string form must contain a point: 1.99 gives before {1} and after {9,9}, and
		 // without a point ss[1] does not exist.
		 ss = val.split("\\."); 
		 before = new int[ss[0].length()];
		 int i=0;
		 for(;i<before.length;i++){
			 before[i] = Integer.parseInt(""+ss[0].charAt(i));
		 } 
		 after = new int[ss[1].length()];
		 for(i=0;i<after.length;i++){
			 after[i] = Integer.parseInt(""+ss[1].charAt(i));
		 } 
		 // numbers holds the quantity's digits; stars, filled only for non-dollar goods, holds the
		 // digits of the integer cost, which draw shows as a star price.
		 int star = good.getNumber();
		 numbers = getNums(star);
		 if(good.getGoodEnum() != GoodEnum.dollar){
			 star = (int) good.getCost();
			 stars = getNums(star);	
		 }
	 } 	
	 
	 private void initResource() {

		 adFree = Resource.getAtlasRegion("adfree");
		 money_bg_small = Resource.getAtlasRegion("background_small") ;  
		 money_bg_big = Resource.getAtlasRegion("background_small") ;
		 hint = Resource.getAtlasRegion("hint_good") ;
		 resolve = Resource.getAtlasRegion("resolve_good") ;
		 restore = Resource.getAtlasRegion("restore_good") ;		
		 point = Resource.getAtlasRegion("point") ;		
		 money = Resource.getAtlasRegion("money") ;
		 stars_word = Resource.getAtlasRegion("stars_word") ;
		 rate_word = Resource.getAtlasRegion("rate_word") ; 

		 bnum = new TextureRegion[10] ;
		 for(int i=0;i<10;i++){ 
			 bnum[i] = Resource.getAtlasRegion("shopb" + i) ; 
		 } 

	 }

	 @Override
	 public boolean touchDown(float x, float y,
			 int pointer) {
		 isTouchDown = true;
		 return true;
	 }

	 @Override
	 public void touchUp(float x, float y,
			 int pointer) {
		 isTouchDown = false;
		 AudioProcess.play(2, 1.0f);
		 // The static recentGood is set before buy so other shop code can see which good was
		 // bought.
		 ShopPanel.recentGood = good;
		 ShopPanel.recentGood.buy();
		 Log.i("good", "the good cost="+good.getCost()+" get num="+good.getNumber());
	 }

	 @Override
	 public void draw(SpriteBatch batch, float parentAlpha) {
		 batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, color.a);

		 xr = width / 193;
		 yr = height / 122;
		 int star = (int) good.getCost(); 
		 if(good.getGoodEnum() == GoodEnum.dollar){
			 if(isTouchDown){
				 // While pressed, the background grows 10 px on every side.
				 batch.draw(money_bg_small,x-10,y-10,width+20,height+20);
			 }else{
				 batch.draw(money_bg_small,x,y,width,height);
			 }
			 int i=0;
			 // A single integer digit of exactly 1 shifts the price right to startX_x_adfree and
			 // leaves out the ad-free badge; every other price starts at start_x and is followed
			 // by the badge.
			 if(before[0]==1 && before.length==1){
				 for(;i<before.length;i++){
					 batch.draw(bnum[before[i]], startX_x_adfree + i*18+x , 20+y, 20 * xr, 27 * yr);	
				 }	
				 // Digits step 18 px and the point takes the next slot; the fraction is nudged 8
				 // px and the coin 15 px further. For 0.99 the point lands at 33, the fraction at
				 // 41 and 59, the coin at 84 and, with one integer digit, the badge at 134.
				 batch.draw(point, startX_x_adfree + i*18+x , 20+y, 20 * xr, 27 * yr);			 
				 int j=0;
				 for(;j<after.length;j++){
					 batch.draw(bnum[after[j]], startX_x_adfree + (i+j)*18+8+x , 20+y,  20 * xr, 27 * yr);	
				 }  
				 batch.draw(money, startX_x_adfree + (i+j)*18+15+x, 8+y,  36 * xr, 56 * yr);  
			 }else{
				 for(;i<before.length;i++){
					 batch.draw(bnum[before[i]], start_x + i*18+x , 20+y, 20 * xr, 27 * yr);	
				 }	
				 batch.draw(point, start_x + i*18+x , 20+y, 20 * xr, 27 * yr);			 
				 int j=0;
				 for(;j<after.length;j++){
					 batch.draw(bnum[after[j]], start_x + (i+j)*18+8+x , 20+y,  20 * xr, 27 * yr);	
				 } 

				 batch.draw(money, start_x + (i+j)*18+15+x, 8+y,  36 * xr, 56 * yr);   
				 if(before.length<2) batch.draw(adFree, start_x + (i+j)*18+15+startX_x_adfree+10+x, 20+y,  42 * xr, 35 * yr);   
				 else
					 batch.draw(adFree, start_x + (i+j)*18+15+40+x, 20+y,  42 * xr, 35 * yr);   
			 }	   
		 }else{	
			 if(star > 0){
				 if(isTouchDown){
					 batch.draw(money_bg_big,x-10,y-10,width+20,height+20);
				 }else{
					 batch.draw(money_bg_big,x,y,width,height);
				 }
				 // Each star digit counts 20 px, and startX centres the digits plus the 83-px word
				 // in the 193 base width, so 30 stars give (193-40-83)/2 = 35.
				 starNumWidth = 0;				
				 for(int i=0;i<stars.length;i++){	
					 starNumWidth += 18+2;
				 }  
				 float startX  = (193 - starNumWidth - 83)/2 ;
				 for(int j=0;j<stars.length;j++){	
					 batch.draw(bnum[stars[j]], j*18+startX+x , 20+y, 20 * xr, 27 * yr);	
				 }		 
				 batch.draw(stars_word, starNumWidth + startX+x, 20+y,  83 * xr, 26 * yr);				
			 }

		 }
		 BitmapFont font = Resource.storeFont;
		 font.setScale(1.2f*xr,0.93f*yr);		 
		 font.setColor(1, 1, 1,1);
		 // Rate goods only get the suffix and draw nothing here; hint, recover and resolve draw
		 // their icon and the "x N" text, and dollar goods replace the text with "+ N Stars".
		 String text = "x "+ String.valueOf(good.getNumber());
		 switch(good.getGoodEnum()){
		 case rate:
			 text = text+" "+"Hints";
			 break;
		 case hint:
			 batch.draw(hint, x+50, y+70, 40*xr, 50*yr);
			 DrawStringUtil.setParameter(font, 190, 56, text.split(" "));
			 DrawStringUtil.drawString(font, batch, 50+x, y+63);
			 break;
		 case recover:
			 batch.draw(restore, x+50, y+70, 40*xr, 50*yr);
			 DrawStringUtil.setParameter(font, 190, 56, text.split(" "));
			 DrawStringUtil.drawString(font, batch, 50+x, y+63-5);
			 break;
		 case resolve:
			 batch.draw(resolve, x+50, y+70, 40*xr, 50*yr);

			 DrawStringUtil.setParameter(font, 190, 56, text.split(" "));
			 DrawStringUtil.drawString(font, batch, 50+x, y+63-5);
			 break;
		 case dollar: 
			 text = "+ "+String.valueOf(good.getNumber());
			 text = text+" "+"Stars";
			 DrawStringUtil.setParameter(font, 190, 56, text.split(" "));
			 DrawStringUtil.drawString(font, batch, x, y+63);
			 break;
		 }
		 // The font is shared through Resource, so its scale is reset after drawing.
		 font.setScale(1); 
	 }
	public Good getGood() {
		return good;
	}
	public void init(){
		width = 193;
		if(good.getGoodEnum() == GoodEnum.dollar){
			height = 122;
		}else{
			height = 122;
		}	 
		x = originX;
		y= originY;
		// Besides restoring the constructor layout, init makes the tile opaque, cancels running
		// actions and hides it until it is shown again.
		color.a = 1;
		clearActions();
		visible = false;		
	}
	 
	/**
	 * Counts the digits first, then fills the array from the end: 250 gives {2,5,0}. Zero or a
	 * negative number gives an empty array.
	 */
	private int[] getNums(int num){
		int temp = num;
		int lenght = 0;
		while(temp>0){
			temp = temp/10;
			lenght++;
		}
		int[] nums = new int[lenght];
		while(num>0){
			nums[lenght-1] = num%10;
			num = num/10;
			lenght--;
		} 
		return nums;
	}
}
