/*
 * Plays a frame animation cut from one horizontal strip of totalFrame equal-width frames. act
 * advances the frame index after each frameDuration of elapsed time, and draw samples that frame's
 * slice at a fixed position and size. The actor starts hidden and untouchable, so a caller must
 * make it visible to show it and call reset to replay it.
 */
package com.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SingleSheetAnimation extends Actor {
    Texture texture;
    float startx, starty, objWidth, objHeight, frameDuration;
    int totalFrame, texturecount = 0;
    boolean isFlipX, isFlipY;
    /**
     * Starts far above any normal frame duration, so the first act call advances at once.
     */
    float counter = 1000;
    String imgDest;

    public SingleSheetAnimation(Group group, String imgDest, float frameDuration, int totalFrame,
                                float startx, float starty, float objWidth, float objHeight,
                                boolean isFlipX, boolean isFlipY) {
        texture = new Texture(Gdx.files.internal(imgDest));
        this.frameDuration = frameDuration;
        this.totalFrame = totalFrame;
        this.startx = startx;
        this.starty = starty;
        this.objWidth = objWidth;
        this.objHeight = objHeight;
        this.isFlipX = isFlipX;
        this.isFlipY = isFlipY;
        this.imgDest=imgDest;

        setPosition(startx, starty);
        setTouchable(Touchable.disabled);
        setVisible(false);
        group.addActor(this);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        counter += delta;
        if (counter >= frameDuration) {
            texturecount++;
            // Set to 0 rather than reduced by frameDuration, so leftover time is dropped and at
            // most one frame advances per act.
            counter = 0;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isVisible())
            batch.draw(texture, startx, starty, objWidth, objHeight, texturecount * texture.getWidth() / totalFrame, 0, (texture.getWidth() / totalFrame), texture.getHeight(), isFlipX, isFlipY);
    }

    public void reset()
    {
        // act never wraps the index, so this rewinds only once it has reached totalFrame; earlier
        // calls do nothing.
        if(texturecount>=totalFrame) {
            texturecount=0;
            counter=0;
        }
    }
}
