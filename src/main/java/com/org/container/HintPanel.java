/*
 * Shows a nine-patch-framed panel holding a HintButton and a scrolling HintPage of text tips for
 * the item the GuessPanel currently holds. showHint and init both clear the page and re-add every
 * tip whose index is below the item's tip counter. showHint also reveals one more tip, lowers the
 * global hint count and raises the counter. The constructor sets a default frame of 356 by 320 at
 * (114, 417), which size() restores and sizeSelf() sets again from the same literals.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.widget.HintButton;
import com.org.widget.LogoItem;

import java.util.List;

public class HintPanel extends Group {
    public GuessPanel panel;
    public HintButton showButton;
    private NinePatch background;
    private HintPage page;
    public LogoScrollPane pane;
    private float originWidth;
    private float originHeight;
    public void showHint(LogoItem recent){
        page.clear();
        List<String> tipsList = recent.getItem().getTips();
        // Replays the tips already opened: tipNo counts them, so with tipNo 2 the tips at indices
        // 0 and 1 are shown again.
        for (int i = 0; i < recent.getItem().getTipNo(); i++) {
            page.showTip(tipsList.get(i));
        }
        // Runs only while unrevealed tips remain; with three tips and tipNo 3 nothing is added and
        // no hint is spent.
        if(recent.getItem().getTipNo()<tipsList.size()){
            // reveal the next tip and spend one hint
            Setting.hint_num--;
            page.showTip(tipsList.get(recent.getItem().getTipNo()));
            recent.getItem().setTipNo(recent.getItem().getTipNo()+1);
        }
        pane.layout();
        // Scroll percent 1 is the opposite end from the 0 that init uses, so after a reveal the
        // list is left at that end.
        pane.setScrollPercentY(1);
    }

    public HintPanel(GuessPanel panel){
        width = 356;
        height = 320;
        x = 114;
        y = 417;
        // The default position and size are saved here and read back by size() to undo a later
        // size(width, height).
        originY = y;
        originX = x;
        originWidth = width;
        originHeight = height;
        this.panel = panel;
        NinePatch img1 = new NinePatch(Resource.getAtlasRegion("go_hint"));
        NinePatch img2 = new NinePatch(Resource.getAtlasRegion("x_go_hint"));
        final Button.ButtonStyle go_hint_bs = new Button.ButtonStyle(img1, img2, img1, 0, 0, 0, 0);
        NinePatch img3 = new NinePatch(Resource.getAtlasRegion("get_hint"));
        NinePatch img4 = new NinePatch(Resource.getAtlasRegion("x_get_hint"));
        final Button.ButtonStyle get_hint_bs = new Button.ButtonStyle(img3, img4, img3, 0, 0, 0, 0);
        showButton = new HintButton(go_hint_bs, get_hint_bs, this);
        // Centres the button horizontally; with the 356 width and a 100-wide button it lands at x
        // 128.
        showButton.x = (width - showButton.width) / 2;
        showButton.y = 15;
        showButton.visible = false;
        addActor(showButton);
        final NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3,3,7,9);
        background = Resource.getNinePatch("9p_get_bg",67,27,32,18);
        final LogoScrollPane.ScrollPaneStyle sps = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
        // The page and pane are 2 narrower than the panel and a fixed 241 tall.
        page = new HintPage(width - 2,241,0,0);
        pane = new LogoScrollPane(page, sps);
        pane.width = width - 2;
        pane.height = 241;
        // The pane starts right above the button, at 15 plus the button's height.
        pane.y = showButton.height + showButton.y;
        // Button and pane start hidden; of the methods here, only testInit makes them visible.
        pane.visible = false;
        addActor(pane);
    }
public void showShop(int num){

    panel.showShop(ShopPanel.type_hint);
}
    public void size(float width,float height){
        this.width = width;
        this.height = height;
        // Only the size and the button's centring change; the position, the pane and the page are
        // left as they are.
        showButton.x = (width - showButton.width) / 2;
    }
    public void size(){
        width = originWidth;
        height = originHeight;
        x = originX;
        y = originY;
        showButton.x = (width - showButton.width) / 2;
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color);
        // The background is drawn before super.draw so the child actors render on top of it.
        background.draw(batch,x,y,width,height);
        super.draw(batch, parentAlpha);
    }

    public void sizeSelf() {
        // Hides the panel and resets the frame to the constructor's values, without touching the
        // pane.
        visible = false;
        width = 356;
        height = 320;
        x = 114;
        y = 417;
        showButton.x = (width - showButton.width) / 2;
    }
    public void init() {
        page.clear();
        List<String> tipsList = panel.getRecentItem().getItem().getTips();
        for (int i = 0; i < panel.getRecentItem().getItem().getTipNo(); i++) {
            page.showTip(tipsList.get(i));
        }
        pane.layout();
        // Opens the list at percent 0, and clearActions drops any actions still running on the
        // panel.
        pane.setScrollPercentY(0);
        clearActions();
    }

    public void testInit() {
        // Forces three opened tips, so the item needs at least three tips or tipsList.get throws
        // IndexOutOfBoundsException.
        panel.getRecentItem().getItem().setTipNo(3);
        page.clear();
        List<String> tipsList = panel.getRecentItem().getItem().getTips();
        for (int i = 0; i < panel.getRecentItem().getItem().getTipNo(); i++) {
            page.showTip(tipsList.get(i));
        }
        pane.layout();
        pane.setScrollPercentY(0);
        clearActions();
        visible=true;
        pane.visible=true;
    }
}
