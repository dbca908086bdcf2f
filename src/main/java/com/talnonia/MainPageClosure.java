/*
 * Runnable that restores touch input on the main page's common group, clears its back-pressed
 * flag, and switches to a new ScreenSholoMainPage that reuses the same manager and stage.
 */
package com.talnonia;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.common.MyGdxGame;
import com.pelvalix.ScreenSholoMainPage;

class MainPageClosure implements Runnable {
  final MainPage mainPage;

  MainPageClosure(MainPage mainPage) {
    this.mainPage = mainPage;
  }

  @Override
  public void run() {
    this.mainPage.groupCommon.setTouchable(Touchable.enabled);
    this.mainPage.isBackPressed = false;

    MyGdxGame.gameObj.setScreen(new ScreenSholoMainPage(this.mainPage.manager, this.mainPage.stage));
  }
}
