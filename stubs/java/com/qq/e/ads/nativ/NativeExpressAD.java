package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native express ad SDK's loader: loadAD answers at once, with no network, with
 * placeholder ad views.
 */
public class NativeExpressAD {
    private final Context context;
    private final ADSize adSize;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId,
                           NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    /**
     * Hands {@code count} placeholder ad views to onADLoaded.
     */
    public void loadAD(int count) {
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeExpressADView view = new NativeExpressADView(context, listener);
            view.setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
            list.add(view);
        }
        listener.onADLoaded(list);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
