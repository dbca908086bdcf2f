/*
 * Starts the game so the sprite sheet can load, then steps an animation with a 0.25 s frame
 * duration by hand: its frame counter reads 1 after 0.1 s and 0.3 s and 2 after 0.4 s, reset keeps
 * 2 mid-run, and after another 0.25 s reset returns it to 0.
 */
package com.common;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

public class SingleSheetAnimationTest {

    @Test
    public void theFrameAdvancesEachFrameDurationAndResetStartsOverAfterTheLast() {
        GameDriver.start(null);
        SingleSheetAnimation animation = new SingleSheetAnimation(new Group(), "ludo/spr0.png", 0.25f, 3, 0, 0, 10, 10, false, false);
        animation.act(0.1f);
        assertEquals(1, animation.texturecount);
        animation.act(0.1f);
        animation.act(0.1f);
        assertEquals(1, animation.texturecount);
        animation.act(0.1f);
        assertEquals(2, animation.texturecount);
        animation.reset();
        assertEquals(2, animation.texturecount);
        animation.act(0.25f);
        animation.reset();
        assertEquals(0, animation.texturecount);
    }
}
