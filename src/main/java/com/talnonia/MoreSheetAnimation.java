/*
 * Actor that plays a frame animation from texture regions at a fixed position and size, separate
 * from its own actor bounds. Time accumulates every frame in act, and draw picks the current frame
 * from it. NORMAL mode draws only after reset and stops drawing once finished, while LOOP mode
 * draws continuously whatever isStart holds.
 */
package com.talnonia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MoreSheetAnimation extends Actor {
    float startx, starty;
    float objWidth, objHeight;
    public boolean isStart;

    float animdelta;
    Animation<TextureRegion> anim;

    public MoreSheetAnimation(Group group, TextureRegion[] regiontextures, float speed, Animation.PlayMode playmode, float _startx, float _starty,
            float _objWidth, float _objHeight) {
        anim = new Animation<>(speed, regiontextures);
        anim.setPlayMode(playmode);
        startx = _startx;
        starty = _starty;
        objWidth = _objWidth;
        objHeight = _objHeight;
        group.addActor(this);
        isStart = false;
    }

    public void setpos(float _startx, float _starty) {
        startx = _startx;
        starty = _starty;
    }

    @Override
    public void act(float delta) {
        animdelta += Gdx.graphics.getDeltaTime();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Modes other than NORMAL and LOOP draw nothing. With 5 frames at speed 0.1, a NORMAL run
        // vanishes once 0.5 seconds have passed since reset.
        if (isStart && anim.getKeyFrame(animdelta) != null && !anim.isAnimationFinished(animdelta) && Animation.PlayMode.NORMAL == anim.getPlayMode()) {
            batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        } else if (anim.getKeyFrame(animdelta) != null && Animation.PlayMode.LOOP == anim.getPlayMode()) {
            batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        }
    }

    /**
     * Restarts from the first frame and arms NORMAL playback.
     */
    public void reset() {
        animdelta = 0;
        isStart = true;
    }

    public void removeAnimationObject() {
        remove();
    }
}
