/*
 * Creates and manages the AdMob banner, interstitial and rewarded-video ads for one Activity. The
 * constructor reads the ad unit and test-device ids from string resources and initializes the SDK.
 * It then builds two banners inside the given RelativeLayout and starts loading the interstitial
 * and the rewarded video. Each ad's listener keeps a private loaded flag current, and the
 * show/hide method and the isLoaded getters read those flags. The interstitial and the rewarded
 * video request a new ad whenever one is closed, and the host Activity is expected to forward its
 * pause, resume and destroy events to the matching methods.
 */
package com.common;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobAds {

    /**
     * Test-device ids read from resources; every ad request built in this class registers both, so
     * those two devices receive test ads.
     */
    String  strEmu="";
    String strPhone="";

    /**
     * Both banners use the same banner unit id; the top one starts hidden and the bottom one
     * starts visible.
     */
    AdView topAdView,bottomAdView;
    RelativeLayout layout;

    public String strAdMobBanner;
    public String strAdMobInterstitial;
    public String strAdMobReward;
    public String strAdmobid;


    public RewardedVideoAd rewardVideoObj;
    InterstitialAd fullPageAdObj;

    private Activity activity;
    /**
     * Loaded flags start false and are written only by the ad listeners on load, failure or close;
     * showHideBannerAdMob and the public getters read them.
     */
    private boolean isInterstitialLoaded;
    private boolean isRewardLoaded;
    private boolean isTopBannerLoaded;
    private boolean isBottomBannerLoaded;


    /**
     * setting id of ad mob from string values
     * loading banner
     */
    public AdMobAds(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;

        strAdmobid=activity.getString(R.string.app_id);

        strAdMobBanner = activity.getString(R.string.app_admob_banner);
        strAdMobInterstitial = activity.getString(R.string.app_admob_interstitial);
        strAdMobReward = activity.getString(R.string.app_admob_reward);
        strEmu=activity.getString(R.string.app_emu);
        strPhone=activity.getString(R.string.app_mobile);

        // The SDK is initialized with the app id before any ad object is created, which is why the
        // three load calls follow it.
        MobileAds.initialize(activity, strAdmobid);

        System.out.println(" starting admob session ");
        showToast(" starting admob session");
        // Each load is asynchronous, so the loaded flags stay false until the matching listener
        // callback fires.
        loadBanner();
        loadInterstitial();
        loadRewardVideo();
    }

    /**
     * loading admobs banner add listener events and also setting the view
     */
    private void loadBanner() {

        topAdView = new AdView(activity);
        topAdView.setAdUnitId(strAdMobBanner);
        // Fixed 320x50 size, shared by both banners.
        topAdView.setAdSize(new AdSize(320, 50));
        // The top banner starts GONE and becomes visible only through showHideBannerAdMob after it
        // has loaded.
        topAdView.setVisibility(View.GONE);
        AdRequest adRequest=new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build();
        if(topAdView!=null && adRequest!=null) {
            topAdView.loadAd(adRequest);
        }

        // Aligning to both parent sides with no vertical rule stretches the top banner across the
        // layout's width at its top edge.
        RelativeLayout.LayoutParams topAdParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topAdParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topAdParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (topAdView != null) {
            layout.addView(topAdView, topAdParam);
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    isTopBannerLoaded = true;
                    showToast("load banner top  of admob");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    isTopBannerLoaded = false;
                    showToast("failed to load banner top  of admob");
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Clearing the flag on close means later showHideBannerAdMob calls leave this
                    // banner's visibility untouched until another load succeeds.
                    isTopBannerLoaded = false;

                }
            });
        }

        bottomAdView = new AdView(activity);
        bottomAdView.setAdUnitId(strAdMobBanner);
        bottomAdView.setAdSize(new AdSize(320, 50));
        // Reuses the request built for the top banner; a new one is built only if that request is
        // null.
        if(adRequest==null){
            adRequest=new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build();
        }
       if(bottomAdView!=null && adRequest!=null) {
            bottomAdView.loadAd(adRequest);
            // Unlike the top banner, the bottom banner is visible as soon as it is added, before
            // its ad has loaded.
            bottomAdView.setVisibility(View.VISIBLE);

          RelativeLayout.LayoutParams bottomAdParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          // The extra bottom rule pins this banner to the bottom edge while it spans the width
          // like the top one.
          bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
          layout.addView(bottomAdView, bottomAdParam);

          bottomAdView.setAdListener(new AdListener() {
              @Override
              public void onAdLoaded() {
                  isBottomBannerLoaded = true;
                  showToast("load banner bottom  of admob");
              }

              @Override
              public void onAdFailedToLoad(int errorCode) {
                  isBottomBannerLoaded = false;
                  showToast("failed to load banner bottom  of admob");
              }

              @Override
              public void onAdOpened() {

              }

              @Override
              public void onAdLeftApplication() {

              }

              @Override
              public void onAdClosed() {
                  isBottomBannerLoaded = false;
              }
          });
       }
    }

    /**
     * loading admob interatitial ad and setting up of the events of it
     */
    private void loadInterstitial() {

        // A new InterstitialAd object replaces the previous one on every call, including the
        // reload triggered from onAdClosed.
        fullPageAdObj = new InterstitialAd(activity);
        fullPageAdObj.setAdUnitId(strAdMobInterstitial);
        AdRequest adReq=new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build();
        fullPageAdObj.loadAd(adReq);

        fullPageAdObj.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                isInterstitialLoaded = true;
               showToast(" interstitial loaded of admob");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isInterstitialLoaded = false;
                showToast("failed to load interstitial  of admob");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // The flag is cleared and loadInterstitial runs again, so a fresh ad is requested
                // for the next show and the getter reports true only once it loads.
                isInterstitialLoaded = false;
                loadInterstitial();
            }
        });
    }


    /**
     * loading admob reward video ad and setting up of its events
     */
    private void loadRewardVideo() {
        // The rewarded video object comes from the SDK for this activity, and its unit id is
        // passed with each load request rather than set on the object.
        rewardVideoObj = MobileAds.getRewardedVideoAdInstance(activity);
        AdRequest adRequestReward = new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build();
        rewardVideoObj.loadAd(strAdMobReward, new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build());
        rewardVideoObj.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

                showToast("admob video has been loaded ");
                isRewardLoaded = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                showToast(" admob video started ");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // On close the same instance requests another video, so isAdMobRewardLoaded turns
                // true again only after that load succeeds.
                isRewardLoaded = false;
                rewardVideoObj.loadAd(strAdMobReward, new AdRequest.Builder().addTestDevice(strEmu).addTestDevice(strPhone).build());
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                showToast(" admob reward video failed to load ");
                isRewardLoaded = false;
            }
        });
    }

    /**
     * admob tying the event of aonpause activity of android in banner
     */
    public void onPause() {

        if (topAdView != null) {
            // Pauses both banners; the host Activity should call this from its own onPause, and
            // onResume from its onResume.
            topAdView.pause();
        }
       if (bottomAdView != null) {
            bottomAdView.pause();
        }
    }

    /**
     * admob tying the event of onresume activity of android in banner
     */
    public void onResume() {
        if (topAdView != null) {
            topAdView.resume();
        }
        if(bottomAdView != null) {
            bottomAdView.resume();
        }
    }

    /**
     * admob tying the event of onDestroy activity of android in banner and reward video
     */
    public void onDestroy() {
        if (topAdView != null) {
            topAdView.destroy();
      }
      if(bottomAdView!=null){
          bottomAdView.destroy();
      }
      if (rewardVideoObj != null) {
          // The rewarded video is destroyed with the activity as context; the interstitial has no
          // destroy step here.
          rewardVideoObj.destroy(activity);
      }

    }

    /**
     * showing and hiding howing Ad mob banner ad
     *
     * @param isTop    for top banner
     * @param isBottom for bottom banner
     */
    public void showHideBannerAdMob(final boolean isTop, final boolean isBottom) {

        // Visibility changes are posted to the UI thread, so this method may be called from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A banner changes only when its flag is true; for example,
                // showHideBannerAdMob(false, true) with only the bottom banner loaded leaves the
                // top banner GONE as created and makes the bottom one VISIBLE.
                if (isTopBannerLoaded)
                  topAdView.setVisibility(isTop ? View.VISIBLE : View.GONE);
                if (isBottomBannerLoaded)
                  bottomAdView.setVisibility(isBottom ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * return value of loaded of interstitial variable
     *
     * @return admob
     */
    public boolean isAdMobInterstitialLoaded() {
        // True only between a successful load and the next failure or close.
        return isInterstitialLoaded;
    }

    /**
     * return value of loaded of reward video variable
     *
     * @return admob
     */
    public boolean isAdMobRewardLoaded() {
        return isRewardLoaded;
    }


    /**
     * toast for ad mobs only for test
     */
    public void showToast(String comment) {

    }
}
