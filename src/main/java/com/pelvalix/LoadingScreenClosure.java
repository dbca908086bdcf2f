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
        LoadingScreen._access$000(loadingScreen).clear();
        MyGdxGame.gameObj.setScreen(new MainPage(LoadingScreen._access$100(loadingScreen), LoadingScreen._access$200(loadingScreen)));
    }
}
