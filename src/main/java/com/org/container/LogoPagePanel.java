/*
 * Holds a horizontal strip of LogoPages spaced one page width apart and lets the user swipe
 * between them. init splits the items into pages of at most 20. touchDragged moves every page with
 * the finger, with resistance past the first and last page. touchUp picks the target page, shifts
 * every page's initX by one width when the page changes, and sets flowLeft or flowRight. act then
 * moves all pages toward initX frame by frame and has the PageTip load the page resting at 0.
 */
package com.org.container;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.org.LogoGame;
import com.org.action.ItemInAction;
import com.org.screen.LogoListScreen;
import com.org.widget.LogoItem;
import com.org.widget.PageTip;

import java.util.ArrayList;
import java.util.List;

public class LogoPagePanel extends Group implements Disposable {
    private float pageWidth;
    private List<LogoPage> pages=new ArrayList<LogoPage>();
    public LogoPage recentPage;
    public PageTip tip;
    private boolean flowRight;
    private boolean flowLeft;
    private float flowSpeed;
    private float preX;
    private float totalDistance;
    private boolean isPressed;
    private float distance;
    private static float touchScale=1;
    private float marginTop;
    private float marginBottom;
    private boolean dragged=false;
    /**
     * A static pool shared by all pages; each constructor call appends 20 ItemInAction objects,
     * and LogoPage.goIn uses indices 0 to 19.
     */
    static List<ItemInAction> itemInActions=new ArrayList<ItemInAction>();
    public LogoPagePanel(LogoListScreen screen,PageTip tip,float x,float y,float width,float height,float marginTop,float marginBottom)
    {
        this.marginTop=marginTop;
        this.marginBottom=marginBottom;
        this.tip=tip;
        this.x=x;
        this.y=y;
        this.pageWidth=width;
        this.height=height;
        //init itemInAction
        init_ItemInAction();

    }
    public void init(List<LogoItem> items)
    {
        // The first page sits at x 0; every page is raised by marginBottom.
        LogoPage page1=new LogoPage(0,0,marginBottom,pageWidth,height,this);
        pages.add(page1);
        for(LogoItem logoItem:items)
        {
            LogoPage page=pages.get(pages.size()-1);
            if(page.full())
            {
                // A new page is started only when the last one holds 20 items, and is placed at
                // its index times pageWidth.
                LogoPage nextPage=new LogoPage(pages.size(),pages.size()*pageWidth,marginBottom,LogoGame.CAMERA_WIDTH,height,this);
                pages.add(nextPage);
                nextPage.addItem(logoItem);
                continue;
            }
            page.addItem(logoItem);
        }
        for(LogoPage page:pages)
        {
            addActor(page);
        }
        // The panel spans every page, for example three pages give three times pageWidth.
        width=pages.size()*pageWidth;
        recentPage=pages.get(0);
    }
    public LogoItem getNextLogItem(LogoItem item){
        int curItemLoc=recentPage.getItems().indexOf(item);
        LogoItem next;
        // Index 19 is the last slot of a full page, so the next item is the first one on the
        // following page.
        if(curItemLoc==19){
            if(tip.pageNo<pages.size()-1){
                tip.pageNo++;
                recentPage=pages.get(tip.pageNo);
                 next=recentPage.getItem(0);
                for(LogoPage page:pages){
                    // Moves every page one width left and snaps it there without the glide, so the
                    // new page rests at x 0.
                    page.initX-=page.width;
                    page.x = page.initX;
                }
                Log.i("getlogo", "the curItemloc=" + curItemLoc);
            }else {
                // On the last page the last slot has no successor.
                next=null;
            }

        }else{
            // An item not on recentPage gives indexOf -1, which this turns into index 0, the first
            // item on the page.
            next=recentPage.getItem(++curItemLoc);
            Log.i("getlogo","the curItemLoc-"+curItemLoc+" recentpage size=="+recentPage.getItems().size());
        }
        return next;
    }
    public void setFirstPage(int pageNo) {
        this.recentPage = pages.get(pageNo);

    }
    public void setRecentPagePage() {
        this.recentPage = pages.get(tip.getPageNo());
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if(flowRight){
            // Speed starts at 40 on release and drops by 1 per frame, then alternates between 14 and 15.
            flowSpeed=flowSpeed<15f?15f:flowSpeed-1f;
            // Pages glide right until one more step would pass the rest position, then all snap to
            // initX.
            if((recentPage.x + flowSpeed) > recentPage.initX){
                for(LogoPage page:pages)
                {
                    page.x=page.initX;
                    // The page resting at x 0 is the one in view, so the tip shows its number.
                    if(page.initX==0){
                        tip.load(page.getPageNo());
                    }
                }
                flowRight=false;
            }else {
                for(LogoPage page:pages)
                {
                    page.x+=flowSpeed;
                }
            }
        } else if(flowLeft){
            flowSpeed=flowSpeed<15f?15f:flowSpeed-1f;
            // This mirrors the rightward glide: pages move left until one more step would pass
            // initX, then all snap to it.
            if((recentPage.x - flowSpeed) < recentPage.initX){
                for(LogoPage page:pages)
                {
                    page.x=page.initX;
                    if(page.initX==0){
                        tip.load(page.getPageNo());
                    }
                }
                flowLeft=false;
            }else {
                for(LogoPage page:pages)
                {
                    page.x+=-flowSpeed;
                }
            }
        }

    }

