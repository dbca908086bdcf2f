/*
 * Drives the main page through GameDriver by touching fixed screen points. It then checks static
 * game state and calls on mocked platform objects: the sound button's flag and tint across pause
 * and resume, and the rate button and the exit group that Back brings up, which two buttons
 * dismiss and a third quits.
 */
package com.talnonia;

import static com.common.GameDriver.game;
import static com.common.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.common.AdDetails;
import com.common.GameDriver;
import com.common.MyGdxGame;

import org.junit.Test;

public class MainPageTest {

    /**
     * Finds a child of the page's common group by actor name; findActor gives null when nothing
     * matches, so a missing actor fails on getColor.
     */
    static Actor named(MainPage page, String name) {
        return page.groupCommon.findActor(name);
    }

    @Test
    public void soundTurnsOffAndOnAndSurvivesPauseAndResume() {
        GameDriver.start(null);
        MyGdxGame.isSoundPause = false;
        game.pause();
        // Sound is set on before the page is built on the current stage and asset manager, so the
        // first touch at 144, 250 turns it off.
        game.setScreen(new MainPage(((MainPage) game.getScreen()).stage, game.manager));
        MainPage page = (MainPage) game.getScreen();

        touch(144, 250);
        assertTrue(MyGdxGame.isSoundPause);
        assertEquals(Color.DARK_GRAY, named(page, "soff").getColor());
        game.pause();
        // Clearing the flag while paused shows that resume puts back the value held at pause, true
        // here, rather than keeping the cleared one.
        MyGdxGame.isSoundPause = false;
        game.resume();
        assertTrue(MyGdxGame.isSoundPause);

        touch(144, 250);
        assertFalse(MyGdxGame.isSoundPause);
        assertEquals(Color.WHITE, named(page, "son").getColor());
        game.pause();
        game.resume();
        assertFalse(MyGdxGame.isSoundPause);
    }

    @Test
    public void rateOpensTheStoreAndBackAsksBeforeTheGameEnds() {
        AdDetails ad = mock(AdDetails.class);
        when(ad.getRateUrl()).thenReturn("https://store/app");
        GameDriver.start(ad);
        MainPage page = (MainPage) game.getScreen();

        touch(336, 250);
        verify(Gdx.net).openURI("https://store/app");

        GameDriver.back();
        assertNotNull(page.groupExit);
        verify(ad).showInterstitialAdMob();
        touch(240, 362);
        assertNull(page.groupExit);
        GameDriver.back();
        // This button closes the exit group and also opens the store, which is why openURI is
        // expected twice below.
        touch(396, 362);
        assertNull(page.groupExit);
        verify(Gdx.net, times(2)).openURI("https://store/app");
        verify(Gdx.app, never()).exit();

        GameDriver.back();
        touch(84, 362);
        verify(Gdx.app).exit();
    }
}
