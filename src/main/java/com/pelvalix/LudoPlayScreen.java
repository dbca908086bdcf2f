/*
 * Runs one Ludo match on a libGDX stage. show() loads the six dice frames and the fixed retry bar,
 * then basic() lays out the board, seat badges, player labels, pieces and dice and starts the
 * first turn. Play is a chain of stage actions: changeTurn picks the next seat, ludoanimation
 * rolls after a touch or at once for a computer seat, checkingEligiblePlayer ranks the pieces that
 * may move, and the chosen Player's playerTouchWork takes over the move. Nearly all match state
 * sits in static fields shared with Parent and Player, so clean() must empty them before basic()
 * runs again. passWork shows the result panel, and while groupPass exists changeTurn does nothing;
 * keyDown and endprogress handle the back key with a confirmation dialog.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.common.MyGdxGame;
import com.talnonia.GetActors;
import com.talnonia.MoreSheetAnimation;
import com.talnonia.Parent;
import com.talnonia.Player;
import com.talnonia.MainPage;
import com.talnonia.Points;

import java.util.ArrayList;

/**
 * Serves both as the libGDX Screen and as the first input processor, so the back key reaches
 * keyDown before the stage sees it.
 */
public class LudoPlayScreen extends InputAdapter implements Screen {

    /**
     * Per-piece scratch flags for pieces 0..3 of the seat being checked, reset and refilled by
     * every checkingEligiblePlayer call. bestFlags marks an active, unfinished piece whose move
     * ends inside the path. cutFlags marks such a piece when checkmorethanoneNotSameParent returns
     * true. nonActiveFlags marks an inactive piece when DICE is 6. The user branch of
     * ludoanimation reads them right after that call to choose between an automatic move and
     * letting the user pick.
     */
    static boolean[] bestFlags = new boolean[4],
            cutFlags = new boolean[4],
            nonActiveFlags = new boolean[4];
    /**
     * Step count of each piece flagged in bestFlags and 0 for the rest; checkingEligiblePlayer
     * compares these to find the most advanced piece.
     */
    static int[] stepCounts = new int[4];
    /**
     * Path points for each seat, copied from MyGdxGame.alpoint1..4 by
     * fillListPointsAndAssignParent and emptied by basic and dispose. The size of alplayer1Points
     * is the path length used for every seat's move check.
     */
    public static ArrayList<Points> alplayer1Points, alplayer2Points,
            alplayer3Points, alplayer4Points;  // point of   parent objects

    /**
     * Rebuilt on each show() with 13 fixed path indices.
     */
    public static ArrayList<Integer> alspecialpos;
    /**
     * One Parent per seat, indexed by turn from 0 to TOTAL-1, and replaced on every basic() call.
     */
    public static Parent[] parentObj;
    /**
     * Static handle to the most recently constructed screen, set in the constructor.
     */
    public static LudoPlayScreen playObj;
    public AssetManager manager;              // asset manager
    public Stage stage;
    /**
     * Board geometry set by initsize: block is the size of one cell, startx the left margin and
     * starty the top edge of the board in stage coordinates.
     */
    public static float block, startx, starty;
    public static int col, row;                //total col is 15 and row is 15
    /**
     * Holds the board, labels, dice and pieces. clean() empties it but leaves it on the stage, so
     * basic() reuses the same Group.
     */
    public static Group groupCommon;
    /**
     * groupExtra holds the retry button and the end image. groupPass and groupEndProgress exist
     * only while the result panel or the exit dialog is up, and code tests them for null to know
     * whether that overlay is showing.
     */
    static Group groupExtra, groupPass, groupEndProgress;
    public static Label[] labelPlayer;
    /**
     * imgLudoValue shows the rolled face and is the touch target named diceanim. imgSelect is the
     * pulsing frame around the current seat. imgDummy is a tiny image placed off-screen, used only
     * to carry the delay before a computer move.
     */
    public static Image imgLudoValue, imgSelect, imgDummy, imgEnd;
    public static Label label;
    TextureRegion[] region;                            // dice animation array.
    public static int TURN;                                           // whose turn.
    public static int DICE;                                            // GENERATED - DICE       1-6
    public static MoreSheetAnimation animation;                       //for ludo animation.
    public static byte finishcounter;                                  // total finished player.
    static boolean iss;                                               // result of the last isUser call
    /**
     * ispause makes render skip stage.act. isBackPressed is true while the exit dialog or the
     * result panel is open, and keyDown refuses to open a second dialog while it is set.
     */
    boolean ispause, isBackPressed;

    /**
     * Creates only the two groups that last for the screen's life; all match content is built in
     * show() and basic(). groupExtra is added after groupCommon, so it draws on top and gets
     * hit-tested first.
     */
    public LudoPlayScreen(Stage stageComming, AssetManager manager) {
        this.stage = stageComming;
        this.manager = manager;
        playObj = this;

        groupCommon = new Group();
        // The board takes no touches until changeTurn enables it for a user seat.
        groupCommon.setTouchable(Touchable.disabled);
        stage.addActor(groupCommon);

        groupExtra = new Group();
        stage.addActor(groupExtra);
    }


    /**
     * Loads the dice frames into region before basic() hands them to the MoreSheetAnimation. It
     * then adds the retry button, the hidden end image and their listener, and finally routes
     * input through this screen and the stage.
     */
    @Override
    public void show() {

        // The banner call is made only when an ad object is present.
        if (MyGdxGame.gameObj.adObj != null)
            MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

        // Frames spr0 to spr5 form the rolling-dice animation; basic() reads region, so this loop
        // must come first.
        region = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            region[i] = new TextureRegion(GetActors.getAssetTexture(LoadingScreen.strPkg + "spr" + i + ".png", manager));
        }
        alspecialpos = new ArrayList<Integer>();// to check the safe position
        alspecialpos.add(0);
        alspecialpos.add(8);
        alspecialpos.add(13);
        alspecialpos.add(21);
        alspecialpos.add(26);
        alspecialpos.add(34);
        alspecialpos.add(39);
        alspecialpos.add(47);
        alspecialpos.add(51);
        alspecialpos.add(52);
        alspecialpos.add(53);
        alspecialpos.add(54);
        alspecialpos.add(55);

        // The capacity of 57 only presizes the lists; basic() empties them and
        // fillListPointsAndAssignParent fills them.
        alplayer1Points = new ArrayList<Points>(57);
        alplayer2Points = new ArrayList<Points>(57);
        alplayer3Points = new ArrayList<Points>(57);
        alplayer4Points = new ArrayList<Points>(57);
        // basic() ends with changeTurn(false), so the first turn is already under way when the
        // retry bar below is added.
        basic();

        // The image is named retry, and the groupExtra listener dispatches on that name. The label
        // placed over it is untouchable, so taps on the text fall through to the button.
        GetActors.getImage(groupExtra, LoadingScreen.strPkg + "btn1.png",
                MyGdxGame.width * 0.73f,
                MyGdxGame.height * 0.92f, MyGdxGame.width * 0.25f,
                MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled,
                "retry", manager);
        GetActors.getLabel(groupExtra, "Retry", MyGdxGame.fontmain,
                Color.WHITE, MyGdxGame.width * 0.83f,
                MyGdxGame.height * 0.96f, MyGdxGame.width * 0.05f, Align.center,
                true, Touchable.disabled);

        // Created hidden and named end; basic() hides it again on every restart.
        imgEnd = GetActors.getImage(groupExtra, LoadingScreen.strPkg
                        + "close.png", MyGdxGame.width * 0.45f,
                MyGdxGame.height * 0.9f, MyGdxGame.width * 0.1f,
                MyGdxGame.width * 0.1f, 1f, 1f, false, Touchable.enabled, manager);
        imgEnd.setName("end");

