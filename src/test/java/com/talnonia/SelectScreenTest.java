/*
 * Builds a ludo SelectScreen on the main page's stage and asset manager and drives it with touches
 * and Back. One test opens each player-count popup, picks its last order row, checks which row
 * images show the done or outline texture, and closes it with the cross. The other presses Back
 * while the cross's fade is still running.
 */
package com.talnonia;

import static com.common.GameDriver.game;
import static com.common.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.common.GameDriver;

import org.junit.Test;

public class SelectScreenTest {

    /**
     * Returns the texture behind an Image; the cast assumes its drawable is a SpriteDrawable.
     */
    static Texture shown(Image image) {
        return ((SpriteDrawable) image.getDrawable()).getSprite().getTexture();
    }

    @Test
    public void eachPlayerCountOpensItsPopupWhereTheChosenOrderIsMarked() {
        GameDriver.start(null);
        SelectScreen screen = new SelectScreen(((MainPage) game.getScreen()).stage, game.manager, "ludo");
        game.setScreen(screen);
        Texture done = game.manager.get("ludo/done.png", Texture.class), outline = game.manager.get("ludo/outline.png", Texture.class);
        // the players' button, then the last order row of its popup
        float[][] touches = {{552, 0.64f, 0.0625f, 0.45f}, {432, 0.7f, 0.055f, 0.38f}, {312, 0.72f, 0.05f, 0.36f}};
        // Each row holds the button's y, then the order row's x fraction, an offset as a fraction
        // of the 480 width, and a y fraction of the 800 height.
        for (float[] at : touches) {
            touch(240, at[0]);
            assertNotNull(screen.groupPopup);
            // For the first row: x = 480 × (0.64 + 0.0625) = 337.2 and y = 800 × 0.45 + 480 ×
            // 0.0625 = 390.
            touch(480 * (at[1] + at[2]), 800 * at[3] + 480 * at[2]);
            Image last = at[0] == 552 ? screen.img2 : at[0] == 432 ? screen.img3 : screen.img4;
            assertSame(done, shown(last));
            assertSame(outline, shown(screen.img1));
            // The cross sits at 480 × 0.93 = 446.4 across and 800 × 0.72 + 24 = 600 up.
            touch(480 * 0.93f, 800 * 0.72f + 24);
            assertNull(screen.groupPopup);
        }
        GameDriver.back();
        assertTrue(game.getScreen() instanceof MainPage);
        // leaving the screen frees its fonts
        assertEquals(0, screen.font1.getRegion().getTexture().getTextureObjectHandle());
        assertEquals(0, screen.font2.getRegion().getTexture().getTextureObjectHandle());
    }

    @Test
    public void backWhileTheCrossClosesThePopupClosesItOnce() {
        GameDriver.start(null);
        SelectScreen screen = new SelectScreen(((MainPage) game.getScreen()).stage, game.manager, "ludo");
        game.setScreen(screen);
        touch(240, 552);
        // touchDown counts y from the top, so the cross at 600 up becomes 800 − 600 = 200.
        GameDriver.input.touchDown((int) (480 * 0.93f), (int) (800 - 800 * 0.72f - 24), 0, 0);
        // the cross fades the popup out, and Back comes before it is gone
        GameDriver.run(0.5f);
        GameDriver.back();
        GameDriver.run(1);
        assertNull(screen.groupPopup);
        // The first Back only dealt with the popup, so a second Back is needed to reach MainPage.
        GameDriver.back();
        assertTrue(game.getScreen() instanceof MainPage);
    }
}
