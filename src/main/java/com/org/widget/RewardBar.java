/*
 * Slides a text banner down from above the top of the camera view, holds it for wTime seconds,
 * then slides it back up. show starts a cycle only when none is running; while one runs, new texts
 * wait in a queue. act must run every frame, because it advances the hold timer that starts the
 * slide-out. When the slide-out finishes, the next queued text is measured and slid in the same
 * way. Words are drawn one at a time with 5 px gaps instead of the font's space, and the width
 * used for centring is measured to match.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.AccelerateInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.LogoGame;
import com.org.comman.Resource;

import java.util.ArrayList;
import java.util.List;

public class RewardBar extends Widget {
    /**
     * Texts in arrival order, taken from the front one at a time when each slide-out completes.
     */
    private List<String> task = new ArrayList<String>();
    private NinePatch bg;
    private String text;
    private String[] textArray;
    private float textWidth, textHeight;
    private float startX;
    private float wTime = 1.5f;
    /**
     * Seconds the banner has been fully shown; compared with wTime in act.
     */
    private float waitTime;
    private boolean wait;
    /**
     * True from the start of a cycle until a slide-out finds the queue empty; while it is true,
     * show only queues.
     */
    private boolean ing;

    public RewardBar() {
        width = 460;
        height = 80;
        bg = Resource.getNinePatch("9p_bbg", 15, 15, 14, 15);
        x = (LogoGame.CAMERA_WIDTH - width) / 2;
        y = LogoGame.CAMERA_HEIGHT;
    }

    public void show(String text) {
        if (!ing) {
            ing = true;
            this.text = text;
            waitTime = 0;
            wait = false;
            // Measures at scale 1, the same scale draw uses.
            Resource.stateFont.setScale(1);
            textHeight = Resource.stateFont.getBounds(text).height;
            textArray = text.split(" ");
            // Example: three words with a space width of 8 give the full width - 16 + 10.
            textWidth = Resource.stateFont.getBounds(text).width - (textArray.length - 1)
                    * Resource.stateFont.getSpaceWidth() + (textArray.length - 1) * 5;

            // startX is relative to the banner's x and centres the text in its 460 px width.
            startX = (width - textWidth) / 2;
            y = LogoGame.CAMERA_HEIGHT;
            // Moves down by the banner height, so the banner ends flush with the top edge of the
            // camera view.
            MoveTo mt = MoveTo.$(x, LogoGame.CAMERA_HEIGHT - height, 0.26f);
            mt.setInterpolator(AccelerateInterpolator.$(0.7f));
            action(mt);
            // wait turns true only after the slide-in ends, so the hold time does not include the
            // animation.
            mt.setCompletionListener(new OnActionCompleted() {
                @Override
                public void completed(Action action) {
                    wait = true;
                }
            }
            );
        } else {
            task.add(text);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // wait is true only between the end of a slide-in and the start of a slide-out.
        if (wait) {
            waitTime += delta;
            if (waitTime > wTime) {
                MoveTo mt = MoveTo.$(x, LogoGame.CAMERA_HEIGHT, 0.26f);
                mt.setInterpolator(AccelerateInterpolator.$(2));
                // Cleared at once so later frames do not start a second slide-out while this one
                // runs.
                wait = false;
                mt.setCompletionListener(new OnActionCompleted() {
                    @Override
                    public void completed(Action action) {
                        waitTime = 0;
                        wait = false;
                        // An empty queue ends the cycle, so the next show starts right away.
                        if (task.size() == 0) {
                            ing = false;
                        } else {
                            // The banner is back at CAMERA_HEIGHT here, so the next text is
                            // measured and slid in from there without resetting y.
                            text = task.remove(0);
                            textArray = text.split(" ");
                            textWidth = Resource.stateFont.getBounds(text).width
                                    - (textArray.length - 1) * Resource.stateFont.getSpaceWidth()
                                    + (textArray.length - 1) * 5;
                            startX = (width - textWidth) / 2;
                            textHeight = Resource.stateFont.getBounds(text).height;
                            MoveTo mt = MoveTo.$(x, LogoGame.CAMERA_HEIGHT - height, 0.26f);
                            mt.setInterpolator(AccelerateInterpolator.$(0.7f));
                            action(mt);
                            mt.setCompletionListener(new OnActionCompleted() {
                                @Override
                                public void completed(Action action) {
                                    wait = true;
                                }
                            });
                        }
                    }
                });
                action(mt);
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        bg.draw(batch, x, y, width, height);
        Resource.stateFont.setColor(1, 1, 1, 0.7f);
        Resource.stateFont.setScale(1.0f);
        // text is null until the first show, so only the background is drawn before then.
        if (text != null) {
            float last = 0;
            for (int i = 0; i < textArray.length; i++) {
                Resource.stateFont.draw(batch, textArray[i], x + startX
                        + last, y + (height - textHeight) / 2 - 8);
                last += Resource.stateFont.getBounds(textArray[i]).width + 5;
            }
        }
        // Restores full alpha on the shared font after drawing at 0.7.
        Resource.stateFont.setColor(1, 1, 1, 1);
    }
}
