package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the native express ad SDK's ad view: a grey box with the word 广告 (child 0) and a
 * close control (child 1) that raises the listener's onADClosed.
 */
public class NativeExpressADView extends FrameLayout {
    private final BoundData boundData = new BoundData();

    public NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(200);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP));
    }

    public BoundData getBoundData() {
        return boundData;
    }

    /**
     * Releases the ad: the stand-in holds nothing but its two child views, which it drops.
     */
    public void destroy() {
        removeAllViews();
    }

    /**
     * What the ad is: a picture ad with no price and no video.
     */
    public static class BoundData {
        public int getAdPatternType() {
            return 1;
        }

        public int getECPM() {
            return -1;
        }

        public String getECPMLevel() {
            return "";
        }

        public int getVideoDuration() {
            return 0;
        }
    }
}
