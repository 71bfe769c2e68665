/*
 * Builds an on-screen keyboard from three rows of letter keys in QWERTY order plus backspace,
 * space and check keys, all wired to the same TextBar and GuessPanel. Each key gets a button style
 * built from an atlas region and its "x_" variant. One counter walks the keys array through all
 * three row loops, so the rows take 10, 9 and 7 letters in turn. Each letter row is centred by
 * taking its width at a 47-pixel key pitch from the camera width.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.org.LogoGame;
import com.org.comman.Resource;
import com.org.widget.TextBar;
import com.org.widget.key.BackKeyWidget;
import com.org.widget.key.CheckKeyWidget;
import com.org.widget.key.KeyWidget;
import com.org.widget.key.SpaceKeyWidget;

public class KeyBoard extends Group {
    public GuessPanel guessPanel;

    /**
     * The three row loops take 10 + 9 + 7 = 26 letters in order, so this array's length and order
     * must match those counts.
     */
    private final static char keys[]={
            'q','w','e','r','t','y','u','i','o','p',
            'a','s','d','f','g','h','j','k','l',
            'z','x','c','v','b','n','m'
    };
    public KeyBoard(TextBar textbar,GuessPanel guessPanel)
    {
        this.guessPanel=guessPanel;
        int count=0;
        // Centres ten keys of pitch 47; for example, a 480-wide camera gives (480 - 470) / 2 = 5.
        float offsetX=(LogoGame.CAMERA_WIDTH-47f*10)/2;
        float offsetY=258;
        for(int i=0;i<10;i++)
        {
            // A letter key's atlas region is named by the letter itself, and its "x_" variant is
            // the second image in the style.
            TextureRegion region=Resource.getAtlasRegion(""+keys[count]);
            TextureRegion regionDown=Resource.getAtlasRegion("x_"+keys[count]);
            NinePatch img1 = new NinePatch(region);
            NinePatch img2 = new NinePatch(regionDown);
            Button.ButtonStyle bs = new Button.ButtonStyle(img1, img2, img1, 0, 0, 0, 0);
            // Each KeyWidget gets the shared TextBar and GuessPanel along with its own letter.
            KeyWidget keyWidget=new KeyWidget(keys[count],bs,textbar,guessPanel);

            keyWidget.x=offsetX+i*47;
            keyWidget.y=offsetY;
            count++;
            addActor(keyWidget);
        }
        // Nine keys leave half a pitch more margin, so the second row starts 23.5 pixels right of
        // the first row's start.
        offsetX=(LogoGame.CAMERA_WIDTH-47f*9)/2;
        offsetY=176;
        for(int i=0;i<9;i++)
        {
            TextureRegion region=Resource.getAtlasRegion(""+keys[count]);
            TextureRegion regionDown=Resource.getAtlasRegion("x_"+keys[count]);
            NinePatch img1 = new NinePatch(region);
            NinePatch img2 = new NinePatch(regionDown);
            Button.ButtonStyle bs = new Button.ButtonStyle(img1, img2, img1, 0, 0, 0, 0);
            KeyWidget keyWidget=new KeyWidget(keys[count],bs,textbar,guessPanel);

            keyWidget.x=offsetX+i*47;
            keyWidget.y=offsetY;
            count++;
            addActor(keyWidget);
        }
        // Seven keys start 47 pixels right of the second row's start, which leaves room at the end
        // for backspace.
        offsetX=(LogoGame.CAMERA_WIDTH-47.0f*7)/2;
        offsetY=94;
        for(int i=0;i<7;i++)
        {
            TextureRegion region=Resource.getAtlasRegion(""+keys[count]);
            TextureRegion regionDown=Resource.getAtlasRegion("x_"+keys[count]);
            NinePatch img1 = new NinePatch(region);
            NinePatch img2 = new NinePatch(regionDown);
            Button.ButtonStyle bs = new Button.ButtonStyle(img1, img2, img1, 0, 0, 0, 0);
            KeyWidget keyWidget=new KeyWidget(keys[count],bs,textbar,guessPanel);
            keyWidget.x=offsetX+i*47;
            keyWidget.y=offsetY;
            count++;
            addActor(keyWidget);
        }
        TextureRegion region1=Resource.getAtlasRegion("backspace");
        TextureRegion regionDown1=Resource.getAtlasRegion("x_backspace");
        NinePatch img1 = new NinePatch(region1);
        NinePatch img2 = new NinePatch(regionDown1);
        Button.ButtonStyle bs = new Button.ButtonStyle(img1, img2, img1, 0, 0, 0, 0);
        BackKeyWidget bkw=new BackKeyWidget(bs,textbar,guessPanel);
        // Backspace fills the eighth slot of the third row, at offsetX + 329 on the same y of 94.
        bkw.x=offsetX+7*47;
        bkw.y=94;
        addActor(bkw);

        TextureRegion regionSpaceKey=Resource.getAtlasRegion("space");
        TextureRegion regionSpaceDownKey=Resource.getAtlasRegion("x_space");
        NinePatch img3 = new NinePatch(regionSpaceKey);
        NinePatch img4 = new NinePatch(regionSpaceDownKey);
        Button.ButtonStyle bs1 = new Button.ButtonStyle(img3, img4, img3, 0, 0, 0, 0);
        SpaceKeyWidget skw=new SpaceKeyWidget(bs1,textbar,guessPanel);
        // Space and check sit on a bottom row at y 12 with fixed x positions rather than centred
        // offsets.
        skw.x=105;
        skw.y=12;
        addActor(skw);

        TextureRegion checkKey=Resource.getAtlasRegion("check");
        TextureRegion regionDownKey=Resource.getAtlasRegion("x_check");
        NinePatch img5 = new NinePatch(checkKey);
        NinePatch img6 = new NinePatch(regionDownKey);
        Button.ButtonStyle bs2 = new Button.ButtonStyle(img5, img6, img5, 0, 0, 0, 0);
        CheckKeyWidget ckw=new CheckKeyWidget(bs2,textbar,guessPanel);
        ckw.x=325;
        ckw.y=12;
        addActor(ckw);
    }
}
