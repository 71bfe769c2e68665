/*
 * Switches between its on and off styles on every touchUp, starting with on; the boolean only
 * tracks which style is shown.
 */
package com.org.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class SoundButton extends Button {
  private Button.ButtonStyle on;
  private Button.ButtonStyle off;
  private boolean sound;

  public SoundButton( Button.ButtonStyle on, Button.ButtonStyle off ) {
    super(on);
    this.on = on;
    this.off = off;
    sound = true;
  }

  @Override
  public void touchUp( float x, float y, int pointer ) {
    super.touchUp(x, y, pointer);
    if (sound) {
      setStyle(off);
      sound = false;
    } else {
      setStyle(on);
      sound = true;
    }
  }
}
