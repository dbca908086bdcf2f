// Stand-in for the RevMob ad network, which is not here: nothing ever loads, and an ad asked for is not shown.
package com.common;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class RevMobAds {
    public boolean isFullPageLoaded, isRewardVideoLoaded;

    public RevMobAds(Activity activity, AdDetails adDetails, String appId, RelativeLayout layout) {
    }

    public void showFullPageAd() {
        Log.d("RevMob", "full page ad asked for, none loaded");
    }

    public void showRewardVideo() {
        Log.d("RevMob", "reward video asked for, none loaded");
    }
}
