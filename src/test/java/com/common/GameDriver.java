package com.common;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.talnonia.MainPage;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.mockito.stubbing.Answer;

/** Starts MyGdxGame on libGDX's headless backend with a mocked GL, and plays it as a user would: frames of 1/30 s, touches at stage coordinates, the back key. */
public class GameDriver {
    /**
     * The mocked Graphics reports this as every frame's delta, so 30 render calls make one second
     * of play.
     */
    public static final float STEP = 1 / 30f;
    public static MyGdxGame game;
    public static InputProcessor input;

    public static MyGdxGame start(AdDetails adObj) {
        boot(adObj);
        // textures load on the AssetManager's own thread: on a busy machine the menu takes more frames
        runUntil(() -> game.getScreen() instanceof MainPage, 300);
        return game;
    }

    /** Creates the game, which opens its loading screen. */
    public static void boot(AdDetails adObj) {
        // Hides the previous test's screen before the game is rebuilt.
        if (game != null)
            game.setScreen(null);
        // mainLoop is emptied so the headless thread renders nothing; frames happen only in run
        // and runUntil.
        Gdx.app = spy(new HeadlessApplication(new ApplicationAdapter() {}) {
            @Override
            protected void mainLoop() {
            }
        });
        // Stub-only: unstubbed GL calls return defaults and no call is recorded, which keeps long
        // runs light.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Non-zero names, so shaders and programs count as created.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // a texture has a GL name until it is disposed
        when(gl.glGenTexture()).thenReturn(1);
        // Writes 1 into the status buffer, so every shader compiles and every program links.
        Answer<Void> success = invocation -> {
            invocation.<IntBuffer>getArgument(2).put(0, 1);
            return null;
        };
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
        // The screen size is the game's width and height, which touch relies on when it flips y.
        when(Gdx.graphics.getWidth()).thenReturn((int) MyGdxGame.width);
        when(Gdx.graphics.getHeight()).thenReturn((int) MyGdxGame.height);
        when(Gdx.graphics.getDeltaTime()).thenReturn(STEP);
        Gdx.input = mock(Input.class);
        // Keeps whichever processor the current screen installs, so touches and keys reach it.
        doAnswer(invocation -> input = invocation.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        Gdx.net = mock(Net.class);
        game = new MyGdxGame(adObj);
        game.create();
    }

    public static void run(float seconds) {
        // About 30 frames per second asked for; accumulating float steps can add one more.
        for (float t = 0; t < seconds; t += STEP)
            game.render();
    }

    public static boolean runUntil(BooleanSupplier done, float seconds) {
        for (float t = 0; t < seconds && !done.getAsBoolean(); t += STEP)
            game.render();
        // Checked once more after the last frame, so a condition met on that frame still counts.
        return done.getAsBoolean();
    }

    /** A touch at stage coordinates (origin at the bottom left), then one and a half seconds of play. */
    public static void touch(float x, float y) {
        // Input has its origin at the top left, so y is flipped: stage y 474 becomes height - 474.
        input.touchDown((int) x, (int) (MyGdxGame.height - y), 0, 0);
        input.touchUp((int) x, (int) (MyGdxGame.height - y), 0, 0);
        run(1.5f);
    }

    public static void back() {
        input.keyDown(Input.Keys.BACK);
        run(1);
    }
}
