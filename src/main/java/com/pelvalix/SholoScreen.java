/*
 * Runs one match of a two-player board game on a 9 by 5 grid of points, using a libGDX Stage for
 * drawing and touch input. The int matrix holds the board (-1 blocked, 0 empty, 1 or 2 a piece of
 * that side), and cells are passed around as row*10+col keys. A move takes two steps: getValidPos
 * and position list the targets, drawlineorcircle shows them as blinking markers, and
 * getActualPos2ndTouch with removeObjOn2ndTouch applies the chosen one.
 * addActionOnTouchObjectAfter2ndTouch then animates the move and hands control to changeTurn.
 * changeTurn plays the automatic side after a delay, and passwork ends the match once one side has
 * lost all sixteen pieces.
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
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.utils.Align;
import com.common.MyGdxGame;
import com.talnonia.GetActors;

import java.util.ArrayList;
import java.util.Random;

/**
 * Extends InputAdapter so the screen receives key events, such as the back key, ahead of the stage
 * through the multiplexer set up in show().
 */
public class SholoScreen extends InputAdapter implements Screen {

	/**
	 * Index, 0 or 1, of the side to move; changeTurn wraps it, and a SholoImg can be selected only
	 * when its parent equals it. Being static, it is shared by every instance of this screen.
	 */
	public static int TURN;
	/**
	 * Compared with TURN in MODE 0 to decide whether a human plays the side to move, and to choose
	 * between the win and lose labels.
	 */
	public static int USER_INDEX;
	/**
	 * Colours set in show(); c2 tints the top and bottom bars drawn by commonWork.
	 */
	public static Color c1, c2;
	/**
	 * Byte loop counters used only by printmat; 9 rows and 5 columns fit easily in a byte.
	 */
	byte matRow, matCol;
	/**
	 * Board layout in pixels, computed in show(): sx and sy are the top-left origin, block is the
	 * cell size, gap is the spacing, bh is the line thickness and bw is the piece diameter. Cell
	 * (i,j) sits at x = sx + j*block + gap*(j+1), y = sy - i*block.
	 */
	float bw, bh, block, gap, sx, sy;
	/**
	 * Fixed at 9 rows and 5 columns in show(); row*10+col keys decode correctly only while col
	 * stays below 10.
	 */
	public int row, col;
	/**
	 * Value (1 or 2) of the cell under examination, overwritten by getValidPos and position.
	 */
	int color;
	/**
	 * Key of the cell getValidPos looks up, e.g. row 3, column 2 gives 32.
	 */
	int cellKey;
	/**
	 * Board state indexed [row][col]: -1 is a blocked point, 0 an empty point, and 1 or 2 a piece
	 * of the side with that value.
	 */
	public int[][] matrix;
	/**
	 * Piece chosen by the first touch or by the automatic player, moved by the second step.
	 */
	private SholoImg sholoFirstImg;
	/**
	 * Piece captured by the current move; removeObjOn2ndTouch sets it, and
	 * addActionOnTouchObjectAfter2ndTouch detaches it from the stage after a short delay.
	 */
	SholoImg imgremove;
	/**
	 * Capture landing keys found by the last position() call, always also present in alreal.
	 */
	ArrayList<Integer> alcutposchild = new ArrayList<Integer>();
	
	/**
	 * Pool from which passwork shows one random entry on the end panel.
	 */
	public static String[] strQuotes = { " Life is 10% what happens to us and 90% how we react to it.  ",
			"The quickest way to double your money is to fold it over and put it back in your pocket.",
			"Even if you are on the right track, you will get run over if you just sit there.",
			"Nurture your mind with great thoughts. To believe in the heroic makes heroes.",
			"Change your thoughts and you change your world.",
			" Keep your face always toward the sunshine and shadows will fall behind you.",
			"If opportunity does not knock, build a door.",
			"Perfection is not attainable, but if we chase perfection we can catch excellence.",
			"We know what we are, but know not what we may be.",
			"Someone is sitting in the shade today because someone planted a tree a long time ago.",
			"Let us sacrifice our today so that our children can have a better tomorrow." };
	
	/**
	 * Two-step selection state: a non-null strFirst means a piece is selected, and a non-null
	 * strSecond means its target was chosen. When both are non-null, the next touch resets them to
	 * null.
	 */
	private String strFirst, strSecond;
	/**
	 * Whether the automatic move chosen in changeTurn is a capture; it is passed on so that a
	 * chain of captures can continue.
	 */
	private boolean iscuttemp;
	private BitmapFont font;
	/**
	 * groupCommon holds the background, buttons, avatars and capture tallies. groupObj holds the
	 * board lines, pieces and move markers, and receives the board touch listener.
	 */
	Group groupCommon, groupObj;
	/**
	 * Blocks keyDown while a screen transition, restart or end panel is in progress, so a second
	 * back press does not start another transition.
	 */
	boolean isBackPressed;
	private Random random;
	/**
	 * alvp holds the keys joined to the selected point by board lines; alreal holds the legal step
	 * and capture targets. alcoverpos holds the cells affected by the chosen move: one entry for a
	 * step, or the jumped cell then the landing cell for a capture.
	 */
	private ArrayList<Integer> alvp, alreal, alcoverpos;
	/**
	 * Reusable markers: imgdir[k] is the target line and imgcovercir[k] the target circle for
	 * direction k (0 right, 1 left, 2 down, 3 up, 4 down-right, 5 up-left, 6 down-left, 7
	 * up-right). imgPlayer holds the two avatars.
	 */
	private Image[] imgdir, imgcovercir, imgPlayer;
	/**
	 * colorplayer[k] tints the pieces and tally circles of side k. countplayer[k] counts side k's
	 * pieces captured so far and is also the index of its next tally circle.
	 */
	private Color[] colorplayer;
	private int[] countplayer;
	/**
	 * Parallel lists filled by the automatic player: entry k of albestpos holds the deduplicated
	 * targets of piece alcrntObj.get(k), and entry k of alcutpos holds its capture targets or
	 * null.
	 */
	private ArrayList<SholoImg> alcrntObj;
	private ArrayList<ArrayList<Integer>> albestpos, alcutpos;
	/**
	 * List the automatic player draws its landing key from; it refers to a list inside albestpos
	 * or alcutpos rather than to a copy.
	 */
	ArrayList<Integer> alcrntlistselectforsystem;
	/**
	 * End-of-match panel, created once by passwork and removed by the home or restart buttons.
	 */
	Group groupPass;
	public Stage stage;
	public AssetManager manager;

	/**
	 * Creates the two layer groups once; groupCommon is added first, so it draws beneath groupObj.
	 * The board itself is built in show().
	 */
	public SholoScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;

		
		groupCommon = new Group();
		stage.addActor(groupCommon);
		// Stays disabled until commonWork switches it to childrenOnly, after which only touchable
		// children such as the restart button react.
		groupCommon.setTouchable(Touchable.disabled);
		
		groupObj = new Group();
		stage.addActor(groupObj);
		
