/*
 * Drives the Sholo board game from its own page, which a menu tap opens before each test. choose
 * and play pick a mode, a picture and two colours, then start. bead, targets and move find a live
 * bead by its row and column, touch it to show its move circles and touch the circle whose user
 * object holds the wanted cell number. The tests cover sound, the robot's reply and pass, a jump
 * between two users, the end dialog, and the copies in com.velrenia.screen that read GameHundred's
 * static fields.
 */
package com.pelvalix;

import static com.common.GameDriver.game;
import static com.common.GameDriver.run;
import static com.common.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.common.GameDriver;
import com.common.GameHundred;
import com.common.MyGdxGame;
import com.talnonia.MainPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SholoScreenTest {

    @Before
    public void start() {
        GameDriver.start(null);
        touch(240, 138);
        run(1);
        assertTrue(game.getScreen() instanceof ScreenSholoMainPage);
    }

    /** From the Sholo page: a mode, the second player picture and colours, then PLAY. */
    static void choose(float modeY) {
        // Mode 516 starts a game against the robot and 416 a game between two users, as the tests
        // use them.
        touch(240, modeY);
        touch(290, 457);
        touch(245, 328);
        touch(245, 275);
        touch(235, 215);
        run(1);
    }

    static SholoScreen play(float modeY) {
        choose(modeY);
        assertTrue(game.getScreen() instanceof SholoScreen);
        assertEquals("user2", MyGdxGame.strUser);
        assertEquals(MyGdxGame.color[1], MyGdxGame.color1);
        assertEquals(MyGdxGame.color[4], MyGdxGame.color2);
        return (SholoScreen) game.getScreen();
    }

    static SholoImg bead(SholoScreen screen, int i, int j) {
        return bead(screen.groupObj, i, j);
    }

    /**
     * A bead has val above 0; the first live one at (i, j) is returned, or null if the cell holds
     * none.
     */
    static SholoImg bead(Group board, int i, int j) {
        for (Actor actor : board.getChildren())
            if (actor instanceof SholoImg && ((SholoImg) actor).val > 0 && !((SholoImg) actor).isDead
                    && ((SholoImg) actor).i == i && ((SholoImg) actor).j == j)
                return (SholoImg) actor;
        return null;
    }

    /**
     * Unlike bead, this counts dead beads too, as long as they are still children of the board.
     */
    static List<SholoImg> beads(SholoScreen screen) {
        List<SholoImg> beads = new ArrayList<>();
        for (Actor actor : screen.groupObj.getChildren())
            if (actor instanceof SholoImg && ((SholoImg) actor).val > 0)
                beads.add((SholoImg) actor);
        return beads;
    }

    static void touchCenter(Actor actor) {
        touch(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    /** Touches a bead, as a user does, and gives the circles it then shows: the cells it may move to. */
    static List<Image> targets(SholoScreen screen, SholoImg bead) {
        return targets(screen.groupObj, bead);
    }

    static List<Image> targets(Group board, SholoImg bead) {
        touchCenter(bead);
        // Move circles are the visible, square, non-bead actors carrying an Integer, the number of
        // the cell they lead to.
        List<Image> targets = new ArrayList<>();
        for (Actor actor : board.getChildren())
            if (!(actor instanceof SholoImg) && actor.isVisible() && actor.getUserObject() instanceof Integer && actor.getWidth() == actor.getHeight())
                targets.add((Image) actor);
        return targets;
    }

    static void move(SholoScreen screen, int i, int j, int cell) {
        move(screen.groupObj, i, j, cell);
    }

    static void move(Group board, int i, int j, int cell) {
        // targets touches the bead first, so a move is two touches; with no circle for the cell it
        // fails, naming both ends.
        for (Image target : targets(board, bead(board, i, j)))
            if ((Integer) target.getUserObject() == cell) {
                touchCenter(target);
                return;
            }
        throw new AssertionError("no move from " + i + "," + j + " to " + cell);
    }

    @Test
    public void theSholoPageSetsSoundAndBackReturnsToTheMenu() {
        boolean sound = MyGdxGame.isSoundPause;
        // Each tap on the sound button flips isSoundPause, so two taps restore it.
        touch(240, 216);
        assertEquals(!sound, MyGdxGame.isSoundPause);
        touch(240, 216);
        assertEquals(sound, MyGdxGame.isSoundPause);
        GameDriver.back();
        assertTrue(game.getScreen() instanceof MainPage);
    }

    @Test
    public void inBattleTheRobotAnswersAndTakesABeadItCanJump() {
        SholoScreen screen = play(516);
        // the robot may have begun: play again until the user begins on a fresh board
        for (int tries = 0; tries < 20 && !(SholoScreen.TURN == 0 && beads(screen).size() == 32 && screen.matrix[4][2] == 0
                && screen.matrix[4][1] == 0 && screen.matrix[4][3] == 0); tries++) {
            // Replays with the button at this point and 2 s of frames, up to 20 times, until user
            // 0 is to play on a full board of 32 beads with row 4 empty at columns 1 to 3, the
            // state the move below needs.
            touch(451, 688);
            run(2);
        }
        SholoImg mine = bead(screen, 3, 2);
        move(screen, 3, 2, 42);
        run(2);
        // The robot has answered by jumping the bead just moved: that bead is dead, 31 beads are
        // left, a value 2 bead sits at (3, 2), (5, 2) is empty, and the turn is the user's again.
        assertEquals(0, SholoScreen.TURN);
        assertTrue(mine.isDead);
        assertEquals(31, beads(screen).size());
        assertEquals(2, screen.matrix[3][2]);
        assertEquals(0, screen.matrix[5][2]);
    }

    @Test
    public void aRobotThatCannotMovePassesTheTurnToTheUser() {
        SholoScreen screen = play(516);
        run(2);
        // no empty cell: no bead can move
        for (int[] row : screen.matrix)
            Arrays.fill(row, 1);
        // With every cell taken, the robot at turn 1 has to pass; the turn returns to the user and
        // the board again takes touches for its children.
        SholoScreen.TURN = 1;
        screen.changeTurn(false);
        run(2);
        assertEquals(0, SholoScreen.TURN);
        assertEquals(Touchable.childrenOnly, screen.groupObj.getTouchable());
    }

    @Test
    public void twoUsersMoveAndJumpAndTheJumpedBeadLeavesTheBoard() {
        SholoScreen screen = play(416);
        SholoScreen.TURN = 0;
        assertEquals(List.of(42), cells(targets(screen, bead(screen, 3, 2))));
        move(screen, 3, 2, 42);
        assertEquals(1, SholoScreen.TURN);
        // The jumped bead is removed from the board group, so the child count drops by one and its
        // matrix cell is cleared.
        int children = screen.groupObj.getChildren().size;
        SholoImg jumped = bead(screen, 4, 2);
        move(screen, 5, 2, 32);
        assertTrue(jumped.isDead);
        assertEquals(null, jumped.getParent());
        assertEquals(children - 1, screen.groupObj.getChildren().size);
        assertEquals(0, screen.matrix[4][2]);
        assertEquals(2, screen.matrix[3][2]);
        assertEquals(0, SholoScreen.TURN);
    }

    static List<Integer> cells(List<Image> targets) {
        List<Integer> cells = new ArrayList<>();
        for (Image target : targets)
            cells.add((Integer) target.getUserObject());
        return cells;
    }

    @Test
    public void aBeadThatCanJumpAgainIsFoundAfterACut() {
        SholoScreen screen = play(416);
        SholoScreen.TURN = 0;
        SholoImg mine = bead(screen, 3, 2);
        // With both cells beyond the bead taken there is nowhere to land and the result is -1;
        // freeing (5, 2) makes a jump possible and gives a value above -1.
        screen.matrix[4][2] = 2;
        screen.matrix[5][2] = 2;
        assertEquals(-1, screen.checkingaftercompletion(mine));
        screen.matrix[5][2] = 0;
        assertTrue(screen.checkingaftercompletion(mine) > -1);
    }

    @Test
    public void theEndDialogGoesHomeOrPlaysAgain() {
        SholoScreen screen = play(416);
        screen.passwork();
        run(1);
        assertNotNull(screen.groupPass);
        // The dialog's right button plays again on a fresh board of 32 beads; the left one, used
        // next, returns to the Sholo page.
        touch(0.65f * MyGdxGame.width + 48, 0.325f * MyGdxGame.height + 48);
        run(1);
        assertEquals(null, screen.groupPass);
        assertEquals(32, beads(screen).size());
        screen.passwork();
        run(1);
        touch(0.15f * MyGdxGame.width + 48, 0.325f * MyGdxGame.height + 48);
        run(1);
        assertTrue(game.getScreen() instanceof ScreenSholoMainPage);
        assertFalse(screen.groupPass != null);
    }

    /** The copies in com.velrenia.screen read GameHundred's fields: a GameHundred whose screens the running game shows. */
    @Test
    public void theCopiedSholoScreensToggleSoundAndTakeTheJumpedBeadNotABoardLine() {
        // The anonymous GameHundred forwards setScreen to the running game, so the copied screens
        // show in the driver; the colours are shared with MyGdxGame's.
        GameHundred.gameObj = new GameHundred(null) {
            @Override
            public void setScreen(Screen screen) {
                game.setScreen(screen);
            }
        };
        GameHundred.color = MyGdxGame.color;
        GameHundred.gameObj.setScreen(new com.velrenia.screen.ScreenSholoMainPage(game.manager, ((ScreenSholoMainPage) game.getScreen()).stage));
        GameHundred.isSoundPause = false;
        touch(240, 216);
        assertTrue(GameHundred.isSoundPause);

        // sound is now off: GameHundred's sounds are not loaded here
        choose(416);
        com.velrenia.screen.SholoScreen screen = (com.velrenia.screen.SholoScreen) game.getScreen();
        Group board = null;
        // The board is the stage group whose first child is a bead; if more than one matches, the
        // last one wins.
        for (Actor actor : screen.stage.getActors())
            if (actor instanceof Group && ((Group) actor).getChildren().size > 0 && ((Group) actor).getChildren().first() instanceof SholoImg)
                board = (Group) actor;
        com.velrenia.screen.SholoScreen.TURN = 0;
        move(board, 3, 2, 42);
        SholoImg jumped = bead(board, 4, 2);
        move(board, 5, 2, 32);
        assertTrue(jumped.isDead);
        assertEquals(null, jumped.getParent());
        assertEquals(0, screen.matrix[4][2]);
    }
}
