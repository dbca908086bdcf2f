/*
 * Lists the banner, interstitial, rewarded-video and rate-link calls the game can make on a
 * platform.
 */
package com.common;

public interface AdDetails {
    void showHideBannerAdMob(boolean isTop, boolean isBottom);

    boolean isAdMobInterstitialLoaded();

    void showInterstitialAdMob();

    boolean isAdMobRewardVideoLoaded();

    void showAdMobRewardVideo();

    String getRateUrl();
}
