/*
 * Plays Ludo through the running game: one test opens it from the menu with a seeded random and
 * lets a user play three CPUs to the result, while the others open two or three users so that only
 * the test moves anything. The helpers put tokens straight onto a path and roll for them by
 * setting the shared DICE and calling playerTouchWork, then run frames. Most checks read
 * ScreenGamePlayLudo's static fields, which a new game replaces.
 */
package com.pelvalix;

import static com.common.GameDriver.game;
import static com.common.GameDriver.run;
import static com.common.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.common.GameDriver;
import com.common.MyGdxGame;
import com.talnonia.MainPage;
import com.talnonia.Parent;
import com.talnonia.Player;
import com.talnonia.Points;

import java.util.ArrayList;
import java.util.List;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class ScreenGamePlayLudoTest {

    @Before
    public void start() {
        GameDriver.start(null);
    }

    /**
     * getX and getY are relative to the actor's parent, so this hits the actor's centre only while
     * that parent sits at the stage origin.
     */
    static void touchActor(Actor actor) {
        touch(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    /** Plays the users' turns until the result dialog shows: the dice when it waits for a touch, else a pulsing token. */
    static void playToTheEnd() {
        // Bounded to 3000 passes, at most 4500 s of play since a touch runs 1.5 s, so a stalled
        // game fails the groupPass check instead of looping.
        for (int i = 0; i < 3000 && ScreenGamePlayLudo.groupPass == null; i++) {
            int turn = ScreenGamePlayLudo.TURN;
            // The dice is due when both it and the common group take touches on a user's turn;
            // after the touch the loop checks again.
            if (ScreenGamePlayLudo.isUser(turn) && ScreenGamePlayLudo.imgLudoValue.getTouchable() == Touchable.enabled
                    && ScreenGamePlayLudo.groupCommon.getTouchable() == Touchable.enabled) {
                touchActor(ScreenGamePlayLudo.imgLudoValue);
                continue;
            }
            Player pulsing = null;
            // A token the user may move is touchable and has actions running on it; if several
            // pulse, the last in child order is touched.
            if (ScreenGamePlayLudo.isUser(turn) && ScreenGamePlayLudo.groupCommon.getTouchable() == Touchable.enabled)
                for (Player player : ScreenGamePlayLudo.parentObj[turn].child)
                    if (player.img.getTouchable() == Touchable.enabled && player.img.getActions().size > 0)
                        pulsing = player;
            if (pulsing != null)
                touchActor(pulsing.img);
            else
                run(0.5f);
        }
    }

    @Test
    public void aUserPlaysLudoAgainstThreeCpusToTheResult() {
        // The seed is set before the last menu tap, so the game that tap opens draws its dice from
        // Random(3) and plays the same way on each run.
        touch(240, 474);
        touch(96, 368);
        MyGdxGame.randomObj = new Random(3);
        touch(336, 368);
        run(1);
        assertTrue(game.getScreen() instanceof ScreenGamePlayLudo);
        assertEquals(4, ScreenGamePlayLudo.parentObj.length);
        int total = MyGdxGame.battleTotLudo;
        playToTheEnd();
        assertNotNull(ScreenGamePlayLudo.groupPass);
        assertEquals(total + 1, MyGdxGame.battleTotLudo);
        run(1);
        touch(60, 274);
        assertTrue(GameDriver.runUntil(() -> game.getScreen() instanceof MainPage, 2));
    }

    /** Two users, no CPU: nothing moves unless the test moves it. */
    static void openTwoUsers() {
        touch(240, 474);
        touch(192, 368);
        touch(144, 368);
        run(1);
        assertEquals(2, ScreenGamePlayLudo.parentObj.length);
    }

    /**
     * Raises the parent's active count on every call, so use it only on a token still at home, or
     * that count runs ahead of the tokens that are out.
     */
    static void place(Player player, ArrayList<Points> path, int step) {
        player.isActive = true;
        player.step = step;
        player.i = path.get(step).i;
        player.j = path.get(step).j;
        player.parent.CHILD_ACTIVE_NOW++;
    }

    static void roll(Player player, int dice) {
        ScreenGamePlayLudo.DICE = dice;
        player.playerTouchWork();
        run(3);
    }

    @Test
    public void theFourPathsRunRoundTheBoardIntoTheirHomes() {
        List<ArrayList<Points>> paths = List.of(MyGdxGame.alpoint1, MyGdxGame.alpoint2, MyGdxGame.alpoint3, MyGdxGame.alpoint4);
        int[][] starts = {{13, 6}, {6, 1}, {1, 8}, {8, 13}};
        for (int k = 0; k < 4; k++) {
            ArrayList<Points> path = paths.get(k);
            assertEquals(57, path.size());
            assertEquals(starts[k][0], path.get(0).i);
            assertEquals(starts[k][1], path.get(0).j);
            // Each step goes to one of the eight neighbours: never the same cell, never more than
            // one row or column away.
            for (int n = 1; n < path.size(); n++) {
                int di = Math.abs(path.get(n).i - path.get(n - 1).i), dj = Math.abs(path.get(n).j - path.get(n - 1).j);
                assertTrue(di + dj > 0 && di <= 1 && dj <= 1);
            }
            assertEquals(1, Math.abs(path.get(56).i - 7) + Math.abs(path.get(56).j - 7));
            // Each colour's path starts 13 cells further on: for the first 38 cells, path k+1's
            // cell n is the very object at path k's cell n+13, so path 2's start is path 1's cell
            // 13; from path 4 back to path 1 no cell is shared this way.
            for (int n = 0; n < 38; n++)
                assertEquals(paths.get((k + 1) % 4).get(n) == path.get(n + 13), k < 3);
        }
    }

    @Test
    public void aSixBringsATokenOutAndRollsAgainElseTheTurnPasses() {
        openTwoUsers();
        Player player = ScreenGamePlayLudo.parentObj[0].child[0];
        assertEquals(0, ScreenGamePlayLudo.TURN);
        roll(player, 6);
        assertTrue(player.isActive);
        assertEquals(0, player.step);
        assertEquals(0, ScreenGamePlayLudo.TURN);
        roll(ScreenGamePlayLudo.parentObj[0].child[1], 3);
        assertFalse(ScreenGamePlayLudo.parentObj[0].child[1].isActive);
        // A 3 for the token already out moves it from step 0 to 3 and hands the turn to player 1.
        roll(player, 3);
        assertEquals(3, player.step);
        assertEquals(1, ScreenGamePlayLudo.TURN);
        // With player 0 marked as having all its tokens home, a turn change leaves player 1 to
        // play.
        ScreenGamePlayLudo.parentObj[0].isAllChildRed = true;
        ScreenGamePlayLudo.changeTurn(true);
        assertEquals(1, ScreenGamePlayLudo.TURN);
    }

    @Test
    public void aTokenCutsAnEnemyOutsideTheSafeCellsAndSharesASafeCell() {
        openTwoUsers();
        Player mover = ScreenGamePlayLudo.parentObj[0].child[0], enemy = ScreenGamePlayLudo.parentObj[1].child[0];
        // Placed so that a roll of 3 takes the mover onto the enemy's cell; the cut sends the
        // enemy back home at step -1, and player 0 keeps the turn.
        place(mover, ScreenGamePlayLudo.alplayer1Points, 27);
        place(enemy, ScreenGamePlayLudo.alplayer2Points, 4);
        roll(mover, 3);
        assertEquals(-1, enemy.step);
        assertFalse(enemy.isActive);
        assertEquals(0, ScreenGamePlayLudo.TURN);

        // On a safe cell neither token is cut: both stay, each is drawn at 0.75 scale, and the
        // turn passes.
        place(enemy, ScreenGamePlayLudo.alplayer2Points, 8);
        roll(mover, 4);
        assertEquals(8, enemy.step);
        assertTrue(enemy.isActive);
        assertEquals(0.75f, mover.img.getScaleX(), 0.001f);
        assertEquals(0.75f, enemy.img.getScaleX(), 0.001f);
        assertEquals(1, ScreenGamePlayLudo.TURN);
    }

    @Test
    public void fourTokensHomeGiveACrownAndRankAndTheCloseButtonEndsTheGame() {
        touch(240, 474);
        touch(288, 368);
        touch(204, 368);
        run(1);
        assertEquals(3, ScreenGamePlayLudo.parentObj.length);
        assertFalse(ScreenGamePlayLudo.imgEnd.isVisible());
        Parent parent = ScreenGamePlayLudo.parentObj[0];
        for (int k = 0; k < 4; k++) {
            // 53 + 3 = 56, the last of the 57 path cells, so each token finishes; player 0 keeps
            // the turn for the first three and passes it after the fourth.
            place(parent.child[k], ScreenGamePlayLudo.alplayer1Points, 53);
            roll(parent.child[k], 3);
            assertTrue(parent.child[k].isFinished);
            assertEquals(k < 3 ? 0 : 1, ScreenGamePlayLudo.TURN);
        }
        assertTrue(parent.isAllChildRed);
        assertEquals(1, parent.rank);
        assertNull(ScreenGamePlayLudo.groupPass);
        assertTrue(ScreenGamePlayLudo.imgEnd.isVisible());
        touch(240, 744);
        run(1);
        assertNotNull(ScreenGamePlayLudo.groupPass);
        touch(60, 274);
        assertTrue(GameDriver.runUntil(() -> game.getScreen() instanceof MainPage, 2));
    }

    @Test
    public void retryRestartsAndBackAsksBeforeReturningToTheMenu() {
        openTwoUsers();
        // Kept to show that retry builds a new array of players with every token back at step -1.
        Parent[] before = ScreenGamePlayLudo.parentObj;
        place(before[0].child[0], ScreenGamePlayLudo.alplayer1Points, 10);
        touch(411, 760);
        assertNotSame(before, ScreenGamePlayLudo.parentObj);
        assertEquals(-1, ScreenGamePlayLudo.parentObj[0].child[0].step);

        // Back opens a confirmation; one button closes it and the game goes on, and the other,
        // after a second back, leads to the menu.
        GameDriver.back();
        assertNotNull(ScreenGamePlayLudo.groupEndProgress);
        touch(344, 408);
        assertNull(ScreenGamePlayLudo.groupEndProgress);
        GameDriver.back();
        touch(128, 408);
        assertTrue(GameDriver.runUntil(() -> game.getScreen() instanceof MainPage, 2));
    }
}
