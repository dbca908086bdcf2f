/*
 * Boots the game with no ad object, gives the loading label up to 300 s of frames to reach 100 and
 * the menu 3 s more, then checks that the first token path holds 57 cells.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvalix.LoadingScreen;
import com.talnonia.MainPage;

import org.junit.Test;

public class MyGdxGameTest {

    @Test
    public void loadingScreenRunsToHundredPercentThenOpensTheMainMenu() {
        GameDriver.boot(null);
        LoadingScreen loading = (LoadingScreen) GameDriver.game.getScreen();
        assertTrue(GameDriver.runUntil(() -> loading.labelPercent.getText().toString().startsWith("100"), 300));
        assertTrue(GameDriver.runUntil(() -> GameDriver.game.getScreen() instanceof MainPage, 3));
        assertEquals(57, MyGdxGame.alpoint1.size());
    }
}
