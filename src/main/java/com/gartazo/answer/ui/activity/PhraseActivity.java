/*
 * Shows the explanation of one idiom. It reads the idiom from the launching intent's "phrase"
 * extra and asks RequestManager to look it up, with this activity as the listener. It then fills a
 * block of labels from the returned Phrase. On success the label container replaces the hint text;
 * on failure only tvHint's text changes. The toolbar back icon closes the screen.
 */
package com.gartazo.answer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartazo.answer.R;
import com.gartazo.answer.entity.Phrase;
import com.gartazo.answer.https.RequestManager;
import com.gartazo.answer.https.listener.OnPhraseListener;
import com.gartazo.answer.ui.base.BaseActivity;

/**
 * @desc : 成语解释
 */
public class PhraseActivity extends BaseActivity implements OnPhraseListener {

    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.tool_layout)
    RelativeLayout toolLayout;
    @BindView(R.id.tv_phrase)
    TextView tvPhrase;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.tv_jieshi)
    TextView tvJieshi;
    @BindView(R.id.tv_bushou)
    TextView tvBushou;
    @BindView(R.id.tv_kaitou)
    TextView tvKaitou;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_chuchu)
    TextView tvChuchu;
    @BindView(R.id.tv_yinzheng)
    TextView tvYinzheng;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.tv_fanyi)
    TextView tvFanyi;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_yufa)
    TextView tvYufa;

    private String mPhrase;

    @Override
    protected int getContentId() {
        return R.layout.activity_phrase;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPhrase = getIntent().getStringExtra("phrase");
        // Passes this as the OnPhraseListener, so the outcome comes back through onPhraseSuccess
        // or onPhraseFail below.
        RequestManager.getInstance().queryPhrase(mPhrase, this);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBack.setImageResource(R.drawable.icon_back_white);
        toolLayout.setBackgroundResource(R.color.color_tab);
        toolTitle.setText("成语解释");
        toolTitle.setTextColor(Color.WHITE);
    }

    @Override
    public void onPhraseSuccess(Phrase query, String msg) {
        tvPhrase.setText(query.getPhrase());
        tvPinyin.setText(query.getPinyin());
        tvJieshi.setText(query.getJieshi());
        tvBushou.setText(query.getBushou());
        tvKaitou.setText(query.getKaitou());
        tvJuli.setText(query.getJuli());
        tvChuchu.setText(query.getChuchu());
        tvYinzheng.setText(query.getYinzheng());
        tvTongyi.setText(query.getTongyi());
        tvFanyi.setText(query.getFanyi());
        tvYufa.setText(query.getYufa());
        llContainer.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onPhraseFail(int errorCode, String msg) {
        tvHint.setText(msg);
    }

    @OnClick(R.id.tool_back)
    public void onViewClicked() {
        finish();
    }
}