        // Only the first pointer counts. hit with touchable true returns the topmost touchable
        // actor, and actors without a name are ignored.
        groupExtra.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (pointer == 0) {
                    final Actor actor = groupExtra.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        groupExtra.setTouchable(Touchable.disabled);
                        if (!MyGdxGame.isSoundPause)
                            MyGdxGame.soundTouch.play();
                        // The press shrinks the button to 95% and restores it over 0.2 s, and the
                        // action runs only after that.
                        actor.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1f, 1f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (actor.getName().equals("retry")) {
                                            if (MyGdxGame.gameObj.adObj != null)
                                                MyGdxGame.gameObj.adObj.showInterstitialAdMob();
                                            // The teardown and rebuild happen at the bottom of a
                                            // 0.2 s fade-out, so the old board disappears and the
                                            // new one is built while the stage is invisible, then
                                            // the stage fades back in.
                                            stage.addAction(Actions.sequence(
                                                    Actions.fadeOut(0.2f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            // need to clean up the resource
                                                            clean();
                                                            // starting again
                                                            basic();
                                                        }
                                                    }), Actions.fadeIn(0.2f)));
                                        } else if (actor.getName().equals("end")) {
                                            // Opens the result panel straight away, using whatever
                                            // ranks the parents hold at that moment.
                                            passWork();
                                        }
                                    }
                                })));
                        groupExtra.setTouchable(Touchable.enabled);
                    }
                }
                // Returning false leaves the touch unclaimed, so this listener receives no later
                // events for it.
                return false;
            }
        });

        // This screen comes first, so keyDown sees BACK and ESCAPE before the stage. keyDown
        // returns false, so the stage still receives every key.
        InputMultiplexer mulp = new InputMultiplexer(this, stage);
        Gdx.input.setInputProcessor(mulp);
        // Stops the Android back key from leaving the app, so keyDown can show the exit dialog
        // instead.
        Gdx.input.setCatchBackKey(true);

    }

    /**
     * Fits a 15 by 15 board to the screen width. With a 1080x1920 stage, block = 1080 * 0.975 / 15
     * = 70.2, startx = 13.5 and starty = 1920 - 420 = 1500, so the board spans y 420 to 1500,
     * centred vertically.
     */
    public void initsize()
    {
        col = 15;
        row = 15;
        block = MyGdxGame.width * 0.975f / col; // value of block.
        startx = MyGdxGame.width * 0.025f / 2; // starting x position
        starty = MyGdxGame.height - (MyGdxGame.height - MyGdxGame.width) / 2;
    }

    /**
     * Builds a fresh match in a fixed order: geometry, emptied point lists, backdrop and board,
     * the selection frame, seat badges and labels, dice image and animation, parents, the dice
     * listener, and last changeTurn(false). The order matters: getdiceposition needs imgLudoValue
     * and animation, fillListPointsAndAssignParent needs labelPlayer, and changeTurn needs
     * parentObj, imgSelect and imgLudoValue. A second call expects clean() to have emptied
     * groupCommon and its listeners first.
     */
    public void basic() {
        // Geometry has to come first, because every position below is computed from block, startx
        // and starty.
        this.initsize();

        // An existing list is emptied and reused; a new one is created only when the field is
        // null.
        if (alplayer1Points != null)
            alplayer1Points.clear();
        else if (alplayer1Points == null)
            alplayer1Points = new ArrayList<Points>(57);

        if (alplayer2Points != null)
            alplayer2Points.clear();
        else if (alplayer2Points == null)
            alplayer2Points = new ArrayList<Points>(57);

        if (alplayer3Points != null)
            alplayer3Points.clear();
        else if (alplayer3Points == null)
            alplayer3Points = new ArrayList<Points>(57);

        if (alplayer4Points != null)
            alplayer4Points.clear();
        else if (alplayer4Points == null)
            alplayer4Points = new ArrayList<Points>(57);

        if (imgEnd != null)
            imgEnd.setVisible(false);

        // Touch stays off until changeTurn enables it for a user seat.
        groupCommon.setTouchable(Touchable.disabled);
        // Added first, so it sits beneath everything else. Its position at 1.85 screen widths
        // keeps it out of view while it carries delay actions.
        imgDummy = GetActors.getImage(groupCommon, LoadingScreen.strPkg
                        + "white.png", MyGdxGame.width * 1.85f,
                MyGdxGame.height * 0.9f, 0.1f, 0.1f, 1f, 1f, true,
                Touchable.disabled, manager);

        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "mainbg.jpg", 0,
                0, MyGdxGame.width, MyGdxGame.height, 1f, 1f, true,
                Touchable.disabled, manager);
        // Square board as wide as the screen, placed so that its top edge is at starty.
        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "ludo.png", 0,
                starty - MyGdxGame.width, MyGdxGame.width, MyGdxGame.width, 1f,
                1f, true, Touchable.disabled, manager);

        // Created hidden; currentselectaction shows it, sizes it to 6.2 blocks and moves it to the
        // current seat.
        imgSelect = GetActors.getImage(groupCommon,
                LoadingScreen.strPkg + "rect.png", 0,
                starty - block * (col), block * 6, block * 6.1f, 1f, 1f, false,
                Touchable.disabled, manager);

        // By their positions, badge 0 is bottom-left, 1 top-left, 2 top-right and 3 bottom-right.
        // In a two-player game the second player takes seat 2's badge, the corner opposite seat 0.
        parentObj = new Parent[MyGdxGame.TOTAL];
        if (MyGdxGame.TOTAL == 2) {
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png",
                    -MyGdxGame.width * 0.02f, MyGdxGame.height * 0.11f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png",
                    MyGdxGame.width * 0.6f, MyGdxGame.height * 0.7975f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
        } else if (MyGdxGame.TOTAL == 3) {
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png",
                    -MyGdxGame.width * 0.02f, MyGdxGame.height * 0.11f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b1.png",
                    -MyGdxGame.width * 0.02f, MyGdxGame.height * 0.7975f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png",
                    MyGdxGame.width * 0.6f, MyGdxGame.height * 0.7975f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
        } else if (MyGdxGame.TOTAL == 4) {
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png",
                    -MyGdxGame.width * 0.02f, MyGdxGame.height * 0.11f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b1.png",
                    -MyGdxGame.width * 0.02f, MyGdxGame.height * 0.7975f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png",
                    MyGdxGame.width * 0.6f, MyGdxGame.height * 0.7975f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
            GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b3.png",
                    MyGdxGame.width * 0.6f, MyGdxGame.height * 0.11f,
                    MyGdxGame.width * 0.425f, MyGdxGame.width * 0.15f, 1f, 1f,
                    true, Touchable.disabled, manager);
        }

        // Label indices 0 and 3 sit below the board at starty - 16.1 blocks (about y 370 with the
        // 1080x1920 numbers). Indices 1 and 2 sit above it at starty + 1.4 blocks (about 1598). x
        // is 1.6 blocks for indices below 2 and 13 blocks otherwise.
        labelPlayer = new Label[MyGdxGame.TOTAL];
        if (MyGdxGame.TOTAL == 2) {
            System.out.println(" total is 2 and index is 0");
            // 0 is bottom and 1 is top
            int i = 0;
            labelPlayer[i] = GetActors.getLabel(groupCommon,
                    MyGdxGame.mu == 1 ? "You" : "Player 1",
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.6f : block * (col - 2), 
							starty - block * (row + 1.1f),	
									block, block, true, Touchable.disabled, false, Align.top);
            // Setting i to 2 only steers the layout to the top-right seat; the label is stored at
            // index 1, the second player's slot.
            i = 2;
            labelPlayer[i - 1] = GetActors.getLabel(groupCommon,
                    MyGdxGame.mu == 1 ? "Cpu" : "Player 2",
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.8f : block * (col - 2), 
							(i != 0 && i != 3) ? starty	+ block * 1.4f : 
								starty - block * (row + 1.1f), 
										block, block, true,Touchable.disabled, false, Align.top);

        } else if (MyGdxGame.TOTAL == 3) {
            System.out.println(" total is 3 and index is 1");
            // Names follow MyGdxGame.mu: that many leading seats get You or Player names and the
            // remaining seats get Cpu names, which matches isUser treating turns below mu as user
            // turns. Any other value leaves the names empty.
            String name1 = "", name2 = "", name3 = "";
            if (MyGdxGame.mu == 1) {
                name1 = "You";
                name2 = "Cpu 1";
                name3 = "Cpu 2";
            } else if (MyGdxGame.mu == 2) {
                name1 = "Player 1";
                name2 = "Player 2";
                name3 = "Cpu";
            } else if (MyGdxGame.mu == 3) {
                name1 = "Player 1";
                name2 = "Player 2";
                name3 = "Player 3";
            }

            int i = 0;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name1,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.6f : block * (col - 2),
                    (i != 0 && i != 3) ? starty
                            : starty - block * (row + 1.1f), block, block, true,
                    Touchable.disabled, false, Align.top);
            i = 1;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name2,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.6f : block * (col - 2),
                    (i != 0 && i != 3) ? starty + block
                            * 1.4f : starty - block * (row + 1.1f), block,
                    block, true, Touchable.disabled, false, Align.top);
            i = 2;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name3,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.8f : block * (col - 2),
                    (i != 0 && i != 3) ? starty + block
                            * 1.4f : starty - block * (row + 1.1f), block,
                    block, true, Touchable.disabled, false, Align.top);

        } else {
            System.out.println(" total is else ");
            String name1 = "", name2 = "", name3 = "", name4 = "";
            if (MyGdxGame.mu == 1) {
                name1 = "You";
                name2 = "Cpu 1";
                name3 = "Cpu 2";
                name4 = "Cpu 3";
            } else if (MyGdxGame.mu == 2) {
                name1 = "Player 1";
                name2 = "Player 2";
                name3 = "Cpu 1";
                name4 = "Cpu 2";
            } else if (MyGdxGame.mu == 3) {
                name1 = "Player 1";
                name2 = "Player 2";
                name3 = "Player 3";
                name4 = "Cpu";
            } else if (MyGdxGame.mu == 4) {
                name1 = "Player 1";
                name2 = "Player 2";
                name3 = "Player 3";
                name4 = "Player 4";
            }
            int i = 0;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name1,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.6f : block * (col - 2),
                    (i != 0 && i != 3) ? starty
                            : starty - block * (row + 1.1f), block, block, true,
                    Touchable.disabled, false, Align.top);
            i = 1;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name2,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.6f : block * (col - 2),
                    (i != 0 && i != 3) ? starty + block
                            * 1.4f : starty - block * (row + 1.1f), block,
                    block, true, Touchable.disabled, false, Align.top);
            i = 2;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name3,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.8f : block * (col - 2),
                    (i != 0 && i != 3) ? starty + block
                            * 1.4f : starty - block * (row + 1.1f), block,
                    block, true, Touchable.disabled, false, Align.top);
            i = 3;
            labelPlayer[i] = GetActors.getLabel(groupCommon, name4,
                    MyGdxGame.fontCom, Color.WHITE,
                    i < 2 ? block * 1.8f : block * (col - 2),
                    (i != 0 && i != 3) ? starty
                            : starty - block * (row + 1.1f), block, block, true,
                    Touchable.disabled, false, Align.top);

        }

        // The face image and the rolling animation share one 2-by-2-block spot; getdiceposition
        // moves both together for each turn.
        imgLudoValue = GetActors.getImage(groupCommon, LoadingScreen.strPkg
                        + "1.png", MyGdxGame.width * 0.5f - block,
                0.1f * MyGdxGame.height, 2 * block, 2 * block, 1f, 1f, true,
                Touchable.disabled, manager);
        animation = new MoreSheetAnimation(groupCommon, region, 0.1f,
                Animation.PlayMode.NORMAL, MyGdxGame.width * 0.5f - block,
                0.1f * MyGdxGame.height, 2 * block, 2 * block);
        // diceanim is the name the groupCommon listener checks before a user roll.
        imgLudoValue.setName("diceanim");
        System.out.println(" total is " + MyGdxGame.TOTAL + " mu and ms "
                + MyGdxGame.mu + "  " + MyGdxGame.ms);
        // The starting seat has to be set before getdiceposition and changeTurn(false), which use
        // TURN as it is without advancing it.
        TURN = MyGdxGame.randomObj.nextInt(1);
        getdiceposition(TURN);
        // Parents are built here, after labelPlayer exists, because the method copies each label's
        // text into its parent.
        fillListPointsAndAssignParent();

        // This listener is added on every basic() call; clean() clears groupCommon's listeners
        // first, so restarts do not stack them.
        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (pointer == 0) {
                    final Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        System.out.println(" group common touch " + actor
                                + "  "
                                + (actor.getName() != null ? actor.getName()
                                : null));
                        // Touch on the dice and on the board is turned off before the roll starts,
                        // so a second tap cannot start another roll; the roll's result handler
                        // turns touch back on when the user must choose.
                        if (actor.getName().equals("diceanim")
                                && isUser(TURN)) // only the user rolls by touch
                        {
                            if (!MyGdxGame.isSoundPause)
                                MyGdxGame.soundDice.play();
                            System.out.println(" touch on animation ");
                            imgLudoValue.setTouchable(Touchable.disabled);
                            groupCommon.setTouchable(Touchable.disabled);
                            ludoanimation(); // starting animationg

                        }
                    }
                }
                return false;
            }
        });

        // basic also turns the retry bar back on, since passWork turns it off.
        groupExtra.setTouchable(Touchable.enabled);
        System.out.println(" at the end of basic method ");
        // Passing false keeps TURN as chosen above instead of moving to the next seat.
        changeTurn(false);
    }

    /**
     * Copies the shared path points into the per-seat lists, then builds one Parent per seat with
     * its seat number, its p<seat> asset prefix and its seat index. In a two-player game player 1
     * takes seat 2's path (alpoint3) and pieces (p2), matching the badge and label layout. Finally
     * each parent stores its label text for the result panel.
     */
    public void fillListPointsAndAssignParent() {
        System.out.println(MyGdxGame.TOTAL + " inside fillinglist ");
        if (MyGdxGame.TOTAL == 2) {
            for (int i = 0; i < MyGdxGame.alpoint1.size(); i++)
                alplayer1Points.add(MyGdxGame.alpoint1.get(i));

            for (int i = 0; i < MyGdxGame.alpoint3.size(); i++)
                alplayer2Points.add(MyGdxGame.alpoint3.get(i));
        } else {
            for (int i = 0; i < MyGdxGame.alpoint1.size(); i++)
                alplayer1Points.add(MyGdxGame.alpoint1.get(i));

            for (int i = 0; i < MyGdxGame.alpoint2.size(); i++)
                alplayer2Points.add(MyGdxGame.alpoint2.get(i));

            if (MyGdxGame.TOTAL >= 3) {
                for (int i = 0; i < MyGdxGame.alpoint3.size(); i++)
                    alplayer3Points.add(MyGdxGame.alpoint3.get(i));
            }
            if (MyGdxGame.TOTAL == 4) {
                for (int i = 0; i < MyGdxGame.alpoint4.size(); i++)
                    alplayer4Points.add(MyGdxGame.alpoint4.get(i));
            }
        }

        if (MyGdxGame.TOTAL == 2) {
            parentObj[0] = new Parent(0, groupCommon, LoadingScreen.strPkg + "p0", manager, 0);
            parentObj[1] = new Parent(1, groupCommon, LoadingScreen.strPkg + "p2", manager, 2);
        } else {
            if (MyGdxGame.TOTAL > 2) {
                parentObj[0] = new Parent(0, groupCommon, LoadingScreen.strPkg + "p0", manager, 0);
                parentObj[1] = new Parent(1, groupCommon, LoadingScreen.strPkg + "p1", manager, 1);
                parentObj[2] = new Parent(2, groupCommon, LoadingScreen.strPkg + "p2", manager, 2);
            }
            if (MyGdxGame.TOTAL == 4) {
                parentObj[3] = new Parent(3, groupCommon, LoadingScreen.strPkg + "p3", manager, 3);
            }
        }

        // to fill parent label names.
        for (byte i = 0; i < MyGdxGame.TOTAL; i++) {
            parentObj[i].strLabelName = labelPlayer[i].getText().toString();
            System.out.println((i) + " parent name "
                    + parentObj[i].strLabelName);
        }
    }

    /**
     * Clears to black every frame. While paused, stage.act is skipped, so every timed action
     * (rolls, delays, slides) freezes, but the stage is still drawn.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clear the screen

        if (!ispause)
            stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {
        // render reads this flag, so all actions stop until resume clears it.
        ispause = true;
    }

    @Override
    public void resume() {
        ispause = false;
    }

    /**
     * Tears down the match and detaches all groups when the screen is hidden. isBackPressed is
     * reset so the next showing starts with the back key working.
     */
    @Override
    public void hide() {
        clean();
        isBackPressed = false;
        dispose();
    }

    /**
     * Empties the point lists and clears and detaches each group that exists.
     */
    @Override
    public void dispose() {
        if (alplayer1Points != null)
            alplayer1Points.clear();
        if (alplayer2Points != null)
            alplayer2Points.clear();
        if (alplayer3Points != null)
            alplayer3Points.clear();
        if (alplayer4Points != null)
            alplayer4Points.clear();

        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }

        if (groupExtra != null) {
            groupExtra.clear();
            groupExtra.remove();
        }

        if (groupPass != null) {
            groupPass.clear();
            groupPass.remove();
        }
        if (groupEndProgress != null) {
            groupEndProgress.clear();
            groupEndProgress.remove();
        }
    }

    /**
     * Removes everything basic() created so that basic() can run again: each parent's piece
     * images, the dice animation and image, the selection frame and the player labels, then every
     * remaining child of groupCommon and its listeners. The static references are set to null, so
     * anything that reads them between clean() and the next basic() finds null. finishcounter goes
     * back to 0 for the next match.
     */
    public void clean() {
        if (parentObj != null)
        {
            for (byte i = 0; i < parentObj.length; i++) {
                // Each parent holds four pieces; slots that are already null are skipped.
                for (int j = 0; j < 4; j++) {
                    if (parentObj[i].child[j] != null) {
                        parentObj[i].child[j].img.remove();
                        parentObj[i].child[j].img = null;
                        parentObj[i].child[j] = null;
                    }
                }
            }
        }
        if (animation != null) {
            animation.clear();
            animation.remove();
            animation = null;
        }
        if (label != null) {
            label.clear();
            label.remove();
            label = null;
        }
        if (imgLudoValue != null) {
            imgLudoValue.clear();
            imgLudoValue.remove();
            imgLudoValue = null;
        }
        if (imgSelect != null) {
            imgSelect.clear();
            imgSelect.remove();
            imgSelect = null;
        }

        if (labelPlayer != null) {
            for (int i = 0; i < labelPlayer.length; i++) {
                if (labelPlayer[i] != null) {
                    labelPlayer[i].remove();
                    labelPlayer[i] = null;
                }

            }
        }
        // Clearing the group also removes the children the loops above do not track, such as the
        // board, the backdrop and the badges.
        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.clearListeners();
        }
        finishcounter = 0;
    }

    /**
     * BACK or ESCAPE opens the exit dialog only when no dialog or result panel is up. Both
     * passWork and this method set isBackPressed while their overlay is showing.
     */
    @Override
    public boolean keyDown(int keycode) {
        if ((keycode == Keys.BACK || (keycode == Keys.ESCAPE))
                && (!isBackPressed)) {
            if (groupEndProgress == null) {
                isBackPressed = true;
                endprogress();
            }
        }
        return false;
    }

    /**
     * Builds the exit dialog in its own group and slides it in from the right edge over 0.35 s.
     * Only after the slide does it show the dimming overlay and add the touch listener, so taps
     * during the slide do nothing. Yes leaves for MainPage after a fade; No slides the dialog out
     * to the left and discards it, so the next back press rebuilds it from the right.
     */
    public void endprogress() {
        if (groupEndProgress == null) {
            groupEndProgress = new Group();
            stage.addActor(groupEndProgress);
            // Starts one screen width to the right, fully off-screen.
            groupEndProgress.setPosition(MyGdxGame.width, 0);

            // Full-screen touchable overlay, hidden until the slide ends. Once visible it takes
            // the taps that miss the dialog buttons; having no name, they are ignored instead of
            // reaching the board underneath.
            final Image imgt = GetActors.getImage(groupEndProgress,
                    LoadingScreen.strPkg + "trans2.png", 0, 0,
                    MyGdxGame.width, MyGdxGame.height, 1f, 1f, false,
                    Touchable.enabled, manager);

            GetActors.getImage(groupEndProgress, LoadingScreen.strPkg
                            + "dialog.png", MyGdxGame.width * 0.02f,
                    MyGdxGame.height * 0.45f, MyGdxGame.width * 0.96f,
                    MyGdxGame.width * 0.3f, 1f, 1f, true, Touchable.enabled,
                    manager);

            GetActors.getLabel(groupEndProgress, "End Current Progress ? ",
                    MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.475f,
                    MyGdxGame.height * 0.6f, block, block, true,
                    Touchable.disabled, false, Align.top);

            // The listener below tells the two buttons apart by the names yes and no.
            GetActors.getImage(groupEndProgress, LoadingScreen.strPkg
                            + "check.png", MyGdxGame.width * 0.2f,
                    MyGdxGame.height * 0.47f, MyGdxGame.width * 0.135f,
                    MyGdxGame.width * 0.135f, 1f, 1f, true, Touchable.enabled,
                    manager).setName("yes");

            GetActors.getImage(groupEndProgress, LoadingScreen.strPkg
                            + "close.png", MyGdxGame.width * 0.65f,
                    MyGdxGame.height * 0.47f, MyGdxGame.width * 0.135f,
                    MyGdxGame.width * 0.135f, 1f, 1f, true, Touchable.enabled,
                    manager).setName("no");

            groupEndProgress.addAction(Actions.sequence(
                    Actions.moveTo(0, 0, 0.35f, Interpolation.swing),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            imgt.setVisible(true);
                            groupEndProgress.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event,
                                                         float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor actor = groupEndProgress
                                                .hit(x, y, true);
                                        if (actor != null
                                                && actor.getName() != null) {
                                            actor.addAction(Actions
                                                    .sequence(Actions
                                                                    .scaleTo(0.95f, 0.95f,
                                                                            0.1f),
                                                            Actions.scaleTo(
                                                                    1f,
                                                                    1f,
                                                                    0.1f),
                                                            Actions.run(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Yes: the dialog is removed and its field set to
                                                                    // null first. Then come a 0.25 s fade-out, a switch
                                                                    // to a new MainPage on the same stage and asset
                                                                    // manager, and a fade-in.
                                                                    if ("yes"
                                                                            .equals(actor
                                                                                    .getName())) {
                                                                        if (MyGdxGame.gameObj.adObj != null)
                                                                            MyGdxGame.gameObj.adObj.showInterstitialAdMob();

                                                                        if (groupEndProgress != null) {
                                                                            groupEndProgress
                                                                                    .clear();
                                                                            groupEndProgress
                                                                                    .remove();
                                                                            groupEndProgress = null;
                                                                        }

                                                                        System.out
                                                                                .println(" back has been pressed ");
                                                                        stage.addAction(Actions
                                                                                .sequence(
                                                                                        Actions.fadeOut(0.25f),
                                                                                        Actions.run(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                MyGdxGame.gameObj
                                                                                                        .setScreen(new MainPage(
                                                                                                                stage,
                                                                                                                manager));
                                                                                                isBackPressed = false;
                                                                                            }
                                                                                        }),
                                                                                        Actions.fadeIn(0.25f)));
                                                                    } else if ("no"
                                                                            .equals(actor
                                                                                    .getName())) {
                                                                        // No: the overlay is hidden at once so the board
                                                                        // shows during the 0.351 s slide to the left.
                                                                        // Afterwards the group is discarded and the back key
                                                                        // works again.
                                                                        imgt.setVisible(false);

                                                                        groupEndProgress
                                                                                .addAction(Actions
                                                                                        .sequence(
                                                                                                Actions.moveTo(-MyGdxGame.width,
                                                                                                        0,
                                                                                                        0.351f,
                                                                                                        Interpolation.swing),
                                                                                                Actions.run(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        if (groupEndProgress != null) {
                                                                                                            groupEndProgress
                                                                                                                    .clear();
                                                                                                            groupEndProgress
                                                                                                                    .remove();
                                                                                                            groupEndProgress = null;
                                                                                                        }
                                                                                                        isBackPressed = false;
                                                                                                    }
                                                                                                })));
                                                                    }
                                                                }
                                                            })));
                                        }
                                    }
                                    return false;
                                }
                            });
                        }
                    })));
        }
    }

    /**
     * Moves to the next seat that still has something to play and starts its turn: it places the
     * dice and the selection frame, then either enables touch for a user seat or rolls at once for
     * a computer seat. Nothing happens while groupPass exists, so no turn starts once the result
     * panel is up. A seat whose parent has isAllChildRed set is passed over by calling again with
     * true; the recursion stops at the first seat without that flag.
     */
    public static void changeTurn(boolean isTurnChanged) // for changing turn
    {
        if (groupPass == null) {
            System.out.println(" inside change turn  " + alplayer1Points.size()
                    + " " + alplayer2Points.size() + " "
                    + alplayer3Points.size() + "  " + alplayer4Points.size());
            if (isTurnChanged) // false for first time
                TURN++;
            // Wraps around the seats: with TOTAL 3 and TURN 2, the increment gives 3, which
            // becomes 0.
            if (TURN >= MyGdxGame.TOTAL)
                TURN = 0;

            System.out.println(" inside changing turn " + TURN);
            if (parentObj[TURN].isAllChildRed)
            {
                changeTurn(true);
            } else {
                getdiceposition(TURN); // set a diceimage at particular spot.
                currentselectaction(TURN);
                if (isUser(TURN)) // ONLY FOR USER.
                {
                    System.out
                            .println(groupCommon.isTouchable()
                                    + "   inside changingturn method for user only  "
                                    + imgLudoValue.isTouchable());
                    // USER
                    groupCommon.setTouchable(Touchable.enabled);
                    imgLudoValue.setTouchable(Touchable.enabled);
                } else {
                    imgLudoValue.setTouchable(Touchable.disabled);
                    System.out
                            .println("system only so animating ludo  current turn "
                                    + TURN); // animation starting
                    if (!MyGdxGame.isSoundPause)
                        MyGdxGame.soundDice.play();
                    // A computer seat rolls at once, without any touch.
                    ludoanimation();
                }
            }
        }
    }

    /**
     * Shows the 6.2-block frame over seat num's corner and pulses it forever between 97.5% and
     * 100% scale. Earlier actions are cleared first, so pulses never stack. With the 1080x1920
     * numbers, seat 0 puts it at about (-0.5, 419.5), the board's bottom-left corner, and seat 2
     * at about (645.3, 1065.3), the top-right. In a two-player game turn 1 uses the seat-2 corner.
     */
    public static void currentselectaction(int num) {
        if (imgSelect != null) {

            imgSelect.setVisible(true);
            imgSelect.clearActions();
            // setScale(1) undoes any partial scale left by the cleared pulse.
            imgSelect.setScale(1);
            imgSelect.setSize(block * 6.2f, block * 6.2f);
            if (MyGdxGame.TOTAL == 2) {
                if (num == 0) {
                    imgSelect.setPosition(startx - block * 0.2f, starty - block
                            * 15f - startx - block * 0.2f);
                } else if (num == 1) {
                    imgSelect.setPosition(startx + block * 9f, starty - block
                            * 6f - startx);
                }
            } else {

                if (num == 0) {
                    imgSelect.setPosition(startx - block * 0.2f, starty - block
                            * 15f - startx - block * 0.2f);
                } else if (num == 1) {
                    imgSelect.setPosition(startx - block * 0.2f, starty - block
                            * 6f - startx);
                } else if (num == 2) {
                    imgSelect.setPosition(startx + block * 9f, starty - block
                            * 6f - startx);
                } else if (num == 3) {
                    imgSelect.setPosition(startx + block * 9f, starty - block
                            * 15f - startx - block * 0.2f);
                }
            }
            imgSelect.addAction(Actions.forever(Actions.sequence(
                    Actions.scaleTo(0.975f, 0.975f, 0.12f),
                    Actions.scaleTo(1f, 1f, 0.12f))));
        }
    }

    /**
     * Rolls for the seat in TURN as a timed action chain on imgLudoValue. The animation restarts
     * and the face is hidden; after 0.4 s a value is drawn and its face shown; after another 0.51
     * s the move is decided. A user seat then gets an automatic move, a chance to pick a piece, or
     * the next turn. A computer seat moves checkingEligiblePlayer's choice after a further 0.5 s,
     * or passes the turn.
     */
    public static void ludoanimation() {

        if (animation != null) {
            animation.reset();
        }
        imgLudoValue.setVisible(false);

        System.out.println(" ludo dice animation working ");
        if (imgLudoValue != null) {
            imgLudoValue.addAction(Actions.sequence(
                    Actions.delay(0.39999998f),
                    Actions.run(new Runnable() // with no piece active, only 5 or 6 is rolled
                    {
                        @Override
                        public void run() {
                            // With no active piece the roll is 5 + nextInt(2), so 5 or 6. When the
                            // last two rolls were both 6, nextInt(5) + 1 gives 1 to 5, so a third
                            // six in a row cannot come. Otherwise the roll is 1 to 6.
                            DICE = parentObj[TURN].CHILD_ACTIVE_NOW == 0 ? 5 
									+ MyGdxGame.randomObj.nextInt(2) :
										(parentObj[TURN].sixChecking[0] == 6 && parentObj[TURN].sixChecking[1] == 6) ? MyGdxGame.randomObj
												.nextInt(5) + 1
												: MyGdxGame.randomObj
														.nextInt(6) + 1;

                            imgLudoValue.setVisible(true);
                            // Any value outside 1..6 becomes 1 before it picks the face asset,
                            // 1.png to 6.png under the package prefix.
                            if (DICE < 1 || DICE > 6) {
                                DICE = 1;
                            }
                            imgLudoValue.setDrawable(new SpriteDrawable(
                                    new Sprite(GetActors.getAssetTexture(
                                            LoadingScreen.strPkg + DICE
                                                    + ".png"))));
                            imgLudoValue.setDrawable(new SpriteDrawable(
                                    new Sprite(GetActors.getAssetTexture(
                                            LoadingScreen.strPkg + DICE
                                                    + ".png"))));

                            System.out.println(" dice animation " + " finished "
                                    + DICE);
                        }
                    }), Actions.delay(0.51f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // After this shift, slot 0 holds the previous roll and slot 1 this
                            // one, which is the pair the two-sixes rule reads on the next roll.
                            parentObj[TURN].sixChecking[0] = parentObj[TURN].sixChecking[1];
                            // sixChecking[0]用来记录上一次点到的筛子点数
                            parentObj[TURN].sixChecking[1] = DICE;
                            // The user branch gets no pick when exactly one piece is active and
                            // the roll is not 6.
                            if (isUser(TURN)) // only user
                            {
                                // USER MODE
                                if (parentObj[TURN].CHILD_ACTIVE_NOW == 1 && DICE != 6) // 当前只有一枚正常在线
                                {
                                    System.out
                                            .println(" user MODE  and only one active active and finish "
                                                    + parentObj[TURN].CHILD_ACTIVE_NOW
                                                    + "  "
                                                    + parentObj[TURN].CHILD_FINISH);
                                    // With a single active piece and no six there is nothing to
                                    // choose. Piece touch is turned off, and the eligible piece
                                    // moves by itself, or the turn passes when it cannot move.
                                    parentObj[TURN]
                                            .touch(Touchable.disabled);

                                    Player obj = checkingEligiblePlayer(parentObj[TURN]);
                                    if (obj != null) {
                                        obj.playerTouchWork();
                                    } else {
                                        changeTurn(true);
                                    }
                                } else // 当前多于一枚或者全不在线
                                {
                                    System.out
                                            .println(" user turn >1 active or none active  ");
                                    Player obj = checkingEligiblePlayer(parentObj[TURN]);
                                    if (obj != null) {
                                        // When no inactive piece can come out and exactly one
                                        // piece is flagged in bestFlags, that piece moves for the
                                        // user. Two or more flagged pieces leave the pick to the
                                        // user by enabling touch on the board and on that parent's
                                        // pieces.
                                        if (!(nonActiveFlags[0]
                                                || nonActiveFlags[1]
                                                || nonActiveFlags[2] || nonActiveFlags[3])) { // no inactive piece can come out
                                            if (bestFlags[0]
                                                    && (!bestFlags[1])
                                                    && (!bestFlags[2])
                                                    && (!bestFlags[3])) {
                                                parentObj[TURN].child[0]
                                                        .playerTouchWork();
                                            } else if ((!bestFlags[0])
                                                    && bestFlags[1]
                                                    && (!bestFlags[2])
                                                    && (!bestFlags[3])) {
                                                parentObj[TURN].child[1]
                                                        .playerTouchWork();
                                            } else if ((!bestFlags[0])
                                                    && (!bestFlags[1])
                                                    && bestFlags[2]
                                                    && (!bestFlags[3])) {
                                                parentObj[TURN].child[2]
                                                        .playerTouchWork();
                                            } else if ((!bestFlags[0])
                                                    && (!bestFlags[1])
                                                    && (!bestFlags[2])
                                                    && bestFlags[3]) {
                                                parentObj[TURN].child[3]
                                                        .playerTouchWork();
                                            } else {// more than one can move, let the user choose
                                                groupCommon
                                                        .setTouchable(Touchable.enabled);
                                                parentObj[TURN]
                                                        .touch(Touchable.enabled);
                                            }
                                        }
                                        else// someone is not active
                                        {
                                            // A six with a piece still inactive always hands the
                                            // choice to the user, even when only one move exists.
                                            System.out
                                                    .println(" someone is non active and having 6");
                                            groupCommon
                                                    .setTouchable(Touchable.enabled);
                                            parentObj[TURN]
                                                    .touch(Touchable.enabled);
                                        }
                                    } else {
                                        changeTurn(true);
                                    }
                                }
                            } else if (!isUser(TURN)) // only system
                            {
                                // COMPUTER MODE
                                imgDummy.clearActions();


                                Player obj = checkingEligiblePlayer(parentObj[TURN]);
                                if (obj != null) {
                                    // The 0.5 s delay runs on imgDummy, so it freezes along with
                                    // everything else while render skips act.
                                    final Player objfinal = obj;
                                    imgDummy.addAction(Actions.sequence(
                                            Actions.delay(0.5f),
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    objfinal.playerTouchWork();
                                                }
                                            })));
                                } else {
                                    // No legal move: the turn passes straight on.
                                    changeTurn(true);
                                }
                            }
                        }
                    }) ));
        }
    }

    /**
     * Seats 0 to mu-1 count as user seats. With mu 2 and four seats, turns 0 and 1 are users and 2
     * and 3 are computer.
     */
    public static boolean isUser(int turn) {
        iss = turn < MyGdxGame.mu;
        return iss;
    }

    /**
     * Shows the end-of-match panel once. It counts the battle, finds the rank-1 parent, writes
     * either the single-user summary with win counts or a ranked list of every player, adds Home,
     * Rate and Again buttons, and slides the panel down from above the screen over 0.5 s. While
     * groupPass exists changeTurn does nothing, both game groups stay untouchable, and
     * isBackPressed blocks the exit dialog.
     */
    public void passWork() {
        if (groupPass == null) {
            if (!MyGdxGame.isSoundPause)
                MyGdxGame.soundPass.play();
            isBackPressed = true;

            groupCommon.setTouchable(Touchable.disabled);
            groupExtra.setTouchable(Touchable.disabled);

            groupPass = new Group();
            groupPass.setSize(MyGdxGame.width, MyGdxGame.height);
            groupPass.setPosition(0, MyGdxGame.height);
            stage.addActor(groupPass);

            final Image imgt = GetActors.getImage(groupPass,
                    LoadingScreen.strPkg + "trans2.png", 0, 0,
                    MyGdxGame.width, MyGdxGame.height, 1f, 1f, false,
                    Touchable.disabled, manager);
            imgt.setName("dsdretry");
            // Counted each time the panel opens, including when it is opened from the end button.
            MyGdxGame.battleTotLudo++; // battle completed so incresed.

            if (imgSelect != null) {
                imgSelect.clearActions();
                imgSelect.setVisible(false);
            }

            GetActors.getImage(groupPass, LoadingScreen.strPkg + "dialog.png",
                    MyGdxGame.width * 0.1f, MyGdxGame.height * 0.325f,
                    MyGdxGame.width * 0.8f, MyGdxGame.width * 0.64f, 1f, 1f,
                    true, Touchable.disabled, manager).setName("refdtry");

            // posWinner stays -1 when no parent holds rank 1. Otherwise the first match in seat
            // order is taken.
            byte posWinner = -1;

            for (byte i = 0; i < MyGdxGame.TOTAL; i++) {
                if (parentObj[i] != null && parentObj[i].rank == 1) {
                    posWinner = i;
                    System.out.println(posWinner + " parent obj "
                            + parentObj[i].rank);
                    break;
                }
            }

            // 2, 3 or 4 players with a single user against the cpu
            if (((MyGdxGame.TOTAL == 2) && (MyGdxGame.mu == 1))
                    || ((MyGdxGame.TOTAL == 3) && (MyGdxGame.mu == 1))
                    || ((MyGdxGame.TOTAL == 4) && (MyGdxGame.mu == 1))) {

                // The inner test repeats the outer one, so only isUser(posWinner) picks between
                // the two headlines. battleUserWinLudo is counted only when a user seat won.
                if ((((MyGdxGame.TOTAL == 2) && (MyGdxGame.mu == 1)) || ((MyGdxGame.TOTAL == 3) && (MyGdxGame.mu == 1)) || ((MyGdxGame.TOTAL == 4) && (MyGdxGame.mu == 1)))
                        && (isUser(posWinner))) {
                    MyGdxGame.battleUserWinLudo++;
                    GetActors.getLabel(groupPass, "You Are The Winner",
                            MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width
                                    * 0.47f, MyGdxGame.height * 0.73f, block,
                            block, true, Touchable.disabled, false, Align.top);
                }
                // end by cpu.
                else if ((((MyGdxGame.TOTAL == 2) && (MyGdxGame.mu == 1))
                        || ((MyGdxGame.TOTAL == 3) && (MyGdxGame.mu == 1)) || ((MyGdxGame.TOTAL == 4) && (MyGdxGame.mu == 1)))
                        && (!isUser(posWinner))) {

                    GetActors.getLabel(groupPass, "Cpu Is The Winner",
                            MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width
                                    * 0.47f, MyGdxGame.height * 0.73f, block,
                            block, true, Touchable.disabled, false, Align.top);

                }

                // Thin divider, 0.005 widths tall, under the headline.
                GetActors
                        .getImage(groupPass, LoadingScreen.strPkg + "in1.png",
                                MyGdxGame.width * 0.11f, MyGdxGame.height * 0.64f,
                                MyGdxGame.width * 0.78f,
                                MyGdxGame.width * 0.005f, 1f, 1f, true,
                                Touchable.disabled, manager)
                        .setName("refdtry");

                GetActors.getLabel(groupPass, "Total Battle",
                        MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.36f,
                        MyGdxGame.height * 0.6f, block, block, true,
                        Touchable.disabled, false, Align.top);

                // Running totals that are kept in MyGdxGame, so they carry across restarts of this
                // screen.
                GetActors.getLabel(groupPass, MyGdxGame.battleTotLudo + "",
                        MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.7f,
                        MyGdxGame.height * 0.6f, block, block, true,
                        Touchable.disabled, false, Align.top);

                GetActors.getLabel(groupPass, "You Won", MyGdxGame.fontPass,
                        Color.WHITE, MyGdxGame.width * 0.32f,
                        MyGdxGame.height * 0.525f, block, block, true,
                        Touchable.disabled, false, Align.top);

                GetActors.getLabel(groupPass, MyGdxGame.battleUserWinLudo + "",
                        MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.7f,
                        MyGdxGame.height * 0.525f, block, block, true,
                        Touchable.disabled, false, Align.top);

            } else {

                // A user winner is named by seat, so index 0 gives Player 1. A computer winner is
                // numbered from the first computer seat as posWinner - mu + 1, unless MyGdxGame.ms
                // equals 1, which leaves plain Cpu. With four seats and mu 2, index 3 gives Cpu 2,
                // matching the label name set in basic().
                GetActors.getLabel(groupPass,
                        (isUser(posWinner) ? ("Player "+ (posWinner + 1)) :

							("Cpu " + (MyGdxGame.ms == 1 ? "" :(  (posWinner - MyGdxGame.mu +1 )  ) 	) 		))	+ 	" Is The Winner",
                        MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.47f,
                        MyGdxGame.height * 0.73f, block, block, true,
                        Touchable.disabled, false, Align.top);
                GetActors
                        .getImage(groupPass, LoadingScreen.strPkg + "in1.png",
                                MyGdxGame.width * 0.11f, MyGdxGame.height * 0.64f,
                                MyGdxGame.width * 0.78f,
                                MyGdxGame.width * 0.005f, 1f, 1f, true,
                                Touchable.disabled, manager)
                        .setName("refdtry");
                // Lists the parents in rank order, one line per rank from 1 to TOTAL, each 0.09
                // widths lower. With 1080x1920, rank 1 sits at y 1238.4 and rank 2 at 1141.2. A
                // parent whose rank is outside 1..TOTAL gets no line.
                for (byte countPlaces = 1; countPlaces <= MyGdxGame.TOTAL; countPlaces++) {
                    for (byte j = 0; j < MyGdxGame.TOTAL; j++) {
                        if (parentObj[j] != null
                                && parentObj[j].rank == countPlaces) {
                            GetActors.getLabel(groupPass,
                                    parentObj[j].strLabelName
                                            + " is    "
                                            + getPassWinText(countPlaces),
                                    MyGdxGame.fontPass, Color.WHITE,
                                    MyGdxGame.width * 0.47f,
                                    MyGdxGame.height * 0.645f
                                            - ((countPlaces - 1) * (MyGdxGame.width * 0.09f)),
                                    block, block, true, Touchable.disabled,
                                    false, Align.top);
                        }
                    }

                }

            }

            // bottom buttons......
            GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png",
                    MyGdxGame.width * 0.05f, MyGdxGame.height * 0.31f,
                    MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1f,
                    true, Touchable.enabled, "home", manager);

            // The button images carry the names home, rate and retry; the labels on them are
            // untouchable, so taps reach the buttons.
            GetActors.getLabel(groupPass, "Home", MyGdxGame.fontmain,
                    Color.WHITE, MyGdxGame.width * 0.15f,
                    MyGdxGame.height * 0.35f, MyGdxGame.width * 0.05f,
                    Align.center, true, Touchable.disabled);

            GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png",
                    MyGdxGame.width * 0.375f, MyGdxGame.height * 0.31f,
                    MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1f,
                    true, Touchable.enabled, "rate", manager);

            GetActors.getLabel(groupPass, "Rate", MyGdxGame.fontmain,
                    Color.WHITE, MyGdxGame.width * 0.475f,
                    MyGdxGame.height * 0.35f, MyGdxGame.width * 0.05f,
                    Align.center, true, Touchable.disabled);

            GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png",
                    MyGdxGame.width * 0.7f, MyGdxGame.height * 0.31f,
                    MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1f,
                    true, Touchable.enabled, "retry", manager);

            GetActors.getLabel(groupPass, "Again", MyGdxGame.fontmain,
                    Color.WHITE, MyGdxGame.width * 0.8f,
                    MyGdxGame.height * 0.35f, MyGdxGame.width * 0.05f,
                    Align.center, true, Touchable.disabled);

            // Each button first turns off the panel's touch and shows an interstitial when an ad
            // object exists, then acts after the 0.2 s press animation.
            groupPass.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    if (pointer == 0) {
                        final Actor actor = groupPass.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            groupPass.setTouchable(Touchable.disabled);
                            if (MyGdxGame.gameObj.adObj != null)
                                MyGdxGame.gameObj.adObj.showInterstitialAdMob();
                            actor.addAction(Actions.sequence(Actions.scaleTo(
                                            0.95f, 0.95f, 0.1f),
                                    Actions.scaleTo(1f, 1f, 0.1f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The panel is removed and groupPass set to null
                                            // before basic(), because basic() ends with
                                            // changeTurn(false), which does nothing while
                                            // groupPass is non-null.
                                            if (actor.getName().equals("retry")) {
                                                stage.addAction(Actions
                                                        .sequence(Actions
                                                                        .fadeOut(0.2f),
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (groupPass != null) {
                                                                            groupPass
                                                                                    .clear();
                                                                            groupPass
                                                                                    .remove();
                                                                            groupPass = null;
                                                                        }
                                                                        clean();
                                                                        basic();
                                                                        isBackPressed = false;
                                                                    }
                                                                }), Actions
                                                                .fadeIn(0.2f)));
                                            } else if (actor.getName().equals(
                                                    "home")) {
                                                // Home tears down the match, drops the panel and
                                                // opens a new MainPage. Both group touch flags are
                                                // turned back on, because passWork turned them off
                                                // and the groups are static.
                                                stage.addAction(Actions
                                                        .sequence(Actions
                                                                        .fadeOut(0.2f),
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        clean();
                                                                        if (groupPass != null) {
                                                                            groupPass
                                                                                    .clear();
                                                                            groupPass
                                                                                    .remove();
                                                                            groupPass = null;
                                                                        }

                                                                        MyGdxGame.gameObj
                                                                                .setScreen(new MainPage(
                                                                                        stage,
                                                                                        manager));
                                                                        isBackPressed = false;
                                                                        if (groupCommon != null)
                                                                            groupCommon
                                                                                    .setTouchable(Touchable.enabled);
                                                                        if (groupExtra != null)
                                                                            groupExtra
                                                                                    .setTouchable(Touchable.enabled);
                                                                    }
                                                                }), Actions
                                                                .fadeIn(0.2f)));

                                            } else if (actor.getName().equals(
                                                    "rate")) {
                                                // Rate opens the URL supplied by the ad object when
                                                // one exists, then leaves for MainPage the same way
                                                // Home does.
                                                if (MyGdxGame.gameObj.adObj != null)
                                                    Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());
                                                stage.addAction(Actions
                                                        .sequence(Actions
                                                                        .fadeOut(0.2f),
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        clean();
                                                                        if (groupPass != null) {
                                                                            groupPass
                                                                                    .clear();
                                                                            groupPass
                                                                                    .remove();
                                                                            groupPass = null;
                                                                        }
                                                                        MyGdxGame.gameObj
                                                                                .setScreen(new MainPage(
                                                                                        stage,
                                                                                        manager));
                                                                        isBackPressed = false;
                                                                        if (groupCommon != null)
                                                                            groupCommon
                                                                                    .setTouchable(Touchable.enabled);
                                                                        if (groupExtra != null)
                                                                            groupExtra
                                                                                    .setTouchable(Touchable.enabled);
                                                                    }
                                                                }), Actions
                                                                .fadeIn(0.2f)));

                                            }
                                        }
                                    })));
                        }
                    }
                    return false;
                }
            });

            // The panel slides from y = height down to 0; the overlay becomes visible only once it
            // arrives.
            groupPass.addAction(Actions.sequence(
                    Actions.moveTo(0, 0, 0.5f, Interpolation.swing),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            imgt.setVisible(true);
                        }
                    })));

        }

    }

    /**
     * Maps places 1, 2 and 3 to 1st, 2nd and 3rd; any other value gives 4th.
     */
    public String getPassWinText(byte countPlaces) {
        return (countPlaces == 1) ? "1st" : ((countPlaces == 2) ? "2nd"
                : ((countPlaces == 3) ? "3rd" : "4th"));

    }

    /**
     * Flags which of obj's pieces can use DICE and returns one to move, or null when none can. The
     * first piece, by lowest index, that checkmorethanoneNotSameParent reports wins. Next comes
     * the first inactive piece when DICE is 6, then the active piece with the most steps. Returned
     * pieces come from parentObj[TURN], which is the parent every caller passes. Every movable
     * piece also starts a forever pulse as a visual hint, and the flags stay set for ludoanimation
     * to read.
     */
    public static Player checkingEligiblePlayer(Parent obj) {

        // The four static arrays still hold the previous seat's results, so all of them are reset
        // first.
        for (int i = 0; i < bestFlags.length; i++) {
            bestFlags[i] = false;
        }

        for (int i = 0; i < cutFlags.length; i++) {
            cutFlags[i] = false;
        }

        for (int i = 0; i < nonActiveFlags.length; i++) {
            nonActiveFlags[i] = false;
        }

        for (int i = 0; i < stepCounts.length; i++) {
            stepCounts[i] = 0;
        }

        for (int i = 0; i < obj.child.length; i++) {

            if (obj != null && obj.child[i] != null) {
                if (obj.child[i].isActive)
                {
                    if (!obj.child[i].isFinished)
					{
                        // A move counts only if it ends inside the path, whose length comes from
                        // alplayer1Points for every seat. With 57 points, a piece at step 52 can
                        // use up to a 4 (52 + 4 = 56) but not a 5.
                        if ((obj.child[i].step + DICE) < alplayer1Points.size()) {
                            // MARK BEST STRONG POSITION
                            bestFlags[i] = true;
                            stepCounts[i] = obj.child[i].step;
                            //is any child can cut other color
                            cutFlags[i] = obj.checkmorethanoneNotSameParent(
                                    obj.child[i], DICE);
                        }
                    }
                }
            }

            // When DICE is not 6 and every piece is inactive, every flag stays false and the
            // method returns null, so the turn passes.
            if (!obj.child[i].isActive) {
                if (DICE == 6) {
                    // NON ACTIVE AND DICE =6
                    nonActiveFlags[i] = true;
                }
            }
        }
        // Each movable, unfinished piece pulses between 100% and 110% scale, 0.4 s per cycle, to
        // show the user which pieces can move.
        for (int count = 0; count < obj.child.length; count++) {
            if (bestFlags[count] || nonActiveFlags[count]) {
                if (!obj.child[count].isFinished) {
                    obj.child[count].img.addAction(Actions.forever(Actions
                            .sequence(Actions
                                            .scaleTo(1.1f, 1.1f, 0.2f),
                                    Actions.scaleTo(1f, 1f, 0.2f))));
                }
            }
        }

        final Player cuttingPlayer;
        // The lowest-index piece that can cut takes priority over everything else.
        cuttingPlayer = (cutFlags[0]) ? obj.child[0] :
                ((cutFlags[1]) ? obj.child[1] : ((cutFlags[2]) ? obj.child[2] : ((cutFlags[3]) ? obj.child[3] : null
                )));

		System.out.println("cutting boolean  " + cutFlags[0] + "  "
				+ cutFlags[1] + "  " + cutFlags[2] + "  " + cutFlags[3] + "  ");

        // Cutting Strong position
        if (cuttingPlayer == null) {

            System.out.println("nonactive boolean  " + nonActiveFlags[0]
                    + "  " + nonActiveFlags[1] + "  " + nonActiveFlags[2]
                    + "  " + nonActiveFlags[3] + "  ");
            // With no cut available, the first inactive piece that a six can bring out is chosen
            // next.
            final Player player1 = (nonActiveFlags[0]) ? obj.child[0]
                    : ((nonActiveFlags[1]) ? obj.child[1] : ((nonActiveFlags[2]) ? obj.child[2] : ((nonActiveFlags[3]) ? obj.child[3] : null)));

            if (player1 == null) {

                System.out.println("normal child boolean  " + bestFlags[0]
                        + "  " + bestFlags[1] + "  " + bestFlags[2] + "  "
                        + bestFlags[3] + "  ");

                // pick the movable piece that has advanced furthest
                return (bestFlags[0] && (stepCounts[0] >= stepCounts[1])
                        && (stepCounts[0] >= stepCounts[2]) && (stepCounts[0] >= stepCounts[3]) ? parentObj[TURN].child[0]
                        : (bestFlags[1] && (stepCounts[1] >= stepCounts[0]) && (stepCounts[1] >= stepCounts[2]) && (stepCounts[1] >= stepCounts[3]) ? parentObj[TURN].child[1]
                        : ((bestFlags[2]) && (stepCounts[2] >= stepCounts[1]) && (stepCounts[2] >= stepCounts[0]) && (stepCounts[2] >= stepCounts[3]) ? parentObj[TURN].child[2]
                        : ((bestFlags[3])
                        && (stepCounts[3] >= stepCounts[0])
                        && (stepCounts[3] >= stepCounts[1])
                        && (stepCounts[3] >= stepCounts[2]) ? parentObj[TURN].child[3]
                        : null))));

            } else {
                return player1;
            }
        } else {
            return cuttingPlayer;
        }
    }

    /**
     * Puts the dice face beside seat turn's badge using screen fractions: bottom-left at 0.2575 of
     * the width and 0.118 of the height, with the top-left, top-right and bottom-right spots
     * following. In a two-player game turn 1 takes the top-right spot of seat 2. The rolling
     * animation is then moved to the same spot. Both imgLudoValue and animation must exist, which
     * is why basic() calls this only after creating them.
     */
    public static void getdiceposition(int turn) // setting position for dice
    {
        System.out.println(" current turn is " + turn);
        if (MyGdxGame.TOTAL == 2) {
            if (turn == 0) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.2575f,
                        MyGdxGame.height * 0.118f);
            } else if (turn == 1) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.617f,
                        MyGdxGame.height * 0.807f);
            }
        } else {

            if (turn == 0) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.2575f,
                        MyGdxGame.height * 0.118f);
            } else if (turn == 1) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.2575f,
                        MyGdxGame.height * 0.807f);
            } else if (turn == 2) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.617f,
                        MyGdxGame.height * 0.807f);
            } else if (turn == 3) {
                imgLudoValue.setPosition(MyGdxGame.width * 0.617f,
                        MyGdxGame.height * 0.118f);

            }
        }

        animation.setpos(imgLudoValue.getX(), imgLudoValue.getY());
    }
}
