/*
 * Draws a centred row of page markers, one per page at 30 px spacing, with the current page shown
 * in a different image from the others. init sets the page count and loads the images, and it must
 * run before draw can show anything. next and pre move the current page one step and stop at the
 * ends, while load sets it with no range check.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.LogoGame;
import com.org.comman.Resource;

public class PageTip extends Widget {
    public int pageNo;
    private int totalNum;
    /**
     * Reset on every draw and set once the current marker is drawn, so every marker after it is
     * shifted.
     */
    private boolean flag;
    private TextureRegion page1;
    private TextureRegion page2;

    public PageTip() {
        height = 21;
    }

    public void init(int num) {
        this.totalNum = num;
        // Example: 5 pages give width 150 and x = (CAMERA_WIDTH - 150) / 2.
        width = num * 30;
        x = (LogoGame.CAMERA_WIDTH - width) / 2;
        y = 10;
        pageNo = 0;
        page1 = Resource.getAtlasRegion("page01");
        page2 = Resource.getAtlasRegion("page02");
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (totalNum != 0) {
            flag = false;
            for (int i = 0; i < totalNum; i++) {
                if (pageNo == i) {
                    batch.draw(page1, x + i * 30, y);
                    flag = true;
                } else {
                    // Markers after the current one move 6 px right, and every non-current marker
                    // sits 5.5 px higher; with 3 pages and page 0 current, page2 is drawn at x+36
                    // and x+66.
                    batch.draw(page2, flag ? x + i * 30 + 6 : x + i * 30, y + 5.5f);
                }
            }
        }
    }

    public void next() {
        // With totalNum 0 this sets pageNo to -1.
        pageNo = pageNo < totalNum - 1 ? pageNo + 1 : totalNum - 1;
    }

    public void load(int pageNo) {
        // A value outside 0..totalNum-1 leaves no marker highlighted.
        this.pageNo = pageNo;
    }

    public void pre() {
        pageNo = pageNo > 0 ? pageNo - 1 : 0;
    }

    public int getPageNo() {
        return pageNo;
    }
}
