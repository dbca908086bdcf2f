/*
 * Draws a left-to-right fill bar that shows a growing slice of a texture. setxy stores the fill as
 * an offset from the starting x, and act recomputes the shown width from it on every frame. draw
 * always paints from the fixed start corner, so moving the actor does not move the bar.
 */
package com.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ProgressBar extends Actor {

    Texture texture;
    public float x,y;
    public float sizex,sizey;
    public float startx,starty;
    public float scalex,scaley;
    float fraction;
    public float rotation;
    int srcx,srcy,srcw,srch;
    public float drawx,drawy;

    public ProgressBar(Group group,Texture texture,float x,float y, float sizex, float sizey) {

        this.texture=texture;
        this.x=x;
        this.y=y;
        this.sizex=sizex;
        this.sizey=sizey;
        this.startx=x;
        this.starty=y;

        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        group.addActor(this);
        setScale(1);
        setRotation(0);
        setSize(sizex, sizey);
        setOrigin(getWidth() / 2, getHeight() / 2);

        srcw=0;
        srch=texture.getHeight();

        drawx=0;
        drawy=sizey;
        setTextureSrc();

        this.setPosition(x,y);
        setSize(sizex,sizey);
    }
    public void changeSize(float w,float h)
    {
        sizex=w;
        sizey=h;
        this.setSize(sizex,sizey);
    }
    public void setxy(float x,float y)
    {

        // Only x is kept; y goes straight to the actor position and plays no part in the fill.
        this.x=startx+x;
        this.setPosition(this.x,y);
    }

    private void setTextureSrc()
    {
        // With sizex 200 and setxy(50, y), fraction is 0.25, so a quarter of the texture width is
        // sampled and drawn 50 units wide; at 1 or above it clamps to the full texture.
        fraction=(x-startx)/sizex;
        if(fraction>=1)
        {
            srcw=texture.getWidth();
            fraction=1;
        }
        else
            srcw=(int)(texture.getWidth()*(fraction));
        drawx=fraction*sizex;
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    public void act(float d) {
        super.act(d);
        // Copied because draw passes these fields rather than calling the getters.
        rotation=getRotation();
        scalex=getScaleX();
        scaley=getScaleY();

        setTextureSrc();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, startx,starty, sizex/2, sizey/2, drawx, drawy, scalex, scaley, rotation, srcx, srcy, srcw, srch, false, false);
    }
}
