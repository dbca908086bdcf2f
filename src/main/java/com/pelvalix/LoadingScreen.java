/*
 * Shows a loading screen while the game textures load. show() blocks until the background and
 * progress-bar textures are ready, then builds the background, bar and percent label in a group on
 * the shared stage. It then queues every texture in strPlayAr on the AssetManager. Each render
 * frame advances the manager and updates the bar and label from its progress. At full progress the
 * group fades out, and LoadingScreenClosure switches to MainPage with the same stage and manager.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.common.MyGdxGame;
import com.common.ProgressBar;
import com.talnonia.GetActors;

public class LoadingScreen extends InputAdapter implements Screen {
    private AssetManager manager;
    public BitmapFont font;
    private Stage stage;
    private Group group;
    private ProgressBar progressBar;
    public Label labelPercent;
    public static String strPkg = "ludo/";
    /**
     * File names are relative to strPkg and are queued by loadAssets once show() has built the
     * progress widgets.
     */
    public static String[] strPlayAr = {"trans2.png", "dialog.png", "pp0.png", "pp1.png", "pp2.png", "pp3.png", "pp4.png", "b0.png", "b1.png", "b2.png", "b3.png", "b4.png",
            "b5.png", "btn1.png", "btn2.png", "ludo.png", "b0.png", "sa0.png", "sa1.png", "sa2.png", "sa3.png", "title.png", "cup.png", "inside.png", "crown.png",
            "snakebg.jpg", "android.png", "white.png", "0.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "spr0.png", "spr1.png", "spr2.png", "spr3.png", "spr4.png", "spr5.png",
            "p1.png", "p2.png", "p3.png", "p0.png", "rect.png", "check.png", "close.png", "in1.png", "circle.png", "indicate.png",
            "bgg.jpg", "rectn.png", "trans.png", "panel.png", "user1.png", "user2.png", "robot.png", "retry.png", "home.png", "line.png", "obj.png",
            "bg2.png", "pl2.png", "pl3.png", "pl4.png", "cross.png", "done.png", "outline.png", "playbtn.png"};
    public LoadingScreen(AssetManager manager,Stage stage) {
        this.stage=stage;
        this.manager=manager;
        group = new Group();
        this.stage.addActor(group);
        // The stage is added first, so its actors see each event before this screen's keyDown
        // does.
        touchObj=new InputMultiplexer();
        touchObj.addProcessor(stage);
        touchObj.addProcessor(this);
    }

    private InputMultiplexer touchObj;

    @Override
    public void show() {
        stage.addAction(Actions.moveTo(0, 0));
        Gdx.input.setInputProcessor(touchObj);
        Gdx.input.setCatchBackKey(true);

        manager.load(strPkg + "mainbg.jpg", Texture.class);

        manager.load(strPkg + "poutside.png", Texture.class);
        manager.load(strPkg + "pinside.png", Texture.class);
        // This blocks until the three textures are ready, because getImage and getAssetTexture
        // read them just below.
        manager.finishLoading();
        manager.update();

        font = new BitmapFont(Gdx.files.internal(strPkg + "font2.fnt"));
        // The font scale tracks screen width: a width of 1000 gives a scale of 1.68.
        font.getData().setScale(MyGdxGame.width * 0.00168f);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        GetActors.getImage(group, strPkg + "mainbg.jpg", 0*MyGdxGame.width, 0*MyGdxGame.height, MyGdxGame.width, MyGdxGame.height * 1f, 1f, 1f,
                true, Touchable.disabled, manager);
        GetActors.getImage(group, strPkg + "pinside.png", 0.51f * 0.5f * MyGdxGame.width, MyGdxGame.height * 0.46f * 0.5f, MyGdxGame.width * 0.98f * 0.5f, MyGdxGame.width * 0.16f * 0.5f, 1f, 1f,
                true, Touchable.disabled, manager);
        // The bar is at x = 0.26 of the width and is 0.48 of the width wide: on a 1000-wide screen
        // that is x 260 and width 480.
        progressBar = new com.common.ProgressBar(group, GetActors.getAssetTexture(strPkg + "poutside.png", manager), 0.52f * 0.5f * MyGdxGame.width, MyGdxGame.height * 0.464f * 0.5f, MyGdxGame.width * 0.96f * 0.5f, MyGdxGame.width * 0.146f * 0.5f);
        labelPercent = GetActors.getLabel(group, "0 %", font, Color.WHITE, 0.46f * 0.5f * MyGdxGame.width, MyGdxGame.height * 0.404f * 0.5f, MyGdxGame.width * 0.4f * 0.5f, MyGdxGame.width * 0.4f * 0.5f, true, Touchable.disabled, false, Align.top);
        loadAssets(strPkg, strPlayAr, manager);
    }
    @Override
    public void resize(int width, int height) {}
    float progress;

    @Override
    public void render(float delta) {


        Gdx.gl.glClearColor(0.00f, 0.00f, 0.00f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();

        //===========Progress Bar
        manager.update(); // Very important. Managers asynchronously load the assets.
        progress = manager.getProgress(); // This value will be used to fill the progress bar
        if (labelPercent != null) {
            // The int cast truncates, so 0.999 shows 99 % and only a full 1.0 shows 100 %.
            labelPercent.setText(((int) (manager.getProgress() * 100)) + " % ");
            if (progressBar != null) {
                // The value passed is progress times the bar width: at 0.5 on a 480-wide bar that
                // is 240.
                progressBar.setxy(progress * progressBar.getWidth(), progressBar.getY());
            }
        }

        // The empty-actions check stops a new fade sequence from being queued every frame while
        // one is running.
        if (manager.getProgress() == 1 && group.getActions().size == 0) {
            group.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new LoadingScreenClosure(this)), Actions.fadeIn(0.5f)));
        }
    }

    @Override
    public void pause() {}
    @Override
    public void resume() {}
    /**
     * hide disposes, so this screen is torn down once the game switches away from it, while the
     * shared stage stays alive for the next screen.
     */
    @Override
    public void hide() {dispose();}
    @Override
    public void dispose() {
        if (group != null) {
            // clear drops the group's children and actions, and remove detaches it from the shared
            // stage.
            group.clear();
            group.remove();
        }
        if (font != null)
            font.dispose();
        font = null;
    }
    @Override
    public boolean keyDown(int keycode) {
        // Returning true marks every key as handled, so with back-key catching on, the back key
        // does nothing here.
        return true;
    }

    /**
     * Only queues the loads, with each path being pre plus the name; the textures arrive over
     * later manager.update() calls.
     */
    public static void loadAssets(String pre, String[] strAr, AssetManager manager) {
        for (int i = 0; i < strAr.length; i++) {
            manager.load(pre + strAr[i], Texture.class);
        }
    }

    /**
     * These accessors give LoadingScreenClosure, in the same package, access to the private
     * fields.
     */
    static Group getGroup(LoadingScreen loadingScreen) {
        return loadingScreen.group;
    }

    static Stage getStage(LoadingScreen loadingScreen) {
        return loadingScreen.stage;
    }

    static AssetManager getManager(LoadingScreen loadingScreen) {
        return loadingScreen.manager;
    }

    /**
     * Mirrors loadAssets, so it takes the same prefix and names that were loaded.
     */
    public static void unloadAssets(String pre, String[] strAr, AssetManager manager) {
        for (int i = 0; i < strAr.length; i++) {
            manager.unload(pre + strAr[i]);
        }
    }

}
