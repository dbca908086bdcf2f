/*
 * Runs one Ludo match on a libGDX screen. It lays out a 15-by-15 board, a die, seat labels and one
 * pawn owner for each of two to four seats, then drives turns until a result dialog appears. basic
 * builds a round and ends by calling changeTurn, which picks a seat and either enables touch for a
 * human or rolls at once for a CPU. ludoanimation rolls the die, and checkingEligiblePlayer picks
 * the pawn to move or passes the turn back to changeTurn. Board state is held in static fields so
 * the static turn methods and the instance methods share it. clean must run before basic to
 * rebuild a round, and while passWork's dialog group exists no further turn starts.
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
import com.talnonia.MainPage;
import com.talnonia.GetActors;
import com.talnonia.MoreSheetAnimation;
import com.talnonia.Parent;
import com.talnonia.Player;
import com.talnonia.Points;

import java.util.ArrayList;

/**
 * Extends InputAdapter so it can sit first in the InputMultiplexer set up in show and receive back
 * and escape keys before the stage does.
 */
public class ScreenGamePlayLudo extends InputAdapter implements Screen {

	/**
	 * Stage passed in by the caller; this screen adds its groups to it and hands the same stage on
	 * to MainPage when leaving.
	 */
	public Stage stage;
	/**
	 * Set back to zero by clean at the start of every rebuilt round.
	 */
	public static byte finishcounter;
	/**
	 * labelPlayer holds one name label per seat, indexed like parentObj; label is only removed in
	 * clean.
	 */
	public static Label label, labelPlayer[];
	/**
	 * imgEnd is the close button in the top bar, imgDummy an off-screen image that carries the
	 * delayed CPU move action, imgSelect the pulsing seat highlight, and imgLudoValue the die face
	 * a human taps.
	 */
	public static Image imgEnd, imgDummy, imgSelect, imgLudoValue;
	/**
	 * groupEndProgress exists only while the quit dialog is up, and groupPass only while the
	 * result dialog is up; changeTurn and passWork treat a non-null groupPass as the end of the
	 * match.
	 */
	static Group groupEndProgress, groupPass;
	/**
	 * Holds the board, pawns, labels and die; it stays untouchable except during a human turn.
	 */
	public static Group groupCommon;
	/**
	 * Top bar with the retry and end buttons; clean leaves it alone, so it lasts across rounds.
	 */
	static Group groupExtra;
	public AssetManager manager;

	/**
	 * col and row are both 15 once initsize runs; TURN is a seat index from 0 to TOTAL - 1, not a
	 * player count; DICE holds the latest roll, 1 to 6.
	 */
	public static int col, row, TURN, DICE;
	/**
	 * Board geometry in pixels set by initsize: block is one cell's side, startx the left margin,
	 * starty the board's top edge.
	 */
	public static float block, startx, starty;
	/**
	 * Roll animation drawn at the die's spot; getdiceposition keeps both in the same place.
	 */
	public static MoreSheetAnimation animation;

	/**
	 * One Parent per seat, length TOTAL, with the same index as TURN and labelPlayer.
	 */
	public static Parent parentObj[];
	/**
	 * Fixed board indexes rebuilt in show; basic does not touch the list, so it survives retries.
	 */
	public static ArrayList<Integer> alspecialpos;
	/**
	 * Per-seat path points copied from MyGdxGame each round; checkingEligiblePlayer uses the size
	 * of the first list as the path length for every seat.
	 */
	public static ArrayList<Points> alplayer1Points, alplayer2Points, alplayer3Points, alplayer4Points;

	/**
	 * Set in the constructor so static code can reach the running screen.
	 */
	public static ScreenGamePlayLudo playObj;
	/**
	 * Six frames for the roll animation, loaded in show before basic needs them.
	 */
	TextureRegion[] region;
	/**
	 * Scratch flags filled by checkingEligiblePlayer for the current seat's four pawns and then
	 * read by ludoanimation: bbest means the pawn can move DICE steps and stay on the path, bcut
	 * holds the result of checkmorethanoneNotSameParent, and bnonactive means the pawn is inactive
	 * while DICE is 6.
	 */
	static boolean[] bbest = new boolean[4], bcut = new boolean[4], bnonactive = new boolean[4];
	/**
	 * Current step of each movable pawn, 0 for the rest, used to prefer the pawn furthest along.
	 */
	static int[] bstep = new int[4];
	/**
	 * Last value computed by isUser.
	 */
	static boolean iss;

	/**
	 * ispause stops stage.act in render; isBackPressed blocks the back key while a dialog is open
	 * or the screen is being left.
	 */
	boolean ispause, isBackPressed;

	/**
	 * Creates the two groups that last for the screen's life. groupCommon starts untouchable, so
	 * no tap reaches the board until changeTurn enables it for a human seat.
	 */
	public ScreenGamePlayLudo(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		playObj = this;
		groupCommon = new Group();
		groupCommon.setTouchable(Touchable.disabled);
		this.stage.addActor(groupCommon);
		groupExtra = new Group();
		this.stage.addActor(groupExtra);
	}

