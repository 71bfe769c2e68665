// Stand-in for libGDX 0.9's scene2d Button.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Sized from its up patch when built. Takes the touch on touchDown (so it gets the touch focus) and clicks on a
 * touchUp that its hit() accepts.
 */
public class Button extends Widget {
	public boolean isPressed;
	private ButtonStyle style;
	private ClickListener listener;

	public Button(ButtonStyle style) {
		this.style = style;
		if (style.up != null) {
			width = style.up.getTotalWidth();
			height = style.up.getTotalHeight();
		}
	}

	public ButtonStyle getStyle() {
		return style;
	}

	public void setStyle(ButtonStyle style) {
		this.style = style;
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		isPressed = false;
		if (listener != null && hit(x, y) != null) listener.click(this, x, y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Unlike libGDX's Button, this stub never draws the checked patch and never applies the
		// pressed or unpressed offsets; it only picks between down and up.
		NinePatch patch = isPressed && style.down != null ? style.down : style.up;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (patch != null) patch.draw(batch, x, y, width, height);
	}

	public static class ButtonStyle {
		public NinePatch up, down, checked;
		public float pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY;

		public ButtonStyle(NinePatch up, NinePatch down, NinePatch checked, float pressedOffsetX, float pressedOffsetY,
				float unpressedOffsetX, float unpressedOffsetY) {
			this.up = up;
			this.down = down;
			this.checked = checked;
			this.pressedOffsetX = pressedOffsetX;
			this.pressedOffsetY = pressedOffsetY;
			this.unpressedOffsetX = unpressedOffsetX;
			this.unpressedOffsetY = unpressedOffsetY;
		}
	}
}