    @Override
    public Actor hit(float x, float y) {
        // Hits only the panel's own bounds, so touches start here and touchDown dispatches them to
        // children by hand.
        return x > 0 && x < width && y > 0 && y < height ? this : null;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // isPressed is set before the visibility check, so touchDragged tracks the finger even
        // when the touch returns false here.
        isPressed=true;
        if (!touchable || !visible) return false;
        totalDistance=0;
        int len = children.size() - 1;
        for (int i = len; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.touchable || !child.visible) continue;
            toChildCoordinates(child, x, y, point);
            if (child.hit(point.x, point.y) != null) {
                if (child instanceof Group) ((Group)child).lastTouchedChild = null;
                // The hit child is recorded before its own touchDown runs, so it is kept even when
                // it rejects the touch.
                super.lastTouchedChild=child;
                if (child.touchDown(point.x, point.y, pointer)) {
                    if (stage != null && stage.getTouchFocus(pointer) == null) stage.setTouchFocus(child, pointer);
                    if (child instanceof Group) {
                        lastTouchedChild = ((Group)child).lastTouchedChild;
                        if (lastTouchedChild == null)
                            lastTouchedChild = child;
                    } else
                        lastTouchedChild = child;
                    return true;
                }
                // a page that did not take the touch becomes the current page; keep the item it hit
                if (child instanceof LogoPage){
                    lastTouchedChild = ((LogoPage)child).getLastTouchChild();
                    recentPage=(LogoPage)child;
                }
            }
        }
        // Raw screen X is kept, because the drag deltas below are taken from Gdx.input rather than
        // the local coordinates.
        preX= Gdx.input.getX();
        // The panel always claims the touch so it receives the drag and release that follow.
        return true;
    }

    public void init_ItemInAction(){
        for (int i=0;i<20;i++){
            itemInActions.add(new ItemInAction());
        }
    }
    public void show(){
        recentPage.goIn();
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {
        if(isPressed){
            // distance is positive when the finger moves left, converted by SCREEN_SCALE_X and
            // divided by touchScale.
            distance=(-Gdx.input.getX()+preX)/touchScale* LogoGame.SCREEN_SCALE_X;
            if (Math.abs(distance)>=1){
                if(recentPage.getPageNo()==0&&distance<0){
                    // Resistance past the first page: at x 100 with maxMargin 200 a 10-pixel drag
                    // moves 5, and at x 200 it moves 0.
                    distance*=(LogoPage.maxMargin-recentPage.x)/LogoPage.maxMargin;
                    if(recentPage.x-distance>LogoPage.maxMargin){
                        // Clamps so the first page stops exactly at maxMargin.
                        final float temp=LogoPage.maxMargin-pages.get(0).x;
                        for(LogoPage page:pages){
                            page.x+=temp;
                        }
                    }else {
                        for(LogoPage page:pages){
                            page.x-=distance;
                        }
                    }
                }else if(recentPage.getPageNo()==pages.size()-1&&distance>0)
                {
                    // The same resistance at the last page, growing as x falls toward -maxMargin.
                    distance*=(LogoPage.maxMargin+recentPage.x)/ LogoPage.maxMargin;
                    if(recentPage.x-distance<-LogoPage.maxMargin){
                        final float temp=LogoPage.maxMargin+recentPage.x;
                        for(LogoPage page:pages){
                            page.x-=temp;
                        }
                    }else {
                        for(LogoPage page:pages){
                            page.x-=distance;
                        }
                    }
                }else {
                    for(LogoPage page:pages){
                        page.x-=distance;
                    }
                }
                dragged = true;
            }
            preX=Gdx.input.getX();
            // An item press is cancelled once the accumulated drag exceeds 14 pixels;
            // totalDistance is signed, so moving back and forth can keep it under the limit.
            if(lastTouchedChild!=null&&lastTouchedChild instanceof LogoItem&&dragged&&Math.abs(totalDistance)>14){
                LogoItem item = (LogoItem) lastTouchedChild;
                item.cancle();
                lastTouchedChild=null;
            }
            totalDistance+=distance;
        }
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        super.touchUp(x,y,pointer);
        isPressed=false;
        dragged=false;

        // A drag of more than one eighth of a page turns the page; for a 480-wide page that is 60
        // pixels.
        if(recentPage.x > recentPage.initX + recentPage.width / 8){
            // On the first page there is no earlier page, so the strip bounces back left to its
            // rest.
            if(recentPage.getPageNo()!=0){
                for(LogoPage page:pages)
                {
                    page.initX+=page.width;
                }
                flowRight=true;
            }else {
                flowLeft=true;
            }
        }else if(recentPage.x<recentPage.initX-recentPage.width/8){
            if(recentPage.getPageNo()!=pages.size()-1){
                for(LogoPage page:pages)
                {
                    page.initX-=page.width;
                }
                flowLeft=true;
            }else {
                // On the last page there is no later page, so the strip bounces back right to its
                // rest.
                flowRight=true;
            }
        }else {
            // A short drag returns toward the rest position from whichever side the page ended up
            // on.
            if(recentPage.x>recentPage.initX){
                flowLeft=true;
            }else {
                flowRight=true;
            }
        }
        // The glide starts at 40 pixels per frame.
        flowSpeed=40f;
        if(lastTouchedChild!=null){
            // The release is passed on to the child recorded at touchDown, if the drag has not
            // cleared it.
            lastTouchedChild.touchUp(x,y,pointer);
        } else if(lastTouchedChild!=null&&lastTouchedChild instanceof LogoItem){
            LogoItem item = (LogoItem) lastTouchedChild;
            item.cancle();
            lastTouchedChild=null;
        }

    }

    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    @Override
    public void dispose() {
        // Removes the actors and the page list; the static action pool is left as it is.
        this.clear();
        this.pages.clear();
    }
    public List<LogoPage> getPages(){
        return pages;
    }
}
