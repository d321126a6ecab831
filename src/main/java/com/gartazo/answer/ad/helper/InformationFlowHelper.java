/*
 * Requests feed ads of a size the caller gives, through the shared ad manager, and places each
 * returned ad view in a container while remembering every view it placed. destroy() walks that
 * record, detaches each view from whatever parent holds it now and empties the record. It can
 * therefore be called after any number of showInfoAd calls, even when they used different
 * containers.
 */
package com.gartazo.answer.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gartazo.answer.ad.config.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads feed ads into containers; destroy() takes out again the ad views this helper put.
 */
public class InformationFlowHelper {
    private final Context mContext;
    /**
     * Grows with every load, across all containers, until destroy() empties it.
     */
    private final List<View> mShown = new ArrayList<>();

    private InformationFlowHelper(Context context) {
        mContext = context;
    }

    public static InformationFlowHelper create(Context context) {
        return new InformationFlowHelper(context);
    }

    /**
     * Replaces what {@code container} holds with one feed ad of widthDp x heightDp (height 0: as
     * high as the ad needs). {@code activity} may be null; the ad does not use it.
     */
    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        AdSlot slot = new AdSlot.Builder()
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.get().createAdNative(mContext).loadNativeExpressAd(slot, ads -> {
            container.removeAllViews();
            for (TTNativeExpressAd ad : ads) {
                View view = ad.getExpressAdView();
                container.addView(view);
                mShown.add(view);
            }
        });
    }

    public void destroy() {
        for (View view : mShown) {
            // A view may already be detached, for example when a later load cleared its container;
            // such views are skipped.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        mShown.clear();
    }
}
