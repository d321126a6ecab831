/*
 * Shows fifty placeholder rows in a RecyclerView and mixes native express ads into them. onCreate
 * binds the views and calls initData, which builds the rows, attaches a CustomAdapter that shares
 * the row list and the ad position map, and then starts an ad load. When ads arrive, each one gets
 * a slot at a fixed interval, is recorded in the map and is handed to the adapter. A closed ad is
 * looked up in the same map so it can be removed. onDestroy releases every ad view last delivered.
 */
package com.gartazo.answer.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.gartazo.answer.R;
import com.gartazo.answer.ui.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 每次请求的广告数量
     */
    public static final int AD_COUNT = 10;
    /**
     * 相邻两条广告在列表中的位置间隔
     */
    public static int ITEMS_PER_AD = 4;
    /**
     * 广告(AD)的首个位置 (范围不应该超过内容条目的总个数)
     */
    public static int FIRST_AD_POSITION = 1;


    /**
     * Number of placeholder rows initData creates. Any ad whose computed slot is at or past the
     * size of the row list is skipped.
     */
    public static final int MAX_ITEMS = 50;
    private static final String TAG = "AdActivity";
    /**
     * 展现的普通条目数据（可添加广告的条目数据集）
     */
    private List<AdActivity.NormalItem> mNormalDataList = new ArrayList<>();
    /**
     * Assigned in initData before loadAD is called, so it is already set when onADLoaded inserts
     * ads.
     */
    private CustomAdapter mAdapter;
    /**
     * 广告 View 集合
     */
    private List<NativeExpressADView> mAdViewList;
    /**
     * 每条广告 View 对应在数据表中的位置（键： 广告View 值： 在数据表中的位置）
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();


    /**
     * Views are bound and the layout manager is set first, because initData attaches the adapter
     * to recyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        initData();
    }

    /**
     * Destroys each view in the list last delivered by onADLoaded, including ads that got no slot.
     * If no load has succeeded, the list is still null and the loop is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放广告资源
        if (mAdViewList != null) {
            for (NativeExpressADView view : mAdViewList) {
                view.destroy();
            }
        }
    }

    /**
     * Rows are filled before the adapter is created, and the adapter is attached before the ad
     * request starts.
     */
    private void initData() {
        for (int i = 0; i < MAX_ITEMS; i++) {
            mNormalDataList.add(new NormalItem("第一条" + i + " 数据"));
        }

        mAdapter = new CustomAdapter(mNormalDataList, mAdViewPositionMap);
        recyclerView.setAdapter(mAdapter);
        initNativeExpressAD();// 加载广告
    }

    /**
     * Requests AD_COUNT ads at full width and automatic height. The listener defined here receives
     * both the results and the later per-ad events. Video options are set before loadAD is called.
     */
    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            /**
             * 获取NativeExpressAD广告成功，把广告按间隔插入列表
             */
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // The whole delivered list is kept for onDestroy, even ads that the loop below
                // skips.
                mAdViewList = adList;
                for (int i = 0; i < mAdViewList.size(); i++) {
                    // Ad i goes to FIRST_AD_POSITION + ITEMS_PER_AD * i, giving slots 1, 5, 9 and
                    // so on. With 10 ads and 50 rows, the last ad (i = 9) lands at 1 + 36 = 37, so
                    // all ten fit.
                    int position = FIRST_AD_POSITION + (ITEMS_PER_AD * i); // 广告位置
                    // A slot at or beyond the current size of the row list is skipped rather than
                    // appended at the end.
                    if (position >= mNormalDataList.size()) {
                        continue;
                    }
                    NativeExpressADView nativeExpressADView = mAdViewList.get(i);
                    nativeExpressADView.getBoundData().getAdPatternType();
                    // The map remembers each ad's slot so onADClosed can find it again. The
                    // adapter received this same map in initData.
                    mAdViewPositionMap.put(nativeExpressADView, position); // 广告在列表中的位置
                    mAdapter.addADViewToPosition(position, mAdViewList.get(i));
                    Log.d(TAG, i + ": eCPM = " + nativeExpressADView.getBoundData().getECPM()
                            + " , eCPMLevel = " + nativeExpressADView.getBoundData().getECPMLevel()
                            + " , videoDuration = " + nativeExpressADView.getBoundData().getVideoDuration());
                }
                // One full refresh runs after all insertions, instead of one refresh per ad.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderFail: " + nativeExpressADView.toString());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderSuccess: " + nativeExpressADView.toString());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADExposure: " + nativeExpressADView.toString());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClicked: " + nativeExpressADView.toString());
            }

            /**
             * 广告关闭的回调，从列表中移除该广告
             */
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClosed: " + nativeExpressADView.toString());
                if (mAdapter != null) {
                    // Looks up the slot recorded in onADLoaded and has the adapter remove that ad
                    // from it.
                    int pos = mAdViewPositionMap.get(nativeExpressADView);
                    mAdapter.removeADView(pos, nativeExpressADView);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADLeftApplication: " + nativeExpressADView.toString());
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADOpenOverlay: " + nativeExpressADView.toString());


            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADCloseOverlay");
            }

            /**
             * 请求失败
             */
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }
        });
        // The autoplay policy value is passed through as given, and video in these ads plays
        // muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true) //  播放时是否禁音
                .build());
        // Starts the request; results arrive later through onADLoaded, or through onNoAD on
        // failure.
        nativeExpressAD.loadAD(AD_COUNT);
    }

    /**
     * Holds the title of one non-ad row; initData builds each title from its loop index.
     */
    public class NormalItem {
        private String title;

        public NormalItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
