// Stand-in for libGDX 0.9's Android input backend: hands touches and keys straight to the InputProcessor.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

class AndroidInput implements Input, View.OnKeyListener {
	private InputProcessor processor;
	private boolean catchBack;
	private int lastX;

	@Override
	public int getX() {
		return lastX;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	// Touches in view pixels, y down; the pointer argument is the Android pointer id.
	void onTouch(MotionEvent e) {
		int first = e.findPointerIndex(0);
		if (first >= 0) {
			lastX = (int) e.getX(first);
		}
		InputProcessor p = processor;
		if (p == null) return;
		int index = e.getActionIndex();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			p.touchDown((int) e.getX(index), (int) e.getY(index), e.getPointerId(index), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < e.getPointerCount(); i++)
				p.touchDragged((int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			p.touchUp((int) e.getX(index), (int) e.getY(index), e.getPointerId(index), 0);
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < e.getPointerCount(); i++)
				p.touchUp((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
			break;
		default:
			break;
		}
	}

	// Every key goes to the processor; only a caught BACK is kept from the Activity.
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent e) {
		InputProcessor p = processor;
		if (p != null) {
			if (e.getAction() == KeyEvent.ACTION_DOWN) p.keyDown(keyCode);
			else if (e.getAction() == KeyEvent.ACTION_UP) p.keyUp(keyCode);
		}
		return keyCode == Keys.BACK && catchBack;
	}
}
