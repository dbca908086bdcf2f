/*
 * Builds and runs a game's main menu on a shared scene2d Stage. show() fills groupCommon with a
 * background, sliding title labels, three menu buttons and a sound toggle, and one touch listener
 * on that group acts on the hit image's name. Battle or Multi User sets MyGdxGame.MODE and opens
 * groupDialog, a sliding panel that writes the chosen player and two colours into MyGdxGame's
 * static fields before PLAY switches to SholoScreen. Back or Escape fades to MainPage, and both
 * switches pass on the same stage and asset manager. isBackPressed is shared by the back key and
 * the dialog so only one switch can start at a time.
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
import com.talnonia.GetActors;
import com.talnonia.MainPage;

/**
 * Extends InputAdapter so the screen itself can sit first in the input multiplexer and see key
 * presses before the stage does.
 */
public class ScreenSholoMainPage extends InputAdapter implements Screen {

    /**
     * Shared with the next screen: keyDown and the PLAY handler pass this same instance to
     * MainPage and SholoScreen.
     */
    public Stage stage;

    public AssetManager manager;

    Image imgbg;



    /**
     * Holds every menu actor so the listener can hit-test just the menu, and so dispose() can drop
     * the whole menu in one call.
     */
    Group groupCommon;
    BitmapFont font, fontSmall, fontTitle;
    public ScreenSholoMainPage(AssetManager manager, Stage stage) {
        this.stage = stage;
        this.manager = manager;

        // Created and added once here, not in show(), so the group is on the stage before any
        // actors are put into it.
        groupCommon = new Group();
        this.stage.addActor(groupCommon);
    }

