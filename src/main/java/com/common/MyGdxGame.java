/*
 * Starts the game and keeps its shared state in static fields that other classes read. On create
 * it loads saved settings, sets move timings, a six-entry colour table, four board paths, fonts
 * and sounds, then shows a LoadingScreen on a stage whose camera spans the 480 by 800 world.
 * Settings and win counters are read on create and on resume, and written on pause, through the
 * preferences store named by GAME_NAME. dispose releases the stage, all eight sounds and the asset
 * manager.
 */
package com.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.talnonia.GetActors;
import com.talnonia.Points;
import com.pelvalix.LoadingScreen;

import java.util.ArrayList;
import java.util.Random;

public class MyGdxGame extends Game {
    /**
     * Virtual world size; the camera viewport and every font scale in create are derived from
     * these.
     */
    public static final float width=480,height=800;
    /**
     * Also names the preferences store, so changing it makes getData read a different store and
     * earlier saved values stop loading.
     */
    public static final String GAME_NAME="ludostar";
    private OrthographicCamera camera;
    private Stage stage;

    public static MyGdxGame gameObj;
    public AssetManager manager = new AssetManager();
    public AdDetails adObj;

    public static Sound soundTouch,soundPass,soundPawnTouch,soundSnakeMove,soundDice,soundCut,soundFinal,soundSlide;
    public static BitmapFont fontPass,fontCom,fontsmall,fontmain;

    /**
     * Filled by assigningPoints; each list holds 57 cells as column/row pairs, indices 0 to 50 on
     * the shared loop and 51 to 56 in that player's own column.
     */
    public static ArrayList<Points> alpoint1;
    public static ArrayList<Points> alpoint2;
    public static ArrayList<Points> alpoint3;
    public static ArrayList<Points> alpoint4;
    public static String[] strSnake;
    public static Random randomObj;
    /**
     * Of these counters only battleUserWinLudo, battleUserWinSnake, battleTotLudo and
     * battleTotSnake are saved and restored.
     */
    public static int randomvalue,ms,mu,battle,battlewon,battlesnake,battlesnakewon,battleUserWinLudo,battleTotLudo,battleUserWinSnake,battleTotSnake;
    public static boolean isMusicPause,isSoundPause;
    public static int TOTAL;
    public static float spdmove,spdelay;
    public static Color color[];
    public static Color color1,color2;
    public static String strcolor,strUser;
    public static int MODE;
    /**
     * adObj may be null; create checks it before touching the banner.
     */
    public MyGdxGame(AdDetails adObj) {
        this.adObj=adObj;
    }

    @Override
    public void create() {
        // Set first so code reached from the calls below can use the static instance.
        gameObj=this;
        getData();
        spdelay=0.01f;
        spdmove=0.10f;
        // Six colours: red, orange, white, green, purple, yellow, in index order 0 to 5.
        color=new Color[6];
        color[0]=Color.RED;
        color[1]=new Color(0.96470590f, 0.48235294f,0.0f,1f);//orange
        color[2]=new Color(1f, 1f, 1f, 1f);
        color[3]=Color.GREEN;
        color[4]=new Color(0.54509807f ,0, 0.54509807f,1);//purple
        color[5]=new Color(0.94509804f, 0.61960787f,0.007843138f,1f);//yellow
        // Only allocated here; its four entries stay null until other code sets them.
        strSnake=new String[4];
        assigningPoints();
        // Scales come from the world width: 480 times 0.0012 gives 0.576, while 0.0009 gives 0.432
        // for fontsmall and 0.0015 gives 0.72 for fontmain.
        fontPass= GetActors.getFont(LoadingScreen.strPkg+"fontnew.fnt",width*.0012f);
        fontCom= GetActors.getFont(LoadingScreen.strPkg+"font2.fnt",width*.0012f);
        fontsmall= GetActors.getFont(LoadingScreen.strPkg+"font2.fnt",width*.0009f);
        fontmain= GetActors.getFont(LoadingScreen.strPkg+"font2.fnt",width*.0015f);

        randomObj=new Random();
        // Yields 0 or 1.
        randomvalue=randomObj.nextInt(2);
        if (adObj!=null)
            adObj.showHideBannerAdMob(false,true);
        soundTouch= Gdx.audio.newSound(Gdx.files.internal("sound/touch.mp3"));
        soundPass=Gdx.audio.newSound(Gdx.files.internal("sound/clear.mp3"));

        soundPawnTouch= Gdx.audio.newSound(Gdx.files.internal("sound/click.mp3"));

        soundCut= Gdx.audio.newSound(Gdx.files.internal("sound/cut.mp3"));
        soundDice= Gdx.audio.newSound(Gdx.files.internal("sound/dice.mp3"));
        soundFinal= Gdx.audio.newSound(Gdx.files.internal("sound/final.mp3"));
        soundSnakeMove= Gdx.audio.newSound(Gdx.files.internal("sound/right.ogg"));

        soundSlide= Gdx.audio.newSound(Gdx.files.internal("sound/slide.mp3"));

        stage=new Stage();
        camera = new OrthographicCamera(width, height);
        // Centring on half the viewport puts world (0,0) at the bottom-left, so actors use 0 to
        // 480 by 0 to 800.
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();
        stage.getViewport().setCamera(camera);
        setScreen(new LoadingScreen(manager,stage));
    }

