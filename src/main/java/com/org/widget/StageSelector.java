/*
 * Stage card in a sideways-scrolling selector on StageScreen. It draws a background, a label strip
 * with progress or unlock text, and a lock overlay, scaled by the card's current size against its
 * original size. Touches collapse the screen's menus, and drags move the whole screen. On release,
 * a tap goes to click, which opens a centred unlocked stage or plays the lock animation. A drag
 * goes to lockLocation, which snaps left, right or back. lockAnim and the screen's
 * isSelectorLocking block drags while the lock animation runs.
 */
package com.org.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.LogoGame;
import com.org.action.SelectorFocusAction;
import com.org.action.SelectorLockAction;
import com.org.action.SelectorOutActionNew;
import com.org.comman.AudioProcess;
import com.org.comman.DrawStringUtil;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.domain.Stage;
import com.org.screen.StageScreen;

public class StageSelector extends Widget implements OnActionCompleted {
  /**
   * When true, click snaps the card instead of opening it or playing the lock animation.
   */
  private boolean onmove;
  public Stage stage;
  private String text;
  /**
   * Drag in screen pixels since touchDown; past 5 px the gesture counts as a drag, not a tap.
   */
  public float totalDistance;
  public int stageNo;
  public float initX;
  public float initY;
  public float originWidth;
  public float originHeight;
  public float fontY;
  public float fontX;
  public float underLineHeight;
  public float underLineWidth;
  public float underLineY;
  public float underLineX;
  private boolean isFadeIn = false;
  private boolean lockAnim;
  private boolean hasPressed;
  private boolean dragged;
  private TextureRegion underLine;
  int i = 0;

  public float speed;
  public static float maxMargin = 200;
  private StageScreen screen;
  private TextureRegion backGround;
  public float distance;
  public float preX;
  /**
   * Non-null only while the stage is locked; draw overlays it on the card.
   */
  private StageLock lock;

  public StageSelector( float x, float y, float width, float height, TextureRegion backGround, TextureRegion underLine, StageScreen parentScreen,
      int id ) {
    this.backGround = backGround;
    this.underLine = underLine;
    stageNo = id;
    if (!LogoGame.save.getHistory().getStage_lockState(id)) {
      lock = new StageLock(id);
    }
    this.x = this.initX = x;
    this.y = this.initY = y;
    this.width = this.originWidth = width;
    this.height = this.originHeight = height;
    this.screen = parentScreen;
    originX = width / 2;
    originY = height / 2;
    // May unlock the stage at once and drop the lock if enough logos are already solved.
    updateText();
    sizeSelf();
    visible = false;
  }

  /** Shows solved/total for an unlocked stage, otherwise how many more correct logos unlock it; unlocks it when none are left. **/
  public void updateText() {
    if (LogoGame.save.getHistory().getStage_lockState(stageNo)) {
      text = LogoGame.save.getHistory().stagestate.solveNum[stageNo - 1] + "/"
          + LogoGame.save.getHistory().stagestate.totalNum[stageNo - 1];
    } else {
      // unLockNum is read at stageNo - 2, so stage 2 uses its first entry. Example: entry 10 with
      // 7 correct logos shows "3 to unlock".
      int num = Setting.unLockNum[stageNo - 2] - LogoGame.save.getHistory().get_CorrectLogoNum();
      if (num > 0) {
        text = num + " to unlock";
      } else {
        text = LogoGame.save.getHistory().stagestate.solveNum[stageNo - 1] + "/" + LogoGame.save.getHistory().stagestate.totalNum[stageNo - 1];
        // Saves the unlock and adds to the unlocked count once; later calls take the first branch,
        // since the stage now reads as unlocked.
        LogoGame.save.getHistory().setStage_lockState(stageNo, true);
        lock = null;
        LogoGame.save.getHistory().add_UnLockedLevelNum();
      }
    }
  }

  public void reset() {
    // Recreates the lock if saved history shows the stage locked again.
    if (!LogoGame.save.getHistory().getStage_lockState(stageNo) && lock == null) {
      lock = new StageLock(stageNo);
    }
    updateText();
  }

