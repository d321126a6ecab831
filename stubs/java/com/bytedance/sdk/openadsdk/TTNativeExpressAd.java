package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's express ad: its view is a grey box with the word 广告.
 */
public class TTNativeExpressAd {
    private final TextView view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (60 * density));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.widthDp * density),
                slot.heightDp > 0 ? (int) (slot.heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getExpressAdView() {
        return view;
    }
}
