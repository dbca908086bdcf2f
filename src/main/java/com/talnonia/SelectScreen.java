/*
 * Presents a menu of three player-count buttons on a Stage that is handed in and later passed on,
 * and opens a popup of selectable rows for the chosen count. Touches reach actors through scene2d
 * listeners that pick the touched actor by its name, play a short press animation and only then
 * act, so each reaction lands about 0.4 seconds after the touch. Key presses pass through an input
 * multiplexer to keyDown first, then to the stage. Popup state lives in groupPopup, touch and the
 * img fields, which the popup listener, the back handler and dispose all read or clear; hide
 * releases the groups and fonts when the game switches screens.
 */
package com.talnonia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.common.MyGdxGame;
import com.pelvalix.LoadingScreen;

/**
 * Extending InputAdapter lets this object sit in the multiplexer and receive raw key events, while
 * Screen supplies the show, render and hide lifecycle the game drives.
 */
public class SelectScreen extends InputAdapter implements Screen{
	/**
	 * Shared with the next screen: MainPage receives this same stage, so dispose detaches this
	 * screen's groups instead of disposing the stage.
	 */
	public Stage stage; 
	public AssetManager manager;
	/**
	 * Parent of the background and the count buttons; the constructor attaches it to the stage and
	 * show fills it.
	 */
	Group groupCommon;
	private String strMode; 
	BitmapFont font1,font2;
	
	public SelectScreen(Stage stage,AssetManager manager,String strMode) { 
		this.stage = stage;
		this.manager=manager;
		this.strMode=strMode;
		
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
	}

