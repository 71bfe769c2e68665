/*
 * Draws a looping three-frame star animation in place of the normal button look. draw never calls
 * super.draw, so the style's background is not drawn. The animation steps by the global frame
 * delta from Gdx.graphics on each draw call.
 */
package com.org.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.org.comman.Resource;

public class ShareButton extends Button {

  float time = 1f;
  boolean extendShare = true;
  float scale = 0, animationTime = 0, spanTime = 0.2f;
  private TextureRegion shineStar = Resource.getAtlasRegion("buystar_bg");
  NinePatch bg = getStyle().up;
  private TextureRegion star1 = Resource.getAtlasRegion("shop1");
  private TextureRegion star2 = Resource.getAtlasRegion("shop2");
  private TextureRegion star3 = Resource.getAtlasRegion("shop3");

  public ShareButton( ButtonStyle style ) {
    super(style);
  }

  @Override
  public void draw( SpriteBatch batch, float parentAlpha ) {
    drawAnimationStar(batch, Gdx.graphics.getDeltaTime());
  }

  /**
   * Each frame lasts spanTime: 0-0.2 s star1, 0.2-0.4 s star2, 0.4-0.6 s star3, 0.6-0.8 s star2,
   * then one more star2 frame resets the timer to 0. Example: animationTime 0.45 draws star3.
   * Regions are drawn at their own size, not the actor's.
   */
  private void drawAnimationStar( SpriteBatch batch, float deltaTime ) {
    if (animationTime < spanTime) {
      batch.draw(star1, x, y, star1.getRegionWidth(), star1.getRegionHeight());
      animationTime += deltaTime;
    } else if (animationTime < 2 * spanTime) {
      batch.draw(star2, x, y, star2.getRegionWidth(), star2.getRegionHeight());
      animationTime += deltaTime;
    } else if (animationTime < 3 * spanTime) {
      batch.draw(star3, x, y, star3.getRegionWidth(), star3.getRegionHeight());
      animationTime += deltaTime;
    } else if (animationTime < 4 * spanTime) {
      batch.draw(star2, x, y, star2.getRegionWidth(), star2.getRegionHeight());
      animationTime += deltaTime;
    } else {
      batch.draw(star2, x, y, star2.getRegionWidth(), star2.getRegionHeight());
      animationTime = 0;
    }
  }
}