  /**
   * Example for a 256 card: the strip is 143.36 wide at x 56.32, about 30.88 tall, at y 25.6.
   */
  public void sizeSelf() {

    underLineWidth = width * 0.56f;
    underLineHeight = height / 8.29f;
    underLineX = (width - underLineWidth) / 2;
    underLineY = height / 10;
  }

  /**
   * Unlike init, this sets a fixed 256x256 size and keeps running actions.
   */
  public void reinit() {
    x = initX;
    y = initY;
    height = 256;
    width = 256;
    hasPressed = false;
    color.a = 1;
    sizeSelf();
  }

  /**
   * Moves the card and makes that spot its rest position, which snapping and click checks compare
   * against.
   */
  public void resetInit( float x, float y ) {
    this.x = this.initX = x;
    this.y = this.initY = y;
  }

  /**
   * While isFadeIn is set, the strip scales with the card; ActionCompeleted ends this.
   */
  public void fadeIn() {
    isFadeIn = true;
    visible = true;
  }

  public void ActionCompeleted() {
    isFadeIn = false;
  }

  @Override
  public void draw( SpriteBatch batch, float parentAlpha ) {

    Color col = batch.getColor();
    batch.setColor(color);
    // Actions that resize the card change these ratios, and the text and lock scale with them.
    float rateX = width / originWidth;
    float rateY = height / originHeight;

    // 背景
    batch.draw(backGround, x, y, width, height);
    // underline 小标签
    if (isFadeIn) {
      batch.draw(underLine, x + underLineX, y + underLineY, underLineWidth * rateX, underLineHeight * rateY);
    } else {
      batch.draw(underLine, x + underLineX, y + underLineY, underLineWidth, underLineHeight);
    }

    // text
    if (rateX < 0.01 || rateY < 0.01) {
      Resource.stageSelectTextFont.setScale(0.01f);
    } else {
      Resource.stageSelectTextFont.setScale(rateX, rateY);
    }
    // Dark grey text whose alpha follows the card's, so the text fades with it.
    Resource.stageSelectTextFont.setColor(0x17 / 255f, 0x17 / 255f, 0x17 / 255f, color.a);
    fontX = (underLineWidth - Resource.stageSelectTextFont.getBounds(text).width) / 2;
    fontY = (underLineHeight - Resource.stageSelectTextFont.getBounds(text).height) / 2;
    // fontY centres the text height in the strip, which is then lowered 4 px; words are split on
    // spaces and centred across the strip width.
    DrawStringUtil.drawString_mid(Resource.stageSelectTextFont, batch, x + underLineX, y + underLineY + fontY - 4, underLineWidth, text.split(" "));
    if (lock != null) {
      // Sized to the card each frame before drawing, so the lock follows any resizing.
      lock.size(x, y, width, height);
      lock.draw(batch, parentAlpha);
    }
    // Puts the shared font back to scale 1 and black.
    Resource.stageSelectTextFont.setScale(1);
    Resource.stageSelectTextFont.setColor(0, 0, 0, 1);
    batch.setColor(col);

  }

  @Override
  public Actor hit( float x, float y ) {
    // The hit area reaches 17.7 px past each side, 85 px below and 25 px above the card.
    if (x > -17.7 && x < width + 17.7 && y > -85 && y < height + 25) {
      return this;
    }
    return null;
  }

  @Override
  public boolean touchDown( float x, float y, int pointer ) {
    // Any touch on a card first calls doClick on the screen's setting and stats buttons.
    screen.setting.doClick();
    screen.stats.doClick();
    preX = Gdx.input.getX();
    totalDistance = 0f;
    // During a lock animation isTouchDown stays false, so touchDragged ignores this touch.
    if (!lockAnim) {
      if (screen.back) {
        screen.back = false;
        screen.stopFlip();
      }
      screen.setRecentSelector(this);
      isTouchDown = true;
    }
    return true;
  }

  boolean isTouchDown = false;

