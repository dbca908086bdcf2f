/*
 * Runs a snakes-and-ladders match for MyGdxGame.TOTAL players on a scene2d stage, some played by
 * the user and the rest rolled automatically, as ScreenGamePlayLudo.isUser decides. basic() builds
 * the board and tokens in groupCommon and opens player 0's turn. From there control runs through
 * action callbacks: changeTurn, diceanimation, moveToken, moveStep (one square per hop),
 * climbOrSlide (the FROM/TO jump), and afterMove, which either passes the turn or ranks a
 * finisher. passWork shows the results once all but one player have finished. State is shared
 * through static fields, and the Retry button, the result buttons and the Back-key dialog all
 * rebuild or leave the round via clean() and basic().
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
import com.talnonia.MainPage;
import com.talnonia.MoreSheetAnimation;
import com.talnonia.MySnakeImg;

public class ScreenSnakeNLadder extends InputAdapter implements Screen {

	public Stage stage;
	public AssetManager manager;
	/**
	 * groupCommon holds the board and is cleared and rebuilt each round; groupExtra holds the
	 * Retry button and survives rounds; groupPass and groupEndProgress are non-null only while the
	 * result or quit dialog is up, and changeTurn, passWork and keyDown use that as a guard.
	 */
	public static Group groupCommon, groupExtra, groupPass, groupEndProgress;

	/**
	 * TURN runs from 0 to TOTAL-1; DICE is the last roll, 1 to 6, read again by afterMove to
	 * decide whether the same player rolls again.
	 */
	public static int TURN, DICE;
	/**
	 * Number of players who have reached 100, and so also the rank handed to the next finisher.
	 */
	public static byte finishcounter;
	/**
	 * block is one square's side and startx/starty the board's lower-left corner, all set by
	 * basic() and read by getSquareX/getSquareY.
	 */
	public static float block, startx, starty;

	// ladders go from their foot to their top, snakes from their head to their tail
	public static final int[] FROM = {1, 4, 9, 21, 28, 36, 51, 71, 80, 16, 47, 49, 56, 62, 64, 87, 93, 95, 98};
	/**
	 * FROM[i] pairs with TO[i], so both arrays must keep the same length and order; e.g. 98 maps
	 * to 78 and 80 maps straight to 100.
	 */
	public static final int[] TO = {38, 14, 31, 42, 84, 44, 67, 91, 100, 6, 26, 11, 53, 19, 60, 24, 73, 75, 78};

	/**
	 * One token and one name label per player, indexed by player number and rebuilt by basic().
	 */
	public static MySnakeImg imgPlayer[];
	public static Label labelPlayer[];
	/**
	 * imgLudoValue is the dice face and its tap target; imgSelect is the pulsing box behind the
	 * current player; imgDummy sits off-screen at x 1.85 width and only carries the automatic
	 * roll's delay.
	 */
	public static Image imgLudoValue, imgSelect, imgDummy;
	public static MoreSheetAnimation animation;
	/**
	 * The six rolling-dice frames, loaded in show() before basic() hands them to the animation.
	 */
	TextureRegion[] region;

	/**
	 * ispause stops stage.act in render; isBackPressed stops the Back key while a dialog is up.
	 */
	boolean ispause, isBackPressed;

	/**
	 * groupCommon is added before groupExtra, so the Retry button draws above the board; the
	 * dialog groups are added later still and draw above both.
	 */
	public ScreenSnakeNLadder(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
		groupExtra = new Group();
		this.stage.addActor(groupExtra);
	}

	@Override
	public void show() {
		// adObj can be null, so every ad call in this class is guarded; here isTop is false and
		// isBottom true.
		if (MyGdxGame.gameObj.adObj != null)
			MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);

		region = new TextureRegion[6];
		for (int i = 0; i < 6; i++)
			region[i] = new TextureRegion(GetActors.getAssetTexture(LoadingScreen.strPkg + "spr" + i + ".png", manager));

		basic();

		// The Retry button lives in groupExtra, so clean() leaves it in place across rounds.
		GetActors.getImage(groupExtra, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * 0.73f, MyGdxGame.height * 0.92f,
				MyGdxGame.width * 0.25f, MyGdxGame.width * 0.1f, 1.0f, true, Touchable.enabled, "retry", manager);
		GetActors.getLabel(groupExtra, "Retry", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.83f, MyGdxGame.height * 0.96f,
				MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);

		// Hit-tests the group itself and reacts only to pointer 0; returning false lets the touch
		// go on to other listeners.
		groupExtra.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupExtra.hit(x, y, true);
				if (pointer == 0 && actor != null && "retry".equals(actor.getName())) {
					if (!MyGdxGame.isSoundPause)
						MyGdxGame.soundTouch.play();
					actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f), Actions.scaleTo(1.0f, 1.0f, 0.10f),
							Actions.run(new Runnable() {
								public void run() {
									if (MyGdxGame.gameObj.adObj != null)
										MyGdxGame.gameObj.adObj.showInterstitialAdMob();
									// The board is rebuilt while the stage is faded out, then
									// faded back in.
									stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
										public void run() {
											// clean() must run before basic(), since clearing
											// groupCommon drops its old tokens and dice listener;
											// without it a second listener would stack and each
											// tap would roll twice.
											clean();
											basic();
										}
									}), Actions.fadeIn(0.2f)));
								}
							})));
				}
				return false;
			}
		});

		// This screen sits first in the multiplexer, so keyDown sees the Back key before the stage
		// does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Keeps Android's Back key from closing the app so keyDown can show the quit dialog.
		Gdx.input.setCatchBackKey(true);
	}

	public void basic() {
		// Ten squares span 95% of the width: at width 480, block is 45.6 and the 456-wide board
		// starts at x 12.
		block = MyGdxGame.width * 0.95f / 10;
		startx = MyGdxGame.width * 0.025f;
		starty = MyGdxGame.height * 0.2625f;
		finishcounter = 0;

		// Placed far off-screen; it is only used to hold the automatic roll's delayed action.
		imgDummy = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "white.png", MyGdxGame.width * 1.85f,
				MyGdxGame.height * 0.90f, 0.1f, 0.1f, 1.0f, 1.0f, true, Touchable.disabled, manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "mainbg.jpg", 0, 0, MyGdxGame.width, MyGdxGame.height, 1.0f, 1.0f,
				true, Touchable.disabled, manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "snakebg.jpg", startx, starty, block * 10, block * 10, 1.0f, 1.0f,
				true, Touchable.disabled, manager);
		imgSelect = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "rect.png", 0, MyGdxGame.height * 0.11f,
				MyGdxGame.width * 0.22f, MyGdxGame.height * 0.1f, 1.0f, 1.0f, false, Touchable.disabled, manager);

		imgPlayer = new MySnakeImg[MyGdxGame.TOTAL];
		labelPlayer = new Label[MyGdxGame.TOTAL];
		// Player i's label and token sit in the i-th quarter of the width, centred at 12.5%, 37.5%
		// and so on; at width 480 player 1 has cx 180. With quarters of the width and quadrants of
		// a square, the layout fits at most four players.
		for (byte i = 0; i < MyGdxGame.TOTAL; i++) {
			float cx = MyGdxGame.width * (0.125f + 0.25f * i);
			labelPlayer[i] = GetActors.getLabel(groupCommon, getPlayerName(i), MyGdxGame.fontCom, Color.WHITE, cx - block * 0.5f,
					MyGdxGame.height * 0.11f, block, block, true, Touchable.disabled, false, Align.center);
			imgPlayer[i] = GetActors.getMySnakeImage(groupCommon, LoadingScreen.strPkg + MyGdxGame.strSnake[i] + ".png",
					cx - block * 0.25f, MyGdxGame.height * 0.17f, block * 0.5f, block * 0.5f, 1.0f, 1.0f, true, Touchable.disabled, manager);
			imgPlayer[i].index = i;
			imgPlayer[i].isUser = ScreenGamePlayLudo.isUser(i);
			imgPlayer[i].strText = getPlayerName(i);
		}

		imgLudoValue = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "1.png", MyGdxGame.width * 0.5f - block * 0.75f,
				MyGdxGame.height * 0.02f, block * 1.5f, block * 1.5f, 1.0f, 1.0f, true, Touchable.disabled, manager);
		// This name is what the groupCommon listener below matches.
		imgLudoValue.setName("diceanim");
		// The animation is placed on the dice face, so the rolling frames show where the hidden
		// face was.
		animation = new MoreSheetAnimation(groupCommon, region, 0.10f, Animation.PlayMode.NORMAL, imgLudoValue.getX(),
				imgLudoValue.getY(), block * 1.5f, block * 1.5f);

		// Rolls only on a pointer-0 tap on the dice face during a user's turn; touch is disabled
		// first so another tap cannot start a second roll mid-animation.
		groupCommon.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupCommon.hit(x, y, true);
				if (pointer == 0 && actor != null && "diceanim".equals(actor.getName()) && ScreenGamePlayLudo.isUser(TURN)) {
					imgLudoValue.setTouchable(Touchable.disabled);
					diceanimation();
				}
				return false;
			}
		});

		// TURN is reset before changeTurn(false), so player 0 always opens; false keeps it from
		// advancing to player 1.
		TURN = 0;
		changeTurn(false);
	}

	/**
	 * With mu 1 the user is "You", otherwise "Player n" counted from 1; with ms 1 the other side
	 * is "Cpu", otherwise numbered i - mu + 1, e.g. i 3 with mu 2 gives "Cpu 2".
	 */
	public static String getPlayerName(int i) {
		return ScreenGamePlayLudo.isUser(i) ? (MyGdxGame.mu == 1 ? "You" : "Player " + (i + 1))
				: (MyGdxGame.ms == 1 ? "Cpu" : "Cpu " + (i - MyGdxGame.mu + 1));
	}

	// the square a move ends on: the top of a ladder, the tail of a snake, or the square itself
	public static int getEnd(int square) {
		// Scans all 19 pairs; no TO value appears in FROM, so one lookup settles the square, e.g.
		// 28 gives 84 and 84 stays 84.
		for (int i = 0; i < FROM.length; i++) {
			if (FROM[i] == square)
				return TO[i];
		}
		return square;
	}

	/**
	 * Rows alternate direction: squares 1–10 run left to right, 11–20 right to left. index % 2
	 * picks the left or right half of the square. Example: square 15 is row 1, col 4, mirrored to
	 * column 5; with block 45.6, startx 12 and index 1 this gives 12 + 228 + 22.8 = 262.8.
	 */
	public static float getSquareX(int square, int index) {
		int row = (square - 1) / 10, col = (square - 1) % 10;
		return startx + block * (row % 2 == 0 ? col : 9 - col) + block * (0.05f + 0.45f * (index % 2));
	}

	/**
	 * Rows stack upward from starty, and index / 2 picks the lower or upper half, so indices 0–3
	 * take the four quarters of a square; square 15 with index 2 sits 1.5 blocks above starty.
	 */
	public static float getSquareY(int square, int index) {
		return starty + block * ((square - 1) / 10) + block * (0.05f + 0.45f * (index / 2));
	}

	/**
	 * Does nothing while the result dialog is up. true advances and wraps after TOTAL-1, and
	 * finished players are skipped by recursing; that needs one unfinished player, which holds
	 * because afterMove calls passWork instead once all but one have finished.
	 */
	public void changeTurn(boolean isTurnChanged) {
		if (groupPass != null)
			return;
		if (isTurnChanged)
			TURN++;
		if (TURN >= MyGdxGame.TOTAL)
			TURN = 0;
		if (imgPlayer[TURN].isFinish) {
			changeTurn(true);
			return;
		}

		imgSelect.setVisible(true);
		// Clearing first keeps the forever pulse from stacking each turn.
		imgSelect.clearActions();
		imgSelect.setScale(1.0f);
		// Moves the highlight to the current player's quarter, e.g. TURN 2 puts it at x 0.515
		// width.
		imgSelect.setPosition(MyGdxGame.width * (0.015f + 0.25f * TURN), MyGdxGame.height * 0.11f);
		imgSelect.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.12f), Actions.scaleTo(1.0f, 1.0f, 0.12f))));

		if (ScreenGamePlayLudo.isUser(TURN)) {
			imgLudoValue.setTouchable(Touchable.enabled);
		} else {
			imgLudoValue.setTouchable(Touchable.disabled);
			// The automatic roll is queued on imgDummy; since imgDummy is in groupCommon, clean()
			// drops a pending roll along with the board.
			imgDummy.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
				public void run() {
					diceanimation();
				}
			})));
		}
	}

	/**
	 * Hides the face while the frames play for 0.4 s, then sets DICE to 1–6 (nextInt(6) gives 0–5)
	 * and shows that face, and after 0.5 s more moves the token of whoever TURN names at that
	 * moment.
	 */
	public void diceanimation() {
		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundDice.play();
		animation.reset();
		imgLudoValue.setVisible(false);
		imgLudoValue.addAction(Actions.sequence(Actions.delay(0.4f), Actions.run(new Runnable() {
			public void run() {
				DICE = MyGdxGame.randomObj.nextInt(6) + 1;
				imgLudoValue.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg + DICE + ".png", manager))));
				imgLudoValue.setVisible(true);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {
			public void run() {
				moveToken(imgPlayer[TURN], DICE);
			}
		})));
	}

	/**
	 * A roll that would pass 100 is not played, and the turn passes unless it was a 6. From 97 a 4
	 * would need 101 and is lost, while a 3 lands exactly on 100. Math.max counts a token that has
	 * not entered as square 0.
	 */
	public void moveToken(MySnakeImg img, int dice) {
		if (Math.max(img.step, 0) + dice > 100)
			changeTurn(dice != 6);
		else
			moveStep(img, dice);
	}

	/**
	 * Advances one square per call and re-enters itself from the action callback, so a roll of 4
	 * is four moveTo hops, each followed by spdelay; the jump check runs only after the last hop,
	 * so squares passed over never trigger snakes or ladders.
	 */
	public void moveStep(final MySnakeImg img, final int left) {
		img.step = Math.max(img.step, 0) + 1;
		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundSnakeMove.play();
		img.addAction(Actions.sequence(Actions.moveTo(getSquareX(img.step, img.index), getSquareY(img.step, img.index), MyGdxGame.spdmove),
				Actions.delay(MyGdxGame.spdelay), Actions.run(new Runnable() {
					public void run() {
						if (left > 1)
							moveStep(img, left - 1);
						else
							climbOrSlide(img);
					}
				})));
	}

	/**
	 * step takes the landing square before the 0.5 s slide starts, so the model is ahead of the
	 * animation; landing on 98 sets step to 78, and landing on 80 sets it to 100, a win.
	 */
	public void climbOrSlide(final MySnakeImg img) {
		int end = getEnd(img.step);
		if (end == img.step) {
			afterMove(img);
			return;
		}
		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundSlide.play();
		img.step = end;
		img.addAction(Actions.sequence(Actions.moveTo(getSquareX(end, img.index), getSquareY(end, img.index), 0.5f),
				Actions.run(new Runnable() {
					public void run() {
						afterMove(img);
					}
				})));
	}

	public void afterMove(MySnakeImg img) {
		// Below 100 the same player rolls again only after a 6.
		if (img.step < 100) {
			changeTurn(DICE != 6);
			return;
		}
		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundFinal.play();
		// The finisher gets the next rank, 1 for the first, and its crown and rank label go at the
		// token's defx/defy.
		img.isFinish = true;
		img.winindex = ++finishcounter;
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "crown.png", img.defx - block * 0.5f, img.defy, MyGdxGame.width * 0.2f,
				MyGdxGame.width * 0.12f, 1, 1, true, Touchable.disabled, manager);
		GetActors.getLabel(groupCommon, getPassWinText(finishcounter), MyGdxGame.fontmain, Color.DARK_GRAY, img.defx,
				img.defy + MyGdxGame.width * 0.03f, block * 0.5f, block * 0.5f, true, Touchable.disabled, false, Align.center);
		// When one player is left, the results replace the next turn.
		if (finishcounter == MyGdxGame.TOTAL - 1)
			passWork();
		else
			changeTurn(true);
	}

	public String getPassWinText(int n) {
		// Any n above 3 reads "4th".
		return ((n == 1) ? "1st" : ((n == 2) ? "2nd" : ((n == 3) ? "3rd" : "4th")));
	}

	public void passWork() {
		// The guard makes the results open once per round.
		if (groupPass != null)
			return;
		if (!MyGdxGame.isSoundPause)
			MyGdxGame.soundPass.play();

		// Setting isBackPressed keeps keyDown from opening the quit dialog over the results.
		isBackPressed = true;
		groupCommon.setTouchable(Touchable.disabled);
		groupExtra.setTouchable(Touchable.disabled);
		imgSelect.clearActions();
		imgSelect.setVisible(false);

		// The group starts one screen height up and swings down; the dark backdrop appears only
		// after it lands.
		groupPass = new Group();
		groupPass.setPosition(0, MyGdxGame.height);
		stage.addActor(groupPass);

		final Image imgt = GetActors.getImage(groupPass, LoadingScreen.strPkg + "trans2.png", 0, 0, MyGdxGame.width, MyGdxGame.height,
				1.0f, 1.0f, false, Touchable.disabled, manager);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "dialog.png", MyGdxGame.width * 0.10f, MyGdxGame.height * 0.325f,
				MyGdxGame.width * 0.80f, MyGdxGame.width * 0.640f, 1.0f, 1.0f, true, Touchable.disabled, manager);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "in1.png", MyGdxGame.width * 0.11f, MyGdxGame.height * 0.640f,
				MyGdxGame.width * 0.78f, MyGdxGame.width * 0.005f, 1.0f, 1.0f, true, Touchable.disabled, manager);

		MyGdxGame.battleTotSnake++;

		// Picks the player ranked 1, the first to reach 100.
		int winner = 0;
		for (int i = 0; i < MyGdxGame.TOTAL; i++) {
			if (imgPlayer[i].winindex == 1)
				winner = i;
		}

		// mu 1 shows win and game tallies for the single user; otherwise each finisher gets a row
		// by rank, each 0.09 width below the last, and the player who never finished gets none.
		if (MyGdxGame.mu == 1) {
			if (ScreenGamePlayLudo.isUser(winner))
				MyGdxGame.battleUserWinSnake++;
			GetActors.getLabel(groupPass, ScreenGamePlayLudo.isUser(winner) ? "You Are The Winner" : "Cpu Is The Winner", MyGdxGame.fontPass, Color.WHITE,
					MyGdxGame.width * 0.47f, MyGdxGame.height * 0.73f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "Total Battle", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.36f,
					MyGdxGame.height * 0.600f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "" + MyGdxGame.battleTotSnake, MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.70f,
					MyGdxGame.height * 0.600f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "You Won", MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.32f,
					MyGdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, Align.center);
			GetActors.getLabel(groupPass, "" + MyGdxGame.battleUserWinSnake, MyGdxGame.fontPass, Color.WHITE, MyGdxGame.width * 0.70f,
					MyGdxGame.height * 0.525f, block, block, true, Touchable.disabled, false, Align.center);
		} else {
			GetActors.getLabel(groupPass, getPlayerName(winner) + " Is The Winner", MyGdxGame.fontPass, Color.WHITE,
					MyGdxGame.width * 0.47f, MyGdxGame.height * 0.73f, block, block, true, Touchable.disabled, false, Align.center);
			for (int i = 0; i < MyGdxGame.TOTAL; i++) {
				if (imgPlayer[i].winindex > 0)
					GetActors.getLabel(groupPass, getPlayerName(i) + " is    " + getPassWinText(imgPlayer[i].winindex), MyGdxGame.fontPass,
							Color.WHITE, MyGdxGame.width * 0.47f, MyGdxGame.height * 0.645f - (imgPlayer[i].winindex - 1) * (MyGdxGame.width * 0.090f),
							block, block, true, Touchable.disabled, false, Align.center);
			}
		}

		// ids match names by position; "retry" starts a new round and any other id returns to
		// MainPage.
		String names[] = {"Home", "Rate", "Again"};
		String ids[] = {"home", "rate", "retry"};
		for (int i = 0; i < names.length; i++) {
			GetActors.getImage(groupPass, LoadingScreen.strPkg + "btn1.png", MyGdxGame.width * (0.05f + 0.325f * i), MyGdxGame.height * 0.310f,
					MyGdxGame.width * 0.25f, MyGdxGame.width * 0.11f, 1.0f, true, Touchable.enabled, ids[i], manager);
			GetActors.getLabel(groupPass, names[i], MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * (0.15f + 0.325f * i),
					MyGdxGame.height * 0.350f, MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);
		}

		groupPass.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupPass.hit(x, y, true);
				// Any named actor counts; touch is disabled at once so a second tap cannot start
				// another transition.
				if (pointer == 0 && actor != null && actor.getName() != null) {
					groupPass.setTouchable(Touchable.disabled);
					if (MyGdxGame.gameObj.adObj != null)
						MyGdxGame.gameObj.adObj.showInterstitialAdMob();
					// The rate URL comes from adObj, so nothing opens when it is null.
					if ("rate".equals(actor.getName()) && MyGdxGame.gameObj.adObj != null)
						Gdx.net.openURI(MyGdxGame.gameObj.adObj.getRateUrl());
					actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f), Actions.scaleTo(1.0f, 1.0f, 0.10f),
							Actions.run(new Runnable() {
								public void run() {
									stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new Runnable() {
										public void run() {
											// groupPass must be null before basic(), whose
											// changeTurn call returns early while it is set;
											// clean() and enabling groupExtra undo what passWork
											// disabled.
											groupPass.clear();
											groupPass.remove();
											groupPass = null;
											clean();
											isBackPressed = false;
											groupExtra.setTouchable(Touchable.enabled);
											if ("retry".equals(actor.getName()))
												basic();
											else
												MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
										}
									}), Actions.fadeIn(0.2f)));
								}
							})));
				}
				return false;
			}
		});

		// Swing-slides the dialog from above to its place, then shows the backdrop.
		groupPass.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
			public void run() {
				imgt.setVisible(true);
			}
		})));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Skipping act while paused freezes all actions and delays; act() with no argument uses
		// the graphics delta time.
		if (!ispause)
			stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	@Override
	public void hide() {
		// Clears the board, then dispose removes all four groups from the stage.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		Group groups[] = {groupCommon, groupExtra, groupPass, groupEndProgress};
		for (Group group : groups) {
			if (group != null) {
				group.clear();
				group.remove();
			}
		}
		// Nulling these resets the dialog guards in changeTurn, passWork and keyDown.
		groupPass = groupEndProgress = null;
	}

	public void clean() {
		if (groupCommon != null) {
			// Group.clear also drops the group's listeners and actions, so basic() adds a single
			// dice listener and queued moves or rolls stop; touch is re-enabled because passWork
			// disabled it.
			groupCommon.clear();
			groupCommon.setTouchable(Touchable.enabled);
		}
		finishcounter = 0;
	}

	public boolean keyDown(int keycode) {
		// Back or Escape opens the quit dialog once; isBackPressed and groupEndProgress block
		// repeats while it or the results are up. Returning false lets the key reach the stage.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed && groupEndProgress == null) {
			isBackPressed = true;
			endprogress();
		}
		return false;
	}

	public void endprogress() {
		groupEndProgress = new Group();
		// The dialog starts one screen width to the right and slides in.
		groupEndProgress.setPosition(MyGdxGame.width, 0);
		stage.addActor(groupEndProgress);

		// The backdrop is touchable and, once shown, covers the board, so taps land on this group.
		final Image imgt = GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "trans2.png", 0, 0, MyGdxGame.width,
				MyGdxGame.height, 1.0f, 1.0f, false, Touchable.enabled, manager);
		GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "dialog.png", MyGdxGame.width * 0.02f, MyGdxGame.height * 0.45f,
				MyGdxGame.width * 0.96f, MyGdxGame.width * 0.30f, 1.0f, 1.0f, true, Touchable.enabled, manager);
		GetActors.getLabel(groupEndProgress, "End Current Progress ? ", MyGdxGame.fontmain, Color.WHITE, MyGdxGame.width * 0.475f,
				MyGdxGame.height * 0.60f, block, block, true, Touchable.disabled, false, Align.center);
		GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "check.png", MyGdxGame.width * 0.20f, MyGdxGame.height * 0.47f,
				MyGdxGame.width * 0.135f, MyGdxGame.width * 0.135f, 1.0f, true, Touchable.enabled, "yes", manager);
		GetActors.getImage(groupEndProgress, LoadingScreen.strPkg + "close.png", MyGdxGame.width * 0.65f, MyGdxGame.height * 0.47f,
				MyGdxGame.width * 0.135f, MyGdxGame.width * 0.135f, 1.0f, true, Touchable.enabled, "no", manager);

		groupEndProgress.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupEndProgress.hit(x, y, true);
				if (pointer == 0 && actor != null && actor.getName() != null) {
					groupEndProgress.setTouchable(Touchable.disabled);
					actor.addAction(Actions.sequence(Actions.scaleTo(0.950f, 0.950f, 0.10f), Actions.scaleTo(1.0f, 1.0f, 0.10f),
							Actions.run(new Runnable() {
								public void run() {
									// "yes" shows an interstitial and fades to MainPage.
									if ("yes".equals(actor.getName())) {
										if (MyGdxGame.gameObj.adObj != null)
											MyGdxGame.gameObj.adObj.showInterstitialAdMob();
										stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
											public void run() {
												MyGdxGame.gameObj.setScreen(new MainPage(stage, manager));
											}
										}), Actions.fadeIn(0.25f)));
									} else {
										// "no" slides the dialog out to the left, then nulls it
										// and clears isBackPressed so Back works again.
										imgt.setVisible(false);
										groupEndProgress.addAction(Actions.sequence(Actions.moveTo(-MyGdxGame.width, 0, 0.351f, Interpolation.swing),
												Actions.run(new Runnable() {
													public void run() {
														groupEndProgress.clear();
														groupEndProgress.remove();
														groupEndProgress = null;
														isBackPressed = false;
													}
												})));
									}
								}
							})));
				}
				return false;
			}
		});

		groupEndProgress.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.35f, Interpolation.swing), Actions.run(new Runnable() {
			public void run() {
				imgt.setVisible(true);
			}
		})));
	}
}
