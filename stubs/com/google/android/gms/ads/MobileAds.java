// Stand-in for the Google Mobile Ads SDK (AdMob), which is not here: no ad network, nothing loads, nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This stub gives a new instance per call, while the SDK shares one.
        return new RewardedVideoAd() {
            public void loadAd(String adUnitId, AdRequest request) {
            }

            public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            }

            public void show() {
            }

            public void destroy(Context context) {
            }
        };
    }
}
