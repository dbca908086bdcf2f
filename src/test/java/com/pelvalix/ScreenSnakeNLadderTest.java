/*
 * Plays Snakes and Ladders: one test starts it from the menu against a seeded CPU and plays until
 * the result. The others build the screen straight from MyGdxGame's static settings, so that only
 * the test moves tokens through move, which sets a square and the shared DICE and then calls
 * moveToken.
 */
package com.pelvalix;

import static com.common.GameDriver.game;
import static com.common.GameDriver.run;
import static com.common.GameDriver.runUntil;
import static com.common.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.common.GameDriver;
import com.common.MyGdxGame;
import com.talnonia.MainPage;
import com.talnonia.MySnakeImg;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class ScreenSnakeNLadderTest {
    ScreenSnakeNLadder screen;

    @Before
    public void start() {
        GameDriver.start(null);
    }

    /** Players of a game the menu does not open, so that no CPU rolls by itself. */
    void open(int users) {
        // Sets mu and TOTAL to the user count and ms to 0, and names each player p0, p1 and so on,
        // before the screen is built.
        MyGdxGame.mu = users;
        MyGdxGame.ms = 0;
        MyGdxGame.TOTAL = users;
        for (int i = 0; i < users; i++)
            MyGdxGame.strSnake[i] = "p" + i;
        screen = new ScreenSnakeNLadder(((MainPage) game.getScreen()).stage, game.manager);
        game.setScreen(screen);
    }

    /**
     * The square is set before moveToken so that the move starts from it; 3 s of frames let the
     * move end and the turn change.
     */
    void move(MySnakeImg img, int from, int dice) {
        img.step = from;
        ScreenSnakeNLadder.DICE = dice;
        screen.moveToken(img, dice);
        run(3);
    }

    @Test
    public void aUserPlaysAWholeGameAgainstACpuFromTheMenu() {
        touch(240, 354);
        touch(96, 368);
        MyGdxGame.randomObj = new Random(7);
        touch(144, 368);
        run(1);
        assertTrue(game.getScreen() instanceof ScreenSnakeNLadder);
        assertEquals("You", ScreenSnakeNLadder.labelPlayer[0].getText().toString());
        assertEquals("Cpu", ScreenSnakeNLadder.labelPlayer[1].getText().toString());
        int total = MyGdxGame.battleTotSnake;
        // Touches the dice at (240, 50) only on user 0's turn and only when it takes touches,
        // otherwise lets the CPU and animations run; at most 500 passes.
        for (int i = 0; i < 500 && ScreenSnakeNLadder.groupPass == null; i++) {
            if (ScreenSnakeNLadder.TURN == 0 && ScreenSnakeNLadder.imgLudoValue.getTouchable() == Touchable.enabled)
                touch(240, 50);
            else
                run(0.5f);
        }
        assertNotNull(ScreenSnakeNLadder.groupPass);
        assertEquals(total + 1, MyGdxGame.battleTotSnake);
        boolean someoneWon = false;
        for (MySnakeImg img : ScreenSnakeNLadder.imgPlayer)
            someoneWon |= img.step == 100 && img.winindex == 1;
        assertTrue(someoneWon);

        run(1);
        touch(60 + 36, 0.31f * MyGdxGame.height + 26);
        assertTrue(runUntil(() -> game.getScreen() instanceof MainPage, 2));
    }

    @Test
    public void laddersAndSnakesEndWhereTheBoardSays() {
        // Pairs of start and end square: the first nine lead up and the rest lead down; any other
        // square, such as 50, ends where it is.
        int[][] ends = {{1, 38}, {4, 14}, {9, 31}, {21, 42}, {28, 84}, {36, 44}, {51, 67}, {71, 91}, {80, 100},
                {16, 6}, {47, 26}, {49, 11}, {56, 53}, {62, 19}, {64, 60}, {87, 24}, {93, 73}, {95, 75}, {98, 78}};
        for (int[] end : ends)
            assertEquals(end[1], ScreenSnakeNLadder.getEnd(end[0]));
        assertEquals(50, ScreenSnakeNLadder.getEnd(50));

        open(2);
        MySnakeImg img = ScreenSnakeNLadder.imgPlayer[0];
        // A roll of 4 from -1, off the board, ends at 14, the top of the ladder at 4; 60 + 2 = 62
        // then slides down to 19.
        move(img, -1, 4);
        assertEquals(14, img.step);
        assertEquals(ScreenSnakeNLadder.getSquareX(14, 0), img.getX(), 0.01f);
        move(ScreenSnakeNLadder.imgPlayer[1], 60, 2);
        assertEquals(19, ScreenSnakeNLadder.imgPlayer[1].step);
    }

    @Test
    public void aRollPastHundredStaysAndASixRollsAgain() {
        open(2);
        MySnakeImg img = ScreenSnakeNLadder.imgPlayer[0];
        // 97 + 5 = 102 passes 100, so the token stays at 97 and the turn still moves on.
        move(img, 97, 5);
        assertEquals(97, img.step);
        assertEquals(1, ScreenSnakeNLadder.TURN);

        img = ScreenSnakeNLadder.imgPlayer[1];
        // 2 + 6 = 8, and a 6 keeps the turn; 8 + 3 = 11 passes it back to player 0.
        move(img, 2, 6);
        assertEquals(8, img.step);
        assertEquals(1, ScreenSnakeNLadder.TURN);
        move(img, 8, 3);
        assertEquals(11, img.step);
        assertEquals(0, ScreenSnakeNLadder.TURN);
    }

    @Test
    public void theResultCountsBattlesAndTheUsersWinsAgainstCpus() {
        open(3);
        int total = MyGdxGame.battleTotSnake, won = MyGdxGame.battleUserWinSnake;
        // 97 + 3 and 96 + 4 both reach 100; once the second of three finishes the game ends, and
        // as no CPU plays, the user's win count is unchanged.
        move(ScreenSnakeNLadder.imgPlayer[0], 97, 3);
        assertEquals(1, ScreenSnakeNLadder.imgPlayer[0].winindex);
        assertEquals(1, ScreenSnakeNLadder.TURN);
        move(ScreenSnakeNLadder.imgPlayer[2], 96, 4);
        assertEquals(2, ScreenSnakeNLadder.imgPlayer[2].winindex);
        assertNotNull(ScreenSnakeNLadder.groupPass);
        assertEquals(total + 1, MyGdxGame.battleTotSnake);
        assertEquals(won, MyGdxGame.battleUserWinSnake);

        // One user and one CPU for the game that the dialog button at 0.7 of the width starts; 79
        // + 1 = 80 climbs to 100, a win against a CPU that raises both counts.
        MyGdxGame.mu = 1;
        MyGdxGame.ms = 1;
        MyGdxGame.TOTAL = 2;
        MyGdxGame.strSnake[1] = "sa0";
        touch(0.7f * MyGdxGame.width + 60, 0.31f * MyGdxGame.height + 26);
        move(ScreenSnakeNLadder.imgPlayer[0], 79, 1);
        assertEquals(100, ScreenSnakeNLadder.imgPlayer[0].step);
        assertEquals(total + 2, MyGdxGame.battleTotSnake);
        assertEquals(won + 1, MyGdxGame.battleUserWinSnake);
    }
}