    @Override
    public void show() {
        // The background is built with Touchable.disabled, so groupCommon.hit never returns it.
        // The menu listener therefore only ever sees images that carry a Label user object.
        imgbg = SholoScreen.getImage(groupCommon, LoadingScreen.strPkg + "bgg.jpg", 0, 0, MyGdxGame.width, MyGdxGame.height, 1, 1, true, Touchable.disabled, manager);
        if (MyGdxGame.gameObj.adObj != null)
            MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
        imgbg.setColor(Color.LIGHT_GRAY);
        // The second argument grows with screen width. On a 720-pixel-wide screen it is 1.44 for
        // buttons, 2.448 for the title and 1.08 for the subtitle.
        font = GetActors.getFont(LoadingScreen.strPkg + "poet.fnt", MyGdxGame.width * .002f);
        fontTitle = GetActors.getFont(LoadingScreen.strPkg + "poet.fnt", MyGdxGame.width * .0034f);
        fontSmall = GetActors.getFont(LoadingScreen.strPkg + "poet.fnt", MyGdxGame.width * .0015f);
        // The two title labels start off-screen, one at -1.2 widths and one at +1.3 widths, and
        // the moveTo actions below slide them in.
        Label label1 = GetActors.getLabel(groupCommon, "SHOLO", fontTitle, Color.WHITE, -MyGdxGame.width * 1.2f, MyGdxGame.height * 0.70f, MyGdxGame.width * 0.45f, true, Touchable.enabled, false, Align.top);
        Label label2 = GetActors.getLabel(groupCommon, "GUTI", fontTitle, Color.WHITE, MyGdxGame.width * 1.3f, MyGdxGame.height * 0.62f, MyGdxGame.width * 0.45f, true, Touchable.enabled, false, Align.top);
        Label label3 = GetActors.getLabel(groupCommon, "16  Beads", fontSmall, Color.WHITE, MyGdxGame.width * 0.4f, MyGdxGame.height * 0.52f, MyGdxGame.width * 0.45f, true, Touchable.enabled, false, Align.top);
        // Over one second, label1 slides from -1.2w to 0.2w and label2 from 1.3w to 0.3w, both
        // using a swing curve that overshoots and settles.
        label1.addAction(Actions.sequence(Actions.moveTo(MyGdxGame.width * 0.2f, MyGdxGame.height * 0.7f, 1, Interpolation.swing)));
        label2.addAction(Actions.sequence(Actions.moveTo(MyGdxGame.width * 0.3f, MyGdxGame.height * 0.62f, 1, Interpolation.swing)));
        // fadeOut(0) makes the subtitle invisible at once, so the one-second fade-in starts from
        // fully transparent.
        label3.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1, Interpolation.swing)));
        // names and ids are parallel arrays. Index i gives the button text and the name the touch
        // listener matches in its run() block.
        String names[] = {"Battle", "Multi User", "Rate"};
        String ids[] = {"play", "user", "rate"};
        for (int i = 0; i < names.length; i++) {
            // Each button sits 0.125 screen heights below the one before. On a 1280-high screen
            // the buttons land at y 768, 608 and 448, and a fourth slot would fall at 0.225h,
            // where the sound button is placed.
            Image imgbtn1 = SholoScreen.getImage(groupCommon, LoadingScreen.strPkg + "rectn.png", MyGdxGame.width * .27f, MyGdxGame.height * 0.6f - (i * (MyGdxGame.height * .125f)), MyGdxGame.width * .46f, MyGdxGame.width * .15f, 1, true, Touchable.enabled, manager, "" + ids[i]);
            Label labelbtn1 = GetActors.getLabel(groupCommon, "" + names[i].toUpperCase(), font, Color.WHITE, MyGdxGame.width * .44f, MyGdxGame.height * .615f - (i * (MyGdxGame.height * .125f)), MyGdxGame.width * 0.1f, true, Touchable.disabled, false, Align.top);
            // The listener casts this user object to Label so it can fade the text together with
            // its button. Any touchable Image in groupCommon must carry a Label here.
            imgbtn1.setUserObject(labelbtn1);
        }
        // The sound button's name doubles as its state: "son" means sound on and "soff" means
        // paused. The listener flips the name on each tap, so the starting name has to match
        // MyGdxGame.isSoundPause.
        Image imgsound = SholoScreen.getImage(groupCommon, LoadingScreen.strPkg + "rectn.png", MyGdxGame.width * .285f, MyGdxGame.height * 0.225f, MyGdxGame.width * .43f, MyGdxGame.width * .15f, 1, true, Touchable.enabled, manager, "son");
        Label labelsound = GetActors.getLabel(groupCommon, "SOUND", font, Color.WHITE, MyGdxGame.width * .44f, MyGdxGame.height * .235f, MyGdxGame.width * 0.1f, true, Touchable.disabled, false, Align.top);
        if (!MyGdxGame.isSoundPause) {
            imgsound.setName("son");
            imgsound.setColor(Color.WHITE);
            labelsound.setColor(Color.WHITE);
        } else if (MyGdxGame.isSoundPause) {
            imgsound.setName("soff");
            imgsound.setColor(Color.GRAY);
            labelsound.setColor(Color.GRAY);
        }

        imgsound.setUserObject(labelsound);
        // A single listener on the group serves all menu buttons. It does not use
        // event.getTarget(); it looks up the actor under the touch with hit() in the group's local
        // coordinates.
        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger counts, so a second simultaneous touch does not trigger a
                // second action.
                if (pointer == 0) {
                    final Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor instanceof Image) {
                        final Image img = (Image) actor;
                        final Label label = (Label) img.getUserObject();
                        label.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.fadeIn(0.25f)));
                        // The action runs only after the 0.5 s fade-out and fade-in have finished.
                        // A second tap during that time queues another run() on the same image.
                        img.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.fadeIn(0.25f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if ("play".equals(img.getName())) {
                                    // MODE is a static value read elsewhere. It is 0 for the
                                    // single-player Battle and 1 for Multi User, and it is set
                                    // before the dialog opens.
                                    MyGdxGame.MODE = 0;
                                    groupDialog(MyGdxGame.MODE);
                                } else if ("user".equals(img.getName())) {
                                    MyGdxGame.MODE = 1;
                                    groupDialog(MyGdxGame.MODE);
                                } else if ("rate".equals(img.getName())) {
                                    // Rating needs the ad object, which supplies the URL. With no
                                    // ad object the Rate button only plays its fade.
                                    if (MyGdxGame.gameObj.adObj != null)
                                        Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());
                                } else if ("son".equals(img.getName())) {
                                    // Turning sound off renames the image to "soff", sets the
                                    // global pause flag and greys both the button and its label.
                                    // The next tap reaches the "soff" branch and undoes all three.
                                    img.setName("soff");
                                    MyGdxGame.isSoundPause = true;
                                    img.setColor(Color.GRAY);
                                    label.setColor(Color.GRAY);
                                } else if ("soff".equals(img.getName())) {
                                    img.setName("son");
                                    MyGdxGame.isSoundPause = false;
                                    img.setColor(Color.WHITE);
                                    label.setColor(Color.WHITE);
                                }
                            }
                        })));
                    }
                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag events, and the stage may pass the event to other listeners.
                return false;
            }
        });
        // The screen comes before the stage so keyDown sees Back/Escape first. Because keyDown
        // returns false, the stage still receives the key afterwards.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Without this, Android's back key would leave the app instead of reaching keyDown.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // The frame is cleared to opaque black. The background image is tinted light grey, so
        // anything it leaves uncovered shows black.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The no-argument act() uses the frame's delta time, capped at 1/30 s, so the delta passed
        // to render is not used here.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Called when setScreen replaces this screen. Resetting the flag and calling dispose()
        // here makes hiding the screen also tear down its actors.
        clean();
        isBackPressed = false;
        dispose();
    }

    @Override
    public void dispose() {
        // Only the two groups are removed. The Stage and AssetManager belong to the next screen
        // and are left alone.
        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }
        if (groupDialog != null) {
            groupDialog.clear();
            groupDialog.remove();
        }
    }

    public void clean() {
    }

    /**
     * Blocks a second screen switch while one is in progress. groupDialog() also sets it, so
     * Back/Escape is ignored while the dialog is open, until PLAY or close clears it.
     */
    boolean isBackPressed = false;

    @Override
    public boolean keyDown(int keycode) {
        // Both the Android back key and desktop Escape lead to the same switch to MainPage.
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            if (!isBackPressed) {
                isBackPressed = true;
                System.out.println(" back has been pressed ");
                // The stage root fades out over 0.25 s, the screen switches, and then the root
                // fades back in. Because the stage is shared, MainPage is drawn fading in.
                stage.addAction(Actions.sequence(Actions.fadeOut(.25f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
                    }
                }), Actions.fadeIn(.25f)));
            }

        }
        return false;
    }

    /**
     * Non-null only while the chooser dialog is on the stage. The close and PLAY handlers set it
     * back to null so the next call builds a fresh dialog.
     */
    private Group groupDialog;

    public void groupDialog(final int mode) {
        // The null check makes repeat calls do nothing while a dialog exists. This includes a
        // second Battle tap that arrives during the slide-in.
        if (groupDialog == null) {
            groupDialog = new Group();
            stage.addActor(groupDialog);
            // The dialog starts one screen width to the left and ignores touches until the
            // slide-in ends. The menu underneath is disabled so it cannot be tapped through the
            // panel.
            groupDialog.setPosition(-MyGdxGame.width, 0);
            groupDialog.setTouchable(Touchable.disabled);
            groupCommon.setTouchable(Touchable.disabled);
            isBackPressed = true;
            // Each new dialog resets the choice to the first player and red/green. This matches
            // where the check marks start, at x 0.27w, over user1, c1 and c4.
            MyGdxGame.strUser = "user1";
            MyGdxGame.color1 = Color.RED;
            MyGdxGame.color2 = Color.GREEN;
            MyGdxGame.strcolor = "red";
            if (MyGdxGame.gameObj.adObj != null)
                MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "trans.png", MyGdxGame.width * 0, MyGdxGame.height * 0, MyGdxGame.width, MyGdxGame.height, 1, 1, true, Touchable.disabled, manager);
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "panel.png", MyGdxGame.width * .05f, MyGdxGame.height * 0.25f, MyGdxGame.width * .9f, MyGdxGame.width * .8f, 1, 1, true, Touchable.disabled, manager);
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "close.png", MyGdxGame.width * 0.8f, MyGdxGame.height * 0.68f, MyGdxGame.width * 0.12f, MyGdxGame.width * 0.12f, 1, true, Touchable.enabled, manager, "close");

            GetActors.getLabel(groupDialog, "choose your player ", font, Color.WHITE, MyGdxGame.width * .44f, MyGdxGame.height * .63f, MyGdxGame.width * 0.1f, true, Touchable.disabled, false, Align.top);
            // The user, colour, close and play images are named so the dialog listener can tell
            // them apart. The check marks and labels are not touchable, so hit() never returns
            // them.
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "user1.png", MyGdxGame.width * 0.25f, MyGdxGame.height * .52f, MyGdxGame.width * .17f, MyGdxGame.width * .17f, 1, true, Touchable.enabled, manager, "user1");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "user2.png", MyGdxGame.width * 0.52f, MyGdxGame.height * .52f, MyGdxGame.width * .17f, MyGdxGame.width * .17f, 1, true, Touchable.enabled, manager, "user2");

            GetActors.getLabel(groupDialog, "choose your color ", font, Color.WHITE, MyGdxGame.width * .44f, MyGdxGame.height * .44f, MyGdxGame.width * 0.1f, true, Touchable.disabled, false, Align.top);

            // c1 to c3, the top row, set color1. c4 to c6, the lower row, set color2. Each circle
            // is tinted with the MyGdxGame.color entry whose index matches its number minus one.
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[0], MyGdxGame.width * .27f, MyGdxGame.height * .386f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c1");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[1], MyGdxGame.width * .47f, MyGdxGame.height * .386f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c2");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[2], MyGdxGame.width * .67f, MyGdxGame.height * .386f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c3");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[3], MyGdxGame.width * .27f, MyGdxGame.height * .32f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c4");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[4], MyGdxGame.width * .47f, MyGdxGame.height * .32f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c5");
            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "circle.png", MyGdxGame.color[5], MyGdxGame.width * .67f, MyGdxGame.height * .32f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.enabled, manager, "c6");

            // Three check marks: img1 marks the player, img2 the first colour row and img3 the
            // second. Handlers move them only along x.
            final Image img1 = SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "check.png", MyGdxGame.width * .27f, MyGdxGame.height * .49f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.disabled, manager);
            final Image img2 = SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "check.png", MyGdxGame.width * .27f, MyGdxGame.height * .37f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.disabled, manager);
            final Image img3 = SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "check.png", MyGdxGame.width * .27f, MyGdxGame.height * .3f, MyGdxGame.width * 0.08f, MyGdxGame.width * 0.08f, 1, true, Touchable.disabled, manager);

            SholoScreen.getImage(groupDialog, LoadingScreen.strPkg + "rectn.png", MyGdxGame.width * .34f, MyGdxGame.height * 0.23f, MyGdxGame.width * .3f, MyGdxGame.width * .13f, 1, true, Touchable.enabled, manager, "play");
            GetActors.getLabel(groupDialog, "PLAY", font, Color.WHITE, MyGdxGame.width * .44f, MyGdxGame.height * .24f, MyGdxGame.width * 0.1f, true, Touchable.disabled, false, Align.top);

            // The listener is attached only after the 0.65 s slide-in finishes, so taps during the
            // animation cannot choose anything.
            groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, .65f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    groupDialog.setTouchable(Touchable.enabled);
                    groupDialog.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
                            if (pointer == 0) {
                                final Actor actor = groupDialog.hit(x, y, true);
                                // The transparent backdrop and the panel have no name passed, so
                                // the name check filters them out and only named controls react.
                                if (actor != null && actor.getName() != null) {
                                    if (actor instanceof Image) {
                                        // A quick press effect scales the image to 98% and back
                                        // over 0.2 s, and then the choice is applied.
                                        actor.addAction(Actions.sequence(Actions.scaleTo(0.98f, 0.98f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (actor.getName().equals("user1")) {
                                                    MyGdxGame.strUser = "user1";
                                                    // The player check sits 0.02 widths right of the
                                                    // avatar. For user2 at 0.52w it moves to 0.54w.
                                                    img1.setPosition(actor.getX() + MyGdxGame.width * 0.02f, img1.getY());
                                                } else if (actor.getName().equals("user2")) {
                                                    MyGdxGame.strUser = "user2";
                                                    img1.setPosition(actor.getX() + MyGdxGame.width * 0.02f, img1.getY());
                                                } else if (actor.getName().equals("c1")) {
                                                    MyGdxGame.color1 = MyGdxGame.color[0];
                                                    img2.setPosition(actor.getX(), img2.getY());
                                                } else if (actor.getName().equals("c2")) {
                                                    MyGdxGame.color1 = MyGdxGame.color[1];
                                                    img2.setPosition(actor.getX(), img2.getY());
                                                } else if (actor.getName().equals("c3")) {
                                                    MyGdxGame.color1 = MyGdxGame.color[2];
                                                    img2.setPosition(actor.getX(), img2.getY());
                                                } else if (actor.getName().equals("c4")) {
                                                    MyGdxGame.color2 = MyGdxGame.color[3];
                                                    img3.setPosition(actor.getX(), img3.getY());
                                                } else if (actor.getName().equals("c5")) {
                                                    MyGdxGame.color2 = MyGdxGame.color[4];
                                                    img3.setPosition(actor.getX(), img3.getY());
                                                } else if (actor.getName().equals("c6")) {
                                                    MyGdxGame.color2 = MyGdxGame.color[5];
                                                    img3.setPosition(actor.getX(), img3.getY());
                                                } else if (actor.getName().equals("play")) {
                                                    // The interstitial is requested before the fade
                                                    // starts, and the screen switch does not wait for
                                                    // it.
                                                    if (MyGdxGame.gameObj.adObj != null)
                                                        MyGdxGame.gameObj.adObj.showInterstitialAdMob();
                                                    stage.addAction(Actions.sequence(Actions.fadeOut(.25f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The dialog is torn down and the menu re-enabled
                                                            // before setScreen, which calls hide() and then
                                                            // dispose() on this screen.
                                                            isBackPressed = false;
                                                            if (groupDialog != null) {
                                                                groupDialog.clear();
                                                                groupDialog.remove();
                                                                groupDialog = null;
                                                            }
                                                            groupCommon.setTouchable(Touchable.enabled);
                                                            // The new screen gets the same stage. The fadeIn
                                                            // after this run() then fades its content in.
                                                            MyGdxGame.gameObj.setScreen(new SholoScreen(stage, manager));
                                                        }
                                                    }), Actions.fadeIn(.35f)));
                                                } else if (actor.getName().equals("close")) {
                                                    // Close slides the panel back off-screen over 0.5 s.
                                                    // Only then does it remove the group and return
                                                    // input to the menu.
                                                    groupDialog.addAction(Actions.sequence(Actions.moveTo(-MyGdxGame.width, 0, .5f, Interpolation.swing), Actions.run(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            isBackPressed = false;
                                                            if (groupDialog != null) {
                                                                groupDialog.clear();
                                                                groupDialog.remove();
                                                                // Setting the field to null is what lets the null
                                                                // check in groupDialog() build the dialog again next
                                                                // time.
                                                                groupDialog = null;
                                                            }
                                                            groupCommon.setTouchable(Touchable.enabled);
                                                        }
                                                    })));
                                                }
                                            }
                                        })));
                                    }
                                }
                            }
                            // The touch is not consumed here either, so each tap is handled once
                            // per press and no drag tracking is kept.
                            return false;
                        }
                    });
                }
            })));
        }
    }
}
