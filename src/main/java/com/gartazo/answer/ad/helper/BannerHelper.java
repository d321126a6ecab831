/*
 * Builds an express banner slot whose accepted width is the screen width converted to dp and whose
 * height is 60 dp. It loads the banner through the shared ad manager and replaces the layout's
 * children with the loaded ad view.
 */
package com.gartazo.answer.ad.helper;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.gartazo.answer.ad.config.TTAdManagerHolder;
import com.gartazo.answer.ad.util.Tool;

/**
 * Loads a banner ad, as wide as the screen, into a layout.
 */
public class BannerHelper {
    private final Activity mActivity;

    private BannerHelper(Activity activity) {
        mActivity = activity;
    }

    public static BannerHelper create(Activity activity) {
        return new BannerHelper(activity);
    }

    public void showBanner(RelativeLayout layout, Activity activity) {
        // Example: a screen 1080 px wide at density 3 gives an accepted width of 360 dp.
        AdSlot slot = new AdSlot.Builder()
                .setExpressViewAcceptedSize(Tool.px2dip(activity, Tool.getScreenWidth(activity)), 60)
                .build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadBannerExpressAd(slot, ads -> {
            layout.removeAllViews();
            layout.addView(ads.get(0).getExpressAdView());
        });
    }
}