    @Override
    public void render() {
		super.render();
    }
    @Override
    public void resume() {

        super.resume();
        // Reloads saved values so state written by pause is picked up again.
        getData();
    }
    @Override
    public void pause() {
		super.pause();
        // Pause is where settings and counters reach storage; setData flushes them.
        setData();
    }
    @Override
    public void dispose() {
        super.dispose();
        stage.clear();
        stage.dispose();
        soundPass.dispose();
        soundTouch.dispose();
        soundCut.dispose();
        soundDice.dispose();
        soundFinal.dispose();
        soundPawnTouch.dispose();
        soundSnakeMove.dispose();
        soundSlide.dispose();

        manager.dispose();
    }
    /**
     * Key names here must match the ones getData reads, or values are lost between runs.
     */
    public static void setData(){
        Preferences prefer= Gdx.app.getPreferences(GAME_NAME);
        prefer.putBoolean("sound",isSoundPause);
        prefer.putBoolean("music",isMusicPause);
        prefer.putInteger("bludo",battleTotLudo);
        prefer.putInteger("bsnake",battleTotSnake);

        prefer.putInteger("userwinludo",battleUserWinLudo);
        prefer.putInteger("userwinsnake",battleUserWinSnake);
        prefer.flush();
    }


    public static void getData(){

        Preferences prefer=Gdx.app.getPreferences(GAME_NAME);
        if(prefer!=null) {
            isSoundPause=prefer.getBoolean("sound",false);
            isMusicPause=prefer.getBoolean("music",false);
            battleUserWinLudo=prefer.getInteger("userwinludo",0);
            battleUserWinSnake=prefer.getInteger("userwinsnake",0);
            battleTotLudo=prefer.getInteger("bludo",0);
            battleTotSnake=prefer.getInteger("bsnake",0);

        }
    }
    /**
     * Each path is 57 cells; each later path starts 13 loop cells after the one before and shares
     * those Points objects, so changing a Points in one list changes it in the others.
     */
    public void assigningPoints()
    {
        alpoint1=new ArrayList<Points>(57);
        alpoint2=new ArrayList<Points>(57);
        alpoint3=new ArrayList<Points>(57);
        alpoint4=new ArrayList<Points>(57);
        int i;



        // Path 1 runs 5 + 6 + 1 + 6 + 6 + 1 + 6 + 6 + 1 + 6 + 6 = 50 loop cells, then 7 more along
        // row 7.
        for(i=13;i>=9;i--)
           alpoint1.add(new Points(i,6));

        for(i=5;i>=0;i--)
            alpoint1.add(new Points(8,i));
        alpoint1.add(new Points(7,0));
        for(i=0;i<=5;i++)
            alpoint1.add(new Points(6,i));
        for(i=5;i>=0;i--)
            alpoint1.add(new Points(i,6));
        alpoint1.add(new Points(0,7)) ;
        for(i=0;i<=5;i++)
            alpoint1.add(new Points(i,8));
        for(i=9;i<=14;i++)
            alpoint1.add(new Points(6,i));
        alpoint1.add(new Points(7,14)) ;
        for(i=14;i>=9;i--)
            alpoint1.add(new Points(8,i));
        for(i=9;i<=14;i++)
            alpoint1.add(new Points(i,8));
        // Index 50 is (14,7); indices 51 to 56 step from (13,7) in to (8,7).
        for(i=14;i>=8;i--)
            alpoint1.add(new Points(i,7));

        // path 2 reuses path 1 from its 13th cell on
        for(i=13;i<51;i++)
            alpoint2.add(alpoint1.get(i));
        // After the 38 copied cells, indices 38 to 50 trace the stretch that path 1 began with,
        // ending at (7,0).
        alpoint2.add(new Points(14,6));
        for(i=13;i>=9;i--)
            alpoint2.add(new Points(i,6));

        for(i=5;i>=0;i--)
            alpoint2.add(new Points(8,i));
        alpoint2.add(new Points(7,0));
        // Path 2's own column runs down column 7, from (7,1) to (7,6).
        for(i=1;i<=6;i++)
            alpoint2.add(new Points(7,i));

        // path 3 reuses path 2 from its 13th cell on
        for(i=13;i<51;i++)
            alpoint3.add(alpoint2.get(i));
        // Path 3 ends on row 7 from (1,7) to (6,7).
        for(i=0;i<=5;i++)
            alpoint3.add(new Points(6,i));
        for(i=5;i>=0;i--)
            alpoint3.add(new Points(i,6));
        alpoint3.add(new Points(0,7)) ;
        for(i=1;i<=6;i++)
            alpoint3.add(new Points(i,7));

        // path 4 reuses path 3 from its 13th cell on
        for(i=13;i<51;i++)
            alpoint4.add(alpoint3.get(i));
        // Path 4 ends in column 7 from (7,13) to (7,8).
        for(i=0;i<=5;i++)
            alpoint4.add(new Points(i,8));
        for(i=9;i<=14;i++)
             alpoint4.add(new Points(6,i));
        for(i=14;i>=8;i--)
            alpoint4.add(new Points(7,i));
    }
}
