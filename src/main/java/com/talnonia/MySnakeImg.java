/*
 * A scene2d Image that configures itself from constructor arguments, adds itself to the given
 * parent group and keeps its starting position plus an index and a step counter.
 */
package com.talnonia;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MySnakeImg extends Image {
    public byte index;
    public byte winindex = -1;
    public boolean isUser;
    public boolean isStart;
    public boolean isFinish;

    public String strText = "";
    /**
     * Copies of the constructor's x and y; later moves leave them unchanged.
     */
    public float defx, defy;

    /**
     * Stays -1 until code outside this class assigns it.
     */
    public int step = -1;

    public MySnakeImg(Group parent, Texture img, byte _index, float x, float y, float sx, float sy, float defscale, boolean isvisible, Touchable touch) {

        super(img);
        setPosition(x, y);
        defx = x;
        defy = y;
        index = _index;
        setSize(sx, sy);
        // Scale multiplies the size just set, so 40x40 at defscale 1.5 draws as 60x60.
        setScale(defscale);
        setVisible(isvisible);
        setTouchable(touch);
        // Added last, so the actor joins the parent fully configured.
        parent.addActor(this);

    }

    @Override
    public String toString() {
        return "[ user " + isUser + " " + index + "  " + step + "]";
    }
}
