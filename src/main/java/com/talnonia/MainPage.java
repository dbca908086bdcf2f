/*
 * Builds and runs the main menu on a shared libGDX Stage. show() fills groupCommon with a
 * background, a title and buttons for Ludo, Snake & Ladders, Sholo, sound and rating, and one
 * touch listener dispatches on the tapped actor's name after a short press animation. Choosing
 * Ludo or Snake opens the sliding dialog from dialogCommon, which writes the player setup into
 * static fields of MyGdxGame before switching screens. Back or Escape reaches keyDown because this
 * screen sits first in the input multiplexer, and it opens the exit prompt from gameExit. The
 * isBackPressed flag is shared by these flows and blocks further back presses while an action,
 * dialog or prompt is in progress.
 */
package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.badlogic.gdx.utils.Align;
import com.common.MyGdxGame;
import com.pelvalix.LoadingScreen;
import com.pelvalix.ScreenGamePlayLudo;
import com.pelvalix.ScreenSnakeNLadder;

/**
 * Extends InputAdapter so the screen itself can take key events ahead of the stage; keyDown is the
 * only input method it overrides.
 */
public class MainPage extends InputAdapter implements Screen {
    /**
     * The same Stage is handed to the next game screen, so actors and stage actions queued here
     * keep running after the screen switch.
     */
    public Stage stage;
    /**
     * Passed to every GetActors.getImage call below and on to the next screen's constructor.
     */
    public AssetManager manager;
    /**
     * groupCommon holds the menu; groupDialogCom and groupExit stay null while their dialog is not
     * on screen, and the null checks in dialogCommon and gameExit use that to avoid building a
     * second copy.
     */
    Group groupCommon, groupDialogCom, groupExit;

    /**
     * True while a menu action, the player dialog or the exit prompt is running; keyDown ignores
     * Back and Escape while it is set.
     */
    boolean isBackPressed;

    /**
     * groupCommon joins the stage here, before show() fills it, so groups added later by the
     * dialogs are drawn above it.
     */
    public MainPage(Stage stage, AssetManager manager) {

        this.stage = stage;
        this.manager = manager;
        groupCommon = new Group();
        this.stage.addActor(groupCommon);

    }

    @Override
    public void show() {

        // Every use of adObj in this class is guarded by a null check because the code allows it
        // to be null.
        if (MyGdxGame.gameObj.adObj != null) MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

        // Added first, and with touch disabled, so it sits behind all menu actors and is skipped
        // by hit tests.
        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "mainbg.jpg", 0, 0, MyGdxGame.width, MyGdxGame.height, 1, 1, true, Touchable.disabled, manager);

