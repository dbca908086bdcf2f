/*
 * Serves as the libGDX game entry point. On create it stores itself in a static field, restores
 * saved settings and battle counters from Preferences, builds shared colors and four board paths,
 * loads a font and sounds, and shows a loading screen on a 480x800 camera. Most game state lives
 * in public static fields that other screens read and write. Pausing writes the settings and
 * counters to Preferences, resuming reads them back, and dispose releases the stage, sounds and
 * asset manager.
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

public class GameHundred extends Game {
	public static final String GAME_NAME = "common";
	public AdDetails adObj;
	/**
	 * Four paths of 57 board coordinates each, filled by assigningPoints.
	 */
	public static ArrayList<Points> alpoint1, alpoint2, alpoint3, alpoint4;
	public static Random random;
	public static Color color[];
	public static String[] strSnake;
	public static int TOTAL;
	public static int USER_REAL;
	public static int[] USER_INDEX;
	public static Sound soundTouch;
	public static Sound soundPass;
	public static Sound soundCut;
	public static Sound soundDice;
	public static Sound soundFinal;
	public static Sound soundPawnTouch;
	public static Sound soundSnakeMove;
	public static Sound soundSlide;

	private Stage stage;
	private OrthographicCamera camera;


	public static GameHundred gameObj;
	/**
	 * Virtual screen size used for the camera viewport and for scaling the font.
	 */
	public static final float width = 480, height = 800;

	public static boolean isMusicPause, isSoundPause;
	public static int randomvalue;
	public static String strcolor, strUser;

	public static Color color1,color2;

	public static int MODE;

	public GameHundred(AdDetails ad) {
		// The ad object may be null; create checks for that before using it.
		adObj = ad;
	}

	public static BitmapFont fontnewpass;
	public AssetManager manager = new AssetManager();



	public static int battle,battlewon;
	public static int battlesnake,battlesnakewon;

	public static int mu,ms; //multiplayer snakes



	@Override
	public void create() {
		// Set first so other classes can reach this running game through gameObj.
		gameObj=this;
		// Saved flags and counters are restored before the rest of setup runs.
		getData();

		color=new Color[6];
		color[0]=Color.RED;
		color[1]=new Color(0.96470590f, 0.48235294f,0.0f,1f);//orange only for common game
		color[2]=new Color(1f, 1f, 1f, 1f);
		color[3]=Color.GREEN;
		color[4]=new Color(0.54509807f ,0, 0.54509807f,1);//purple only for common game
		color[5]=new Color(0.94509804f, 0.61960787f,0.007843138f,1f);//yellow


		USER_INDEX=new int[4];
		strSnake=new String[4];

		assigningPoints();

		// The font scale derives from the virtual width: 480 * 0.0012 = 0.576.
		fontnewpass = GetActors.getFont(LoadingScreen.strPkg + "fontnew.fnt", width *0.0012f);//map points

		random=new Random();
		// nextInt(2) yields 0 or 1.
		randomvalue=random.nextInt(2);

		if (adObj != null) {
			// Hides the top banner and shows the bottom one at startup.
			adObj.showHideBannerAdMob(false, true);
		}






		soundTouch = Gdx.audio.newSound(Gdx.files.internal("sound/touch.mp3"));
		soundPass = Gdx.audio.newSound(Gdx.files.internal("sound/clear.mp3"));
		soundPawnTouch = Gdx.audio.newSound(Gdx.files.internal("sound/click.mp3"));
		soundCut = Gdx.audio.newSound(Gdx.files.internal("sound/cut.mp3"));
		soundDice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.mp3"));
		soundFinal = Gdx.audio.newSound(Gdx.files.internal("sound/final.mp3"));
		soundSnakeMove = Gdx.audio.newSound(Gdx.files.internal("sound/right.ogg"));
		soundSlide=Gdx.audio.newSound(Gdx.files.internal("sound/slide.mp3"));


		stage = new Stage();
		camera = new OrthographicCamera(width, height);
		// Centering the camera at (240, 400) puts world (0,0) at the bottom-left corner of the
		// 480x800 view.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0f);
		camera.update();
		stage.getViewport().setCamera(camera);


		setScreen(new LoadingScreen(manager, stage)); //loading screen
	}


	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resume() {
		super.resume();
		getData();
	}

	@Override
	public void pause() {
		super.pause();
		// Saving on pause keeps settings and counters when the app goes to the background; resume
		// reloads the same keys.
		setData();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Releases the stage, every sound loaded in create and the asset manager, so none of them
		// can be used afterwards.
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

	public static void setData() {
		// Key names must match getData; for example, battlewon is stored under "won" and
		// battlesnakewon under "snakewon". flush commits the writes to storage.
		Preferences prefer = Gdx.app.getPreferences(GAME_NAME);
		prefer.putBoolean("sound", isSoundPause);
		prefer.putBoolean("music", isMusicPause);
		prefer.putInteger("battle", battle);
		prefer.putInteger("won", battlewon);
		prefer.putInteger("battlesnake", battlesnake);
		prefer.putInteger("snakewon", battlesnakewon);
		prefer.putInteger("mu", mu);
		prefer.putInteger("ms", ms);


		prefer.flush();

	}

	public static void getData() {
		Preferences prefer = Gdx.app.getPreferences(GAME_NAME);
		// Missing keys fall back to false for the sound and music flags and to 0 for every
		// counter, so a first run starts unpaused with all counts at zero.
		if( prefer!= null ) {
			isSoundPause = prefer.getBoolean("sound", false);
			isMusicPause = prefer.getBoolean("music", false);
			battle=prefer.getInteger("battle",0);
			battlewon=prefer.getInteger("won",0);
			battlesnake=prefer.getInteger("battlesnake",0);
			battlesnakewon=prefer.getInteger("snakewon",0);
			mu=prefer.getInteger("mu",0);
			ms=prefer.getInteger("ms",0);
		}
	}

	public void assigningPoints()
	{
		// Each list ends with exactly 57 points whose coordinates stay within 0 to 14, matching
		// this capacity.
		alpoint1=new ArrayList<Points>(57);

		alpoint2=new ArrayList<Points>(57);
		alpoint3=new ArrayList<Points>(57);
		alpoint4=new ArrayList<Points>(57);


/** for user 2 adding points */
		for(int i=13;i>=9;i--)
			alpoint1.add(new Points(i,6));

		// alpoint1 trace: the loops add 5, 6, 1, 6, 6, 1, 6, 6, 1, 6, 6 and finally 7 points, 57
		// in all, starting at (13,6); index 50 is (14,7) and the last six run (13,7) to (8,7).
		for(int i=5;i>=0;i--)
			alpoint1.add(new Points(8,i));

		alpoint1.add(new Points(7,0));

		for(int i=0;i<=5;i++)
			alpoint1.add(new Points(6,i));

		for(int i=5;i>=0;i--)
			alpoint1.add(new Points(i,6));
		alpoint1.add(new Points(0,7));

		for(int i=0;i<=5;i++)
			alpoint1.add(new Points(i,8));

		for(int i=9;i<=14;i++)
			alpoint1.add(new Points(6,i));

		alpoint1.add(new Points(7,14));

		for(int i=14;i>=9;i--)
			alpoint1.add(new Points(8,i));

		for(int i=9;i<=14;i++)
			alpoint1.add(new Points(i,8));

		for(int i=14;i>=8;i--)
			alpoint1.add(new Points(i,7));



/** for user 1 adding points */
		for(int i=13;i<51;i++)
			alpoint2.add(alpoint1.get(i));
		// alpoint2 starts 13 steps further along: entries 13 to 50 of alpoint1 (38 points, the
		// same objects) run from (6,1) to (14,7), then 13 new points go from (14,6) to (7,0) and
		// six more from (7,1) to (7,6), again 57.
		alpoint2.add(new Points(14,6));
		for(int i=13;i>=9;i--)
			alpoint2.add(new Points(i,6));

		for(int i=5;i>=0;i--)
			alpoint2.add(new Points(8,i));

		alpoint2.add(new Points(7,0));

		for(int i=1;i<=6;i++)
			alpoint2.add(new Points(7,i));



		/** for user 4 adding points */

		for(int i=13;i<51;i++)
			alpoint3.add(alpoint2.get(i));

		// alpoint3 repeats the shift: 38 entries of alpoint2 starting at (1,8), then 13 points
		// from (6,0) round to (0,7), then (1,7) to (6,7).
		for(int i=0;i<=5;i++)
			alpoint3.add(new Points(6,i));

		for(int i=5;i>=0;i--)
			alpoint3.add(new Points(i,6));
		alpoint3.add(new Points(0,7));

		for(int i=1;i<=6;i++)
			alpoint3.add(new Points(i,7));





/** for user 3 adding points */

		for(int i=13;i<51;i++)
			alpoint4.add(alpoint3.get(i));

		// alpoint4 takes alpoint3's entries 13 to 50, starting at (8,13), then 12 points from
		// (0,8) to (6,14), then seven from (7,14) to (7,8).
		for(int i=0;i<=5;i++)
			alpoint4.add(new Points(i,8));

		for(int i=9;i<=14;i++)
			alpoint4.add(new Points(6,i));

		for(int i=14;i>=8;i--)
			alpoint4.add(new Points(7,i));


	}
}
