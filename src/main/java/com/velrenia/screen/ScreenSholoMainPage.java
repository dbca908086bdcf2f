/*
 * Builds the game's main menu on a stage shared with the other screens: a tinted background, title
 * labels that slide in, three menu buttons and a sound toggle, all in one group. A single touch
 * listener on that group flashes the touched image and its caption, then acts on the image's name.
 * Battle and Multi User set MODE and slide in a chooser group that writes the picked user and two
 * colours into shared static fields; its PLAY button switches to SholoScreen. The back key fades
 * the stage and returns to MainPage, and isBackPressed suppresses it while a transition or the
 * chooser is active.
 */
package com.velrenia.screen;

import static com.common.GameHundred.MODE;
import static com.common.GameHundred.color;
import static com.common.GameHundred.color1;
import static com.common.GameHundred.color2;
import static com.common.GameHundred.gameObj;
import static com.common.GameHundred.height;
import static com.common.GameHundred.isSoundPause;
import static com.common.GameHundred.strUser;
import static com.common.GameHundred.strcolor;
import static com.common.GameHundred.width;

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
import com.pelvalix.LoadingScreen;
import com.talnonia.GetActors;
import com.talnonia.MainPage;

/**
 * Extends InputAdapter so it can sit ahead of the stage in the input multiplexer and receive
 * keyDown directly.
 */
public class ScreenSholoMainPage extends InputAdapter implements Screen {
	public Stage stage;
	public AssetManager manager;
	Group groupCommon;
	BitmapFont font,fontTitle,fontSmall;
	/**
	 * Guards keyDown so back triggers only once; it is also true while the chooser dialog is open,
	 * which disables back there.
	 */
	boolean isBackPressed;
	Image imgbg;
	/**
	 * Null whenever no chooser is shown; groupDialog(int) creates it and the close/play handlers
	 * set it back to null.
	 */
	private Group groupDialog;

