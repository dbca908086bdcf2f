/*
 * Wraps a libGDX ParticleEffect in a scene2d actor, so the stage's act and draw calls update and
 * render the effect and moving the actor moves the effect. A continuous effect restarts whenever
 * it completes.
 */
package com.talnonia;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyParticle extends Actor {
    public ParticleEffect effect;
    boolean isContinuous;

    public MyParticle(boolean isContinuous) {
        this.isContinuous = isContinuous;
        effect = new ParticleEffect();
    }

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        effect.load(effectFile, imagesDir);
    }

    public void scaleEffect(float scale) {
        effect.scaleEffect(scale);
    }

    public void start() {
        effect.start();
    }

    @Override
    protected void positionChanged() {
        // scene2d calls this after each position change, so the effect follows setPosition and
        // moveTo actions.
        effect.setPosition(getX(), getY());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        effect.update(delta);
        // A continuous effect restarts as soon as it completes, so it loops.
        if (isContinuous && effect.isComplete())
            effect.start();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws straight to the batch, without using parentAlpha.
        effect.draw(batch);
    }
}
