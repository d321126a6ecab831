/*
 * Shows the settings screen: an info-flow ad, a toolbar with white title and hidden back button,
 * the app version, and four rows that each open another screen. The ad is requested in initData
 * and the toolbar filled in initWidget. The four rows are wired through onViewClicked.
 */
package com.gartazo.answer.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartazo.answer.R;
import com.gartazo.answer.ad.helper.InformationFlowHelper;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.ui.activity.CollectionActivity;
import com.gartazo.answer.ui.activity.IssueHelpActivity;
import com.gartazo.answer.ui.activity.WebActivity;
import com.gartazo.answer.ui.base.BaseFragment;

/**
 * 设置页面
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.tool_back)
    ImageView mToolbarBack;
    @BindView(R.id.tool_title)
    TextView  mToolbarTitle;
    @BindView(R.id.tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.tv_version_code)
    TextView       mTvVersionCode;
    @BindView(R.id.frame_ad)
    FrameLayout    mFrameAdLayout;

    private InformationFlowHelper mHelper;

    @Override
    protected int getContentId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        int screenWidth = Tool.getScreenWidth(getContext());
        // The ad slot is as wide as the screen, converted from pixels to dp for the helper.
        int screenWidth2Dp = Tool.px2dip(getContext(), screenWidth);

        InformationFlowHelper.create(getContext())
        .showInfoAd(mFrameAdLayout, screenWidth2Dp, 0, getActivity());

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mToolLayout.setBackgroundResource(R.color.color_tab);
        mToolbarTitle.setText(R.string.setting);
        mToolbarTitle.setTextColor(Color.WHITE);
        // INVISIBLE keeps the back button's space, so the title stays where it is.
        mToolbarBack.setVisibility(View.INVISIBLE);

        mTvVersionCode.setText(Tool.getVersionCode(getContext()));
    }

    @OnClick({R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue, R.id.ll_collection})
    public void onViewClicked(View view) {
        // An id other than the four cases below leaves intent null and starts nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_yinsi: // 隐私声明
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "隐私声明");
                // WebActivity receives a title plus a flg value, 1 for the privacy row and 2 for
                // the user row below.
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.ll_user:  // 用户协议
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.ll_issue: //问题反馈
                // The feedback and collection screens are started with no extras.
                intent = new Intent(getContext(), IssueHelpActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_collection://收藏
                intent = new Intent(getContext(), CollectionActivity.class);
                startActivity(intent);
                break;
        }
    }

}