	@Override
	public void show() {  
		// The background starts at minus 10 percent and measures 120 percent of the screen, so it
		// overhangs every edge; on a 480 by 800 screen it spans x from -48 to 528 and y from -80
		// to 880. Touchable.disabled keeps hit from ever returning it.
		GetActors.getImage(groupCommon, LoadingScreen.strPkg+"bg2.png", -MyGdxGame.width*0.1f ,-MyGdxGame.height*0.1f, MyGdxGame.width*1.2f,MyGdxGame.height * 1.2f, 1f,1f, true, Touchable.disabled, manager);

		font1 = new BitmapFont(Gdx.files.internal(LoadingScreen.strPkg+"nameFont.fnt")); 
		// Scale follows screen width: at 480 pixels wide font1 scales by 3.84 and font2 below by
		// 1.68; linear filtering smooths the enlarged glyphs.
		font1.getData().setScale(MyGdxGame.width*0.008f);
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		font2 = new BitmapFont(Gdx.files.internal(LoadingScreen.strPkg+"nameFont.fnt")); 
		font2.getData().setScale(MyGdxGame.width*0.0035f);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Each button is 40 percent of the width starting at 30 percent, so it is centred, and the
		// buttons step down by 15 percent of the height; the trailing strings "2", "3" and "4" are
		// the names the listener below tests.
		GetActors.getImage(groupCommon, LoadingScreen.strPkg+"pl2.png", MyGdxGame.width*0.3f,MyGdxGame.height*0.65f, MyGdxGame.width*0.4f, MyGdxGame.width*0.135f, 1f,true, Touchable.enabled, "2", manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg+"pl3.png", MyGdxGame.width*0.3f,MyGdxGame.height*0.5f, MyGdxGame.width*0.4f, MyGdxGame.width*0.135f, 1f,true, Touchable.enabled, "3", manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg+"pl4.png", MyGdxGame.width*0.3f,MyGdxGame.height*0.35f, MyGdxGame.width*0.4f, MyGdxGame.width*0.135f, 1f,true, Touchable.enabled, "4", manager);

		groupCommon.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) { 
				// Only pointer 0, the first finger, is handled, so a second finger on a
				// multi-touch screen triggers nothing.
				if(pointer == 0){
					// The listener sits on the group, so x and y arrive in the group's
					// coordinates; hit with true skips disabled actors such as the background, and
					// the next check drops unnamed actors.
					final Actor actor = groupCommon.hit(x, y, true); 
					if(actor!=null && actor.getName()!= null ){
						// The press shrinks the actor to 97 percent over 0.2 seconds and restores
						// it over another 0.2 seconds; only then does the runnable choose a branch
						// by name.
						actor.addAction(Actions.sequence(Actions.scaleTo(0.97f, 0.97f,0.2f),Actions.scaleTo(1f, 1f,0.2f),Actions.run(new Runnable() {
							@Override
							public void run() { 
								if("play".equals(actor.getName())){
									stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),Actions.run(new Runnable() {
										@Override
										public void run() {
										}
									}),Actions.fadeIn(0.5f))); 
								}
								else if("2".equals(actor.getName())){
									// playerwork ignores this while a popup exists, which matters
									// because the popup's backdrop is not touchable, so taps on it
									// fall through to these buttons underneath.
									playerwork(2);
								}
								else if("3".equals(actor.getName())){
									playerwork(3);
								}
								else if("4".equals(actor.getName())){
									playerwork(4);
								}
							}
						})));
					}
				}
				// Returning false leaves the touch unhandled, so this listener receives no touchUp
				// or drag for it.
				return false;
			}
		});  
		// this comes before stage, so keyDown sees Back and Escape first; since keyDown returns
		// false the stage still receives them.
		Gdx.input.setInputProcessor(new InputMultiplexer(this,stage)); 
		// Makes the Android back key arrive as Keys.BACK instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		// The no-argument act advances actions by the frame's delta time, capped at 1/30 second;
		// without it no fade or press animation would progress.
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
		// Game.setScreen calls hide on the outgoing screen, so teardown happens here;
		// isBackPressed is cleared because the branch that leaves for MainPage never resets it.
		clean();
		isBackPressed=false;
		dispose();
	}

	@Override
	public void dispose() {
		// The null checks cover dispose running before show or with no popup open; Group.clear
		// drops children, actions and listeners, and remove detaches the group from the shared
		// stage so the next screen neither draws nor hit-tests it.
		if(groupCommon!=null){
			groupCommon.clear();
			groupCommon.remove();
		}
		if(groupPopup!=null){
			groupPopup.clear();
			groupPopup.remove();
		} 
		if(font1!=null)
			font1.dispose();
		if(font2!=null)
			font2.dispose();
	}

	public void clean() { 
	}
	
	/**
	 * Set while a back-triggered fade runs, so repeated presses during the fade are ignored; the
	 * popup branch clears it when its fade ends, and hide clears it after leaving.
	 */
	boolean isBackPressed;
	// Back or Escape closes the popup, otherwise returns to the main page
	@Override
	public boolean keyDown(int keycode) { 
		if ((keycode == Keys.BACK || Keys.ESCAPE == keycode ) && !isBackPressed) {
			isBackPressed = true;
			System.out.println(" back has been pressed ");  
			// An open popup takes priority: the first back press only closes it and the screen
			// stays.
			if(groupPopup !=null){
				stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.run(new Runnable() {
					@Override
					public void run() {
						// Rechecked inside the delayed runnable because the popup's cross may have
						// removed it during the fade.
						if(groupPopup !=null){
							groupPopup.clear();
							groupPopup.remove();
							groupPopup = null;  
						}
						isBackPressed = false;
					}
				}),Actions.fadeIn(0.25f))); 
			} else {
				stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),Actions.run(new Runnable() {
					@Override
					public void run() {
						// The same stage and asset manager are passed on; setScreen then calls
						// hide here, which removes this screen's groups.
						MyGdxGame.gameObj.setScreen(new MainPage(stage,manager));
					}
				}),Actions.fadeIn(0.5f)));  
			} 
		} 
		return false;
	}
	
	/**
	 * touch holds the zero-based index of the checked row, set by the out1 to out4 taps; total
	 * records the count passed to playerwork.
	 */
	private int touch,total;
	Group groupPopup;
	/**
	 * The check boxes at the end of each row; img3 is assigned only by the three- and four-player
	 * layouts and img4 only by the four-player one.
	 */
	Image img1,img2,img3,img4;
	/**
	 * Builds a popup group above groupCommon with a backdrop, a close cross, one row of piece
	 * images per player, a check box per row and a play button, with row one starting as done.png.
	 */
	public void playerwork(int playerCount)
	{ 
			if(groupPopup ==null){
				total = playerCount;
				groupPopup=new Group();  
				stage.addActor( groupPopup);

				// The backdrop is a square 80 percent of the width wide, 10 percent in; being
				// disabled, hit never returns it, and the same holds for every disabled image
				// named "2" below.
				GetActors.getImage(groupPopup, LoadingScreen.strPkg+"bg2.png", MyGdxGame.width*0.1f ,MyGdxGame.height*0.25f, MyGdxGame.width*0.8f,MyGdxGame.width * 0.8f, 1f, true, Touchable.disabled, "2", manager); 
				GetActors.getImage(groupPopup, LoadingScreen.strPkg+"cross.png", MyGdxGame.width*0.88f, MyGdxGame.height * 0.72f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled, "cross", manager);
				// Two-player rows: row one shows p0 and p2, row two p1 and p3.
				if(playerCount == 2){
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p0.png", MyGdxGame.width*0.2f, MyGdxGame.height * 0.6f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.disabled, "2", manager);
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p2.png", MyGdxGame.width*0.4f, MyGdxGame.height * 0.6f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.disabled, "2", manager);
					img1 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"done.png", MyGdxGame.width*0.64f, MyGdxGame.height * 0.6f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.enabled, "out1", manager); 
					
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p1.png", MyGdxGame.width*0.2f, MyGdxGame.height * 0.45f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.disabled, "2", manager);
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p3.png", MyGdxGame.width*0.4f, MyGdxGame.height * 0.45f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.disabled, "2", manager);
					img2 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.64f, MyGdxGame.height * 0.45f,MyGdxGame.width*0.125f, MyGdxGame.width * 0.125f, 1f, true, Touchable.enabled, "out2", manager); 
							
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"playbtn.png", MyGdxGame.width*0.44f, MyGdxGame.height * 0.28f,MyGdxGame.width*0.12f, MyGdxGame.width * 0.12f, 1f, true, Touchable.enabled, "play", manager);
						
				}
				else if(playerCount == 3){
					for (int i = 0; i < 3; i++) {
						// Three columns at 20, 35 and 50 percent of the width, with the check box
						// at 70 percent.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+i+".png", MyGdxGame.width*0.2f + MyGdxGame.width*0.15f*i, MyGdxGame.height * 0.6f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.disabled, "2", manager);
					}
					img1 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"done.png", MyGdxGame.width*0.7f, MyGdxGame.height * 0.6f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.enabled, "out1", manager);
						
					for (int i = 0; i < 3; i++) {
						// i+1 wraps 3 to 0, so this row reads p1, p2, p0, the first row rotated by
						// one.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+(i+1>2?0:(i+1))+".png", MyGdxGame.width*0.2f + MyGdxGame.width*0.15f*i, MyGdxGame.height * 0.49f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.disabled, "2", manager);
					}
					img2 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.7f, MyGdxGame.height * 0.49f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.enabled, "out2", manager);
						
					for (int i = 0; i < 3; i++) {
						// The nested conditional maps i = 0, 1, 2 to 2, 0, 1, giving p2, p0, p1.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+(i==0?2:(i==1?0:1))+".png", MyGdxGame.width*0.2f + MyGdxGame.width*0.15f*i, MyGdxGame.height * 0.38f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.disabled, "2", manager);
					}
					img3 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.7f, MyGdxGame.height * 0.38f,MyGdxGame.width*0.11f, MyGdxGame.width * 0.11f, 1f, true, Touchable.enabled, "out3", manager);
					 
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"playbtn.png", MyGdxGame.width*0.44f, MyGdxGame.height * 0.28f,MyGdxGame.width*0.12f, MyGdxGame.width * 0.12f, 1f, true, Touchable.enabled, "play", manager);
						
				}
				else if(playerCount == 4){
					for (int i = 0; i < 4; i++) {
						// Four columns at 15, 28.5, 42 and 55.5 percent of the width, with the
						// check box at 72 percent.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+i+".png", MyGdxGame.width*0.15f + MyGdxGame.width*0.135f*i, MyGdxGame.height * 0.63f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.disabled, "2", manager);
					}
					img1 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"done.png", MyGdxGame.width*0.72f, MyGdxGame.height * 0.63f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled, "out1", manager);
						
					for (int i = 0; i < 4; i++) {
						// i+1 wraps 4 to 0, so this row reads p1, p2, p3, p0.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+(i+1>3?0:(i+1))+".png", MyGdxGame.width*0.15f + MyGdxGame.width*0.135f*i, MyGdxGame.height * 0.54f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.disabled, "2", manager);
					}
					img2 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.72f, MyGdxGame.height * 0.54f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled, "out2", manager);
						
					for (int i = 0; i < 4; i++) {
						// Maps i = 0, 1, 2, 3 to 2, 3, 1, 0.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+(i==0?2:(i==1?3:(i==3?0:1)))+".png", MyGdxGame.width*0.15f + MyGdxGame.width*0.135f*i, MyGdxGame.height * 0.45f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.disabled, "2", manager);
					}
					img3 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.72f, MyGdxGame.height * 0.45f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled, "out3", manager);
						
					for (int i = 0; i < 4; i++) {
						// Maps i = 0, 1, 2, 3 to 3, 0, 2, 1.
						GetActors.getImage(groupPopup, LoadingScreen.strPkg+"p"+(i==0?3:(i==1?0:(i==3?1:2)))+".png", MyGdxGame.width*0.15f + MyGdxGame.width*0.135f*i, MyGdxGame.height * 0.36f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.disabled, "2", manager);
					}
					img4 = GetActors.getImage(groupPopup, LoadingScreen.strPkg+"outline.png", MyGdxGame.width*0.72f, MyGdxGame.height * 0.36f,MyGdxGame.width*0.1f, MyGdxGame.width * 0.1f, 1f, true, Touchable.enabled, "out4", manager);
					
					GetActors.getImage(groupPopup, LoadingScreen.strPkg+"playbtn.png", MyGdxGame.width*0.44f, MyGdxGame.height * 0.27f,MyGdxGame.width*0.12f, MyGdxGame.width * 0.12f, 1f, true, Touchable.enabled, "play", manager);
				
				}
				
				// Follows the menu listener's pointer, hit and press-animation pattern, but
				// hit-tests only within the popup.
				groupPopup.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) { 
						if(pointer == 0){
							final Actor actor = groupPopup.hit(x, y, true); 
							if(actor!=null && actor.getName()!= null ){
								actor.addAction(Actions.sequence(Actions.scaleTo(0.97f, 0.97f,0.2f),Actions.scaleTo(1f, 1f,0.2f),Actions.run(new Runnable() {
									@Override
									public void run() { 
										if("play".equals(actor.getName())){
											stage.addAction(Actions.sequence(Actions.fadeOut(0.5f),Actions.run(new Runnable() {
												@Override
												public void run() {
												}
											}),Actions.fadeIn(0.5f))); 
										}
										else if("cross".equals(actor.getName())){
												stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.run(new Runnable() {
													@Override
													public void run() {
														// Checked because a Back press may already have
														// removed the popup during this fade; setting
														// groupPopup to null lets playerwork open a new one.
														if(groupPopup !=null){
															groupPopup.clear();
															groupPopup.remove();
															groupPopup = null; 
														}
													}
												}),Actions.fadeIn(0.25f))); 
										}
										else if("out1".equals(actor.getName())){
											// Tapping a row checks it and unchecks the others, so
											// only the tapped row shows done.png; the null checks
											// are needed because img3 and img4 stay unassigned
											// until a three- or four-player popup is built.
											touch =0;
											// Each tap wraps the texture obtained from manager
											// through getAssetTexture in a fresh Sprite and
											// SpriteDrawable.
											img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"done.png", manager))));
											img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img3!=null)
											img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img4!=null)
											img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
										}
										else if("out2".equals(actor.getName())){
											// Second row: index 1, checked here while rows one,
											// three and four are reset to outline.png.
											touch =1;
											img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"done.png", manager))));
											img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img3!=null)
											img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img4!=null)
											img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
										}
										else if("out3".equals(actor.getName())){
											touch =2;
											img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"done.png", manager))));
											img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img4!=null)
											img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
										}
										else if("out4".equals(actor.getName())){
											touch =3;
											img4.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"done.png", manager))));
											img1.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											img2.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
											if(img3!=null)
											img3.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg+"outline.png", manager))));
										}
									}
								})));
							}
						}
						return false;
					}
				});  
		}
	  
	} 
}
