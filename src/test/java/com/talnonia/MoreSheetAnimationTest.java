/*
 * Checks that a MoreSheetAnimation in LOOP mode still draws a frame into the bounds it was given
 * after playing past one cycle.
 */
package com.talnonia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.common.GameDriver;

import org.junit.Test;

public class MoreSheetAnimationTest {

    @Test
    public void aLoopingAnimationIsStillDrawnAfterItsFirstCycle() {
        GameDriver.start(null);
        TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion()};
        // Three frames of 0.1 s make a 0.3 s cycle; the last four arguments are the x, y, width
        // and height that the checked draw must use.
        MoreSheetAnimation loop = new MoreSheetAnimation(new Group(), frames, 0.1f, Animation.PlayMode.LOOP, 5, 6, 10, 12);
        // 0.4 s: a cycle of three frames and one more
        for (int i = 0; i < 12; i++)
            loop.act(GameDriver.STEP);
        // A mocked Batch records the draw call instead of rendering it.
        Batch batch = mock(Batch.class);
        loop.draw(batch, 1);
        verify(batch).draw(any(TextureRegion.class), eq(5f), eq(6f), eq(10f), eq(12f));
    }
}
