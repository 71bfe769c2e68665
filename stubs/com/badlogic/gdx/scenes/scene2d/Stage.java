// Stand-in for libGDX 0.9's scene2d Stage.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A width x height world (y up) stretched over the whole screen: screen pixel (sx, sy) is stage point
 * (sx * width / screenWidth, (screenHeight - sy) * height / screenHeight). Nothing takes keyboard focus,
 * so keys pass on to the next processor.
 */
public class Stage extends InputAdapter {
	private final float width, height;
	private final Camera camera;
	private final SpriteBatch batch;
	private final Group root = new Group();
	private final Actor[] touchFocus = new Actor[20];

	public Stage(float width, float height, boolean stretch) {
		this(width, height, stretch, new SpriteBatch());
	}

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.width = width;
		this.height = height;
		this.batch = batch;
		camera = new OrthographicCamera(width, height);
		root.width = width;
		root.height = height;
		root.stage = this;
	}

	public Camera getCamera() {
		return camera;
	}

	public SpriteBatch getSpriteBatch() {
		return batch;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		if (root.visible) root.draw(batch, 1);
		batch.end();
	}

	public Actor getTouchFocus(int pointer) {
		return pointer >= 0 && pointer < touchFocus.length ? touchFocus[pointer] : null;
	}

	public void setTouchFocus(Actor actor, int pointer) {
		if (pointer >= 0 && pointer < touchFocus.length) touchFocus[pointer] = actor;
	}

	private float stageX(int screenX) {
		return screenX * width / Gdx.graphics.getWidth();
	}

	private float stageY(int screenY) {
		int h = Gdx.graphics.getHeight();
		return (h - screenY) * height / h;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		setTouchFocus(null, pointer);
		return root.touchDown(stageX(screenX), stageY(screenY), pointer);
	}

	/** Goes only to the focused actor, in its local coordinates; without one, to the root. */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		float x = stageX(screenX), y = stageY(screenY);
		Actor focus = getTouchFocus(pointer);
		if (focus == null) {
			root.touchDragged(x, y, pointer);
			return false;
		}
		root.toLocal(focus, x, y);
		focus.touchDragged(root.point.x, root.point.y, pointer);
		return true;
	}

	/** Like touchDragged; the focus is cleared first. */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		float x = stageX(screenX), y = stageY(screenY);
		Actor focus = getTouchFocus(pointer);
		if (focus == null) {
			root.touchUp(x, y, pointer);
			return false;
		}
		setTouchFocus(null, pointer);
		root.toLocal(focus, x, y);
		focus.touchUp(root.point.x, root.point.y, pointer);
		return true;
	}
}
