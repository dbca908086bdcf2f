/*
 * Holds the rating link and the fallback store link for the store given by store_id. The
 * constructor resolves both once, and the getters return them.
 */
package com.common;

import android.content.Context;

public class SignInDetails {
    private String default_url, rate_url;
    private Context context;
    private int store_id, product_id;
    public SignInDetails(Context context, int store_id, int product_id)
    {
        this.context = context;
        this.store_id = store_id;
        this.product_id = product_id;
        getLink();
    }
    public void getLink()
    {
        // Ids 1, 2 and 3 pick fixed links. Any other id, including 0 or a negative one, falls to
        // the default case. That case is the only one that builds its rate link from the app's
        // package name, so it is the only one that uses the context.
        switch (store_id){
            case 1:
                rate_url = "https://www.amazon.com/mobile-apps/b?ie=UTF8&node=2350149011";
                default_url = "https://www.amazon.com/s/ref=bl_dp_s_web_0?ie=UTF8&search-alias=aps&field-brandtextbin=Example+Studio&node=2350149011";
                break;
            case 2:
                rate_url = "http://slideme.org/";
                default_url = "http://slideme.org/";
                break;
            case 3:
                rate_url = "http://www.aptoide.com/";
                default_url = "http://www.aptoide.com/";
                break;
            default:
                rate_url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                default_url = "https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en";
                break;
        }
    }
    public String getRateLink() {
        return rate_url;
    }
    public String getDefaultLink() {
        return default_url;
    }
}
