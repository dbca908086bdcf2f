/*
 * Hosts the libGDX game view and the two ad helpers in one RelativeLayout, and answers the game's
 * ad and store-link requests through AdDetails. onCreate sets up a fullscreen window, wraps the
 * game view in the layout, builds adMobAds and revmobads around that same layout, and only then
 * makes the layout the content view. Pause, resume and destroy are passed to adMobAds before the
 * superclass handles them. Interstitial and reward requests check adMobAds first and fall back to
 * revmobads, and the show calls are posted to the UI thread.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements AdDetails {
	Context contextObj;

	Activity activityObj;

	private AdMobAds adMobAds;

	boolean iss;

	private RevMobAds revmobads;
	RelativeLayout layout;
	private int GAME_ID = 1004;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MultiDex.install(this);
		// Window features must be requested before setContentView, so these window changes come
		// ahead of any content being set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		//To remove the android status bar and application title bar.

		layout = new RelativeLayout(this);
		// Both fields point at this activity; activityObj is the one used later to post ad calls
		// to the UI thread.
		activityObj = this;
		contextObj = this;


		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();


		config.useWakelock = true;
		config.hideStatusBar = true;
		config.useImmersiveMode = true;
/**
 * this is the essential method for hiding action bar and status bar
 * */


		View gameView = initializeForView(new MyGdxGame(this), config);
		// The game view goes into the layout before either ad helper is built, and setContentView
		// runs only after both helpers exist.
		layout.addView(gameView);
		adMobAds = new AdMobAds(this, layout);//object of Admobs

		// The RevMob key is read from the app_revmob string resource.
		revmobads = new RevMobAds(this, this, getString(R.string.app_revmob), layout);//object of revmob


		setContentView(layout);


	}

	/*

	* Method for admob related code
	* they're important in lifecycle of application*/
	public void onPause() {
		// The ad helper is paused before the superclass pauses the game; resume and destroy follow
		// the same order.
		adMobAds.onPause();
		super.onPause();
	}

	public void onResume() {
		adMobAds.onResume();
		super.onResume();
	}

	public void onDestroy() {
		adMobAds.onDestroy();
		super.onDestroy();
	}

	/*******************************************************************************
	 * method for app's details related code
	 *
	 */

	public String getRateUrl() {
		// Both URL methods return the same store page, built from this app's package name.
		return "https://play.google.com/store/apps/details?id=" + getPackageName();
	}

	public String getDefaultUrl() {
		return "https://play.google.com/store/apps/details?id=" + getPackageName();
	}

	/******************************************************************************
	 * method releated to admob ads of Banner,Interstitial & video ad
	 */


	@Override
	public void showHideBannerAdMob(boolean isTop, boolean isBottom) {
		adMobAds.showHideBannerAdMob(isTop, isBottom);
	}

	@Override
	public boolean isAdMobInterstitialLoaded() {
		// Reports true when adMobAds has an interstitial; otherwise it returns
		// revmobads.isFullPageLoaded.
		return adMobAds.isAdMobInterstitialLoaded() ? true : revmobads.isFullPageLoaded;
	}

	@Override
	public void showInterstitialAdMob() {

		// Posting to the UI thread lets the game call this from its own thread; the load check
		// runs again at the moment of showing.
		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adMobAds.isAdMobInterstitialLoaded()) {
					adMobAds.fullPageAdObj.show();
				} else {
					if (revmobads != null) {
						revmobads.showFullPageAd();
					}
				}
			}
		});

	}

	@Override
	public boolean isAdMobRewardVideoLoaded() {
		// Same fallback as the interstitial check, using revmobads.isRewardVideoLoaded.
		return adMobAds.isAdMobRewardLoaded() ? true : revmobads.isRewardVideoLoaded;
	}

	@Override
	public void showAdMobRewardVideo() {

		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adMobAds.isAdMobRewardLoaded()) {
					adMobAds.rewardVideoObj.show();
				} else {

					if (revmobads != null) {
						revmobads.showRewardVideo();
					}

				}
			}
		});

	}

//----------------------------------------------------------------------------------------

	/*
	 * The method for showing the toast messages
	 */
	public void showToast(String comment) {

	}

}