        // Both the size and the x position come from screen width, so the title keeps its
        // proportions on any screen height; on a 720x1280 screen it is 576x360 at (57.6, 896).
        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "title.png", MyGdxGame.width * 0.08f, MyGdxGame.height * 0.7f, MyGdxGame.width * 0.8f, MyGdxGame.width * 0.5f, 1, 1, true, Touchable.disabled, manager);

        // The tag string passed to getImage is what the touch listener below compares against
        // getName(); the untagged labels are touch-disabled, so taps fall through to the button
        // under them.
        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.3f, MyGdxGame.height * 0.55f, MyGdxGame.width * 0.4f, MyGdxGame.width * 0.14f, 1, true, Touchable.enabled, "ludo", manager);
        GetActors.getLabel(groupCommon, "LUDO", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.6f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "btn2.png", MyGdxGame.width * 0.3f, MyGdxGame.height * 0.4f, MyGdxGame.width * 0.4f, MyGdxGame.width * 0.14f, 1, true, Touchable.enabled, "snake", manager);

        // Two labels stacked 0.03 of the screen height apart make up the text of the one Snake
        // button.
        GetActors.getLabel(groupCommon, "Snake &", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.4675f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);
        GetActors.getLabel(groupCommon, "Ladders", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.4375f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

        // The tag depends on the current sound state: "son" while sound plays and "soff" while
        // paused. The tap handler swaps it on every toggle. imgS and labs are final so the
        // anonymous listener can recolor them.
        final Image imgS = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.15f, MyGdxGame.height * 0.28f, MyGdxGame.width * 0.3f, MyGdxGame.width * 0.11f, 1, true, Touchable.enabled, !MyGdxGame.isSoundPause ? "son" : "soff", manager);
        final Label labs = GetActors.getLabel(groupCommon, "Sound", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.27f, MyGdxGame.height * 0.322f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);
        // Applies the same dark-gray tint that the toggle sets, so a paused state from earlier is
        // visible as soon as the menu appears.
        if (MyGdxGame.isSoundPause) {
            imgS.setColor(Color.DARK_GRAY);
            labs.setColor(Color.DARK_GRAY);
        }

        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.55f, MyGdxGame.height * 0.28f, MyGdxGame.width * 0.3f, MyGdxGame.width * 0.11f, 1, true, Touchable.enabled, "rate", manager);
        GetActors.getLabel(groupCommon, "Rate", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.67f, MyGdxGame.height * 0.322f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

        GetActors.getImage(groupCommon, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.3f, MyGdxGame.height * 0.13f, MyGdxGame.width * 0.4f, MyGdxGame.width * 0.14f, 1, true, Touchable.enabled, "sholo", manager);
        GetActors.getLabel(groupCommon, "Sholo", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.18f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

        // One listener serves every menu button. Because it is attached to groupCommon, x and y
        // arrive in that group's coordinates, which is what groupCommon.hit expects. Passing true
        // to hit skips touch-disabled actors.
        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {

                // Only the first finger is handled; taps from extra pointers are ignored.
                if (pointer == 0) {
                    final Actor actor = groupCommon.hit(x, y, true);

                    // Actors without a name, such as the group itself when hit returns it, are
                    // ignored.
                    if (actor != null && actor.getName() != null) {
                        // The button shrinks to 94.7% and back over 0.4 s in total, and only then
                        // does the chosen action run.
                        actor.addAction(sequence(Actions.scaleTo(0.947f, 0.947f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                // Locks the menu so no second tap or back press can start another
                                // action while this one runs; branches that stay on the menu undo
                                // both the flag and the touch lock.
                                isBackPressed = true;
                                groupCommon.setTouchable(Touchable.disabled);

                                // The click is played using the state from before the toggle
                                // below, so switching sound off still clicks once, while switching
                                // it on stays silent.
                                if (!MyGdxGame.isSoundPause) MyGdxGame.soundTouch.play();

                                if (MyGdxGame.gameObj.adObj != null) MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

                                // Renaming the actor sends the next tap to the opposite branch.
                                // The static isSoundPause flag is what the click checks before
                                // playing.
                                if ("soff".equals(actor.getName())) {
                                    actor.setName("son");
                                    MyGdxGame.isSoundPause = false;
                                    imgS.setColor(Color.WHITE);
                                    labs.setColor(Color.WHITE);
                                    groupCommon.setTouchable(Touchable.enabled);
                                    isBackPressed = false;
                                } else if ("son".equals(actor.getName())) {
                                    actor.setName("soff");
                                    MyGdxGame.isSoundPause = true;
                                    imgS.setColor(Color.DARK_GRAY);
                                    labs.setColor(Color.DARK_GRAY);
                                    groupCommon.setTouchable(Touchable.enabled);
                                    isBackPressed = false;
                                } else if ("rate".equals(actor.getName())) {
                                    // The rate page opens only when both the ad object and its
                                    // rate URL exist; in either case the menu is unlocked again.
                                    if (MyGdxGame.gameObj.adObj != null && MyGdxGame.gameObj.adObj.getRateUrl() != null)
                                        Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());
                                    groupCommon.setTouchable(Touchable.enabled);
                                    isBackPressed = false;
                                } else if ("ludo".equals(actor.getName())) {

                                    // The menu stays locked here; it is unlocked again by the
                                    // dialog's close button, or left locked while the game screen
                                    // takes over.
                                    dialogCommon(0);
                                } else if ("snake".equals(actor.getName())) {

                                    dialogCommon(1);

                                } else if ("sholo".equals(actor.getName())) {

                                    // The stage fades out over 0.25 s, runs a MainPageClosure made
                                    // with this screen, then fades back in; the menu lock is not
                                    // undone in this branch.
                                    stage.addAction(sequence(Actions.fadeOut(0.25f), Actions.run(new MainPageClosure(MainPage.this)), Actions.fadeIn(0.25f)));
                                }


                            }
                        })));
                    }

                }

                // Returning false means this listener does not receive touchUp or drag events for
                // this touch.
                return false;
            }
        });

        // This screen comes first so keyDown sees Back and Escape before the stage. keyDown
        // returns false, so the stage still receives the key.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Catching the Android back key keeps it from leaving the app directly and sends it to
        // keyDown instead.
        Gdx.input.setCatchBackKey(true);

    }

    /**
     * Shows a two-step dialog that sets MyGdxGame.mu, ms and TOTAL and then starts a game:
     * gameType 0 starts Ludo, and any other value starts Snake & Ladders. The first step's u1 to
     * u4 buttons set mu to 1 to 4. For mu below 4, the same group slides out and back in, rebuilt
     * with s buttons that set ms. For mu 4, ms is set to 0 and the game starts at once.
     */
    public void dialogCommon(final int gameType) {

        if (groupDialogCom == null) {

            // Both values are reset each time the dialog opens, so choices from an earlier game do
            // not carry into this one.
            MyGdxGame.mu = 1;
            MyGdxGame.ms = 1;

            groupDialogCom = new Group();
            stage.addActor(groupDialogCom);

            isBackPressed = true;
            // The group starts one screen width to the left and slides in once it is filled.
            groupDialogCom.setPosition(-MyGdxGame.width, 0);

            groupCommon.setTouchable(Touchable.disabled);

            // Full-screen overlay that is made visible only once the group has reached its place
            // and hidden before every slide-out.
            final Image imgDt = GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "trans2.png", Color.WHITE, MyGdxGame.width * 0.00f, 0, MyGdxGame.width, MyGdxGame.height, 1, false, Touchable.disabled, null, manager);

            // Centered vertically: y = 0.5h - 0.2w; on 720x1280 that is 640 - 144 = 496, with a
            // height of 288.
            final Image imgDialog = GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "dialog.png", Color.WHITE, MyGdxGame.width * 0.05f, MyGdxGame.height * 0.5f - MyGdxGame.width * 0.4f / 2, MyGdxGame.width * 0.9f, MyGdxGame.width * 0.4f, 1, true, Touchable.disabled, null, manager);
            GetActors.getLabel(groupDialogCom, " Select Number Of User ", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.57f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

            // Kept in a final variable so the second step can re-add it after clearing the group.
            final Image imgClose = GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "close.png", Color.WHITE, MyGdxGame.width * 0.85f, MyGdxGame.height * 0.6f, MyGdxGame.width * 0.1f, MyGdxGame.width * 0.1f, 1, true, Touchable.enabled, "close", manager);

            // Four buttons 0.15w wide at x = 0.125w + i*0.2w, that is 0.125, 0.325, 0.525 and
            // 0.725 of the width; on a 720-wide screen that is 90, 234, 378 and 522.
            for (byte i = 0; i < 4; i++) {
                GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "pp" + (i + 1) + ".png", MyGdxGame.width * 0.125f + i * (MyGdxGame.width * 0.2f), MyGdxGame.height * 0.415f, MyGdxGame.width * 0.15f, MyGdxGame.width * 0.15f, 1, true, Touchable.enabled, "u" + (i + 1), manager);
            }


            // Follows the same hit-test pattern as the menu listener, but the click plays at touch
            // time, before the shorter 0.2 s press animation.
            groupDialogCom.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {

                    if (pointer == 0) {
                        final Actor actor = groupDialogCom.hit(x, y, true);

                        if (actor != null && actor.getName() != null) {

                            if (!MyGdxGame.isSoundPause) MyGdxGame.soundTouch.play();

                            actor.addAction(sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    // Slides the dialog off to the right, then removes it and sets
                                    // the field to null so dialogCommon can build it again.
                                    if ("close".equals(actor.getName())) {
                                        imgDt.setVisible(false);
                                        groupDialogCom.addAction(sequence(Actions.moveTo(MyGdxGame.width, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (groupDialogCom != null) {
                                                    groupDialogCom.clear();
                                                    groupDialogCom.remove();
                                                    groupDialogCom = null;
                                                }

                                                // childrenOnly makes the group itself ignore hits
                                                // while its buttons respond again, and clearing the
                                                // flag re-enables the back key.
                                                groupCommon.setTouchable(Touchable.childrenOnly);
                                                isBackPressed = false;
                                            }
                                        })));


                                    } else if (actor.getName().startsWith("s")) {

                                        // s1 to s4 set ms to 0 to 3. For example, mu 1 with s3
                                        // tapped gives ms 2 and TOTAL 3.
                                        if ("s1".equals(actor.getName())) {
                                            MyGdxGame.ms = 0;
                                        } else if ("s2".equals(actor.getName())) {
                                            MyGdxGame.ms = 1;
                                        } else if ("s3".equals(actor.getName())) {
                                            MyGdxGame.ms = 2;
                                        } else if ("s4".equals(actor.getName())) {
                                            MyGdxGame.ms = 3;
                                        }
                                        MyGdxGame.TOTAL = MyGdxGame.mu + MyGdxGame.ms;
                                        System.out.println("from dialog  user " + MyGdxGame.mu + " cpu " + MyGdxGame.ms + " " + MyGdxGame.TOTAL);

                                        // The dialog is removed before the fade starts, so it
                                        // cannot take taps while the stage fades.
                                        if (groupDialogCom != null) {
                                            groupDialogCom.clear();
                                            groupDialogCom.remove();
                                            groupDialogCom = null;
                                        }
                                        // The screen switch happens between fadeOut and fadeIn.
                                        // Because the next screen gets this same stage, the
                                        // fade-in reveals that screen's actors.
                                        stage.addAction(sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                isBackPressed = false;

                                                // Any gameType other than 0 takes the Snake &
                                                // Ladders path.
                                                if (gameType == 0) {
                                                    MyGdxGame.gameObj.setScreen(new ScreenGamePlayLudo(stage, manager));
                                                } else {
                                                    // Fills strSnake with "p0" to "p(mu-1)", then "sa0"
                                                    // onward for the next ms slots; mu 2 and ms 1 give
                                                    // "p0", "p1", "sa0". Slots past TOTAL are not
                                                    // written.
                                                    for (byte o = 0; o < MyGdxGame.mu; o++) {
                                                        MyGdxGame.strSnake[o] = "p" + o;
                                                    }
                                                    for (byte o = 0; o < MyGdxGame.ms; o++) {
                                                        MyGdxGame.strSnake[MyGdxGame.mu + o] = "sa" + o;
                                                    }
                                                    MyGdxGame.gameObj.setScreen(new ScreenSnakeNLadder(stage, manager));
                                                }

                                            }
                                        }), Actions.fadeIn(0.25f)));
                                    } else if (actor.getName().startsWith("u")) {

                                        // The chosen value lasts only for this dialog session,
                                        // because dialogCommon resets it to 1 on the next open.
                                        if ("u1".equals(actor.getName())) {
                                            MyGdxGame.mu = 1;
                                        } else if ("u2".equals(actor.getName())) {
                                            MyGdxGame.mu = 2;
                                        } else if ("u3".equals(actor.getName())) {
                                            MyGdxGame.mu = 3;
                                        } else if ("u4".equals(actor.getName())) {
                                            MyGdxGame.mu = 4;
                                        }

                                        // Sequence: hide the overlay, slide right for 0.5 s,
                                        // rebuild or start the game, slide back to 0 for 0.3 s,
                                        // then show the overlay again.
                                        imgDt.setVisible(false);
                                        groupDialogCom.addAction(sequence(Actions.moveTo(MyGdxGame.width, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                // clearChildren removes only the child actors.
                                                // clear() would also drop this group's listener and
                                                // the action sequence now running, which would stop
                                                // the slide-back and further taps.
                                                if (MyGdxGame.mu < 4) {
                                                    groupDialogCom.clearChildren();
                                                    // The kept overlay, dialog and close button are
                                                    // re-added in their first order, so the overlay
                                                    // stays behind the dialog and the close button stays
                                                    // on top.
                                                    groupDialogCom.addActor(imgDt);
                                                    groupDialogCom.addActor(imgDialog);
                                                    groupDialogCom.addActor(imgClose);

                                                    GetActors.getLabel(groupDialogCom, " Select Number Of Cpu ", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.57f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

                                                    // The number of s buttons depends on mu. For mu 1
                                                    // there are s2 to s4 (ms 1 to 3). For mu 2 there are
                                                    // s1 to s3 (ms 0 to 2). For mu 3 there are s1 and s2
                                                    // (ms 0 and 1). Each choice therefore gives TOTAL
                                                    // between 2 and 4.
                                                    if (MyGdxGame.mu == 1) {

                                                        // Three buttons start at 0.225w, spaced 0.2w apart:
                                                        // 0.225, 0.425 and 0.625 of the width.
                                                        for (byte i = 0; i < 3; i++) {
                                                            GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "pp" + (i + 1) + ".png", MyGdxGame.width * 0.225f + i * (MyGdxGame.width * 0.2f), MyGdxGame.height * 0.415f, MyGdxGame.width * 0.15f, MyGdxGame.width * 0.15f, 1, true, Touchable.enabled, "s" + (i + 2), manager);
                                                        }
                                                    } else if (MyGdxGame.mu == 2) {

                                                        for (byte i = 0; i < 3; i++) {
                                                            GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "pp" + i + ".png", MyGdxGame.width * 0.225f + i * (MyGdxGame.width * 0.2f), MyGdxGame.height * 0.415f, MyGdxGame.width * 0.15f, MyGdxGame.width * 0.15f, 1, true, Touchable.enabled, "s" + (i + 1), manager);
                                                        }
                                                    } else if (MyGdxGame.mu == 3) {
                                                        // Two buttons at 0.35w and 0.55w, centred as a pair
                                                        // like the rows above.
                                                        for (byte i = 0; i < 2; i++) {
                                                            GetActors.getImage(groupDialogCom, LoadingScreen.strPkg + "pp" + i + ".png", MyGdxGame.width * 0.35f + i * (MyGdxGame.width * 0.2f), MyGdxGame.height * 0.415f, MyGdxGame.width * 0.15f, MyGdxGame.width * 0.15f, 1, true, Touchable.enabled, "s" + (i + 1), manager);
                                                        }

                                                    }
                                                } else if (MyGdxGame.mu == 4) {
                                                    // With mu 4 there is no second step: ms becomes 0,
                                                    // TOTAL 4, and the game starts after the same fade
                                                    // as the s buttons.
                                                    MyGdxGame.ms = 0;
                                                    MyGdxGame.TOTAL = MyGdxGame.mu + MyGdxGame.ms;

                                                    if (groupDialogCom != null) {
                                                        groupDialogCom.clear();
                                                        groupDialogCom.remove();
                                                        groupDialogCom = null;
                                                    }
                                                    stage.addAction(sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            System.out.println("from dialog  user " + MyGdxGame.mu + " cpu " + MyGdxGame.ms + " " + MyGdxGame.TOTAL);
                                                            isBackPressed = false;

                                                            if (gameType == 0) {
                                                                MyGdxGame.gameObj.setScreen(new ScreenGamePlayLudo(stage, manager));
                                                            } else {
                                                                for (byte o = 0; o < MyGdxGame.mu; o++) {
                                                                    MyGdxGame.strSnake[o] = "p" + o;
                                                                }
                                                                for (byte o = 0; o < MyGdxGame.ms; o++) {
                                                                    MyGdxGame.strSnake[MyGdxGame.mu + o] = "sa" + o;
                                                                }
                                                                MyGdxGame.gameObj.setScreen(new ScreenSnakeNLadder(stage, manager));
                                                            }

                                                        }
                                                    }), Actions.fadeIn(0.25f)));
                                                }

                                            }
                                        }), Actions.moveTo(0, 0, 0.3f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                imgDt.setVisible(true);

                                            }
                                        })));

                                    } else if ("play".equals(actor.getName())) {
                                        imgDt.setVisible(false);
                                        groupDialogCom.addAction(sequence(Actions.moveTo(-MyGdxGame.width, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (groupDialogCom != null) {
                                                    groupDialogCom.clear();
                                                    groupDialogCom.remove();
                                                    groupDialogCom = null;
                                                }

                                                groupCommon.setTouchable(Touchable.childrenOnly);
                                                isBackPressed = false;

                                                stage.addAction(sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        MyGdxGame.gameObj.setScreen(new ScreenGamePlayLudo(stage, manager));
                                                    }
                                                }), Actions.fadeIn(0.25f)));
                                            }
                                        })));

                                    }


                                }
                            })));


                        }

                    }


                    // Returns false, as in the menu listener, so the dialog gets no further events
                    // for this touch.
                    return false;
                }
            });

            // Slides the new dialog in from the left over 0.5 s and shows the overlay when it
            // arrives.
            groupDialogCom.addAction(sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    imgDt.setVisible(true);
                }
            })));
        }


    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame before the stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act() without arguments takes its own frame time, capped at 1/30 s, and that drives
        // every fade, slide and press animation in this class.
        stage.act();
        stage.draw();
    }

    /**
     * Layout is computed once in show() from MyGdxGame.width and height and is not redone on
     * resize.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Called when another screen is set. It detaches all of this screen's groups from the shared
     * stage before the new screen adds its own.
     */
    @Override
    public void hide() {
        clean();
        isBackPressed = false;
        dispose();
    }

    /**
     * groupCommon is cleared and detached but its field stays set, while the two dialog fields are
     * set to null.
     */
    @Override
    public void dispose() {

        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }
        if (groupExit != null) {
            groupExit.clear();
            groupExit.remove();
            groupExit = null;
        }
        if (groupDialogCom != null) {
            groupDialogCom.clear();
            groupDialogCom.remove();
            groupDialogCom = null;
        }

    }

    /**
     * Has an empty body; hide() calls it before dispose().
     */
    public void clean() {


    }

    /**
     * Acts on Back or Escape only while no other action holds isBackPressed, and sets the flag at
     * once so repeated presses open at most one prompt.
     */
    @Override
    public boolean keyDown(int keycode) {

        if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !isBackPressed) {

            isBackPressed = true;
            System.out.println(" back has been pressed ");
            // No exit prompt is shown on top of an open player dialog.
            if (groupDialogCom == null) gameExit();
        }

        // Returning false lets the stage, next in the multiplexer, receive the key as well.
        return false;
    }

    /**
     * Builds the exit prompt once, slides it in from the left and shows an interstitial when the
     * ad object exists. Yes fades the stage out and exits the app. No and Rate slide the prompt
     * away and give control back to the menu.
     */
    public void gameExit() {
        if (groupExit == null) {

            groupExit = new Group();
            stage.addActor(groupExit);
            // Both groups refuse touches until the slide-in finishes and sets the prompt to
            // childrenOnly.
            groupCommon.setTouchable(Touchable.disabled);
            groupExit.setTouchable(Touchable.disabled);
            groupExit.setPosition(-MyGdxGame.width, 0);

            if (MyGdxGame.gameObj.adObj != null) MyGdxGame.gameObj.adObj.showInterstitialAdMob();

            // Same overlay pattern as the player dialog: visible only while the prompt is in
            // place.
            final Image imgt = GetActors.getImage(groupExit, LoadingScreen.strPkg + "trans2.png", MyGdxGame.width * 0.0f, MyGdxGame.height * 0.0f, MyGdxGame.width, MyGdxGame.height, 1, false, Touchable.disabled, null, manager);
            GetActors.getImage(groupExit, LoadingScreen.strPkg + "dialog.png", Color.WHITE, MyGdxGame.width * 0.025f, MyGdxGame.height * 0.4f, MyGdxGame.width * 0.95f, MyGdxGame.width * 0.35f, 1, true, Touchable.disabled, null, manager);

            GetActors.getLabel(groupExit, " Do You Want To Exit ? ", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.57f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

            // Three buttons 0.25w wide at x 0.05w, 0.375w and 0.7w, leaving 0.075w gaps; on a
            // 720-wide screen they sit at 36, 270 and 504, each 180 wide.
            GetActors.getImage(groupExit, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.05f, MyGdxGame.height * 0.42f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1, true, Touchable.enabled, "yes", manager);
            GetActors.getLabel(groupExit, "YES", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.15f, MyGdxGame.height * 0.46f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

            GetActors.getImage(groupExit, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.375f, MyGdxGame.height * 0.42f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1, true, Touchable.enabled, "no", manager);
            GetActors.getLabel(groupExit, "No", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.475f, MyGdxGame.height * 0.46f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

            GetActors.getImage(groupExit, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.7f, MyGdxGame.height * 0.42f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1, true, Touchable.enabled, "rate", manager);
            GetActors.getLabel(groupExit, "Rate", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.8f, MyGdxGame.height * 0.46f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);


            groupExit.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {

                    if (pointer == 0) {
                        final Actor actor = groupExit.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            // Locks the prompt on the first valid tap so a second button cannot
                            // fire during the 0.2 s press animation.
                            groupExit.setTouchable(Touchable.disabled);

                            if (!MyGdxGame.isSoundPause) MyGdxGame.soundTouch.play();

                            actor.addAction(sequence(Actions.scaleTo(0.96f, 0.96f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    // Opens the rate page whenever the ad object exists, then
                                    // dismisses the prompt the same way No does.
                                    if ("rate".equals(actor.getName())) {
                                        if (MyGdxGame.gameObj.adObj != null)
                                            Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());

                                        imgt.setVisible(false);
                                        groupExit.addAction(sequence(Actions.moveTo(-MyGdxGame.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Setting the field to null lets the next back press
                                                // build a fresh prompt, and the menu unlock plus
                                                // flag reset return control to the main buttons.
                                                groupExit.clear();
                                                groupExit = null;

                                                groupCommon.setTouchable(Touchable.childrenOnly);
                                                isBackPressed = false;

                                            }
                                        })));

                                    } else if ("no".equals(actor.getName())) {

                                        imgt.setVisible(false);
                                        groupExit.addAction(sequence(Actions.moveTo(-MyGdxGame.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                groupExit.clear();
                                                groupExit = null;

                                                groupCommon.setTouchable(Touchable.childrenOnly);
                                                isBackPressed = false;

                                            }
                                        })));
                                    } else if ("yes".equals(actor.getName())) {

                                        // Fades the whole stage to transparent over 0.25 s before
                                        // the app exits.
                                        stage.addAction(sequence(alpha(0f, 0.25f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                isBackPressed = false;
                                                Gdx.app.exit();

                                            }
                                        })));
                                    }

                                    // Runs right after whichever branch queued its actions, before
                                    // any slide-out ends, so groupExit still refers to the prompt
                                    // here.
                                    groupExit.setTouchable(Touchable.enabled);

                                }
                            })));


                        }
                    }
                    // Returns false, as in the other listeners, so no touchUp or drag events
                    // follow for this touch.
                    return false;
                }
            });

            // Slides the prompt in over 0.51 s; only then do its buttons accept taps and the
            // overlay appear.
            groupExit.addAction(sequence(Actions.moveTo(0, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    groupExit.setTouchable(Touchable.childrenOnly);
                    imgt.setVisible(true);

                }
            })));
        }


    }
}
