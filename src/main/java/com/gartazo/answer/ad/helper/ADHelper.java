/*
 * Single shared entry point for reward video ads; it keeps no state and passes each request
 * straight to RewardVideoHelper, which loads the video and then plays it.
 */
package com.gartazo.answer.ad.helper;

import android.app.Activity;

/**
 * Entry to the app's video ads.
 */
public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Plays a reward video over {@code activity}; {@code listener} hears when it is closed.
     */
    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        RewardVideoHelper.loadAndShow(activity, listener);
    }
}
