/*
 * Runs midway through the loading fade: it clears the loading group and sets MainPage as the
 * screen, passing on the same stage and asset manager.
 */
package com.pelvalix;

import com.common.MyGdxGame;
import com.talnonia.MainPage;

class LoadingScreenClosure implements Runnable {
    final LoadingScreen loadingScreen;
    LoadingScreenClosure(LoadingScreen loadingScreen) {
        this.loadingScreen = loadingScreen;
    }
    @Override
    public void run() {
        LoadingScreen.getGroup(loadingScreen).clear();
        MyGdxGame.gameObj.setScreen(new MainPage(LoadingScreen.getStage(loadingScreen), LoadingScreen.getManager(loadingScreen)));
    }
}
