/*
 * Toggles a group of three buttons (sound, reset, help) in and out with SettingInAction and
 * SettingOutAction. flag chooses the direction of the next click, and ing makes clicks do nothing
 * while one of these actions runs. end puts every child back at 92x93, opaque and hidden, and
 * clears ing. stat must be set before the first accepted click, because click calls its doClick.
 */
package com.org.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.action.SettingInAction;
import com.org.action.SettingOutAction;
import com.org.comman.AudioProcess;

import java.util.ArrayList;
import java.util.List;

public class SettingButton extends Button implements ClickListener {
    /**
     * True when the next click runs the in action from sound; false when it runs the out action
     * from help.
     */
    private boolean flag = true;
    private boolean ing = false;
    public Button sound;
    public Button reset;
    public Button help;
    public StatButton stat;

    public SettingButton(ButtonStyle style, Button sound, Button reset, Button help) {
        super(style);
        this.sound = sound;
        this.reset = reset;
        this.help = help;
        setClickListener(this);
    }

    @Override
    public void click(Actor actor, float x, float y) {
        if (!ing) {
            if (flag) {
                // The in action starts on sound with reset and help next, and the out action
                // starts on help with reset and sound next.
                List<Button> next = new ArrayList<Button>();
                next.add(reset);
                next.add(help);
                sound.action(new SettingInAction(this, sound, next));
                ing = true;
            } else {
                List<Button> next = new ArrayList<Button>();
                next.add(reset);
                next.add(sound);
                help.action(new SettingOutAction(this, help, next));
                ing = true;
            }
            // Each accepted click also calls doClick on the stats button.
            stat.doClick();
            flag = !flag;
        }
        // The click sound plays even when ing makes the click do nothing.
        AudioProcess.play(2, 1);
    }

    public void setIng(boolean ing) {
        this.ing = ing;
    }

    /**
     * Runs the out action only when the group is out; it does not touch stat or play a sound.
     */
    public void doClick() {
        if (!flag) {
            List<Button> next = new ArrayList<Button>();
            next.add(reset);
            next.add(sound);
            help.action(new SettingOutAction(this, help, next));
            ing = true;
            flag = true;
        }
    }

    public void end() {
        flag = true;
        sound.width = 92;
        sound.height = 93;
        sound.color.a = 1;
        sound.visible = false;
        reset.width = 92;
        reset.height = 93;
        reset.color.a = 1;
        reset.visible = false;
        help.width = 92;
        help.height = 93;
        help.color.a = 1;
        help.visible = false;
        setIng(false);
    }

    /**
     * Clears pending actions first, so a running in or out action cannot change the children after
     * end resets them.
     */
    public void init() {
        sound.clearActions();
        reset.clearActions();
        help.clearActions();
        end();
    }
}