	/**
	 * The group is attached to the shared stage here, before show, so dispose must remove it again
	 * or it would stay visible on later screens.
	 */
	public ScreenSholoMainPage(AssetManager manager, Stage stage) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		stage.addActor(groupCommon);
	}
	@Override
	public void show() {
		// Full-screen background with touch disabled, so groupCommon.hit(..., true) never returns
		// it and the listener's Label cast is not reached for it.
		imgbg = SholoScreen.getImage(groupCommon, LoadingScreen.strPkg+"bgg.jpg", 0, 0, width, height, 1.0f, 1.0f, true, Touchable.disabled, manager);
		if(gameObj.adObj!=null){
			gameObj.adObj.showHideBannerAdMob(false, true);
		}
		imgbg.setColor(Color.LIGHT_GRAY);
		// Font scales follow screen width; for width 720 they come to 1.44 for buttons, 2.448 for
		// the title and 1.08 for the small label.
		font = GetActors.getFont(LoadingScreen.strPkg+"poet.fnt", width*.002f);
		fontTitle = GetActors.getFont(LoadingScreen.strPkg+"poet.fnt", width*.0034f);
		fontSmall = GetActors.getFont(LoadingScreen.strPkg+"poet.fnt", width*.0015f);
		// The title labels start off-screen (x = -1.2·width and 1.3·width) and the actions below
		// swing them in over one second.
		Label labelSholo = GetActors.getLabel(groupCommon, "SHOLO", fontTitle, Color.WHITE, -width*1.2f, height*0.7f, width*0.45f, true, Touchable.enabled, false, Align.top);
		final Label labelGuti =  GetActors.getLabel(groupCommon, "GUTI", fontTitle, Color.WHITE, width*1.3f, height*0.62f, width*0.45f, true, Touchable.enabled, false, Align.top);
		final Label labelBeads =  GetActors.getLabel(groupCommon, "16  Beads", fontSmall, Color.WHITE, width*0.4f, height*0.52f, width*0.45f, true, Touchable.enabled, false, Align.top);
		
		labelSholo.addAction(Actions.sequence(Actions.moveTo(width*0.2f, height*0.7f, 1f, Interpolation.swing)));
		labelGuti.addAction(Actions.sequence(Actions.moveTo(width*0.3f, height*0.62f, 1f, Interpolation.swing)));
		// fadeOut(0) makes the label transparent at once so the following fadeIn runs from zero
		// alpha.
		labelBeads.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1f, Interpolation.swing)));
		// names and ids are parallel arrays; each id becomes the button image's name, which the
		// touch listener compares against.
		String names[] = new String[]{"Battle","Multi User","Rate"};
		String ids[] = new String[]{"play","user","rate"};
		for(int i=0;i<names.length;i++){
			// Rows step down by 0.125·height; with height 1280 the buttons sit at y = 768, 608 and
			// 448, and each caption sits 0.015·height above its button's y.
			Image imgbtn1 =  SholoScreen.getImage(groupCommon, LoadingScreen.strPkg+"rectn.png", width*0.27f, height*0.6f-(i*(height*0.125f)), width*0.46f, width*0.15f, 1.0f,true, Touchable.enabled, manager,""+ids[i]);
			Label labelbtn1 = GetActors.getLabel(groupCommon, ""+names[i].toUpperCase(), font, Color.WHITE, width*0.44f, height*0.615f-(i*(height*0.125f)), width*0.1f, true, Touchable.disabled, false, Align.top);
			// The touch listener casts every hit image's user object to Label, so each touchable
			// image in groupCommon needs its caption attached here.
			imgbtn1.setUserObject(labelbtn1);
		}
		Image imgsound = SholoScreen.getImage(groupCommon, LoadingScreen.strPkg+"rectn.png", width*0.285f, height*0.225f, width*0.43f, width*0.15f, 1.0f,true, Touchable.enabled, manager,"son");
		Label labelsound =  GetActors.getLabel(groupCommon, "SOUND", font, Color.WHITE, width*0.44f, height*0.235f, width*0.1f, true, Touchable.disabled, false, Align.top);
		// The image name is chosen from the shared isSoundPause flag so the toggle reopens in the
		// state last set.
		if(!isSoundPause){
			imgsound.setName("son");
			imgsound.setColor(Color.WHITE);
			labelsound.setColor(Color.WHITE);
		}else if(isSoundPause){
			imgsound.setName("soff");
			imgsound.setColor(Color.GRAY);
			labelsound.setColor(Color.GRAY);
		}
		imgsound.setUserObject(labelsound);
		
		groupCommon.addListener(new InputListener() {
		@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, and hit with touchable=true skips the
				// disabled labels, so a tap on a caption lands on the button image beneath it.
				if(pointer==0){
					Actor actor = groupCommon.hit(x, y, true);
					if(actor!=null&&actor instanceof Image){
						final Image img = (Image)actor;
						final Label label = (Label) img.getUserObject();
						label.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.fadeIn(0.25f)));
						// The button's action runs only after its 0.5 s fade-out/fade-in finishes.
						img.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.fadeIn(0.25f),Actions.run(new Runnable() {
							@Override
							public void run() {
								if("play".equals(img.getName())){
									MODE = 0;
									groupDialog(MODE);
								}else if("user".equals(img.getName())){
									MODE = 1;
									groupDialog(MODE);
								}else if("rate".equals(img.getName())){
									// Without an ad object the Rate button only flashes and
									// nothing opens.
									if(gameObj.adObj!=null){
										Gdx.net.openURI(gameObj.adObj.getRateUrl());
									}
								}else if("son".equals(img.getName())){
									img.setName("soff");
									isSoundPause = true;
									img.setColor(Color.GRAY);
									label.setColor(Color.GRAY);
								}else if("soff".equals(img.getName())){
									img.setName("son");
									isSoundPause = false;
									img.setColor(Color.WHITE);
									label.setColor(Color.WHITE);
								}
							}
						})));
					}
				}
				// Returning false leaves the event unhandled, so this listener receives no touchUp
				// or drag events.
				return false;
			}
		});
		// The screen comes first in the multiplexer so keyDown sees keys before the stage does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this,stage));
		// Catching the back key keeps the platform from handling it so keyDown can navigate
		// instead.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// act() with no argument advances actions by the frame time from Gdx.graphics rather than
		// the delta parameter.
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
		// Hiding removes this screen's groups from the shared stage and resets the back guard for
		// the next time the screen is shown.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		// The groups can be null when dispose runs without show, or after the chooser has been
		// closed.
		if(groupCommon!=null){
			groupCommon.clear();
			groupCommon.remove();
		}
		if(groupDialog!=null){
			groupDialog.clear();
			groupDialog.remove();
		}
	}
	
	public void clean(){
		
	}
	@Override
	public boolean keyDown(int keycode) {
		// The run step swaps screens mid-fade; the trailing fadeIn restores the shared stage's
		// alpha for the new screen.
		if ((keycode == Keys.BACK||keycode == 131)&&!isBackPressed) {
			isBackPressed = true;
			System.out.println(" back has been pressed ");
			stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.run(new Runnable() {
				@Override
				public void run() {
					gameObj.setScreen(new MainPage(stage, manager));
				}
			}),Actions.fadeIn(0.25f)));
		}

		return false;
	}
	/**
	 * The mode argument is not read; the caller has already stored it in MODE.
	 */
	public void groupDialog(int mode){
		// Builds the chooser only when none exists, so repeated taps cannot stack dialogs; it also
		// resets the shared choices to user1, red and green.
		if(groupDialog==null){
			groupDialog = new Group();
			stage.addActor(groupDialog);
			// The dialog starts one screen width to the left with touch disabled, and the menu
			// behind it is disabled too, so neither reacts until the slide-in ends.
			groupDialog.setPosition(-width, 0);
			groupDialog.setTouchable(Touchable.disabled);
			groupCommon.setTouchable(Touchable.disabled);
			isBackPressed = true;
			strUser = "user1";
			color1 = Color.RED;
			color2 = Color.GREEN;
			strcolor = "red";
			if(gameObj.adObj!=null){
				gameObj.adObj.showHideBannerAdMob(false, true);
			}

			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"trans.png", width*0f, height*0f, width, height, 1.0f, 1.0f, true, Touchable.disabled, manager);
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"panel.png", width*0.05f, height*0.25f, width*0.9f, width*0.8f, 1.0f, 1.0f,true, Touchable.disabled, manager);
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"close.png", width*0.8f, height*0.68f, width*0.12f, width*0.12f, 1.0f,true, Touchable.enabled, manager,"close");
			GetActors.getLabel(groupDialog, "choose your player ", font, Color.WHITE, width*0.44f, height*0.63f, width*0.10f, true, Touchable.disabled, false, Align.top);
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"user1.png", width*0.25f, height*0.52f, width*0.17f, width*0.17f, 1.0f,true, Touchable.enabled, manager,"user1");
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"user2.png", width*0.52f, height*0.52f, width*0.17f, width*0.17f, 1.0f,true, Touchable.enabled, manager,"user2");
		
			GetActors.getLabel(groupDialog, "choose your color ", font, Color.WHITE, width*0.44f, height*0.44f, width*0.10f, true, Touchable.disabled, false, Align.top);
			// Six colour circles: the top row (c1–c3) sets color1 from color[0..2] and the bottom
			// row (c4–c6) sets color2 from color[3..5], so color needs at least six entries.
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[0], width*0.27f, height*0.386f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c1");
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[1], width*0.47f, height*0.386f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c2");
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[2], width*0.67f, height*0.386f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c3");	
			
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[3], width*0.27f, height*0.32f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c4");			
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[4], width*0.47f, height*0.32f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c5");
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"circle.png", color[5], width*0.67f, height*0.32f, width*0.08f, width*0.08f, 1.0f,true, Touchable.enabled, manager,"c6");
			// The check marks are untouchable and start above the leftmost option of each row; the
			// handlers move only their x.
			final Image checkUser =  SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"check.png", width*0.27f, height*0.49f, width*0.08f, width*0.08f, 1.0f,true, Touchable.disabled, manager);
			final Image checkColor1 =  SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"check.png", width*0.27f, height*0.37f, width*0.08f, width*0.08f, 1.0f,true, Touchable.disabled, manager);
			final Image checkColor2 =  SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"check.png", width*0.27f, height*0.30f, width*0.08f, width*0.08f, 1.0f,true, Touchable.disabled, manager);	
			SholoScreen.getImage(groupDialog, LoadingScreen.strPkg+"rectn.png", width*0.34f, height*0.23f, width*0.30f, width*0.13f, 1.0f,true, Touchable.enabled, manager,"play");	
			GetActors.getLabel(groupDialog, "PLAY", font, Color.WHITE, width*0.44f, height*0.24f, width*0.10f, true, Touchable.disabled, false, Align.top);
			groupDialog.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.65f, Interpolation.swing),Actions.run(new Runnable() {
				@Override
				public void run() {
					// The listener is attached only after the slide-in finishes, so taps during
					// the animation do nothing.
					groupDialog.setTouchable(Touchable.enabled);
					groupDialog.addListener(new InputListener() {
					@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							if(pointer==0){
								final Actor actor = groupDialog.hit(x, y, true);
								// Requiring a name skips the unnamed background, panel and check
								// images among the touchable hits.
								if(actor!=null&&actor.getName()!=null&&actor instanceof Image){
									actor.addAction(Actions.sequence(Actions.scaleTo(0.98f, 0.98f, 0.1f),Actions.scaleTo(1.00f, 1.00f, 0.1f),Actions.run(new Runnable() {
										@Override
										public void run() {
											if(actor.getName().equals("user1")){
												strUser = "user1";
												// The user check mark is offset 0.02·width right of
												// the avatar, while the colour check marks align
												// with the circle's x.
												checkUser.setPosition(actor.getX()+width*0.02f, checkUser.getY());
											}else if(actor.getName().equals("user2")){
												strUser = "user2";
												checkUser.setPosition(actor.getX()+width*0.02f, checkUser.getY());
											}else if(actor.getName().equals("c1")){
												color1 = color[0];
												checkColor1.setPosition(actor.getX(), checkColor1.getY());
											}else if(actor.getName().equals("c2")){
												color1 = color[1];
												checkColor1.setPosition(actor.getX(), checkColor1.getY());
											}else if(actor.getName().equals("c3")){
												color1 = color[2];
												checkColor1.setPosition(actor.getX(), checkColor1.getY());
											}else if(actor.getName().equals("c4")){
												color2 = color[3];
												checkColor2.setPosition(actor.getX(), checkColor2.getY());
											}else if(actor.getName().equals("c5")){
												color2 = color[4];
												checkColor2.setPosition(actor.getX(), checkColor2.getY());
											}else if(actor.getName().equals("c6")){
												color2 = color[5];
												checkColor2.setPosition(actor.getX(), checkColor2.getY());
											}else if(actor.getName().equals("play")){
												if(gameObj.adObj!=null){
													gameObj.adObj.showInterstitialAdMob();
												}
												// Fades the stage out, tears down the dialog and
												// restores menu touch before switching to
												// SholoScreen, then fades back in.
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.run(new Runnable() {
													@Override
													public void run() {
														isBackPressed = false;
														if(groupDialog!=null){
															groupDialog.clear();
															groupDialog.remove();
															groupDialog = null;
														}
														groupCommon.setTouchable(Touchable.enabled);
														gameObj.setScreen(new SholoScreen(stage, manager));								
													}
												}),Actions.fadeIn(0.35f)));
											}else if(actor.getName().equals("close")){
												// Closing slides the dialog back off-screen first
												// and only then removes it and unblocks the menu and
												// the back key.
												groupDialog.addAction(Actions.sequence(Actions.moveTo(-width, 0, 0.5f, Interpolation.swing),Actions.run(new Runnable() {
													@Override
													public void run() {
														isBackPressed = false;
														if(groupDialog!=null){
															groupDialog.clear();
															groupDialog.remove();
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
							// Returning false leaves the event unhandled, so no follow-up touch
							// events reach this listener.
							return false;
						}
					});
				}
			})));
			
		}

	}
		
}
