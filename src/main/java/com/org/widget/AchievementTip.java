/*
 * Draws an achievement banner: a stretched nine-patch background, a cup icon, the achievement's
 * name word by word, its description in a smaller font and, once unlocked, a done stamp. Every
 * position and size is laid out for a 380 by 79 box and multiplied by the current width and height
 * ratios, so size actions scale the whole banner together. init(Achievement) must run before the
 * first draw, because draw walks the word array it fills. The no-argument init restores the
 * constructor size, position and full alpha and drops running actions.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.DrawStringUtil;
import com.org.comman.Resource;
import com.org.domain.achievement.Achievement;

public class AchievementTip extends Widget {
	private NinePatch patch;
	private TextureRegion cup,done;

	private Achievement ac;

	private String[] arr;

	public AchievementTip(float x, float y) {
		width = 380f;
		height = 79f;
		this.x = x;
		this.y = y;
		// The construction position is kept so the no-argument init can return the tip here after
		// actions have moved it.
		originX = x;
		originY = y;
		patch = Resource.getNinePatch("9p_bga", 31, 30, 36, 40);
		cup = Resource.getAtlasRegion("cup");
		done = Resource.getAtlasRegion("done");
		patch.setBlending(false);
	}

	public void init(Achievement ac) {
		this.ac = ac;
		arr = ac.getName().split(" ");
	}

	private float w, h, offset;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Only the batch alpha is replaced, taken from the actor's own alpha, so the background
		// and icons fade with the tip.
		batch.setColor(batch.getColor().r, batch.getColor().g,
				batch.getColor().b, color.a);
		
		// Ratios to the 380 by 79 layout; at width 190, w is 0.5 and the cup sits 7.5 units from
		// the left edge.
		w = width / 380f;
		h = height / 79f;

		patch.draw(batch, x, y, width, height);
		batch.draw(cup, x + 15 * w, y + (height - cup.getRegionHeight() * h)
				/ 2, cup.getRegionWidth() * w, cup.getRegionHeight() * h);

		offset=0;
		BitmapFont font = Resource.achivementFont;
		// A zero ratio is floored at 0.01 so the font scale stays above zero.
		font.setScale(w>0f?w:0.01f, h>0f?h:0.01f);
		for (int i = 0; i < arr.length; i++) {
			// Words starting with a digit, or the word "all", get a highlight color; all other
			// words are white.
			if (Character.isDigit(arr[i].charAt(0)))
				font.setColor(0.972549f, 0.50980395f, 0.09411765f, color.a * parentAlpha);
			else if (arr[i].equals("all"))
				font.setColor(0.972549f, 0.50980395f, 0.09411765f, color.a * parentAlpha);
			else
				font.setColor(1, 1, 1, color.a * parentAlpha);
			font.draw(batch, arr[i], x + 80 * w + offset, y + 34 * h);
			// The next word starts after this word's measured width plus a gap of 10 layout units.
			offset += font.getBounds(arr[i]).width + 10 * w;
		}
		
		font.setColor(1,1,1,color.a * parentAlpha);
		font.setScale(font.getScaleX() * 0.7f, font.getScaleY() * 0.8f);
		DrawStringUtil.drawString_alginLeft(font, batch, x + 80 * w, y + 2 * h
				, 8f, ac.getDescription().split(" "));
		font.setColor(0,0,0,1);
		// Resets the shared font so later users of Resource.achivementFont start from scale 1 and
		// an opaque color.
		font.setScale(1f);
		
		if(ac.isUnlock()){
			// The stamp hugs the right edge and is lowered by a third of its region height.
			batch.draw(done, x+width- (done.getRegionWidth()+5)*w, y - done.getRegionHeight()/3 * h, done.getRegionWidth()*w , done.getRegionHeight()*h );
		}
	}

	public void init() {
		width = 380f;
		height = 79f;
		x = originX;
		y = originY;
		color.a = 1f;
		clearActions();
	}
}