  @Override
  public void touchDragged( float x, float y, int pointer ) {
    if (isTouchDown && !screen.isSelectorLocking) {
      // If a lock animation began after touchDown, only preX is kept current, so no jump is
      // applied once it ends.
      if (lockAnim) {
        preX = Gdx.input.getX();
        return;
      }
      distance = Gdx.input.getX() - preX;
      // The test runs before this step is added, so dragged is set on the move after passing 5 px.
      if (Math.abs(totalDistance) > 5) {
        dragged = true;
      }
      preX = Gdx.input.getX();
      screen.move(distance);
      totalDistance += distance;
    }
    preX = Gdx.input.getX();
  }

  @Override
  public void touchUp( float x, float y, int pointer ) {
    if (!dragged) {
      click();
    } else {
      lockLocation();
    }
    dragged = false;
    totalDistance = 0;
    distance = 0;
    hasPressed = false;
    isTouchDown = false;
  }

  private void click() {
    // Example: a viewport of 480 and width 256 give 112.
    if (LogoGame.save.getHistory().getStage_lockState(stageNo) && !onmove) {
      // Opens only when initX exactly equals the centred position. With a viewport width of 480
      // and width 256 that is 112.
      if (!hasPressed && initX == (screen.getCamera().viewportWidth - width) / 2) {
        AudioProcess.play(AudioProcess.type_unLockLevel, 1);
        setOutAction();
      }
    } else {
      // For a locked card: if it is moved, snap it back; if it rests at the centre, reckoned with
      // a fixed width of 256, play the lock animation and sound.
      if (!onmove) {
        if (x != initX) {
          screen.back(this);
        }
        if (initX == (screen.getCamera().viewportWidth - 256) / 2) {
          if (!lockAnim) {
            setLockAction();
            AudioProcess.play(AudioProcess.type_lockLevel, 1);
          }
        }
      } else if (x < initX - (width / 3)) {
        screen.forwardLeft(this);
      } else if (x > initX + (width / 3)) {
        screen.forwardRight(this);
      } else {
        screen.back(this);
      }
    }
  }

  /**
   * Release threshold is a fifth of the width: with width 256 and initX 112, x below 60.8 goes to
   * forwardLeft.
   */
  public void lockLocation() {
    if (x < initX - width / 5) {
      screen.forwardLeft(this);
    } else if (x > initX + width / 5) {
      screen.forwardRight(this);
    } else {
      screen.back(this);
    }
  }

  public void setOnmove( boolean onmove ) {
    this.onmove = onmove;
  }

  public Stage stage() {
    return stage;
  }

  /**
   * Runs when the lock action ends, and allows drags again on every selector.
   */
  @Override
  public void completed( Action action ) {
    lockAnim = false;
    screen.isSelectorLocking = false;
  }

  public boolean isLockAnim() {
    return lockAnim;
  }

  /**
   * Walks the action iterator until it finds a SelectorFocusAction, ends it and clears all
   * actions; with none found it returns.
   */
  private void removeFocusAction() {
    Action ac = null;
    do {
      ac = actions.next();
      if (ac == null) {
        return;
      } else if (ac instanceof SelectorFocusAction) {
        ((SelectorFocusAction) ac).end();
        clearActions();
        return;
      }
    } while (true);
  }

  private void setOutAction() {
    SelectorOutActionNew act = new SelectorOutActionNew(this);
    act.setCompletionListener(new OnActionCompleted() {
      @Override
      public void completed( Action action ) {
        screen.goToStage(StageSelector.this);
      }
    });
    hasPressed = true;
    action(act);
    // Removes input handling so no further touch reaches any actor until input is set again;
    // goToStage runs when the out action completes.
    Gdx.input.setInputProcessor(null);
  }

  private void setLockAction() {
    if (!lockAnim) {
      SelectorLockAction act = new SelectorLockAction(this);
      // This card is the listener, so completed clears lockAnim and the screen's lock flag.
      act.setCompletionListener(this);
      action(act);
      lockAnim = true;
      screen.isSelectorLocking = true;
    }
  }

  /**
   * Full reset to the original position and size, clearing all actions.
   */
  public void init() {
    x = initX;
    y = initY;
    width = originWidth;
    height = originHeight;
    hasPressed = false;
    color.a = 1;
    sizeSelf();
    clearActions();
  }
}
