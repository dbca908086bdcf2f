/*
 * Runs the Android side under Robolectric: it starts the launcher activity through its whole
 * lifecycle, feeds the messaging service two messages and builds store details for several stores,
 * checking layout, links and log output. The shadow class makes the libGDX backend's GL 2.0 check
 * pass so that the activity can create its game view. logged reads back what each part wrote to
 * the Android log under a given tag.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * instrumentedPackages lets Robolectric rewrite the libGDX Android backend, which is not part of
 * the SDK, so that the shadow declared below takes effect there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** Stand-in for the device's GL: Robolectric has no EGL to ask whether GL ES 2.0 is there. */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    /**
     * Returns the messages of one tag in the order ShadowLog recorded them; the tests compare
     * whole lists, so any extra or reordered line fails them.
     */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void launcherShowsTheGameWithItsBannersAndHandsAdsOnToRevMob() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();

        // The casts on the next lines rely on this child order: the game view first, then the two
        // banners.
        assertEquals(3, launcher.layout.getChildCount());
        assertTrue(launcher.layout.getChildAt(0) instanceof GLSurfaceView20);
        AdView top = (AdView) launcher.layout.getChildAt(1), bottom = (AdView) launcher.layout.getChildAt(2);
        assertEquals("admob-banner-id", bottom.adUnitId);
        assertSame(launcher, ((MyGdxGame) launcher.getApplicationListener()).adObj);
        String store = "https://play.google.com/store/apps/details?id=" + launcher.getPackageName();
        assertEquals(store, launcher.getRateUrl());
        assertEquals(store, launcher.getDefaultUrl());

        assertFalse(launcher.isAdMobInterstitialLoaded());
        assertFalse(launcher.isAdMobRewardVideoLoaded());
        launcher.showInterstitialAdMob();
        launcher.showAdMobRewardVideo();
        // Runs the tasks waiting on the main looper before the log is read, so lines written by
        // queued work are counted too.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("full page ad asked for, none loaded", "reward video asked for, none loaded"), logged("RevMob"));

        // The banners follow the activity: pause and resume reach both, and destroy after stop
        // marks both destroyed.
        controller.pause();
        assertTrue(top.isPaused && bottom.isPaused);
        controller.resume();
        assertFalse(top.isPaused || bottom.isPaused);
        controller.pause().stop().destroy();
        assertTrue(top.isDestroyed && bottom.isDestroyed);
    }

    @Test
    public void messagesAreLoggedWithTheirSenderAndBody() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender-1", "hello"));
        // A message with a null body logs only its sender line, as the expected list shows.
        service.onMessageReceived(new RemoteMessage("sender-2", null));
        assertEquals(List.of("From: sender-1", "Notification Message Body: hello", "From: sender-2"), logged("FCM Service"));
    }

    @Test
    public void storesGiveTheirOwnLinks() {
        Context context = RuntimeEnvironment.getApplication();
        // The second argument picks the store: 1, 2 and 3 each give a fixed link, and 0 gives the
        // Play Store page built from the package name.
        assertEquals("https://www.amazon.com/mobile-apps/b?ie=UTF8&node=2350149011", new SignInDetails(context, 1, 0).getRateLink());
        assertEquals("http://slideme.org/", new SignInDetails(context, 2, 0).getDefaultLink());
        assertEquals("http://www.aptoide.com/", new SignInDetails(context, 3, 0).getRateLink());
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), new SignInDetails(context, 0, 0).getRateLink());
    }
}
