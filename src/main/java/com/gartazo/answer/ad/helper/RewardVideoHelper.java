/*
 * Loads one reward video through the shared ad manager and plays it over the activity as soon as
 * it arrives. Of the video's events, only its close reaches the caller's listener.
 */
package com.gartazo.answer.ad.helper;

import android.app.Activity;

import com.gartazo.answer.ad.config.TTAdManagerHolder;

/**
 * Loads a reward video and plays it over an activity.
 */
public class RewardVideoHelper {

    /**
     * Hears when the video is closed.
     */
    public interface OnRewardVideoListener {
        void onVideoClose();
    }

    public static void loadAndShow(Activity activity, OnRewardVideoListener listener) {
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(ad -> {
            ad.setRewardAdInteractionListener(listener::onVideoClose);
            ad.showRewardVideoAd(activity);
        });
    }
}