		random = new Random();
		alvp = new ArrayList<Integer>();
		alreal = new ArrayList<Integer>();
		alcoverpos = new ArrayList<Integer>();
		imgdir = new Image[8];
		imgcovercir = new Image[8];
		imgPlayer = new Image[2];
		colorplayer = new Color[2];
		countplayer = new int[2];
		alcrntObj = new ArrayList<SholoImg>();
		albestpos = new ArrayList<ArrayList<Integer>>();
		alcutpos = new ArrayList<ArrayList<Integer>>();
		alcrntlistselectforsystem = new ArrayList<Integer>();
	}

	/**
	 * Sizes the board from the screen size, loads the font, builds both layers and routes input to
	 * this screen and the stage.
	 */
	@Override
	public void show() {

		row = 9;
		col = 5;

		// With a width of 600: sx = 60, gap = 120 / 6 = 20, block = (600 - (120 + 120)) / 5 = 72.
		// Five cells and six gaps then span 5*72 + 6*20 = 480 pixels between the side margins.
		sx = MyGdxGame.width * 0.1f;
		sy = MyGdxGame.height * 0.8f;
		gap = (MyGdxGame.width * 0.2f / (col + 1));
		block = (MyGdxGame.width - (sx * 2 + gap * (col + 1))) / col;
		matrix = new int[row][col];
		// Lines are 5% of a cell thick and pieces 40% of a cell wide: 3.6 and 28.8 pixels when
		// block is 72.
		bh = block * 0.05f;
		bw = block * 0.4f;
		c1 = new Color(59 / 255f, 85 / 255f, 44 / 255f, 1f);
		c2 = new Color(0f / 255f, 72 / 255f, 87 / 255f, 1f);

		// Both sides take their colours from MyGdxGame, so pieces and tally circles share one
		// colour per side.
		colorplayer[0] = MyGdxGame.color1;
		colorplayer[1] = MyGdxGame.color2;

		// Random starting index; objectwork's changeTurn(true) flips it once before the first
		// move, so the first side to move is still random.
		TURN = random.nextInt(2);
		font = new BitmapFont(Gdx.files.internal(LoadingScreen.strPkg + "poet.fnt"));
		// Font scale grows with screen width: 1.2 at 600 pixels.
		font.getData().setScale(MyGdxGame.width * 0.002f);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonWork();	
		objectwork();

		// The screen comes first in the multiplexer, so keyDown sees the back key before the
		// stage. It returns false, so the event still reaches the stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Stops the Android back key from closing the app, so keyDown can handle it.
		Gdx.input.setCatchBackKey(true);

		if (MyGdxGame.gameObj.adObj != null)
			MyGdxGame.gameObj.adObj.showHideBannerAdMob(false, true);
	}

	/**
	 * Builds the layer beneath the board: a tinted background, the restart button, the top and
	 * bottom bars, the two avatars and a 2 by 8 tally grid for each side. The restart paths call
	 * it again after clean() has emptied groupCommon.
	 */
	public void commonWork() {
		getImage(groupCommon, LoadingScreen.strPkg + "bgg.jpg", 0, 0, MyGdxGame.width, MyGdxGame.height, 1, true,
				Touchable.disabled, manager).setColor(Color.DARK_GRAY);

		// childrenOnly lets touches reach the restart button while the group itself ignores them.
		groupCommon.setTouchable(Touchable.childrenOnly);
		
		Image imgRefresh = getImage(groupCommon, LoadingScreen.strPkg + "retry.png",
				MyGdxGame.width * 0.89f, MyGdxGame.height * 0.83f, MyGdxGame.width * 0.1f,
				MyGdxGame.width * 0.1f, 1, true, Touchable.enabled, manager);
		
		// Restarts the match behind a half-second fade. clean() empties both groups and all lists,
		// a new random side is drawn and both layers are rebuilt, while isBackPressed blocks the
		// back key. Returning false leaves the event unhandled.
		imgRefresh.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first pointer acts, so a multi-touch does not start several restarts.
				if (pointer == 0) {

					if (!MyGdxGame.isSoundPause)
						MyGdxGame.soundTouch.play();

					isBackPressed = true;

					stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {

						@Override
						public void run() {

							clean();
							TURN = random.nextInt(2);
							commonWork();
							objectwork();
							isBackPressed = false;
						}
					}), Actions.fadeIn(0.5f)));
				}
				return false;
			}
		});

		// Top and bottom bars in c2, each 9% of the height, behind the avatar and tally rows.
		getImage(groupCommon, LoadingScreen.strPkg + "white.png",
				0, MyGdxGame.height * 0.9f, MyGdxGame.width,
				MyGdxGame.height * 0.09f, 1, true, Touchable.disabled, manager).setColor(c2);
		getImage(groupCommon, LoadingScreen.strPkg + "white.png",
				0, MyGdxGame.height * 0.1f, MyGdxGame.width,
				MyGdxGame.height * 0.09f, 1, true, Touchable.disabled, manager).setColor(c2);
		
		// The first avatar loads the image named by strUser.
		imgPlayer[0] = getImage(groupCommon,
				new StringBuilder().append(LoadingScreen.strPkg).append(MyGdxGame.strUser).append(".png").toString(),
				MyGdxGame.width * 0.01f,
				MyGdxGame.height * 0.9f + MyGdxGame.width * 0.01f,
				MyGdxGame.width * 0.14f,
				MyGdxGame.width * 0.14f, 1, true, Touchable.disabled, manager);
		
		// In MODE 0 the second avatar is robot.png; in MODE 1 with strUser equal to user1 it is
		// user2.png; every other case loads user1.png.
		imgPlayer[1] = getImage(groupCommon,
				new StringBuilder().append(LoadingScreen.strPkg)
						.append((MyGdxGame.MODE == 0 ? "robot"
								: (MyGdxGame.MODE == 1 && MyGdxGame.strUser.equals("user1") ? "user2" : "user1")))
						.append(".png").toString(),
				MyGdxGame.width * 0.83f, MyGdxGame.height * 0.1f + MyGdxGame.width * 0.005f,
				MyGdxGame.width * 0.14f, MyGdxGame.width * 0.14f, 1, true, Touchable.disabled, manager);

		// Tally grid for side 0 near the top: 2 rows of 8 grey circles named p0, with user objects
		// 0 to 15 (i*8+j), one per piece. drawcircle recolours them as captures happen. Circles
		// are 0.09 of the width apart, and the rows 0.077 of the width apart.
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 8; j++) {

				// player cut
				getImage(groupCommon, LoadingScreen.strPkg + "circle.png",
						MyGdxGame.width * 0.23f + j * (MyGdxGame.width * 0.09f),
						MyGdxGame.height * 0.95f - i * (MyGdxGame.width * 0.077f), MyGdxGame.width * 0.06f,
						MyGdxGame.width * 0.06f, 1, true, Touchable.disabled, manager, "p0", i * 8 + j)
								.setColor(Color.GRAY);
			}
		}

		// The same grid for side 1 near the bottom, named p1, starting at 3% of the width instead
		// of 23%.
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 8; j++) {

				// player cut
				getImage(groupCommon, LoadingScreen.strPkg + "circle.png",
						MyGdxGame.width * 0.03f + j * (MyGdxGame.width * 0.09f),
						MyGdxGame.height * 0.15f - i * (MyGdxGame.width * 0.077f), MyGdxGame.width * 0.06f,
						MyGdxGame.width * 0.06f, 1, true, Touchable.disabled, manager, "p1", i * 8 + j)
								.setColor(Color.GRAY);
			}
		}
	}

	/**
	 * Builds the board layer: the initial matrix, the connecting lines, the eight reusable marker
	 * pairs and one piece per occupied point. It then starts the first turn and installs the board
	 * touch listener. It relies on show() having sized the layout and on commonWork having created
	 * the avatars that changeTurn animates.
	 */
	public void objectwork() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				// Four points are blocked in each of rows 0, 1, 7 and 8: columns 1 and 3 on the
				// outer rows, columns 0 and 4 on the next rows. Rows 0 and 1 keep three open
				// points and rows 2 and 3 keep five, so each side starts with 3 + 3 + 5 + 5 = 16
				// pieces: value 1 on top, value 2 at the bottom, and row 4 empty.
				if ((i == 0 || i == row - 1) && (j == 1 || j == col - 2)) {
					// blocked
					matrix[i][j] = -1;
				} else if ((i == 1 || i == row - 2) && (j == 0 || j == col - 1)) {
					matrix[i][j] = -1;
				} else {
					if (i < 4) {
						matrix[i][j] = 1;
					} else if (i == 4) {
						matrix[i][j] = 0;
					} else if (i > 4) {
						matrix[i][j] = 2;
					}
				}
			}
		}

		// BACKGROUND
		for (int i = 0; i < row; i++) {
			// Board lines are SholoImg actors with val 0 and touch disabled. That val is how
			// removeObjOn2ndTouch tells them apart from pieces.
			for (int j = 0; j < col; j++) {

				// HORIZONTAL
				if (matrix[i][j] >= 0 && j + 1 < col && !(matrix[i][j + 1] == -1 && j + 1 == col - 1)) {
					// A horizontal line starts from each open point that has a right neighbour,
					// except where that neighbour is the blocked last column (rows 1 and 7). When
					// the neighbour is blocked elsewhere (rows 0 and 8), the line spans block*2 +
					// gap*2 and bridges the blocked point. One step, block + gap, is 92 pixels at
					// a width of 600.
					getMyImg(groupObj, LoadingScreen.strPkg + "line.png", i, j, 0,
							sx + j * block + gap * (j + 1) + block * 0.5f, sy - i * block + block * 0.45f,
							j + 1 < col && matrix[i][j + 1] == -1 ? block * 2 + gap * 2 : block + gap, bh, 1, true,
							Touchable.disabled, manager);
				}

				// VERTICAL
				if (matrix[i][j] >= 0 && i + 1 < row && matrix[i + 1][j] >= 0 && ((i > 1 && i < row - 3) || j == 2)) {
					// Vertical lines join open points in rows 2 to 6 of every column, and run the
					// full height only in the middle column (j == 2). setRotation(90) turns the
					// horizontal texture about its centred origin.
					getMyImg(groupObj, LoadingScreen.strPkg + "line.png", i, j, 0, sx + j * block + gap * (j + 1)
							- block * 0.0f, sy - i * block - block * 0.05f, block * 1, bh, 1, true, Touchable.disabled,
							manager).setRotation(90);
				}

				// diagonal 142
				if (matrix[i][j] >= 0 && j != col - 1) {
					if (i == j || (i < row - 1 && i > j && (i + j) % 2 == 0 && ((i >= 6 && j > 1) || i < 6))) {
						// The diagonal angles follow from the cell step: one column is block + gap
						// across and one row is block down. At a width of 600, atan(72 / 92) is
						// about 38 degrees, so the diagonals use 38 and 180 - 38 = 142 degrees.
						// Length block*1.6 = 115.2 is close to the step's hypotenuse of about
						// 116.8.
						getMyImg(groupObj, LoadingScreen.strPkg + "line.png", i, j, 0,
								sx + j * block + gap * (j + 1) + block * 0.375f, sy - i * block - block * 0.05f,
								block * 1.6f, bh, 1, true, Touchable.disabled, manager).setRotation(142);
					}
				}

				// diagonal 38
				if (matrix[i][j] >= 0 && j > 0) {
					if ((i + j == col - 1) || (i + j == 6) || (i + j == row - 1)) {
						// 38-degree lines link points along a constant row plus column, starting
						// from points where that sum is 4, 6 or 8. The x offset of -1.3 blocks
						// moves the centre-rotated texture over to the left.
						getMyImg(groupObj, LoadingScreen.strPkg + "line.png", i, j, 0,
								sx + j * block + gap * (j + 1) + block * 0.35f
										- block * (1.3f),
								sy - i * block - block * 0.05f, block * 1.65f, bh, 1, true, Touchable.disabled,
								manager).setRotation(38);
					}
				}
			}
		}

		int i = 0, j = 0;
		// Eight circle markers and eight direction lines are created hidden. Their positions here
		// use i = j = 0 only as a start, since drawlineorcircle moves, resizes and recolours each
		// one before showing it.
		for (int ai = 0; ai < imgcovercir.length; ai++) {
			imgcovercir[ai] = getImage(groupObj, LoadingScreen.strPkg + "obj.png", 0, 0, block, bh, 1, false,Touchable.enabled,manager);
		}

		// Rotation is set only here, so it fixes each slot's direction: slots 0 and 1 stay
		// horizontal, 2 and 3 turn 90 degrees, 4 and 5 turn 142, and 6 and 7 turn 38, matching the
		// board lines they overlay.
		imgdir[0] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + 1 * block + gap * 2 + block * 0.5f, sy - i * block + block * 0.45f,
				(block + gap), bh, 1, false, Touchable.enabled, manager);
		
		imgdir[1] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + -1 * block + gap * 0 + block * 0.5f, sy - i * block + block * 0.45f,
				(block + gap), bh, 1, false, Touchable.enabled, manager);
		
		imgdir[2] = getImage(groupObj, LoadingScreen.strPkg + "line.png", sx + j * block + gap * 1 - block * 0.0f,
				sy - i * block - block * 0.05f, block * 1, bh, 1, false, Touchable.enabled, manager);
		imgdir[2].setRotation(90);
		
		imgdir[3] = getImage(groupObj, LoadingScreen.strPkg + "line.png", sx + j * block + gap * 1 - block * 0.0f,
				sy - i * block - block * 0.05f, block * 1, bh, 1, false, Touchable.enabled, manager);
		imgdir[3].setRotation(90);

		imgdir[4] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + j * block + gap * 1 + block * 0.375f, sy - i * block - block * 0.05f, block * 1.6f,
				bh, 1, false, Touchable.enabled, manager);
		imgdir[4].setRotation(142);
		
		imgdir[5] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + j * block + gap * 1 + block * 0.375f, sy - i * block - block * 0.05f, block * 1.6f,
				bh, 1, false, Touchable.enabled, manager);
		imgdir[5].setRotation(142);

		imgdir[6] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + j * block + gap * 1 + block * 0.3f - block * (1.3f),
				sy - i * block - block * 0.05f, block * 1.6f, bh, 1, false, Touchable.enabled, manager);
		imgdir[6].setRotation(38);

		imgdir[7] = getImage(groupObj, LoadingScreen.strPkg + "line.png",
				sx + j * block + gap * 1 + block * 0.3f - block * (1.3f),
				sy - i * block - block * 0.05f, block * 1.6f, bh, 1, false, Touchable.enabled, manager);
		imgdir[7].setRotation(38);

		// OBJECTS
		for (i = 0; i < row; i++) {
			for (j = 0; j < col; j++) {
				if (matrix[i][j] > 0) {
					
					// Pieces sit at x + 0.3*block with width 0.4*block, so they are centred on the
					// point: column 2 at a width of 600 gives 264 + 21.6 + 14.4 = 300. The matrix
					// value becomes val and selects the colour colorplayer[val - 1].
					getSholoImg(groupObj, LoadingScreen.strPkg + "circle.png", i, j, matrix[i][j],
							
					sx + j * block + gap * (j + 1) + block * 0.3f, sy - i * block + block * 0.3f,
					
					bw, bw, 1, true, Touchable.enabled, manager, colorplayer[matrix[i][j] - 1]);
				}
			}
		}

		// Flips TURN once, then either enables touches for a user or schedules an automatic move.
		changeTurn(true);

		// Board touches go through touchwork; only the first pointer counts, and returning false
		// leaves the event unhandled.
		groupObj.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {

					// hit() takes the listener's local coordinates, and with touchable set to true
					// it never returns the board lines, whose touch is disabled.
					Actor actor = groupObj.hit(x, y, true);

					// Clears a completed selection so that this touch starts a new move.
					if (strFirst != null && strSecond != null) {
						strFirst = null;
						strSecond = null;
					}

					touchwork(actor,true);
				}
				return false;
			}
		});

	}

	/**
	 * Handles one board touch of the two-step move. A touch on a piece of the side to move selects
	 * it, and after a blink its targets are computed and shown. A touch on a marker carrying a
	 * target key, while a piece is selected, applies the move, hides the markers and animates the
	 * piece. The capture flag is true when alcoverpos holds two cells. isTouchAction false makes
	 * the blink instant.
	 */
	public void touchwork(Actor actor,boolean isTouchAction) {
		float fadeTime=0.2f;
		if (strFirst != null && strSecond != null) {
			strFirst = null;
			strSecond = null;
		}

		// strSecond stays null after the first touch, so touching another of one's own pieces
		// replaces the selection.
		if (actor != null && (actor instanceof SholoImg) && ((SholoImg) actor).parent == TURN && (strFirst == null || strSecond == null)) {

			if (!MyGdxGame.isSoundPause)
				MyGdxGame.soundPawnTouch.play();

			strFirst = "sholo";

			sholoFirstImg = (SholoImg) actor;

			// Targets are computed in the run step, after the 0.4 second blink, so the markers
			// appear only then.
			actor.addAction(Actions.sequence(Actions.fadeOut(isTouchAction?0.2f:0), Actions.fadeIn(isTouchAction?fadeTime:0), Actions.run(new Runnable() {

				@Override
				public void run() {

					SholoImg obj = (SholoImg) actor;

					System.out.println(" first touch on " + actor);

					getValidPos(obj.i, obj.j);
					lineorCirclevisibleorNot(false);
					drawlineorcircle(obj, obj.i, obj.j, alreal);

				}
			})));

		} else if (actor != null && (actor instanceof Image) && actor.getUserObject() != null
				&& strFirst != null && strSecond == null) {

			strSecond = "img";
			Image imgTarget = (Image) actor;

			// Markers carry their landing key as user object; nn = 52 asks for the move landing on
			// row 5, column 2.
			int nn = (int) imgTarget.getUserObject();

			System.out.println(" second touch " + imgTarget);

			
			getActualPos2ndTouch(sholoFirstImg.i, sholoFirstImg.j,
					nn / 10, nn % 10, alreal);
		
			// Must follow getActualPos2ndTouch, which fills the alcoverpos list this reads.
			removeObjOn2ndTouch(sholoFirstImg);
			lineorCirclevisibleorNot(false);
			addActionOnTouchObjectAfter2ndTouch(sholoFirstImg, nn,
					alcoverpos.size()==2?true:false);
		}

	}

	/**
	 * Marks one capture on a tally grid: finds the circle in groupCommon named p + playerIndex
	 * whose user object equals count, and tints it in that side's colour. Returns that image, or
	 * null when no circle matches, e.g. for a count of 16 or more.
	 */
	public Image drawcircle(int playerIndex, int count) {

		Image img = null;

		System.out.println(" drawing for player " + playerIndex + "  " + count);

		for (int i = 0; i < groupCommon.getChildren().size; i++) {
			Actor actor = groupCommon.getChildren().get(i);
			if (actor != null && (actor instanceof Image) && ("p" + playerIndex).equals(actor.getName())) {
				int userNum = (int) actor.getUserObject();
				if (userNum == count) {
					img = (Image) actor;
					actor.setColor(colorplayer[playerIndex]);
					return img;
				}
			}
		}

		return img;
	}

	/**
	 * Shows or hides all eight marker pairs. Clearing actions stops the blink started by action(),
	 * and fadeIn(0) restores full alpha, since a blink stopped mid-fade would leave a marker half
	 * transparent the next time it is shown.
	 */
	public void lineorCirclevisibleorNot(boolean isVisible) {
		for (int i = 0; i < imgdir.length; i++) {
			imgdir[i].setVisible(isVisible);
			imgdir[i].clearActions();
			imgdir[i].addAction(Actions.fadeIn(0));
			imgcovercir[i].setVisible(isVisible);
			imgcovercir[i].clearActions();
			imgcovercir[i].addAction(Actions.fadeIn(0));
		}
	}

	/**
	 * Debug dump of a matrix to standard output, one row per line, preceded by the label text.
	 */
	public void printmat(int[][] mat, String text) {
		System.out.println(" " + text);
		matRow = 0;
		while (matRow < mat.length) {
			matCol = 0;
			while (matCol < mat[matRow].length) {
				System.out.print(mat[matRow][matCol] + " ");
				matCol++;
			}
			System.out.println();
			matRow++;
		}
	}

	/**
	 * Fills alvp with the points joined to (i,j) by a board line, as keys, using a table keyed by
	 * i*10+j. Each open point has a case; the blocked points have none and leave alvp empty.
	 * Example: (3,2) gives key 32 and neighbours 31, 33, 42 and 22.
	 */
	public void getValidPos(int i, int j) {
		cellKey = i * 10 + j;
		color = matrix[i][j];

		alvp.clear();

		// The top row links across blocked columns: point 0 connects to 2 and, diagonally, to 11.
		if (cellKey == 0) {
			alvp.add((i + 0) * 10 + (j + 2));
			alvp.add((i + 1) * 10 + (j + 1));
		} else if (cellKey == 2) {
			alvp.add((i + 0) * 10 + (j - 2));
			alvp.add((i + 0) * 10 + (j + 2));
			alvp.add((i + 1) * 10 + (j + 0));

		} else if (cellKey == 4) {
			alvp.add((i + 0) * 10 + (j - 2));
			alvp.add((i + 1) * 10 + (j - 1));
		} else if (cellKey == 11) {
			alvp.add((i - 1) * 10 + (j - 1));
			alvp.add(i * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j + 1));
		} else if (cellKey == 12) {

			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 1) * 10 + (j + 0));

			alvp.add(i * 10 + (j + 1));
			alvp.add((i + 0) * 10 + (j - 1));

		} else if (cellKey == 13) {
			alvp.add((i - 1) * 10 + (j + 1));
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j - 1));
		} else if (cellKey == 20) {
			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j + 0));
			alvp.add((i + 1) * 10 + (j + 1));
		} else if ((cellKey == 21) || (cellKey == 23)) {
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j + 0));
		} else if ((cellKey == 22) || (cellKey == 31) || (cellKey == 51) || (cellKey == 33) || (cellKey == 53)
				|| (cellKey == 62) || (cellKey == 42)) {
			// Points where two diagonals cross link in all eight directions.
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 0) * 10 + (j + 1));

			alvp.add((i + 1) * 10 + (j + 0));
			alvp.add((i - 1) * 10 + (j + 0));

			alvp.add((i - 1) * 10 + (j - 1));
			alvp.add((i - 1) * 10 + (j + 1));

			alvp.add((i + 1) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j + 1));

		} else if (cellKey == 24) {
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j));
		} else if (cellKey == 30 || cellKey == 50) {
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 1) * 10 + (j + 0));
			alvp.add((i + 0) * 10 + (j + 1));
		} else if (cellKey == 32 || cellKey == 41 || cellKey == 43 || cellKey == 52 || cellKey == 72) {
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j + 0));
			alvp.add((i - 1) * 10 + (j + 0));

		} else if (cellKey == 34) {
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 1) * 10 + (j + 0));

		} else if (cellKey == 40) {

			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 1) * 10 + (j + 0));

			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i - 1) * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j + 1));

		} else if (cellKey == 54) {

			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j + 0));

			alvp.add((i - 1) * 10 + (j + 0));

		} else if (cellKey == 60) {
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i - 1) * 10 + (j + 1));
		} else if (cellKey == 61 || cellKey == 63) {
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 0) * 10 + (j + 1));
			alvp.add((i + 0) * 10 + (j - 1));
		} else if (cellKey == 64) {
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i - 1) * 10 + (j - 1));
		} else if (cellKey == 71) {
			alvp.add((i - 1) * 10 + (j + 1));
			alvp.add((i + 1) * 10 + (j - 1));
			alvp.add((i + 0) * 10 + (j + 1));
		} else if (cellKey == 73) {
			alvp.add((i - 1) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j + 1));
			alvp.add((i + 0) * 10 + (j - 1));
		} else if (cellKey == 80) {
			// The bottom row mirrors the top: 80 links to 71 and, across the blocked column, to
			// 82.
			alvp.add((i - 1) * 10 + (j + 1));
			alvp.add((i + 0) * 10 + (j + 2));
		} else if (cellKey == 82) {
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i + 0) * 10 + (j + 2));

			alvp.add((i + 0) * 10 + (j - 2));

		} else if (cellKey == 84) {

			alvp.add((i - 1) * 10 + (j - 1));

			alvp.add((i + 0) * 10 + (j - 2));
		}else if (cellKey == 44) {
			alvp.add((i + 0) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j + 0));
			alvp.add((i - 1) * 10 + (j + 0));
			alvp.add((i - 1) * 10 + (j - 1));
			alvp.add((i + 1) * 10 + (j - 1));
		}

		// Must come last, because position reads the alvp list filled above.
		position(i,j);
	}

	/**
	 * Builds alreal, the legal targets of the piece at (i,j), and alcutposchild, the subset of
	 * those that are captures. Example: a value-1 piece at (3,2), with a value-2 piece at (4,2)
	 * and (5,2) empty, gets 52 in both lists. The same key can be added by more than one check, so
	 * callers that need distinct keys remove repeats.
	 */
	public void position(int i, int j) {

		alreal.clear();
		alcutposchild.clear();
		
		// Each direction follows one pattern. An empty, linked neighbour is a step. A neighbour
		// holding the other side's piece, with an empty point beyond it, gives a jump landing, and
		// that landing also goes into alcutposchild.
		color = matrix[i][j];

		// HORIZONTAL-RIGHT
		if (j + 1 < col && matrix[i][j + 1] == -1 && j + 2 < col && matrix[i][j + 2] == 0) {
			// Across a blocked neighbour (rows 0 and 8), the next open point two columns over is a
			// step without an alvp check. A capture needs an opponent there, another blocked
			// point, and an empty point four columns over, e.g. (0,0) jumping over (0,2) to (0,4).
			alreal.add(i * 10 + (j + 2));
		} else if (j + 1 < col && matrix[i][j + 1] == -1 && j + 2 < col && matrix[i][j + 2] > 0
				&& matrix[i][j + 2] != color) {
			if (j + 3 < col && matrix[i][j + 3] == -1 && j + 4 < col && matrix[i][j + 4] == 0) {
				if (alvp.contains(i * 10 + (j + 2))) {
					alreal.add(i * 10 + (j + 4));
					alcutposchild.add(i * 10 + (j + 4));
				}

			}
		}

		// HORIZONTAL-LEFT
		if (j - 1 >= 0 && matrix[i][j - 1] == -1 && j - 2 >= 0 && matrix[i][j - 2] == 0) {
			// Mirror of the check above, towards column 0.
			alreal.add(i * 10 + (j - 2));
		} else if (j - 1 >= 0 && matrix[i][j - 1] == -1 && j - 2 >= 0 && matrix[i][j - 2] > 0
				&& matrix[i][j - 2] != color && j - 3 >= 0 && matrix[i][j - 3] == -1 && j - 4 >= 0
				&& matrix[i][j - 4] == 0) {
			if (alvp.contains(i * 10 + (j - 2))) {
				alreal.add(i * 10 + (j - 4));
				alcutposchild.add(i * 10 + (j - 4));
			}
		}

		// HORIZONTAL-
		if (j + 1 < col && matrix[i][j + 1] == 0 && alvp.contains(i * 10 + (j + 1))) {
			// The jump branch requires the jumped neighbour, not the landing point, to be in alvp.
			alreal.add(i * 10 + (j + 1));
		} else if (j + 1 < col && matrix[i][j + 1] > 0 && matrix[i][j + 1] != color) {
			if (j + 2 < col && matrix[i][j + 2] == 0 && alvp.contains(i * 10 + (j + 1))) {
				alreal.add(i * 10 + (j + 2));
				alcutposchild.add(i * 10 + (j + 2));
			}
		}

		// HORIZONTAL-
		if (j - 1 >= 0 && matrix[i][j - 1] == 0 && alvp.contains(i * 10 + (j - 1))) {
			alreal.add(i * 10 + (j - 1));
		} else if (j - 1 >= 0 && matrix[i][j - 1] > 0 && matrix[i][j - 1] != color) {
			if (j - 2 >= 0 && matrix[i][j - 2] == 0 && alvp.contains(i * 10 + (j - 1))) {
				alreal.add(i * 10 + (j - 2));
				alcutposchild.add(i * 10 + (j - 2));
			}
		}

		// VERTICAL
		if (i + 1 < row && matrix[i + 1][j] == 0 && alvp.contains((i + 1) * 10 + (j))) {
			alreal.add((i + 1) * 10 + (j));
		} else if (i + 1 < row && matrix[i + 1][j] > 0 && matrix[i + 1][j] != color) {
			if (i + 2 < row) {
				// A downward jump that would land in row 7 is refused in columns 1 and 3; anywhere
				// else the landing only has to be empty.
				if ((matrix[i + 2][j] == 0 && i + 2 != 7) || (i + 2 == 7 && matrix[i + 2][j] == 0 && j != 1 && j != 3)) {
					if (alvp.contains((i + 1) * 10 + (j))) {
						alreal.add((i + 2) * 10 + (j + 0));
						alcutposchild.add((i + 2) * 10 + (j + 0));
					}
				}
			}
		}

		// VERTICAL
		if (i - 1 >= 0 && matrix[i - 1][j] == 0 && alvp.contains((i - 1) * 10 + (j))) {
			alreal.add((i - 1) * 10 + (j));
		} else if (i - 1 >= 0 && matrix[i - 1][j] > 0 && matrix[i - 1][j] != color) {
			// Upward counterpart: a jump landing in row 1 is refused in columns 1 and 3.
			if (i - 2 >= 0 && ((matrix[i - 2][j] == 0 && i - 2 != 1)
					|| (i - 2 == 1 && matrix[i - 2][j] == 0 && j != 1 && j != 3))) {
				if (alvp.contains((i - 1) * 10 + j)) {
					alreal.add((i - 2) * 10 + (j + 0));
					alcutposchild.add((i - 2) * 10 + (j + 0));
				}
			}
		}

		// RIGHT-

		if (i + 1 < row && j + 1 < col && matrix[i + 1][j + 1] == 0 && alvp.contains((i + 1) * 10 + (j + 1))) {
			// The diagonal checks use the same step-or-jump pattern, looking one and two points
			// along each diagonal.
			alreal.add((i + 1) * 10 + (j + 1));
		} else if (i + 1 < row && j + 1 < col && matrix[i + 1][j + 1] > 0 && matrix[i + 1][j + 1] != color) {
			if (i + 2 < row && j + 2 < col && matrix[i + 2][j + 2] == 0 && alvp.contains((i + 1) * 10 + (j + 1))) {
				alreal.add((i + 2) * 10 + (j + 2));
				alcutposchild.add((i + 2) * 10 + (j + 2));
			}
		}

		if (i + 1 < row && j - 1 >= 0 && matrix[i + 1][j - 1] == 0 && alvp.contains((i + 1) * 10 + (j - 1))) {
			alreal.add((i + 1) * 10 + (j - 1));
		} else if (i + 1 < row && j - 1 >= 0 && matrix[i + 1][j - 1] > 0 && matrix[i + 1][j - 1] != color) {
			if (i + 2 < row && j - 2 >= 0 && matrix[i + 2][j - 2] == 0 && alvp.contains((i + 1) * 10 + (j - 1))) {
				alreal.add((i + 2) * 10 + (j - 2));
				alcutposchild.add((i + 2) * 10 + (j - 2));
			}
		}

		if (i - 1 >= 0 && j - 1 >= 0 && matrix[i - 1][j - 1] == 0 && alvp.contains((i - 1) * 10 + (j - 1))) {
			alreal.add((i - 1) * 10 + (j - 1));
		} else if (i - 1 >= 0 && j - 1 >= 0 && matrix[i - 1][j - 1] > 0 && matrix[i - 1][j - 1] != color) {
			if (i - 2 >= 0 && j - 2 >= 0 && matrix[i - 2][j - 2] == 0 && alvp.contains((i - 1) * 10 + (j - 1))) {
				alreal.add((i - 2) * 10 + (j - 2));
				alcutposchild.add((i - 2) * 10 + (j - 2));
			}
		}

		if (i - 1 >= 0 && j + 1 < col && matrix[i - 1][j + 1] == 0 && alvp.contains((i - 1) * 10 + (j + 1))) {
			alreal.add((i - 1) * 10 + (j + 1));
		} else if (i - 1 >= 0 && j + 1 < col && matrix[i - 1][j + 1] < col && matrix[i - 1][j + 1] != color) {
			if (i - 2 >= 0 && j + 2 < col && matrix[i - 2][j + 2] == 0 && alvp.contains((i - 1) * 10 + (j + 2))) {
				alreal.add((i - 2) * 10 + (j + 2));
				alcutposchild.add((i - 2) * 10 + (j + 2));
			}
		}

		if (i - 1 >= 0 && j + 1 < col && matrix[i - 1][j + 1] == 0 && alvp.contains((i - 1) * 10 + (j + 1))) {
			alreal.add((i - 1) * 10 + (j + 1));
		} else if (i - 1 >= 0 && j + 1 < col && matrix[i - 1][j + 1] > 0 && matrix[i - 1][j + 1] != color) {
			if (i - 2 >= 0 && j + 2 < col && matrix[i - 2][j + 2] == 0 && alvp.contains((i - 1) * 10 + (j + 1))) {
				alreal.add((i - 2) * 10 + (j + 2));
				alcutposchild.add((i - 2) * 10 + (j + 2));
			}
		}

		if (i + 1 < row && j - 1 >= 0 && matrix[i + 1][j - 1] == 0 && alvp.contains((i + 1) * 10 + (j - 1))) {
			alreal.add((i + 1) * 10 + (j - 1));
		} else if (i + 1 < row && j - 1 >= 0 && matrix[i + 1][j - 1] > 0 && matrix[i + 1][j - 1] != color
				&& i + 2 < row && j - 2 >= 0 && matrix[i + 2][j - 2] == 0 && alvp.contains((i - 1) * 10 + (j + 1))) {
			alreal.add((i + 2) * 10 + (j - 2));
			alcutposchild.add((i + 2) * 10 + (j - 2));
		}

	}

	/**
	 * Turns the chosen target (fi,fj) into alcoverpos: one entry, the landing key, for a step, or
	 * two entries, the jumped point then the landing point, for a jump. A direction matches only
	 * when the target equals its step or jump landing and that landing is listed and empty. The
	 * list parameter shadows the alvp field; callers pass alreal or the automatic player's pick
	 * list. Example: (0,0) to target 4 gives [2, 4].
	 */
	public void getActualPos2ndTouch(int i, int j, int fi, int fj,ArrayList<Integer> alvp) {

		alcoverpos.clear();

		// HORIZONTAL-RIGHT
		if (alvp.contains(i * 10 + (j + 2)) && matrix[i][j + 1] == -1 && matrix[i][j + 2] == 0
				&& (i * 10 + (j + 2) == fi * 10 + fj)) {
			// The contains checks keep a key from being added twice when several directions touch
			// the same cell.
			if (!alcoverpos.contains(i * 10 + (j + 2))) {
				alcoverpos.add(i * 10 + (j + 2));
			}
		} else if (alvp.contains(i * 10 + (j + 4)) && matrix[i][j + 3] == -1 && matrix[i][j + 4] == 0
				&& (i * 10 + (j + 4) == fi * 10 + fj)) {

			if (!alcoverpos.contains(i * 10 + (j + 2))) {
				alcoverpos.add(i * 10 + (j + 2));
			}
			if (!alcoverpos.contains(i * 10 + (j + 4))) {
				alcoverpos.add(i * 10 + (j + 4));
			}

		}

		// HORIZONTAL-LEFT
		if (alvp.contains(i * 10 + (j - 2)) && matrix[i][j - 1] == -1 && matrix[i][j - 2] == 0
				&& i * 10 + (j - 2) == fi * 10 + fj) {
			if (!alcoverpos.contains(i * 10 + (j - 2))) {
				alcoverpos.add(i * 10 + (j - 2));
			}
		} else if (alvp.contains(i * 10 + (j - 4)) && matrix[i][j - 3] == -1 && matrix[i][j - 4] == 0
				&& (i * 10 + (j - 4) == fi * 10 + fj)) {
			if (!alcoverpos.contains(i * 10 + (j - 2))) {
				alcoverpos.add(i * 10 + (j - 2));
			}

			if (!alcoverpos.contains(i * 10 + (j - 4))) {
				alcoverpos.add(i * 10 + (j - 4));
			}
		}

		// HORIZONTAL-
		if (alvp.contains(i * 10 + (j + 1)) && matrix[i][j + 1] == 0 && i * 10 + (j + 1) == fi * 10 + fj) {

			if (!alcoverpos.contains(i * 10 + (j + 1))) {
				alcoverpos.add(i * 10 + (j + 1));
			}
		} else if (alvp.contains(i * 10 + (j + 2)) && matrix[i][j + 1] > 0 && matrix[i][j + 2] == 0
				&& i * 10 + (j + 2) == fi * 10 + fj) {
			if (!alcoverpos.contains(i * 10 + (j + 1))) {
				alcoverpos.add(i * 10 + (j + 1));
			}
			if (!alcoverpos.contains(i * 10 + (j + 2))) {
				alcoverpos.add(i * 10 + (j + 2));
			}
		}

		if (alvp.contains(i * 10 + (j - 1)) && matrix[i][j - 1] == 0 && i * 10 + (j - 1) == fi * 10 + fj) {

			if (!alcoverpos.contains(i * 10 + (j - 1))) {
				alcoverpos.add(i * 10 + (j - 1));
			}
		} else if (alvp.contains(i * 10 + (j - 2)) && matrix[i][j - 1] > 0 && matrix[i][j - 2] == 0
				&& i * 10 + (j - 2) == fi * 10 + fj) {
			if (!alcoverpos.contains(i * 10 + (j - 1))) {
				alcoverpos.add(i * 10 + (j - 1));
			}
			if (!alcoverpos.contains(i * 10 + (j - 2))) {
				alcoverpos.add(i * 10 + (j - 2));
			}
		}

		// alcoverpos
		if (alvp.contains((i + 1) * 10 + (j)) && matrix[i + 1][j] == 0 && ((i + 1) * 10 + (j + 0) == fi * 10 + fj)) {
			if (!alcoverpos.contains((i + 1) * 10 + (j))) {
				alcoverpos.add((i + 1) * 10 + (j));
			}
		} else if (alvp.contains((i + 2) * 10 + (j)) && matrix[i + 2][j] == 0
				&& ((i + 2) * 10 + (j + 0) == fi * 10 + fj)) {
			if (!alcoverpos.contains((i + 1) * 10 + (j))) {
				alcoverpos.add((i + 1) * 10 + (j));
			}
			if (!alcoverpos.contains((i + 2) * 10 + (j))) {
				alcoverpos.add((i + 2) * 10 + (j));
			}
		}

		if (alvp.contains((i - 1) * 10 + (j)) && matrix[i - 1][j] == 0 && (i - 1) * 10 + (j + 0) == fi * 10 + fj) {
			if (!alcoverpos.contains((i - 1) * 10 + (j))) {
				alcoverpos.add((i - 1) * 10 + (j));
			}
		} else if (alvp.contains((i - 2) * 10 + (j)) && matrix[i - 2][j] == 0
				&& (i - 2) * 10 + (j + 0) == fi * 10 + fj) {

			if (!alcoverpos.contains((i - 1) * 10 + (j))) {
				alcoverpos.add((i - 1) * 10 + (j));
			}
			if (!alcoverpos.contains((i - 2) * 10 + (j))) {
				alcoverpos.add((i - 2) * 10 + (j));
			}
		}

		if (alvp.contains((i + 1) * 10 + (j + 1)) && matrix[i + 1][j + 1] == 0
				&& ((i + 1) * 10 + (j + 1) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i + 1) * 10 + (j + 1))) {
				alcoverpos.add((i + 1) * 10 + (j + 1));
			}
		} else if (alvp.contains((i + 2) * 10 + (j + 2)) && matrix[i + 2][j + 2] == 0
				&& ((i + 2) * 10 + (j + 2) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i + 1) * 10 + (j + 1))) {
				alcoverpos.add((i + 1) * 10 + (j + 1));
			}

			if (!alcoverpos.contains((i + 2) * 10 + (j + 2))) {
				alcoverpos.add((i + 2) * 10 + (j + 2));
			}
		}

		if (alvp.contains((i - 1) * 10 + (j - 1)) && matrix[i - 1][j - 1] == 0
				&& ((i - 1) * 10 + (j - 1) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i - 1) * 10 + (j - 1))) {
				alcoverpos.add((i - 1) * 10 + (j - 1));
			}
		} else if (alvp.contains((i - 2) * 10 + (j - 2)) && matrix[i - 2][j - 2] == 0
				&& ((i - 2) * 10 + (j - 2) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i - 1) * 10 + (j - 1))) {
				alcoverpos.add((i - 1) * 10 + (j - 1));
			}

			if (!alcoverpos.contains((i - 2) * 10 + (j - 2))) {
				alcoverpos.add((i - 2) * 10 + (j - 2));
			}
		}

		if (alvp.contains((i + 1) * 10 + (j - 1)) && matrix[i + 1][j - 1] == 0
				&& ((i + 1) * 10 + (j - 1) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i + 1) * 10 + (j - 1))) {
				alcoverpos.add((i + 1) * 10 + (j - 1));
			}
		} else if (alvp.contains((i + 2) * 10 + (j - 2)) && matrix[i + 2][j - 2] == 0
				&& ((i + 2) * 10 + (j - 2) == fi * 10 + fj)) {
			if (!alcoverpos.contains((i + 1) * 10 + (j - 1))) {
				alcoverpos.add((i + 1) * 10 + (j - 1));
			}
			if (!alcoverpos.contains((i + 2) * 10 + (j - 2))) {
				alcoverpos.add((i + 2) * 10 + (j - 2));
			}
		}

		if (alvp.contains((i - 1) * 10 + (j + 1)) && matrix[i - 1][j + 1] == 0
				&& (i - 1) * 10 + (j + 1) == fi * 10 + fj) {

			if (!alcoverpos.contains((i - 1) * 10 + (j + 1))) {
				alcoverpos.add((i - 1) * 10 + (j + 1));
			}
		} else if (alvp.contains((i - 2) * 10 + (j + 2)) && matrix[i - 2][j + 2] == 0
				&& ((i - 2) * 10 + (j + 2) == fi * 10 + fj)) {

			if (!alcoverpos.contains((i - 1) * 10 + (j + 1))) {
				alcoverpos.add((i - 1) * 10 + (j + 1));
			}
			if (!alcoverpos.contains((i - 2) * 10 + (j + 2))) {
				alcoverpos.add((i - 2) * 10 + (j + 2));
			}
		}
		
		System.out.println(" covered position "+alcoverpos);

	}

	/**
	 * Makes a marker blink forever, fading out and back in over 0.21 seconds each;
	 * lineorCirclevisibleorNot stops it.
	 */
	public void action(Image img) {
		img.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.21f), Actions.fadeIn(0.21f))));
	}

	/**
	 * Places and shows a marker pair for each direction in which altemp holds a step or jump
	 * target: a line from the piece towards the target, one or two steps long, and a circle over
	 * the landing point. Both actors carry the landing key as user object, so touchwork reads the
	 * same key whichever one is touched.
	 */
	private void drawlineorcircle(SholoImg touchObj,int i, int j,ArrayList<Integer> altemp) {
		
		alcoverpos.clear();
		
		// Slot 0 is shared by every rightward case; when this block and the one below both match,
		// the later placement is the one shown.
		if (altemp.contains(i * 10 + (j + 2)) && matrix[i][j + 1] == -1 && matrix[i][j + 2] == 0) {
			imgdir[0].setPosition(sx + j * block + gap * (j + 1) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[0].setVisible(true);
			// Two steps across the blocked point: 2 * 92 = 184 pixels at a width of 600.
			imgdir[0].setSize((block + gap) * 2, imgdir[0].getHeight());
			imgdir[0].setColor(Color.BLUE);
			imgdir[0].setUserObject(i * 10 + (j + 2));
			action(imgdir[0]);

			// Circles are half a cell wide and offset by a quarter cell, so they share the pieces'
			// centre: column 2 at a width of 600 gives 264 + 18 + 18 = 300.
			imgcovercir[0].setPosition(sx + (j + 2) * block + gap * (j + 2 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[0].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[0].setColor(Color.BLUE);
			imgcovercir[0].setVisible(true);
			imgcovercir[0].setUserObject(i * 10 + (j + 2));
			
		} else if (altemp.contains(i * 10 + (j + 4)) && matrix[i][j + 3] == -1 && matrix[i][j + 4] == 0) {
			imgdir[0].setPosition(sx + j * block + gap * (j + 1) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[0].setVisible(true);
			// Four steps: a capture from column 0 to column 4 spans the whole row.
			imgdir[0].setSize((block + gap) * 4, imgdir[0].getHeight());
			imgdir[0].setColor(Color.BLUE);
			imgdir[0].setUserObject(i * 10 + (j + 4));
			action(imgdir[0]);

			imgcovercir[0].setPosition(sx + (j + 4) * block + gap * (j + 4 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[0].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[0].setColor(Color.BLUE);
			imgcovercir[0].setVisible(true);
			imgcovercir[0].setUserObject(i * 10 + (j + 4));
			
		}
		if (altemp.contains(i * 10 + (j + 1)) && matrix[i][j + 1] == 0) {
			imgdir[0].setPosition(sx + j * block + gap * (j + 1) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[0].setVisible(true);
			imgdir[0].setSize((block + gap) * 1, imgdir[0].getHeight());
			imgdir[0].setColor(Color.BLUE);
			imgdir[0].setUserObject(i * 10 + (j + 1));
			action(imgdir[0]);

			imgcovercir[0].setPosition(sx + (j + 1) * block + gap * (j + 2) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[0].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[0].setColor(Color.BLUE);
			imgcovercir[0].setVisible(true);
			imgcovercir[0].setUserObject(i * 10 + (j + 1));
			
		} else if (altemp.contains(i * 10 + (j + 2)) && matrix[i][j + 2] == 0) {
			imgdir[0].setPosition(sx + j * block + gap * (j + 1) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[0].setSize((block + gap) * 2, imgdir[0].getHeight());
			imgdir[0].setVisible(true);
			imgdir[0].setColor(Color.BLUE);
			imgdir[0].setUserObject(i * 10 + (j + 2));
			
			action(imgdir[0]);

			imgcovercir[0].setPosition(sx + (j + 2) * block + gap * (j + 2 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[0].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[0].setColor(Color.BLUE);
			imgcovercir[0].setVisible(true);
			imgcovercir[0].setUserObject(i * 10 + (j + 2));
		}

		if (altemp.contains(i * 10 + (j - 2)) && matrix[i][j - 1] == -1 && matrix[i][j - 2] == 0) {
			imgdir[1].setPosition(sx + (j - 2) * block + gap * (j - 2) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[1].setVisible(true);
			imgdir[1].setColor(Color.BLUE);
			imgdir[1].setSize((block + gap) * 2, imgdir[1].getHeight());
			imgdir[1].setUserObject(i * 10 + (j - 2));
			action(imgdir[1]);

			imgcovercir[1].setPosition(sx + (j - 2) * block + gap * (j - 2 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[1].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[1].setColor(Color.BLUE);
			imgcovercir[1].setVisible(true);
			imgcovercir[1].setUserObject(i * 10 + (j - 2));
			
		} else if (altemp.contains(i * 10 + (j - 4)) && matrix[i][j - 3] == -1 && matrix[i][j - 4] == 0) {

			System.out.println("04  2nd part   " + (i * 10 + (j - 4)));

			imgdir[1].setPosition(sx + (j - 4) * block + gap * (j - 4 + 1) + block * 0.5f,
					sy - i * block + block * 0.45f);
			imgdir[1].setVisible(true);
			imgdir[1].setColor(Color.BLUE);
			imgdir[1].setSize((block + gap) * 4, imgdir[1].getHeight());
			imgdir[1].setUserObject(i * 10 + (j - 4));
			action(imgdir[1]);

			imgcovercir[1].setPosition(sx + (j - 4) * block + gap * (j - 4 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[1].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[1].setColor(Color.BLUE);
			imgcovercir[1].setVisible(true);
			imgcovercir[1].setUserObject(i * 10 + (j - 4));
			
		}
		if (altemp.contains(i * 10 + (j - 1)) && matrix[i][j - 1] == 0) {
			imgdir[1].setPosition(sx + (j - 1) * block + gap * (j) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[1].setVisible(true);
			imgdir[1].setColor(Color.BLUE);
			imgdir[1].setSize((block + gap) * 1, imgdir[1].getHeight());
			imgdir[1].setUserObject(i * 10 + (j - 1));
			action(imgdir[1]);

			imgcovercir[1].setPosition(sx + (j - 1) * block + gap * (j - 1 + 1) + block * 0.25f , sy - i * block + block * 0.25f);
			imgcovercir[1].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[1].setColor(Color.BLUE);
			imgcovercir[1].setVisible(true);
			imgcovercir[1].setUserObject(i * 10 + (j - 1));
			
		} else if (altemp.contains(i * 10 + (j - 2)) && matrix[i][j - 2] == 0) {

			imgdir[1].setPosition(sx + (j - 2) * block + gap * (j - 1) + block * 0.5f, sy - i * block + block * 0.45f);
			imgdir[1].setSize((block + gap) * 2, imgdir[1].getHeight());
			imgdir[1].setVisible(true);
			imgdir[1].setColor(Color.BLUE);
			imgdir[1].setUserObject(i * 10 + (j - 2));
			action(imgdir[1]);

			imgcovercir[1].setPosition(sx + (j - 2) * block + gap * (j - 2 + 1) + block * 0.25f, sy - i * block + block * 0.25f);
			imgcovercir[1].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[1].setColor(Color.BLUE);
			imgcovercir[1].setVisible(true);
			imgcovercir[1].setUserObject(i * 10 + (j - 2));
		}

		// Downward targets reuse slot 2, with length block for a one-row step or block*2 for a
		// two-row jump.
		if (altemp.contains((i + 1) * 10 + (j)) && matrix[i + 1][j] == 0) {

			System.out.println(" 3rd  " + ((i + 1) * 10 + (j + 0)));

			imgdir[2].setPosition(sx + j * block + gap * (j + 1) - block * 0.0f, sy - i * block - block * 0.05f);
			imgdir[2].setVisible(true);
			imgdir[2].setColor(Color.BLUE);
			imgdir[2].setSize(block, bh);
			imgdir[2].setUserObject((i + 1) * 10 + (j));
			action(imgdir[2]);

			imgcovercir[2].setPosition(sx + (j + 0) * block + gap * (j + 0 + 1) + block * 0.25f,
					sy - (i + 1) * block + block * 0.25f);
			imgcovercir[2].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[2].setColor(Color.BLUE);
			imgcovercir[2].setVisible(true);
			imgcovercir[2].setUserObject((i + 1) * 10 + (j +0));
			
		} else if (altemp.contains((i + 2) * 10 + (j)) && matrix[i + 2][j] == 0) {
			System.out.println(" 3rd 2 " + ((i + 2) * 10 + (j + 0)));
			imgdir[2].setPosition(sx + j * block + gap * (j + 1) - block * 0.0f,
					sy - (i + 1) * block - block * 0.05f);
			imgdir[2].setVisible(true);
			imgdir[2].setColor(Color.BLUE);
			imgdir[2].setUserObject((i + 2) * 10 + (j));
			imgdir[2].setSize(block * 2, bh);
			action(imgdir[2]);

			imgcovercir[2].setPosition(sx + (j + 0) * block + gap * (j + 0 + 1) + block * 0.25f,
					sy - (i + 2) * block + block * 0.25f);
			imgcovercir[2].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[2].setColor(Color.BLUE);
			imgcovercir[2].setVisible(true);
			imgcovercir[2].setUserObject((i + 2) * 10 + (j + 0));
		}

		if (altemp.contains((i - 1) * 10 + (j)) && matrix[i - 1][j] == 0) {

			imgdir[3].setPosition(sx + j * block + gap * (j + 1) - block * 0.0f, sy - (i - 1) * block - block * 0.05f);
			imgdir[3].setVisible(true);
			imgdir[3].setColor(Color.BLUE);
			imgdir[3].setUserObject((i - 1) * 10 + (j));
			imgdir[3].setSize(block, bh);
			action(imgdir[3]);

			imgcovercir[3].setPosition(sx + (j + 0) * block + gap * (j + 0 + 1) + block * 0.25f, sy - (i - 1) * block + block * 0.25f);
			imgcovercir[3].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[3].setColor(Color.BLUE);
			imgcovercir[3].setVisible(true);
			imgcovercir[3].setUserObject((i - 1) * 10 + (j +0));
			
		} else if (altemp.contains((i - 2) * 10 + (j)) && matrix[i - 2][j] == 0) {
			imgdir[3].setPosition(sx + j * block + gap * (j + 1) - block * 0.0f, sy - (i - 1) * block - block * 0.05f);
			imgdir[3].setVisible(true);
			imgdir[3].setColor(Color.BLUE);
			imgdir[3].setUserObject((i - 2) * 10 + (j));
			imgdir[3].setSize(block * 2, bh);
			action(imgdir[3]);

			imgcovercir[3].setPosition(sx + (j + 0) * block + gap * (j + 0 + 1) + block * 0.25f, sy - (i - 2) * block + block * 0.25f);
			imgcovercir[3].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[3].setColor(Color.BLUE);
			imgcovercir[3].setVisible(true);
			imgcovercir[3].setUserObject((i - 2) * 10 + (j + 0));
		}

		if (altemp.contains((i + 1) * 10 + (j + 1)) && matrix[i + 1][j + 1] == 0) {
			imgdir[4].setPosition(sx + j * block + gap * (j + 1) + block * 0.375f, sy - i * block - block * 0.05f);
			imgdir[4].setVisible(true);
			imgdir[4].setColor(Color.BLUE);
			imgdir[4].setUserObject((i + 1) * 10 + (j + 1));
			// Diagonal slots use 1.6 blocks per step, doubled for a jump, the same length as the
			// board's diagonal lines.
			imgdir[4].setSize(block * 1.6f, bh);
			action(imgdir[4]);

			imgcovercir[4].setPosition(sx + (j + 1) * block + gap * (j + 1 + 1) + block * 0.25f, sy - (i + 1) * block + block * 0.25f);
			imgcovercir[4].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[4].setColor(Color.BLUE);
			imgcovercir[4].setVisible(true);
			imgcovercir[4].setUserObject((i + 1) * 10 + (j +1));
			
		} else if (altemp.contains((i + 2) * 10 + (j + 2)) && matrix[i + 2][j + 2] == 0) {
			imgdir[4].setPosition(sx + (j + 1) * block + gap * (j + 2) + block * 0.375f,
					sy - (i + 1) * block - block * 0.05f);
			imgdir[4].setVisible(true);
			imgdir[4].setColor(Color.BLUE);
			imgdir[4].setUserObject((i + 2) * 10 + (j + 2));
			imgdir[4].setSize(block * 1.6f * 2, bh);
			action(imgdir[4]);
			
			imgcovercir[4].setPosition(sx + (j + 2) * block + gap * (j + 2 + 1) + block * 0.25f, sy - (i + 2) * block + block * 0.25f);
			imgcovercir[4].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[4].setColor(Color.BLUE);
			imgcovercir[4].setVisible(true);
			imgcovercir[4].setUserObject((i + 2) * 10 + (j + 2));
		}

		if (altemp.contains((i - 1) * 10 + (j - 1)) && matrix[i - 1][j - 1] == 0) {
			imgdir[5].setPosition(sx + (j - 1) * block + gap * (j) + block * 0.375f, sy - (i - 1) * block - block * 0.05f);
			imgdir[5].setVisible(true);
			imgdir[5].setColor(Color.BLUE);
			imgdir[5].setUserObject((i - 1) * 10 + (j - 1));	
			imgdir[5].setSize(block * 1.6f, bh);
			action(imgdir[5]);

			imgcovercir[5].setPosition(sx + (j - 1) * block + gap * (j - 1 + 1) + block * 0.25f, sy - (i - 1) * block + block * 0.25f);
			imgcovercir[5].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[5].setColor(Color.BLUE);
			imgcovercir[5].setVisible(true);
			imgcovercir[5].setUserObject((i - 1) * 10 + (j - 1));
			
		} else if (altemp.contains((i - 2) * 10 + (j - 2)) && matrix[i - 2][j - 2] == 0) {
			imgdir[5].setPosition(sx + (j - 1) * block + gap * (j) + block * 0.375f, sy - (i - 1) * block - block * 0.05f);
			imgdir[5].setVisible(true);
			imgdir[5].setColor(Color.BLUE);
			imgdir[5].setUserObject((i - 2) * 10 + (j - 2));
			imgdir[5].setSize(block * 1.6f * 2, bh);
			action(imgdir[5]);

			imgcovercir[5].setPosition(sx + (j - 2) * block + gap * (j - 2 + 1) + block * 0.25f, sy - (i - 2) * block + block * 0.25f);
			imgcovercir[5].setSize(block * 0.5f, block * 0.5f);	
			imgcovercir[5].setColor(Color.BLUE);
			imgcovercir[5].setVisible(true);
			imgcovercir[5].setUserObject((i - 2) * 10 + (j - 2));
		}

		// Slot 6 is shifted left by 1.3 blocks, as the board's 38-degree lines are.
		if (altemp.contains((i + 1) * 10 + (j - 1)) && matrix[i + 1][j - 1] == 0) {
			imgdir[6].setPosition(sx + j  * block + gap * (j + 1)
					+ block * 0.375f - block * 1.30f, sy - i * block - block * 0.05f);
			imgdir[6].setVisible(true);
			imgdir[6].setColor(Color.BLUE);
			imgdir[6].setUserObject((i + 1) * 10 + (j - 1));
			imgdir[6].setSize(block * 1.6f*1, bh);
			action(imgdir[6]);

			imgcovercir[6].setPosition(sx + (j - 1) * block + gap * (j - 1 + 1) + block * 0.25f, sy - (i + 1) * block + block * 0.25f);
			imgcovercir[6].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[6].setColor(Color.BLUE);
			imgcovercir[6].setVisible(true);
			imgcovercir[6].setUserObject((i + 1) * 10 + (j - 1));
			
		} else if (altemp.contains((i + 2) * 10 + (j - 2)) && matrix[i + 2][j - 2] == 0) {
			imgdir[6].setPosition(sx + (j - 1) * block + gap * (j) + block * 0.375f - block * 1.30f,
					sy - (i + 1) * block - block * 0.05f);
			imgdir[6].setVisible(true);
			imgdir[6].setColor(Color.BLUE);
			imgdir[6].setUserObject((i + 2) * 10 + (j - 2));
			imgdir[6].setSize(block * 1.6f * 2, bh);
			action(imgdir[6]);

			imgcovercir[6].setPosition(sx + (j - 2) * block + gap * (j - 2 + 1) + block * 0.25f, sy - (i + 2) * block + block * 0.25f);
			imgcovercir[6].setSize(block * 0.5f, block * 0.5f);	
			imgcovercir[6].setColor(Color.BLUE);
			imgcovercir[6].setVisible(true);
			imgcovercir[6].setUserObject((i + 2) * 10 + (j - 2));
		}

		// Slot 7 is the upward-right counterpart of slot 6 and uses the same shift.
		if (altemp.contains((i - 1) * 10 + (j + 1)) && matrix[i - 1][j + 1] == 0) {
			imgdir[7].setPosition(sx + (j + 1) * block + gap * (j + 2) + block * 0.375f - block * 1.30f,
					sy - (i - 1) * block - block * 0.05f);
			imgdir[7].setVisible(true);
			imgdir[7].setColor(Color.BLUE);
			imgdir[7].setUserObject((i - 1) * 10 + (j + 1));
			imgdir[7].setSize(block * 1.6f*1, bh);
			action(imgdir[7]);

			imgcovercir[7].setPosition(sx + (j + 1) * block + gap * (j + 1 + 1) + block * 0.25f, sy - (i - 1) * block + block * 0.25f);
			imgcovercir[7].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[7].setColor(Color.BLUE);
			imgcovercir[7].setVisible(true);
			imgcovercir[7].setUserObject((i - 1) * 10 + (j + 1));
			
		} else if (altemp.contains((i - 2) * 10 + (j + 2)) && matrix[i - 2][j + 2] == 0) {
			imgdir[7].setPosition(sx + (j + 1) * block + gap * (j + 2) + block * 0.375f - block * 1.30f,
					sy - (i - 1) * block - block * 0.05f);
			imgdir[7].setVisible(true);
			imgdir[7].setColor(Color.BLUE);
			imgdir[7].setUserObject((i - 2) * 10 + (j + 2));
			imgdir[7].setSize(block * 1.6f * 2, bh);
			action(imgdir[7]);

			imgcovercir[7].setPosition(sx + (j + 2) * block + gap * (j + 2 + 1) + block * 0.25f, sy - (i - 2) * block + block * 0.25f);
			imgcovercir[7].setSize(block * 0.5f, block * 0.5f);
			imgcovercir[7].setColor(Color.BLUE);
			imgcovercir[7].setVisible(true);
			imgcovercir[7].setUserObject((i - 2) * 10 + (j + 2));
		}

	}
	

	/**
	 * Decides whether the side to move is played by touch: in MODE 0 only when TURN equals
	 * USER_INDEX, in MODE 1 always, and in any other mode never.
	 */
	public boolean isUser() {

		boolean result = true;

		if (MyGdxGame.MODE == 0) {

			if (TURN != USER_INDEX) {
				result = false;
			}
		} else if (MyGdxGame.MODE == 1) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Passes the turn when isChange is true, then sets up the new turn. A user turn enables board
	 * touches and pulses that side's avatar between scale 1 and 1.32. Otherwise touches are
	 * disabled, the second avatar pulses, and after a one-second delay on groupObj the automatic
	 * player picks and plays a move. If the automatic side has no move at all, the turn passes by
	 * calling changeTurn again.
	 */
	public void changeTurn(boolean isChange) {

		if (isChange)
			TURN++;

		// TURN only holds 0 or 1; this wraps the increment from 1 back to 0.
		if (TURN > 1) {
			TURN = 0;
		}

		if (isUser()) {

			System.out.println(" inside is user ");

			for (int i = 0; i < imgPlayer.length; i++) {
				imgPlayer[i].clearActions();
				imgPlayer[i].setScale(1);
			}

			// childrenOnly lets pieces and markers receive touches while groupObj itself ignores
			// them.
			groupObj.setTouchable(Touchable.childrenOnly);

			if (TURN == 0) {
				imgPlayer[0].addAction(Actions.forever(
						Actions.sequence(Actions.scaleTo(1.32f, 1.32f, 0.2f), Actions.scaleTo(1.00f, 1.00f, 0.2f))));
			} else {
				imgPlayer[1].addAction(Actions.forever(
						Actions.sequence(Actions.scaleTo(1.32f, 1.32f, 0.2f), Actions.scaleTo(1.00f, 1.00f, 0.2f))));
			}

		} else {

			System.out.println(" working for system ");

			for (int i = 0; i < imgPlayer.length; i++) {
				imgPlayer[i].clearActions();
				imgPlayer[i].setScale(1);
			}

			// Disabled so that touches cannot interfere while the automatic move is chosen and
			// animated.
			groupObj.setTouchable(Touchable.disabled);

			imgPlayer[1].addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(1.32f, 1.32f, 0.2f), Actions.scaleTo(1.00f, 1.00f, 0.2f))));

			// The three parallel lists are rebuilt from scratch on each automatic turn.
			alcrntObj.clear();
			albestpos.clear();
			alcutpos.clear();

			groupObj.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {

				@Override
				public void run() {
					
					// Scans each live SholoImg whose parent equals TURN and runs the same target
					// search a touch would. drawlineorcircle shows each candidate's markers in
					// turn, and lineorCirclevisibleorNot hides them before the chosen move
					// animates.
					for (int ci = 0; ci < groupObj.getChildren().size; ci++) {
						if (groupObj.getChildren().get(ci) instanceof SholoImg) {
							SholoImg shobj = (SholoImg) groupObj.getChildren().get(ci);
							if (shobj.isDead == false && shobj.parent == TURN) {

								if (strFirst != null && strSecond != null) {
									strFirst = null;
									strSecond = null;
								}

								if (strFirst == null || strSecond == null) {
									strFirst = "sholo";

									getValidPos(shobj.i, shobj.j);
									lineorCirclevisibleorNot(false);
									drawlineorcircle(shobj, shobj.i, shobj.j, alreal);
								}

								// Pieces without targets are left out, so the parallel lists hold
								// only movable pieces.
								if (alreal.size() > 0) {
									
									alcrntObj.add(shobj);

									ArrayList<Integer> alpos = new ArrayList<Integer>();

									System.out.println(shobj + "system found object at " + alreal);

									// alreal can list a key twice, so a copy without repeats is
									// stored.
									for (int i = 0; i < alreal.size(); i++) {
										if (!alpos.contains(alreal.get(i))) {
											alpos.add(alreal.get(i));
										}
									}
									albestpos.add(alpos);

									// Capture targets are copied because the next position() call
									// clears alcutposchild; a null entry keeps alcutpos aligned
									// with alcrntObj.
									if (alcutposchild.size() > 0) {

										ArrayList<Integer> altemp = new ArrayList<Integer>();

										for (int ai = 0; ai < alcutposchild.size(); ai++) {
											altemp.add(alcutposchild.get(ai));
										}
										alcutpos.add(altemp);

									} else if (alcutposchild.size() == 0) {
										alcutpos.add(null);
									}
								}

							}
						}
					}

					System.out.println(alcrntObj.size() + " system time " +albestpos);
					System.out.println(" alcutpos "+alcutpos);
					
					// Reset on each automatic turn, so a non-capturing move does not lead into the
					// chained capture check.
					iscuttemp=false;
					if (albestpos.size() > 0) {

						int index = -1;

						// Captures take priority: the first scanned piece with any capture is
						// chosen, and its capture list becomes the pick list. Only when no piece
						// can capture is a random piece drawn, e.g. index 2 of 5, with its full
						// target list.
						for (int cutIndex = 0; cutIndex < alcutpos.size(); cutIndex++) {

							if (alcutpos.get(cutIndex) != null) {
								index = cutIndex;
								alcrntlistselectforsystem = alcutpos.get(cutIndex);
								iscuttemp=true;
								break;
							}
						}

						if (index == -1) {
							index = random.nextInt(albestpos.size());
							alcrntlistselectforsystem = albestpos.get(index);
						}

						// index is valid for alcrntObj because the three lists grow together.
						sholoFirstImg = alcrntObj.get(index);

						// A random key from the pick list is the landing point; the same sequence
						// as a user's second touch then applies it.
						int nn = alcrntlistselectforsystem.get(random.nextInt(alcrntlistselectforsystem.size()));

						strSecond = "img";

						System.out.println(nn + "  system second touch " + alcrntlistselectforsystem);
						getActualPos2ndTouch(sholoFirstImg.i, sholoFirstImg.j,
								nn / 10, nn % 10, alcrntlistselectforsystem);
						
						removeObjOn2ndTouch(sholoFirstImg);
						lineorCirclevisibleorNot(false);
						addActionOnTouchObjectAfter2ndTouch(sholoFirstImg, nn,iscuttemp);
					} else {
						// No piece of the side to move has a target, so the turn passes.
						changeTurn(true);
					}
					
				}
			})));
		}

	}

	/**
	 * Animates an applied move: the captured piece, if any, is detached 0.2 seconds later, and the
	 * moving piece slides to key nn in 0.35 seconds. At the end of the slide, a capture adds a
	 * tally for the side that lost the piece, and the match ends once either tally passes 15.
	 * Otherwise, after a capture the same piece continues while checkingaftercompletion finds
	 * another capture for it; any other outcome passes the turn.
	 */
	public void addActionOnTouchObjectAfter2ndTouch(SholoImg sholoFirstImg,int nn,boolean iscut) {
		
		if (imgremove != null) {
			imgremove.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {

				@Override
				public void run() {

					// imgremove is reset so that the next capture can set it afresh.
					imgremove.clearActions();
					imgremove.remove();
					imgremove = null;
				}
			})));
		}

		// The landing position uses the piece placement formula: nn = 52 goes to row 5, column 2,
		// i.e. x = sx + 2*block + 3*gap + 0.3*block.
		sholoFirstImg.addAction(Actions.sequence(Actions.moveTo(
				sx + (nn % 10) * block + gap * ((nn % 10) + 1) + block * 0.30f,
				sy - (nn / 10) * block + block * 0.30f, 0.35f), Actions.run(new Runnable() {

					@Override
					public void run() {

						// Emptied before checkingaftercompletion, so any capture entry it finds
						// belongs to this piece.
						alcutpos.clear();
						alcrntObj.clear();
						
						// alcoverpos still describes this move here; two entries mean a capture,
						// so the side other than TURN gets a tally circle and its count rises.
						if (alcoverpos.size() == 2) {
							if (TURN == 0) {
								drawcircle(1, countplayer[1]);
								countplayer[1]++;
							} else if(TURN == 1) {
								drawcircle(0, countplayer[0]);
								countplayer[0]++;
							}
						}
						
						System.out.println(iscut+" everything is fine and changing turn----------------------->>>>>>>>>>>> ");
						
						// Up to 15 captures per side play on; the sixteenth, that side's last
						// piece, ends the match.
						if (countplayer[0] <= 15 && countplayer[1] <= 15) {
						
							strFirst = null;
							strSecond = null;
							
							// iscut is true for a capture made by a touch or by the automatic
							// player.
							if (iscut) {
								
								if (checkingaftercompletion(sholoFirstImg) > -1) {
									workaftercheckingcompletion(sholoFirstImg);
								} else {
									changeTurn(true);
								}
								
							} else {
								
								changeTurn(true);
							}

						} else {
							
							passwork();
						}

					}
				})));

	}

	/**
	 * Shows the end-of-match panel once; the groupPass null check stops repeated calls from
	 * stacking panels. It blocks both layers and the back key, stops the avatar pulse, and slides
	 * the panel in from the right edge over 0.7 seconds with a swing. The home and restart buttons
	 * respond only after the slide, because the listener is added in its final run step.
	 */
	public void passwork(){
		if (groupPass == null) {
			groupPass = new Group();
			groupPass.setPosition(MyGdxGame.width, 0);
			
			isBackPressed = true;
			groupObj.setTouchable(Touchable.disabled);
			groupCommon.setTouchable(Touchable.disabled);
			
			stage.addActor(groupPass);
			

			for (int i = 0; i < imgPlayer.length; i++) {
				imgPlayer[i].clearActions();
				imgPlayer[i].setScale(1);
			}
			
			
			getImage(groupPass, LoadingScreen.strPkg + "trans.png", 0, 0, MyGdxGame.width, MyGdxGame.height, 1, true,
					Touchable.disabled, manager);
			getImage(groupPass, LoadingScreen.strPkg + "panel.png",
					MyGdxGame.width * 0.0f, MyGdxGame.height * 0.30f, MyGdxGame.width,
					MyGdxGame.width * 0.8f, 1, true, Touchable.disabled, manager);
			
			// The result names TURN, the side whose capture ended the match: in MODE 0 it is
			// compared with USER_INDEX, and in MODE 1 it is shown as USER 1 or USER 2. Other modes
			// show no result label.
			if (MyGdxGame.MODE == 0) {
				GetActors.getLabel(groupPass,
						(TURN == USER_INDEX) ? "YOU WIN" : "YOU LOSE", font,
						Color.WHITE, MyGdxGame.width * 0.48f, MyGdxGame.height * 0.705f,
						MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);
			} else if (MyGdxGame.MODE == 1) {
				
				GetActors.getLabel(groupPass,
						"USER " + (TURN + 1) + " WIN", font,
						Color.WHITE, MyGdxGame.width * 0.48f, MyGdxGame.height * 0.705f,
						MyGdxGame.width * 0.05f, Align.center, true, Touchable.disabled);
			}
			
			// One random quote from strQuotes, wrapped within 86% of the width.
			GetActors.getLabel(groupPass,
					strQuotes[random
					          .nextInt(strQuotes.length)],
					font, Color.WHITE, MyGdxGame.width * 0.07f,
					MyGdxGame.height * 0.172f, MyGdxGame.width * 0.86f, true, Touchable.disabled, true, Align.top);
			
			getImage(groupPass, LoadingScreen.strPkg + "home.png", MyGdxGame.width * 0.15f,
					MyGdxGame.height * 0.325f, MyGdxGame.width * 0.20f, MyGdxGame.width * 0.20f,
					1, true, Touchable.enabled, manager).setName("home");

			getImage(groupPass, LoadingScreen.strPkg + "retry.png", MyGdxGame.width * 0.65f,
					MyGdxGame.height * 0.325f, MyGdxGame.width * 0.20f, MyGdxGame.width * 0.20f,
					1, true, Touchable.enabled, manager).setName("refresh");

			groupPass.addAction(Actions.sequence(
					Actions.moveTo(0f, 0f, 0.7f, Interpolation.swing), Actions.run(new Runnable() {

						@Override
						public void run() {

							groupPass.addListener(new InputListener() {
								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

									if (pointer == 0) {

										Actor actor = groupPass.hit(x, y, true);

										// Only named actors, the home and restart buttons, react;
										// the backdrop and panel images have no name.
										if ((actor != null && actor.getName() != null)) {

											isBackPressed = true;

											actor.addAction(Actions.sequence(Actions.fadeOut(0.25f),
													Actions.fadeIn(0.25f), Actions.run(new Runnable() {

														@Override
														public void run() {

															if (actor.getName().equals("home")) {

																if(MyGdxGame.gameObj.adObj!=null)
																	MyGdxGame.gameObj.adObj.showInterstitialAdMob();
																
																stage.addAction(Actions.sequence(
																		Actions.fadeOut(0.25f),

																		Actions.run(new Runnable() {

																			@Override
																			public void run() {

																				// setScreen hides this screen, which runs clean()
																				// and dispose(). The panel group is in neither
																				// layer, so it is cleared and removed separately
																				// here.
																				MyGdxGame.gameObj.setScreen(
																						new ScreenSholoMainPage(
																								manager, stage));
																				
																				groupCommon.setTouchable(Touchable.childrenOnly);
																				groupObj.setTouchable(Touchable.childrenOnly);
																				isBackPressed = false;
																				clean();

																				if (groupPass != null) {
																					groupPass.clear();
																					groupPass.remove();
																					groupPass = null;
																				}
																			}
																		}),

																		Actions.fadeIn(0.25f)));

															} else if (actor.getName().equals("refresh")) {

																if(MyGdxGame.gameObj.adObj!=null)
																	MyGdxGame.gameObj.adObj.showInterstitialAdMob();
																
																stage.addAction(Actions.sequence(
																		Actions.fadeOut(0.25f),

																		Actions.run(new Runnable() {

																			@Override
																			public void run() {

																				groupCommon.setTouchable(Touchable.childrenOnly);
																				groupObj.setTouchable(Touchable.childrenOnly);
																				
																				// Restart rebuilds the match in place, as the
																				// top-bar restart button does, and then discards the
																				// panel.
																				clean();
																				
																				TURN = random.nextInt(2);
																				
																				commonWork();
																				objectwork();

																				isBackPressed = false;

																				if (groupPass != null) {
																					groupPass.clear();
																					groupPass.remove();
																					groupPass = null;
																				}
																			}
																		}),

																		Actions.fadeIn(0.25f)));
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
	 * Looks for a further capture by the piece that has just captured. If the piece is alive and
	 * its parent equals TURN, its targets are recomputed and any found are appended to the
	 * parallel lists, without showing markers. Returns the index of the first alcutpos entry with
	 * captures, and stores that list in alcrntlistselectforsystem, or returns -1 when there is
	 * none.
	 */
	public int checkingaftercompletion(SholoImg shobj){
		if (shobj.isDead == false && shobj.parent == TURN) {

			if (strFirst != null && strSecond != null) {
				strFirst = null;
				strSecond = null;
			}

			if (strFirst == null || strSecond == null) {
				// Marks the piece as selected, as a first touch would.
				strFirst = "sholo";

				System.out.println(" system first touch on " + shobj);

				getValidPos(shobj.i, shobj.j);
				lineorCirclevisibleorNot(false);
			}

			if (alreal.size() > 0) {
				
				alcrntObj.add(shobj);

				ArrayList<Integer> alpos = new ArrayList<Integer>();

				System.out.println(shobj + "system found object at " + alreal);

				for (int i = 0; i < alreal.size(); i++) {
					if (!alpos.contains(alreal.get(i))) {
						alpos.add(alreal.get(i));
					}
				}
				albestpos.add(alpos);

				if (alcutposchild.size() > 0) {

					ArrayList<Integer> altemp = new ArrayList<Integer>();

					for (int ai = 0; ai < alcutposchild.size(); ai++) {
						altemp.add(alcutposchild.get(ai));
					}
					alcutpos.add(altemp);

				} else if (alcutposchild.size() == 0) {
					alcutpos.add(null);
				}
			}

		}
		
		System.out.println(alcrntObj.size() + " system time " +albestpos);
		System.out.println(" alcutpos "+alcutpos);
		
		// The caller cleared alcutpos, so a non-negative result can only refer to this piece's
		// entry.
		int index=-1;
		if (alcutpos.size() > 0) {
			

			for (int cutIndex = 0; cutIndex < alcutpos.size(); cutIndex++) {

				if (alcutpos.get(cutIndex) != null) {
					index = cutIndex;
					alcrntlistselectforsystem = alcutpos.get(cutIndex);
					break;
				}
			}

			
		}
		
		if(index>-1){
			
			System.out.println(" another cut found");
		}
		else{
			
			System.out.println(" no another found ");
		}
		
		return index;
	}
	
	/**
	 * Plays the follow-up capture found by checkingaftercompletion with a random landing from its
	 * list. Animating it with iscut true checks for yet another capture once it lands.
	 */
	public void workaftercheckingcompletion(SholoImg sholoFirstImg){
		
		// The list was copied from a non-empty alcutposchild, so nextInt receives a positive
		// bound.
		int nn = alcrntlistselectforsystem.get(random.nextInt(alcrntlistselectforsystem.size()));

		strSecond = "img";

		System.out.println(nn + "  system second touch " + alcrntlistselectforsystem);
		getActualPos2ndTouch(sholoFirstImg.i, sholoFirstImg.j,
				nn / 10, nn % 10, alcrntlistselectforsystem);
		removeObjOn2ndTouch(sholoFirstImg);
		lineorCirclevisibleorNot(false);
		addActionOnTouchObjectAfter2ndTouch(sholoFirstImg, nn, true);
	}
	
	/**
	 * Applies the move to the matrix from alcoverpos. With one entry (a step), the origin is
	 * emptied, the piece's i and j become the key, and its val is written there. With two entries
	 * (a capture), the piece lands on the second key, the first key is emptied, and the piece on
	 * it is flagged dead and kept as imgremove. Example [2, 4] from (0,0): cells 0 and 2 become 0
	 * and cell 4 takes the val. Any other size leaves the matrix as it is.
	 */
	public void removeObjOn2ndTouch(SholoImg touchObj) {

		if (alcoverpos.size() == 1) {

			System.out.println(alcoverpos.size() + " inside removing size1  " + touchObj);

			matrix[touchObj.i][touchObj.j] = 0;

			int nn = alcoverpos.get(0);

			touchObj.i = nn / 10;
			touchObj.j = nn % 10;

			matrix[nn / 10][nn % 10] = touchObj.val;

			
			if (!MyGdxGame.isSoundPause)
				MyGdxGame.soundSlide.play();
				
		} else if (alcoverpos.size() == 2) {
			System.out.println(alcoverpos + " inside removing size2  " + touchObj);
			matrix[touchObj.i][touchObj.j] = 0;

			int nn = alcoverpos.get(1);

			touchObj.i = nn / 10;
			touchObj.j = nn % 10;

			matrix[nn / 10][nn % 10] = touchObj.val;

			nn = alcoverpos.get(0);

			matrix[nn / 10][nn % 10] = 0;

			for (int ci = 0; ci < groupObj.getChildren().size; ci++) {
				
				if (groupObj.getChildren().get(ci) instanceof SholoImg) {
					
					SholoImg shobj = (SholoImg) groupObj.getChildren().get(ci);
					
					// val > 0 skips the board lines, which are also SholoImg actors with i and j
					// but val 0.
					if (shobj.val > 0 && shobj.i == nn / 10 && shobj.j == nn % 10) {
						imgremove = shobj;
						shobj.isDead = true;
						System.out.println(" found and removing obj " + shobj);
						break;
					}

				}
			}
			
			
			if (!MyGdxGame.isSoundPause)
				MyGdxGame.soundCut.play();
		}

	}
	
	/**
	 * Clears to black, then advances and draws the stage; stage.act() with no argument reads the
	 * frame time from Gdx.graphics itself.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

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

	/**
	 * Runs when another screen replaces this one: empties the layers and lists, then detaches the
	 * groups and releases the font.
	 */
	@Override
	public void hide() {
		clean();
		isBackPressed = false;
		dispose();
	}

	/**
	 * Clears and detaches both layers and disposes of the font; textures are left alone because
	 * the AssetManager owns them.
	 */
	@Override
	public void dispose() {

		if (groupCommon != null) {

			groupCommon.clear();
			groupCommon.remove();
		}

		if (groupObj != null) {

			groupObj.clear();
			groupObj.remove();
		}
		if (font != null)
			font.dispose();
	
	}

	/**
	 * Resets the match: removes every actor from both layers, empties all working lists and zeroes
	 * both tallies. The avatars have already left groupCommon, but their actions and scale are
	 * reset as well. The restart paths call commonWork and objectwork right after it, since
	 * nothing is left to draw.
	 */
	public void clean() {

		groupObj.clear();
		groupCommon.clear();

		strFirst = null;
		strSecond = null;
		alcoverpos.clear();
		alreal.clear();
		alvp.clear();

		int i = 0;
		for (i = 0; i < countplayer.length; i++) {
			countplayer[i] = 0;
		}

		for (i = 0; i < imgPlayer.length; i++) {
			imgPlayer[i].clearActions();
			imgPlayer[i].setScale(1);
		}

		albestpos.clear();
		// This list refers to a list inside albestpos or alcutpos, so clearing it also empties
		// that list.
		alcrntlistselectforsystem.clear();
		alcoverpos.clear();
		alcrntObj.clear();
		alcutpos.clear();
		alcutposchild.clear();
		alreal.clear();
		alvp.clear();
	}

	/**
	 * Back or Escape returns to the main page behind a quarter-second fade, once: isBackPressed
	 * stays true, so further presses are ignored. Returning false lets the key reach the stage
	 * too.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed) {
			isBackPressed = true;

			stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {

				@Override
				public void run() {

					MyGdxGame.gameObj.setScreen(new ScreenSholoMainPage(manager, stage));
				}
			}), Actions.fadeIn(0.25f)));
		}
		return false;
	}

	/**
	 * Shared factory: creates an Image from a managed texture, sizes and places it, centres the
	 * origin so that scale and rotation pivot on the middle, and adds it to the group. The origin
	 * comes from this initial size and is not changed by a later setSize. This overload takes
	 * separate x and y scales; the other overloads add a user object, a name or a colour.
	 */
	public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scalex,
			float scaley, boolean isVisible, Touchable touch, AssetManager manager) {
		Image image = new Image(getAssetTexture(strName, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scalex, scaley);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		group.addActor(image);
		return image;
	}

	/**
	 * Overload used for the tally circles: the name and the int user object let drawcircle find a
	 * circle by side and index.
	 */
	public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scale,
			boolean isVisible, Touchable touch, AssetManager manager, String name, int nn) {
		Image image = new Image(getAssetTexture(strName, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		image.setUserObject(nn);
		image.setName(name);
		group.addActor(image);
		return image;
	}

	public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scale,
			boolean isVisible, Touchable touch, AssetManager manager, String name) {
		Image image = new Image(getAssetTexture(strName, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		image.setName(name);
		group.addActor(image);
		return image;
	}

	public static Image getImage(Group group, String strName, float x, float y, float sizex, float sizey, float scale,
			boolean isVisible, Touchable touch, AssetManager manager) {
		Image image = new Image(getAssetTexture(strName, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		group.addActor(image);
		return image;
	}

	public static Image getImage(Group group, String strName, Color color, float x, float y, float sizex, float sizey,
			float scale, boolean isVisible, Touchable touch, AssetManager manager, String name) {
		Image image = new Image(getAssetTexture(strName, manager));
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		image.setColor(color);
		image.setName(name);
		group.addActor(image);
		return image;
	}

	/**
	 * Fetches an already loaded texture from the AssetManager, which throws if the path was not
	 * loaded, and sets linear filtering on the shared texture on every request.
	 */
	public static Texture getAssetTexture(String strName, AssetManager manager) {
		Texture texture = manager.get(strName, Texture.class);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	
	/**
	 * Builds a SholoImg that knows its board point i, j and value val; objectwork uses it with val
	 * 0 for the board lines.
	 */
	public static SholoImg getMyImg(Group group, String strName,int i,int j,int val, float x, float y, float sizex, float sizey,
			float scale, boolean isVisible, Touchable touch, AssetManager manager) {
		SholoImg image = new SholoImg(getAssetTexture(strName, manager),i,j,val);
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		group.addActor(image);
		return image;
	}
	
	/**
	 * Variant that colours the piece red for val 1 and green for any other value.
	 */
	public static SholoImg getSholoImg(Group group, String strName,int i,int j,int val, float x, float y, float sizex, float sizey,
			float scale, boolean isVisible, Touchable touch, AssetManager manager) {
		SholoImg image = new SholoImg(getAssetTexture(strName, manager),i,j,val);
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		image.setColor(val==1?Color.RED:Color.GREEN);
		group.addActor(image);
		return image;
	}
	
	/**
	 * Variant used by objectwork for pieces, with the side's colour passed in.
	 */
	public static SholoImg getSholoImg(Group group, String strName,int i,int j,int val, float x, float y, float sizex, float sizey,
			float scale, boolean isVisible, Touchable touch, AssetManager manager,Color color) {
		SholoImg image = new SholoImg(getAssetTexture(strName, manager),i,j,val);
		image.setPosition(x, y);
		image.setSize(sizex, sizey);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(scale, scale);
		image.setVisible(isVisible);
		image.setTouchable(touch);
		image.setColor(color);
		group.addActor(image);
		return image;
	}
	
	
}
