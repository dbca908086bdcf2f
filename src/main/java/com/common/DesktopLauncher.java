/*
 * Starts the game in a desktop LWJGL3 window whose size is MyGdxGame's width and height cast to
 * int, passing null to the game's constructor.
 */
package com.common;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode((int) MyGdxGame.width, (int) MyGdxGame.height);
        new Lwjgl3Application(new MyGdxGame(null), config);
    }
}
