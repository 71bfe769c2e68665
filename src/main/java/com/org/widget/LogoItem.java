/*
 * Draws one 100x100 logo cell in a scrolling grid, placed from the item's row and column. draw
 * fades the cell near the screen edges and adds a status badge. The touch handlers only set flags,
 * which act turns into a grow or shrink animation. When a released cell has shrunk back, act plays
 * a sound and asks the list screen to open it.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.LogoGame;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.domain.AnswerStateEnum;
import com.org.domain.Item;
import com.org.screen.LogoListScreen;

import java.util.List;

public class LogoItem extends Actor {
	private Item item;
	private TextureRegion right, wrong, approximate;
	private TextureRegion pic, picAll;
	public boolean showBadge = true;
	public boolean isPressed, isRecover;
	public boolean click;
	public float absoluteX; // 绝对位置
	public LogoListScreen screen;

	public LogoItem(Item item, LogoListScreen screen, TextureRegion pic,
			TextureRegion picAll) {
		// The actor is named "row:col". Cells step by their size plus the static offsets, 125 px
		// with the default 25, so column 2 sits at x 250.
		super(item.getRow() + ":" + item.getCol());
		this.item = item;
		width = 100;
		height = 100;
		x = item.getCol() * (width + offsetX);
		y = item.getRow() * (height + offsetY);
		this.pic = pic;
		this.picAll = picAll;
		this.screen = screen;
		right = Resource.getAtlasRegion("right");
		approximate = Resource.getAtlasRegion("approximate");
		wrong = Resource.getAtlasRegion("wrong");
		// The starting size and position are kept for callers; init recomputes them from the grid
		// instead.
		originWidth = width;
		originHeight = height;
		originX = x;
		originY = y;
	}
	public float originWidth, originHeight;
	public float originX, originY;

	public void init() {
		width = 100;
		height = 100;
		x = item.getCol() * (width + offsetX);
		y = item.getRow() * (height + offsetY);
		clearActions();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color c = batch.getColor();
		// Needs a parent. The alpha fades as the cell crosses a screen edge, so absoluteX = -30 gives
		// 0.7.
		absoluteX = x + parent.x;
		// Left of the screen the visible fraction is (width+absoluteX)/width; past the right edge
		// it is (CAMERA_WIDTH-absoluteX)/width. The clamp keeps it within 0..1 once the cell is
		// fully off screen.
		if (absoluteX < 0) {
			color.a = (width + absoluteX) / width;
		} else if (absoluteX + width > LogoGame.CAMERA_WIDTH) {
			color.a = (LogoGame.CAMERA_WIDTH - absoluteX) / width;
		} else {
			color.a = 1;
		}
		if (color.a > 1)
			color.a = 1;
		else if (color.a < 0)
			color.a = 0;
		batch.setColor(c.r, c.g, c.b, color.a * parentAlpha);

		if (picAll != null && pic != null)
			batch.draw(item.isAnswered() || item.isShowRecover() ? picAll : pic, x, y, width, height);
		// Clearing showBadge hides the status badges. A badge overlaps the lower-right corner.
		if (showBadge)
			if (item.isAnswered())
				batch.draw(right, x + 60, y - 18, 42, 42);
			else if (item.getLastAnswer() != null
					&& item.getLastAnswer() == AnswerStateEnum.similar)
				batch.draw(approximate, x + 60, y - 18, 42, 42);
			else if (item.getLastAnswer() != null
					&& item.getLastAnswer() == AnswerStateEnum.wrong)
				batch.draw(wrong, x + 60, y - 18, 42, 42);

		// The batch is shared, so its colour is restored for the actors drawn after this one.
		batch.setColor(c.r, c.g, c.b, c.a);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		isRecover = false;
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		isPressed = false;
		isRecover = false;
		click = true;
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Pressing grows the cell 5 px per frame while it is under 115, shifting it 2.5 px to stay
		// centred: 100, 105, 110, 115. cancle shrinks it back to 100.
		if (isPressed && width < 100 + 15) {
			 width += 5;
			 height += 5;
			 x -= 2.5f;
			 y -= 2.5f;
		} else if (isRecover && width > 100) {
			 width -= 5;
			 height -= 5;
			 x += 2.5f;
			 y += 2.5f;
			
		} else if (click) {
			width -= 5;
			 height -= 5;
			 x += 2.5f;
			 y += 2.5f;
			if (width <= 100) {
				AudioProcess.play(AudioProcess.type_logo, 1.0f);
				screen.changeToTypeScreen(this);
				click = false;
			}
		}
	}

	@Override
	public Actor hit(float x, float y) {
		// Only touches strictly inside the current bounds hit.
		if (x > 0 && x < width && y > 0 && y < height) {
			return this;
		}
		return null;
	}

	public void cancle() {
		isRecover = true;
		isPressed = false;
	}

	public Item getItem() {
		return item;
	}
	public TextureRegion getPic() {
		return pic;
	} 

	public TextureRegion getPicAll() {
		return picAll;
	}
	/**
	 * Returns the player's last string if it matches any result, ignoring spaces and case;
	 * otherwise returns the first result. The result list must not be empty.
	 */
	public String getLastCorrectAnswer(){
		List<String> rs = item.getResults();
		for(int i=0;i<rs.size();i++){
			if(item.getLastStr().replaceAll(" ", "").equalsIgnoreCase(rs.get(i).replaceAll(" ", ""))){
				return item.getLastStr();				
			}else if( i>= rs.size()-1){
				return rs.get(0);
			}
		}
		return rs.get(0);
	}
	public static float offsetX = 25; // 格子左右间距
	public static float offsetY = 25; // 格子上下间距
}
