/*
 * Lays logo items out in a grid of 4 columns and 5 rows per page, counted down from the top and
 * raised by the panel's bottom margin. The spacing offsets are static and come from the first item
 * ever added, so every page shares them and every item is laid out as if it had that item's size.
 * touchDown mirrors Group's dispatch but records a LogoItem that was hit without taking the touch,
 * so LogoPagePanel can read it through getLastTouchChild. goIn starts an entrance action on each
 * item, taken by index from the panel's shared pool.
 */
package com.org.container;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.org.action.ItemInAction;
import com.org.widget.LogoItem;

import java.util.ArrayList;
import java.util.List;

public class LogoPage extends Group {
    public static final int colLogo=4;
    public static final int rowPage=5;
    /**
     * -1 marks "not yet computed"; once set, the value is kept for every later page and item.
     */
    public static float offsetX=-1;
    public static float offsetY=-1;
    public static float maxMargin=200f;
    private List<LogoItem> items;
    private int pageNo;
    private LogoPagePanel panel;
    public float initX;
    public float initY;
    public LogoPage(int pageNo,float x,float y,float width,float height,LogoPagePanel panel)
    {
        items=new ArrayList<LogoItem>();
        this.panel=panel;
        this.pageNo=pageNo;
        this.initX=x;
        this.x=x;
        this.initY=y;
        this.y=y;
        this.width=width;
        this.height=height;
    }

    public void addItem(LogoItem item)
    {
        if(offsetX==-1)
        {
            // Equal gaps around 4 columns, for example (480 - 4*100) / 5 = 16 for a 480-wide page
            // and 100-wide items.
            offsetX=(width-colLogo*item.width)/(colLogo+1);
        }
        if(offsetY==-1)
        {
            offsetY=(height-item.height*rowPage)/(rowPage+1);
        }
        // The sixth item (index 5) goes to row 1, column 1.
        int row=items.size()/colLogo;
        int col=items.size()%colLogo;
        items.add(item);
        item.x=offsetX+col*item.width+offsetX*col;
        // Counts rows down from the top: with height 500, items 80 tall and offsetY 100/6 ≈ 16.7,
        // row 0 sits at 500 - 16.7 - 80 - marginBottom.
        item.y=height-(row*item.height+offsetY*row)-offsetY-item.height-panel.getMarginBottom();
        item.originX=item.x;
        // The grid slot is also stored in the item's origin fields.
        item.originY=item.y;
        addActor(item);
    }
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        int len = children.size() - 1;
        for (int i = len; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.touchable || !child.visible) continue;
            toChildCoordinates(child, x, y, point);
            if (child.hit(point.x, point.y) != null) {
                if (child instanceof Group) ((Group)child).lastTouchedChild = null;
                // A child that accepts the touch gets focus, and the deepest touched actor is
                // recorded, as in Group's own dispatch.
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
                // remember the item that was hit so the panel can track it while dragging
                if (child instanceof LogoItem){
                    lastTouchedChild = child;
                    // Returning false lets the parent panel keep the gesture while still knowing
                    // which item was pressed.
                    return false;
                }else{
                    // Other children that reject the touch pass it on to the next child below.
                    continue;
                }
            }
        }
        lastTouchedChild = null;
        return false;
    }
    public Actor getLastTouchChild(){
        return  lastTouchedChild;
    }
    public boolean full()
    {
        // A page holds 4 * 5 = 20 items; LogoPagePanel.init checks this before adding, so at most
        // 20 are placed on a page.
        return items.size()>=colLogo*rowPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<LogoItem> getItems() {
        return items;
    }
    public void goIn(){
        int i=0;
        for(LogoItem item:items){
            item.showBadge=false;
            // Item i uses pool slot i, so goIn needs one pooled action per item on the page.
            ItemInAction itemInAction= LogoPagePanel.itemInActions.get(i);
            itemInAction.set_LogoItem(item);
            item.action(itemInAction);
            i++;
        }
    }
    public LogoItem getItem(int loc){
        // Returns null for any index past the last item, which getNextLogItem passes on as "no
        // next item".
        return loc<items.size()?items.get(loc):null;
    }
}