	@Override
	public void show() {
		// The banner is hidden during play; the ad object may be null, so every ad call in this
		// class is guarded.
		if (MyGdxGame.gameObj.adObj != null)
			MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

		// Frames spr0 to spr5 feed the MoreSheetAnimation built in basic, so region must be filled
		// before basic runs.
		region = new TextureRegion[6];

		for (int i = 0; i < 6; i++)
			region[i] = new TextureRegion(
					GetActors.getAssetTexture(LoadingScreen.strPkg + "spr" + i + ".png", manager));

		// adding special positions
		alspecialpos = new ArrayList<Integer>();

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

		// 57 is only an initial capacity; basic empties and refills these lists each round.
		alplayer1Points = new ArrayList<Points>(57);
		alplayer2Points = new ArrayList<Points>(57);
		alplayer3Points = new ArrayList<Points>(57);
		alplayer4Points = new ArrayList<Points>(57);

		// basic needs region and the empty point lists built by the steps above.
		basic();

		// Retry button named "retry"; the label drawn on it is untouchable, so taps on the text
		// fall through to the button.
		GetActors.getImage(groupExtra, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.73f,
				MyGdxGame.height * 0.92f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.1f, 1.0f, true,
				Touchable.enabled, "retry", manager);
		GetActors.getLabel(groupExtra, "Retry", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.83f,
				MyGdxGame.height * 0.96f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

		// Close button named "end" that opens the result dialog through passWork; basic hides it
		// at the start of each round.
		imgEnd = GetActors.getImage(groupExtra, LoadingScreen.strPkg + "close.png", MyGdxGame.width * 0.45f,
				MyGdxGame.height * 0.90f, MyGdxGame.width * 0.1f, MyGdxGame.width * 0.1f, 1.0f, 1.0f, false,
				Touchable.enabled, manager);
		imgEnd.setName("end");

		// One listener serves both buttons: it hit-tests the group and dispatches on the actor's
		// name, ignoring unnamed actors such as labels.
		groupExtra.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
				// Only the first pointer is handled.
				if (pointer == 0) {
					final Actor actor = groupExtra.hit(x, y, true);
					if (actor != null) {
						if (actor.getName() == null)
							return false;

						groupExtra.setTouchable(Touchable.disabled);

						if (!MyGdxGame.isSoundPause)
							MyGdxGame.soundTouch.play();

						// The press animation plays first, and the button's action runs after its
						// 0.2 s.
						actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f),
								Actions.scaleTo(1.0f, 1.0f, 0.10f), Actions.run(new Runnable() {
									public void run() {
										if (actor.getName().equals("retry")) {

											if (MyGdxGame.gameObj.adObj != null)
												MyGdxGame.gameObj.adObj.showInterstitialAdMob();

											// Fades out, rebuilds the round while the stage is
											// invisible, then fades back in. clean has to come
											// before basic, because it removes the old pawns, die
											// and board listener before basic adds new ones.
											stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
												public void run() {
													clean();
													basic();
												}
											}), Actions.fadeIn(0.2f)));

										} else if (actor.getName().equals("end")) {
											passWork();
										}
									}
								})));

						groupExtra.setTouchable(Touchable.enabled);
					}
				}

				// Returning false leaves the touch unclaimed, so no touchUp or drag events follow
				// for this listener.
				return false;
			}
		});

		// This screen comes first so keyDown sees back and escape; because keyDown returns false,
		// the stage still receives every key.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Keeps Android's back key from leaving the app so keyDown can open the quit dialog.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Sets a 15-by-15 grid on a square board 97.5% of the screen wide, centred both ways. For a
	 * 720 by 1280 screen: block = 702 / 15 = 46.8, startx = 18 / 2 = 9, starty = 1280 - (1280 -
	 * 720) / 2 = 1000, so the board spans y 280 to 1000.
	 */
	public void initsize() {
		col = row = 15;
		block = MyGdxGame.width * 0.975f / col;
		startx = MyGdxGame.width * 0.025f / 2;
		starty = MyGdxGame.height - (MyGdxGame.height - MyGdxGame.width) / 2;
	}

	/**
	 * Builds a whole round on groupCommon; it runs from show and again after clean on retry. The
	 * order matters: labels must exist before fillListPointsAndAssignParent copies their text,
	 * imgLudoValue and animation before getdiceposition moves them, and parentObj before
	 * changeTurn reads it.
	 */
	public void basic() {
		initsize();

		// Each list is emptied so the refill starts from nothing; a null list is created instead.
		if (alplayer1Points != null) {
			alplayer1Points.clear();
		} else if (alplayer1Points == null) {
			alplayer1Points = new ArrayList<Points>(57);
		}

		if (alplayer2Points != null) {
			alplayer2Points.clear();
		} else if (alplayer2Points == null) {
			alplayer2Points = new ArrayList<Points>(57);
		}

		if (alplayer3Points != null) {
			alplayer3Points.clear();
		} else if (alplayer3Points == null) {
			alplayer3Points = new ArrayList<Points>(57);
		}

		if (alplayer4Points != null) {
			alplayer4Points.clear();
		} else if (alplayer4Points == null) {
			alplayer4Points = new ArrayList<Points>(57);
		}

		// imgEnd is still null on the first run, because show creates it after calling basic.
		if (imgEnd != null)
			imgEnd.setVisible(false);

		// Board input stays off while the round is built; changeTurn turns it on for a human seat.
		groupCommon.setTouchable(Touchable.disabled);

		// A tiny image placed beyond the right edge of the screen; it only carries the delayed CPU
		// move action in ludoanimation.
		imgDummy = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "white.png", MyGdxGame.width * 1.85f,
				MyGdxGame.height * 0.90f, 0.1f, 0.1f, 1.0f, 1.0f, true, Touchable.disabled, manager);

		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "mainbg.jpg", 0, 0, MyGdxGame.width,
				MyGdxGame.height, 1.0f, 1.0f, true, Touchable.disabled, manager);

		// The board image is placed at y = starty - width, so its top edge lands on starty.
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "ludo.png", 0, starty - MyGdxGame.width,
				MyGdxGame.width, MyGdxGame.width, 1.0f, 1.0f, true, Touchable.disabled, manager);

		// Seat highlight, hidden until currentselectaction places and shows it.
		imgSelect = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "rect.png", 0,
				starty - block * 15, block * 6.0f, block * 6.1f, 1.0f, 1.0f, false, Touchable.disabled, manager);

		parentObj = new Parent[MyGdxGame.TOTAL];

		// Seat banners: b0 bottom-left, b1 top-left, b2 top-right, b3 bottom-right; two seats use
		// the opposite corners b0 and b2.
		if (MyGdxGame.TOTAL == 2) {

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png", -MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.110f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);
			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png", MyGdxGame.width * 0.6f,
					MyGdxGame.height * 0.7975f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

		} else if (MyGdxGame.TOTAL == 3) {

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png", -MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.110f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b1.png", -MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.7975f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png", MyGdxGame.width * 0.6f,
					MyGdxGame.height * 0.7975f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

		} else if (MyGdxGame.TOTAL == 4) {

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b0.png", -MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.110f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b1.png", -MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.7975f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b2.png", MyGdxGame.width * 0.6f,
					MyGdxGame.height * 0.7975f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);

			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "b3.png", MyGdxGame.width * 0.6f,
					MyGdxGame.height * 0.110f, MyGdxGame.width * 0.425f, MyGdxGame.width * 0.150f, 1.0f, 1.0f, true,
					Touchable.disabled, manager);
		}

		// Labels for bottom seats sit 16.1 cells below starty, under the board, and those for top
		// seats 1.4 cells above it; left-side seats use x of about 1.6 cells and right-side seats
		// 13 cells.
		labelPlayer = new Label[MyGdxGame.TOTAL];

		// With two seats the second label is laid out with i set to 2 so it lands in the top-right
		// corner, yet stored at index 1 to match parentObj[1].
		if (MyGdxGame.TOTAL == 2) {
			int i = 0;
			System.out.println(" total is 2 and index is " + i);

			labelPlayer[i] = GetActors.getLabel(groupCommon, (MyGdxGame.mu == 1) ? "You" : "Player 1", MyGdxGame.fontCom,
					Color.WHITE, (i < 2) ? block * 1.60f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty, block, block, true, Touchable.disabled, false,
					Align.center);

			i = 2;

			labelPlayer[1] = GetActors.getLabel(groupCommon, (MyGdxGame.mu == 1) ? "Cpu" : "Player 2", MyGdxGame.fontCom,
					Color.WHITE, (i < 2) ? block * 1.80f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty + block * 1.40f, block, block, true,
					Touchable.disabled, false, Align.center);

		} else if (MyGdxGame.TOTAL == 3) {
			int i = 0;

			System.out.println(" total is 3 and index is 1");

			// Names follow mu, the number of human seats: humans take the lowest indexes and CPUs
			// the rest, matching isUser. A mu outside the listed cases leaves the names empty.
			String str1 = "", str2 = "", str3 = "";

			if (MyGdxGame.mu == 1) {
				str1 = "You";
				str2 = "Cpu 1";
				str3 = "Cpu 2";
			} else if (MyGdxGame.mu == 2) {
				str1 = "Player 1";
				str2 = "Player 2";
				str3 = "Cpu";
			} else if (MyGdxGame.mu == 3) {
				str1 = "Player 1";
				str2 = "Player 2";
				str3 = "Player 3";
			}

			labelPlayer[i] = GetActors.getLabel(groupCommon, str1, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.60f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty, block, block, true, Touchable.disabled, false,
					Align.center);

			i = 1;

			labelPlayer[i] = GetActors.getLabel(groupCommon, str2, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.60f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty + block * 1.40f, block, block, true,
					Touchable.disabled, false, Align.center);

			i = 2;

			labelPlayer[i] = GetActors.getLabel(groupCommon, str3, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.80f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty + block * 1.40f, block, block, true,
					Touchable.disabled, false, Align.center);

		} else {
			int i = 0;
			System.out.println(" total is else ");

			// Same naming rule for four seats, with mu from 1 to 4.
			String str1 = "", str2 = "", str3 = "", str4 = "";

			if (MyGdxGame.mu == 1) {
				str1 = "You";
				str2 = "Cpu 1";
				str3 = "Cpu 2";
				str4 = "Cpu 3";
			} else if (MyGdxGame.mu == 2) {
				str1 = "Player 1";
				str2 = "Player 2";
				str3 = "Cpu 1";
				str4 = "Cpu 2";
			} else if (MyGdxGame.mu == 3) {
				str1 = "Player 1";
				str2 = "Player 2";
				str3 = "Player 3";
				str4 = "Cpu";
			} else if (MyGdxGame.mu == 4) {
				str1 = "Player 1";
				str2 = "Player 2";
				str3 = "Player 3";
				str4 = "Player 4";
			}

			labelPlayer[i] = GetActors.getLabel(groupCommon, str1, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.60f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty, block, block, true, Touchable.disabled, false,
					Align.center);

			i = 1;

			labelPlayer[i] = GetActors.getLabel(groupCommon, str2, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.60f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty + block * 1.40f, block, block, true,
					Touchable.disabled, false, Align.center);

			i = 2;

			labelPlayer[i] = GetActors.getLabel(groupCommon, str3, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.80f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty + block * 1.40f, block, block, true,
					Touchable.disabled, false, Align.center);

			i = 3;

			labelPlayer[i] = GetActors.getLabel(groupCommon, str4, MyGdxGame.fontCom, Color.WHITE,
					(i < 2) ? block * 1.80f : block * 13.00f,
					(i == 0 || i == 3) ? starty - block * 16.10f : starty, block, block, true, Touchable.disabled, false,
					Align.center);
		}

		// Die face starts as 1.png until getdiceposition moves it; the name diceanim lets the
		// board listener recognise taps on it.
		imgLudoValue = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "1.png",
				MyGdxGame.width * 0.5f - block, 0.10f * MyGdxGame.height, block * 2.0f, block * 2.0f, 1.0f, 1.0f, true,
				Touchable.disabled, manager);

		animation = new MoreSheetAnimation(groupCommon, region, 0.10f, Animation.PlayMode.NORMAL,
				MyGdxGame.width * 0.5f - block, 0.10f * MyGdxGame.height, block * 2.0f, block * 2.0f);
		imgLudoValue.setName("diceanim");

		System.out.println(" total is " + MyGdxGame.TOTAL + " mu and ms " + MyGdxGame.mu + "  " + MyGdxGame.ms);

		// TURN will contain index and not no. of players
		TURN= MyGdxGame.randomObj.nextInt(1);

		// nextInt(1) can only return 0, so the first turn goes to seat 0; the die is moved there
		// before the pawns are built.
		getdiceposition(TURN);

		// Must follow the label creation above, since it copies each label's text into its Parent.
		fillListPointsAndAssignParent();

		// Taps on the die count only on a human seat. Both the die and the board are made
		// untouchable before the roll, so one turn cannot roll twice.
		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
				if (pointer == 0) {
					final Actor actor = groupCommon.hit(x, y, true);

					if (actor != null) {
						if (actor.getName() == null)
							return false;

						System.out.println(" group common touch " + actor + "  "
								+ ((actor.getName() != null) ? actor.getName() : null));

						if (actor.getName().equals("diceanim")) {

							if (isUser(TURN)) {

								if (!MyGdxGame.isSoundPause)
									MyGdxGame.soundDice.play();

								System.out.println(" touch on animation ");
								imgLudoValue.setTouchable(Touchable.disabled);
								groupCommon.setTouchable(Touchable.disabled);

								ludoanimation();
							}
						}
					}
				}

				return false;
			}
		});

		// passWork disables the top bar, so it is turned back on for the new round.
		groupExtra.setTouchable(Touchable.enabled);

		System.out.println(" at the end of basic method ");

		// false keeps TURN on the starting seat instead of moving to the next.
		changeTurn(false);

	}

	/**
	 * Copies each seat's path from MyGdxGame into this screen's lists and creates its Parent. With
	 * two seats, seat 1 takes the third path (alpoint3), the p2 assets and the value 2, the same
	 * corner used by the third seat in larger games, so the two players sit opposite each other.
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

		// assigning parent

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

		// Relies on labelPlayer holding a label for every seat; strLabelName is later shown in the
		// ranking list of passWork.
		for (byte i = 0; i < MyGdxGame.TOTAL; i++) {
			parentObj[i].strLabelName = labelPlayer[i].getText().toString();

			System.out.println(i + " parent name " + parentObj[i].strLabelName);
		}
	}

	/**
	 * Clears to black each frame. While paused, actions and animations freeze, but the last state
	 * is still drawn.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (!ispause)
			stage.act();

		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		// Set from the application lifecycle; render reads it.
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	/**
	 * Leaving the screen tears it down: clean removes the round's actors, then dispose takes the
	 * groups off the shared stage before it is reused.
	 */
	@Override
	public void hide() {
		clean();
		isBackPressed = false;
		this.dispose();
	}

	/**
	 * Empties the point lists and removes all four groups from the stage; a group that was never
	 * created is null and skipped.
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
	 * Removes one round's actors so basic can rebuild. Pawn images leave the stage and their
	 * Player slots are nulled, then the animation, die, highlight and labels go, and finally every
	 * child and listener of groupCommon. groupExtra, groupPass and groupEndProgress are left to
	 * their callers.
	 */
	public void clean() {

		if (parentObj != null) {
			for (byte i = 0; i < parentObj.length; i++) {
				for (int j = 0; j < 4; j++) {
					// A slot may already be null from an earlier clean, so each one is checked.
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

		// clearListeners drops the old dice listener; without it, each retry would add another
		// listener to the group.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.clearListeners();
		}

		finishcounter = 0;
	}

	/**
	 * Back or escape opens the quit dialog once: isBackPressed and the null check on
	 * groupEndProgress block a second dialog while one is open or the result dialog is up. Returns
	 * false so the key still reaches the stage.
	 */
	public boolean keyDown(int keycode) {
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed) {
			if (groupEndProgress == null) {
				isBackPressed = true;
				endprogress();
			}
		}
		return false;
	}

	/**
	 * Builds the quit dialog off-screen at x = width and slides it in; the listener is attached
	 * only after the slide ends, so taps during the slide do nothing.
	 */
	public void endprogress() {

		if (groupEndProgress == null) {

			groupEndProgress = new Group();
			stage.addActor(groupEndProgress);

			groupEndProgress.setPosition(MyGdxGame.width, 0);

			// Full-screen backdrop, hidden until the slide ends; once visible and touchable it
			// covers the board behind the dialog.
			final Image imgt = GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "trans2.png", 0, 0,
					MyGdxGame.width, MyGdxGame.height, 1.0f, 1.0f, false, Touchable.enabled, manager);
			GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "dialog.png", MyGdxGame.width * 0.02f,
					MyGdxGame.height * 0.45f, MyGdxGame.width * 0.96f, MyGdxGame.width * 0.30f, 1.0f, 1.0f, true,
					Touchable.enabled, manager);

			GetActors.getLabel(groupEndProgress, "End Current Progress ? ", MyGdxGame.fontmain, Color.WHITE,
					MyGdxGame.width * 0.475f, MyGdxGame.height * 0.60f, block, block, true, Touchable.disabled, false,
					Align.center);

			GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "check.png", MyGdxGame.width * 0.20f,
					MyGdxGame.height * 0.47f, MyGdxGame.width * 0.135f, MyGdxGame.width * 0.135f, 1.0f, 1.0f, true,
					Touchable.enabled, manager).setName("yes");

			GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "close.png", MyGdxGame.width * 0.65f,
					MyGdxGame.height * 0.47f, MyGdxGame.width * 0.135f, MyGdxGame.width * 0.135f, 1.0f, 1.0f, true,
					Touchable.enabled, manager).setName("no");

			groupEndProgress
					.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.35f, Interpolation.swing), Actions.run(new Runnable() {
						public void run() {
							imgt.setVisible(true);

							groupEndProgress.addListener(new InputListener() {
								public boolean touchDown(InputEvent event, final float x, final float y, int pointer,
										int button) {
									if (pointer == 0) {
										final Actor actor = groupEndProgress.hit(x, y, true);

										if (actor != null) {
											if (actor.getName() == null)
												return false;

											actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f),
													Actions.scaleTo(1.0f, 1.0f, 0.10f), Actions.run(new Runnable() {
														public void run() {
															// Yes removes the dialog, fades the stage out and
															// replaces this screen with a MainPage on the same
															// stage and asset manager.
															if ("yes".equals(actor.getName())) {

																if (MyGdxGame.gameObj.adObj != null)
																	MyGdxGame.gameObj.adObj.showInterstitialAdMob();

																if (groupEndProgress != null) {
																	groupEndProgress.clear();
																	groupEndProgress.remove();
																	groupEndProgress = null;
																}
																System.out.println(" back has been pressed ");

																stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
																	public void run() {
																		MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
																		isBackPressed = false;
																	}
																}), Actions.fadeIn(0.25f)));

															} else if ("no".equals(actor.getName())) {
																imgt.setVisible(false);
																groupEndProgress.addAction(Actions.sequence(
																		Actions.moveTo(-MyGdxGame.width, 0, 0.351f, Interpolation.swing),
																		Actions.run(new Runnable() {
																			public void run() {

																				if (groupEndProgress != null) {
																					groupEndProgress.clear();
																					groupEndProgress.remove();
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
	 * Picks the seat to play and starts its turn. With isTurnChanged false the current seat keeps
	 * the turn; true moves to the next index, wrapping to 0 at TOTAL. A seat whose isAllChildRed
	 * is set is skipped by recursing with true. Example with TOTAL 3: TURN 2 becomes 3 and wraps
	 * to 0; if seat 0 is all red, the recursion moves on to seat 1. Returns at once while
	 * groupPass exists, so no turn starts after the result dialog.
	 */
	public static void changeTurn(boolean isTurnChanged) {
		if (groupPass != null)
			return;
		for (int i = 0; i < 4; i++) {
			System.out.println();
		}

		if (isTurnChanged)
			TURN++;

		if (TURN >= MyGdxGame.TOTAL)
			TURN = 0;

		System.out.println(" inside changing turn " + TURN);

		if (parentObj[TURN].isAllChildRed) {
			changeTurn(true);
			return;
		} else {
			getdiceposition(TURN);
			currentselectaction(TURN);

			// Human seat: unlock the board and wait for a tap on the die. CPU seat: roll at once.
			if (isUser(TURN)) {
				System.out.println("   user only turn  ");
				groupCommon.setTouchable(Touchable.enabled);
				imgLudoValue.setTouchable(Touchable.enabled);

			} else {
				imgLudoValue.setTouchable(Touchable.disabled);
				System.out.println("system only so animating ludo  current turn " + TURN);

				if (!MyGdxGame.isSoundPause)
					MyGdxGame.soundDice.play();

				ludoanimation();
			}
		}
	}

	/**
	 * Moves the pulsing highlight onto a seat's corner: seat 0 bottom-left, 1 top-left, 2
	 * top-right, 3 bottom-right; with two seats, seat 1 uses top-right. Old actions are cleared
	 * and the scale reset first, so repeated calls do not stack pulses.
	 */
	public static void currentselectaction(int seat) {
		if (imgSelect != null) {
			imgSelect.setVisible(true);
			imgSelect.clearActions();
			imgSelect.setScale(1.0f);
			// Six cells plus a 0.2-cell margin; the -0.2-cell offsets below pull the left and
			// bottom edges out by that margin.
			imgSelect.setSize(block * 6.2f, block * 6.2f);

			if (MyGdxGame.TOTAL == 2) {
				if (seat == 0) {
					imgSelect.setPosition(startx - block * 0.2f, starty - block * 15 - startx - block * 0.2f);
				} else if (seat == 1) {
					imgSelect.setPosition(startx + block * 9f, starty - block * 6f - startx);
				}
			} else {
				if (seat == 0) {
					imgSelect.setPosition(startx - block * 0.2f, starty - block * 15 - startx - block * 0.2f);
				} else if (seat == 1) {
					imgSelect.setPosition(startx - block * 0.2f, starty - block * 6f - startx);
				} else if (seat == 2) {
					imgSelect.setPosition(startx + block * 9f, starty - block * 6f - startx);
				} else if (seat == 3) {
					imgSelect.setPosition(startx + block * 9f, starty - block * 15 - startx - block * 0.2f);
				}
			}

			imgSelect.addAction(Actions
					.forever(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.12f), Actions.scaleTo(1.0f, 1.0f, 0.12f))));
		}

	}

	/**
	 * Rolls the die for TURN in two timed steps queued on imgLudoValue: after 0.4 s the value is
	 * drawn and shown, and 0.51 s later the move is chosen. The die face is hidden during the
	 * roll, so only the sprite animation shows.
	 */
	public static void ludoanimation() {
		if (animation != null)
			animation.reset();

		imgLudoValue.setVisible(false);

		System.out.println(" ludo dice animation working ");
		if (imgLudoValue != null) {
			imgLudoValue.addAction(Actions.sequence(Actions.delay(0.39999998f), Actions.run(new Runnable() {
				public void run() {
					// Roll rules: with no active pawn the result is 5 or 6 (nextInt(2) + 5); after
					// two sixes in a row it is 1 to 5, so a third six cannot follow; otherwise it
					// is 1 to 6. For example, sixChecking {6, 6} with one active pawn draws
					// nextInt(5) + 1.
					DICE = ((parentObj[TURN].CHILD_ACTIVE_NOW == 0)
							? (MyGdxGame.randomObj.nextInt(2) + 5)
							: ((parentObj[TURN].sixChecking[0] == 6 && parentObj[TURN].sixChecking[1] == 6)
									? (MyGdxGame.randomObj.nextInt(5) + 1)
									: (MyGdxGame.randomObj.nextInt(6) + 1)));

					imgLudoValue.setVisible(true);

					// Keeps DICE within 1 to 6 so the texture name below is one of 1.png to 6.png.
					if (DICE < 1 || DICE > 6)
						DICE = 1;

					if (DICE > 0 && DICE <= 6)
						imgLudoValue
								.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg + DICE + ".png"))));

					System.out.println(" dice animation  finished " + DICE);
				}
			}), Actions.delay(0.510f), Actions.run(new Runnable() {
				public void run() {

					// Shifts the history: sixChecking keeps the previous and the latest roll,
					// which the next roll reads.
					parentObj[TURN].sixChecking[0] = parentObj[TURN].sixChecking[1];
					parentObj[TURN].sixChecking[1] = DICE;

					if (isUser(TURN)) {

						// One active pawn and no six leaves nothing to choose, so the board stays
						// locked and the eligible pawn, if any, moves by itself; with none, the
						// turn passes.
						if (parentObj[TURN].CHILD_ACTIVE_NOW == 1 && DICE != 6) {
							System.out.println(" user MODE  and only one active active and finish "
									+ parentObj[TURN].CHILD_ACTIVE_NOW + "  " + parentObj[TURN].CHILD_FINISH);

							parentObj[TURN].touch(Touchable.disabled);
							Player player = checkingEligiblePlayer(parentObj[TURN]);

							if (player != null) {
								player.playerTouchWork();
							} else {
								changeTurn(true);
							}

						} else {
							System.out.println(" user turn >1 active or none active  ");

							// Otherwise the move is automatic only when no inactive pawn can come
							// out and exactly one pawn can move; any other case unlocks the board
							// for the human to pick. Example: DICE 4, bbest {false, true, false,
							// false} and no bnonactive, so child 1 moves.
							Player player = checkingEligiblePlayer(parentObj[TURN]);

							if (player != null) {

								if (!bnonactive[0] && !bnonactive[1] && !bnonactive[2] && !bnonactive[3]) {

									if (bbest[0] && !bbest[1] && !bbest[2] && !bbest[3])
										parentObj[TURN].child[0].playerTouchWork();
									else if (bbest[1] && !bbest[0] && !bbest[2] && !bbest[3])
										parentObj[TURN].child[1].playerTouchWork();
									else if (bbest[2] && !bbest[0] && !bbest[1] && !bbest[3])
										parentObj[TURN].child[2].playerTouchWork();
									else if (bbest[3] && !bbest[0] && !bbest[1] && !bbest[2])
										parentObj[TURN].child[3].playerTouchWork();
									else {
										groupCommon.setTouchable(Touchable.enabled);
										parentObj[TURN].touch(Touchable.enabled);
									}
								} else {
									System.out.println(" someone is non active and having 6");
									groupCommon.setTouchable(Touchable.enabled);
									parentObj[TURN].touch(Touchable.enabled);
								}
							} else {
								changeTurn(true);
							}
						}

					} else if (!isUser(TURN)) {

						imgDummy.clearActions();

						Player player = checkingEligiblePlayer(parentObj[TURN]);

						if (player != null) {
							imgDummy.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
								public void run() {
									player.playerTouchWork();
								}
							})));
						} else {
							changeTurn(true);
						}
					}

				}
			})));
		}
	}

	/**
	 * Seats with an index below mu are human, so humans always fill the lowest indexes. With mu 2
	 * and four seats, seats 0 and 1 are human and seats 2 and 3 are CPU.
	 */
	public static boolean isUser(int n) {
		// if n is user then true else false ,
		// n is index of user in respect to parent
		// mu is the number of human users in the game

		iss = (n < MyGdxGame.mu) ? true : false;
		return iss;
	}

	/**
	 * Shows the end-of-match dialog, dropping it from above the screen. A non-null groupPass
	 * blocks a second call and stops changeTurn, while isBackPressed blocks the quit dialog. The
	 * winner is the first seat with rank 1, or -1 if none has it. With a single human seat the
	 * dialog says who won and shows running totals; otherwise it lists every seat by rank.
	 */
	public void passWork() {

		if (groupPass != null)
			return;

		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundPass.play();

		isBackPressed = true;

		groupCommon.setTouchable(Touchable.disabled);
		groupExtra.setTouchable(Touchable.disabled);

		groupPass = new Group();
		groupPass.setSize(MyGdxGame.width, MyGdxGame.height);
		groupPass.setPosition(0, MyGdxGame.height);
		stage.addActor(groupPass);

		final Image imgt = GetActors.getImage(groupPass, LoadingScreen.strPkg + "trans2.png", 0, 0, MyGdxGame.width,
				MyGdxGame.height, 1.0f, 1.0f, false, Touchable.disabled, manager);
		imgt.setName("dsdretry");

		// Counts every match that reaches this dialog; the user win counter rises only in the
		// single-human branch.
		MyGdxGame.battleTotLudo++;

		if (imgSelect != null) {
			imgSelect.clearActions();
			imgSelect.setVisible(false);
		}

		GetActors.getImage(groupPass, LoadingScreen.strPkg + "dialog.png", MyGdxGame.width * 0.10f,
				MyGdxGame.height * 0.325f, MyGdxGame.width * 0.80f, MyGdxGame.width * 0.640f, 1.0f, 1.0f, true,
				Touchable.disabled, manager).setName("refdtry");

		byte winnerUser = -1;

		// MyGdxGame.TOTAL is same as parentObj length
		for (byte i = 0; i < MyGdxGame.TOTAL; i++) {
			if (parentObj[i] != null && parentObj[i].rank == 1) {
				winnerUser = i;
				System.out.println(winnerUser + " parent obj " + parentObj[i].rank);
				break;
			}
		}


		// All three TOTAL cases here come down to mu == 1, one human seat.
		if ((((MyGdxGame.TOTAL == 2 && MyGdxGame.mu == 1) || (MyGdxGame.TOTAL == 3 && MyGdxGame.mu == 1)
				|| (MyGdxGame.TOTAL == 4 && MyGdxGame.mu == 1)))) {

			if (((MyGdxGame.TOTAL == 2 && MyGdxGame.mu == 1) || (MyGdxGame.TOTAL == 3 && MyGdxGame.mu == 1)
					|| (MyGdxGame.TOTAL == 4 && MyGdxGame.mu == 1)) && isUser(winnerUser)) {
				MyGdxGame.battleUserWinLudo++;

				GetActors.getLabel(groupPass, "You Are The Winner", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.47f,
						MyGdxGame.height * 0.73f, block, block, true, Touchable.disabled, false, Align.center);

			} else if (((MyGdxGame.TOTAL == 2 && MyGdxGame.mu == 1) || (MyGdxGame.TOTAL == 3 && MyGdxGame.mu == 1)
					|| (MyGdxGame.TOTAL == 4 && MyGdxGame.mu == 1)) && !isUser(winnerUser)) {

				GetActors.getLabel(groupPass, "Cpu Is The Winner", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.47f,
						MyGdxGame.height * 0.73f, block, block, true, Touchable.disabled, false, Align.center);
			}

			GetActors.getImage(groupPass, LoadingScreen.strPkg + "in1.png", MyGdxGame.width * 0.11f,
					MyGdxGame.height * 0.640f, MyGdxGame.width * 0.78f, MyGdxGame.width * 0.005f, 1.0f, 1.0f, true,
					Touchable.disabled, manager).setName("refdtry");

			GetActors.getLabel(groupPass, "Total Battle", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.36f,
					MyGdxGame.height * 0.600f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "" + MyGdxGame.battleTotLudo, MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.70f,
					MyGdxGame.height * 0.600f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "You Won", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.32f,
					MyGdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "" + MyGdxGame.battleUserWinLudo, MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.70f,
					MyGdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, Align.center);

		} else {

			// For a CPU winner the text is "Cpu" alone when ms is 1, or else its number among the
			// CPUs, winnerUser - mu + 1. With four seats, mu 2 and seat 3 winning, that gives Cpu
			// 2.
			GetActors
					.getLabel(groupPass,
							((isUser(winnerUser)) ? ("Player " + (winnerUser + 1))
									: ("Cpu " + ((MyGdxGame.ms == 1) ? "" : +(winnerUser - MyGdxGame.mu + 1)))) + " Is The Winner",
							MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.47f,
							MyGdxGame.height * 0.73f, block, block, true, Touchable.disabled, false, Align.center);

			GetActors.getImage(groupPass, LoadingScreen.strPkg + "in1.png", MyGdxGame.width * 0.11f,
					MyGdxGame.height * 0.640f, MyGdxGame.width * 0.78f, MyGdxGame.width * 0.005f, 1.0f, 1.0f, true,
					Touchable.disabled, manager).setName("refdtry");

			// The outer loop runs over ranks 1 to TOTAL and the inner over seats, so labels come
			// out in rank order, each 0.09 screen widths below the one before; a rank no seat
			// holds leaves a gap.
			for (byte i = 1; i <= MyGdxGame.TOTAL; i++) {
				for (byte ii = 0; ii < MyGdxGame.TOTAL; ii++) {

					if (parentObj[ii] != null && parentObj[ii].rank == i) {
						GetActors.getLabel(groupPass,
								(parentObj[ii].strLabelName) + " is    " + getPassWinText(i), MyGdxGame.fontPass, Color.WHITE,
								MyGdxGame.width * 0.47f, MyGdxGame.height * 0.645f - (i - 1) * (MyGdxGame.width * 0.090f),
								block, block, true, Touchable.disabled, false, Align.center);
					}
				}
			}
		}

		GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.05f,
				MyGdxGame.height * 0.310f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1.0f, true,
				Touchable.enabled, "home", manager);
		GetActors.getLabel(groupPass, "Home", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.15f,
				MyGdxGame.height * 0.350f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

		GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.375f,
				MyGdxGame.height * 0.310f, MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1.0f, true,
				Touchable.enabled, "rate", manager);
		GetActors.getLabel(groupPass, "Rate", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.475f,
				MyGdxGame.height * 0.350f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

		GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.70f, MyGdxGame.height * 0.310f,
				MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1.0f, true, Touchable.enabled, "retry", manager);
		GetActors.getLabel(groupPass, "Again", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.80f,
				MyGdxGame.height * 0.350f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

		// The first named tap disables the dialog and requests an interstitial before the button's
		// action runs.
		groupPass.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
				if (pointer == 0) {
					final Actor actor = groupPass.hit(x, y, true);

					if (actor != null) {
						if (actor.getName() == null)
							return false;

						groupPass.setTouchable(Touchable.disabled);

						if (MyGdxGame.gameObj.adObj != null)
							MyGdxGame.gameObj.adObj.showInterstitialAdMob();

						actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f),
								Actions.scaleTo(1.0f, 1.0f, 0.10f), Actions.run(new Runnable() {
									public void run() {
										if (actor.getName().equals("retry")) {
											stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
												public void run() {
													// groupPass is removed and nulled before basic,
													// because basic ends with changeTurn, which does
													// nothing while groupPass exists.
													if (groupPass != null) {
														groupPass.clear();
														groupPass.remove();
														groupPass = null;
													}
													clean();
													basic();
													isBackPressed = false;
												}
											}), Actions.fadeIn(0.2f)));

										} else if (actor.getName().equals("home")) {

											// Returns to MainPage; the board and top bar are made
											// touchable again after the screen change.
											stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
												public void run() {
													clean();
													if (groupPass != null) {
														groupPass.clear();
														groupPass.remove();
														groupPass = null;
													}
													MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
													isBackPressed = false;

													if (groupCommon != null)
														groupCommon.setTouchable(Touchable.enabled);
													if (groupExtra != null)
														groupExtra.setTouchable(Touchable.enabled);
												}
											}), Actions.fadeIn(0.2f)));

										} else if (actor.getName().equals("rate")) {

											// Opens the rate page only when an ad object exists,
											// then leaves for MainPage in the same way as Home.
											if (MyGdxGame.gameObj.adObj != null)
												Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());

											stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
												public void run() {
													clean();
													if (groupPass != null) {
														groupPass.clear();
														groupPass.remove();
														groupPass = null;
													}
													MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
													isBackPressed = false;

													if (groupCommon != null)
														groupCommon.setTouchable(Touchable.enabled);
													if (groupExtra != null)
														groupExtra.setTouchable(Touchable.enabled);
												}
											}), Actions.fadeIn(0.2f)));

										}
									}
								})));
					}
				}
				return false;
			}
		});

		// Slides the dialog from y = height down to 0; the dim backdrop appears only once it
		// lands.
		groupPass.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
			public void run() {
				imgt.setVisible(true);
			}
		})));
	}

	/**
	 * Maps ranks 1, 2 and 3 to 1st, 2nd and 3rd; every other value gives 4th.
	 */
	public String getPassWinText(byte n) {
		return ((n == 1) ? "1st" : ((n == 2) ? "2nd" : ((n == 3) ? "3rd" : "4th")));
	}

	/**
	 * Marks which of a seat's pawns can use DICE and returns the one to move, or null when none
	 * can. Priority: the first pawn in index order whose bcut is set, then the first inactive pawn
	 * when DICE is 6, then the movable pawn with the highest step, with ties going to the lower
	 * index. A pawn is movable only if it is active, not finished and step + DICE is below the
	 * size of alplayer1Points. The flag arrays are left filled for ludoanimation to read.
	 */
	public static Player checkingEligiblePlayer(Parent parent) {
		// resetting the flags

		// best means the pawn can move to another location
		// nonactive means the pawn is not active and dice is 6
		// step holds the current step of the pawn

		for (int i = 0; i < bbest.length; i++)
			bbest[i] = false;
		for (int i = 0; i < bcut.length; i++)
			bcut[i] = false;
		for (int i = 0; i < bnonactive.length; i++)
			bnonactive[i] = false;
		for (int i = 0; i < bstep.length; i++)
			bstep[i] = 0;

		for (int i = 0; i < parent.child.length; i++) {

			// condition 1 is checking for move the point , active , step addition less than
			// total length
			if (parent != null && parent.child[i] != null && parent.child[i].isActive
					&& !parent.child[i].isFinished && (parent.child[i].step + DICE) < alplayer1Points.size()) {
				bbest[i] = true;
				bstep[i] = parent.child[i].step;

				bcut[i] = parent.checkmorethanoneNotSameParent(parent.child[i], DICE);
			}

			// condition 2 is checking for nonactive condition that is dice is 6 and child
			// is not active
			if (!parent.child[i].isActive && DICE == 6)
				bnonactive[i] = true;

		}

		// Every movable or waking pawn gets a repeating pulse; this method never clears it.
		for (int i = 0; i < parent.child.length; i++) {
			if ((bbest[i] || bnonactive[i]) && !parent.child[i].isFinished) {
				parent.child[i].img
						.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f))));
			}
		}

		System.out.println("cutting boolean  " + bcut[0] + "  " + bcut[1] + "  " + bcut[2] + "  " + bcut[3] + "  ");

		Player player;

		// condition1 checking the cut
		if (bcut[0]) {
			player = parent.child[0];
		} else if (bcut[1]) {
			player = parent.child[1];
		} else if (bcut[2]) {
			player = parent.child[2];
		} else if (bcut[3]) {
			player = parent.child[3];
		}

		else {
			// condition 2 if any pawn is non active and dice is 6
			System.out.println("nonactive boolean  " + bnonactive[0] + "  " + bnonactive[1] + "  " + bnonactive[2] + "  "
					+ bnonactive[3] + "  ");

			if (bnonactive[0]) {
				player = parent.child[0];
			} else if (bnonactive[1]) {
				player = parent.child[1];
			} else if (bnonactive[2]) {
				player = parent.child[2];
			} else if (bnonactive[3]) {
				player = parent.child[3];
			} else {

				// for normal condition can move greater number
				System.out.println("normal child boolean  " + bbest[0] + "  " + bbest[1] + "  " + bbest[2] + "  "
						+ bbest[3] + "  ");

				// This branch reads parentObj[TURN] rather than parent, and every call in this
				// class passes parentObj[TURN]. Example: bbest {true, true, true, false} and bstep
				// {10, 20, 20, 0}: child 0 fails 10 >= 20, child 1 passes every test and is
				// returned, and child 2 is never checked.
				player = (bbest[0] && (bstep[0] >= bstep[1]) && (bstep[0] >= bstep[2]) && (bstep[0] >= bstep[3]))
						? parentObj[TURN].child[0]
						: (bbest[1] && (bstep[1] >= bstep[0]) && (bstep[1] >= bstep[2]) && (bstep[1] >= bstep[3]))
								? parentObj[TURN].child[1]
								: (bbest[2] && (bstep[2] >= bstep[1]) && (bstep[2] >= bstep[0]) && (bstep[2] >= bstep[3]))
										? parentObj[TURN].child[2]
										: (bbest[3] && (bstep[3] >= bstep[0]) && (bstep[3] >= bstep[1]) && (bstep[3] >= bstep[2]))
												? parentObj[TURN].child[3]
												: null;
			}
		}

		return player;
	}

	/**
	 * Places the die beside the seat's banner: left seats at 25.75% of the width, right seats at
	 * 61.7%, bottom seats at 11.8% of the height and top seats at 80.7%; with two seats, seat 1
	 * takes the top-right spot. The animation is then moved to the die's position, so it must
	 * already exist.
	 */
	public static void getdiceposition(int seat) {
		if (MyGdxGame.TOTAL == 2) {
			if (seat == 0) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.2575f, MyGdxGame.height * 0.118f);
			} else if (seat == 1) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.617f, MyGdxGame.height * 0.807f);
			}
		} else {
			if (seat == 0) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.2575f, MyGdxGame.height * 0.118f);
			} else if (seat == 1) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.2575f, MyGdxGame.height * 0.807f);
			} else if (seat == 2) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.617f, MyGdxGame.height * 0.807f);
			} else if (seat == 3) {
				imgLudoValue.setPosition(MyGdxGame.width * 0.617f, MyGdxGame.height * 0.118f);
			}
		}

		animation.setpos(imgLudoValue.getX(), imgLudoValue.getY());
	}

}
