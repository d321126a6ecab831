/*
 * Shows one composition. The title, writer and date come from the launching intent, while the body
 * is fetched by id and rendered as HTML when the request reports back through the listener
 * methods. initData reads the extras, starts the request and checks whether the id is already
 * saved. initWidget then fills the header, shows a banner and sets the collect button. Tapping the
 * collect area asks for confirmation and saves a Collection row, after which the button shows the
 * saved state.
 */
package com.gartazo.answer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartazo.answer.R;
import com.gartazo.answer.ad.helper.BannerHelper;
import com.gartazo.answer.ad.util.Logger;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.db.DbController;
import com.gartazo.answer.entity.CompositionDetail;
import com.gartazo.answer.entity.db.Collection;
import com.gartazo.answer.https.RequestManager;
import com.gartazo.answer.https.listener.OnCompositionDetailListener;
import com.gartazo.answer.ui.base.BaseActivity;
import com.gartazo.answer.ui.dialog.CommonDialog;

public class CompositionDetailActivity extends BaseActivity implements OnCompositionDetailListener {
    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.tool_layout)
    RelativeLayout toolLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_writer)
    TextView tvWriter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    /**
     * Read from the "id" extra, and 0 when that extra is absent. It is used for the detail
     * request, for the isExist lookup and as the saved row's cid.
     */
    private int mCompositionId;
    private String mDate;
    private String mName;
    private String mWriter;
    /**
     * True once the database holds a row for mCompositionId. It decides whether the collect dialog
     * opens and which button state is shown.
     */
    private boolean isExist;

    @Override
    protected int getContentId() {
        return R.layout.activity_composition_detail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        mCompositionId = intent.getIntExtra("id", 0);
        Logger.outPut("debug", "mCompositionId = " + mCompositionId);
        mName = intent.getStringExtra("name");
        mWriter = intent.getStringExtra("writer");
        mDate = intent.getStringExtra("date");

        // The reply arrives later through onCompositionDetailSuccess or onCompositionDetailFail;
        // until then tvHint keeps the state the layout gives it.
        RequestManager.getInstance().compositionDetail(mCompositionId, this);

        isExist = DbController.getInstance(this).isExist(mCompositionId);
    }

    /**
     * Reads mWriter, mName, mDate and isExist, so it depends on initData having set them. A
     * missing writer or date extra shows up as the text null after its label.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        toolBack.setImageResource(R.drawable.icon_back_white);
        toolLayout.setBackgroundResource(R.color.color_tab);
        toolTitle.setText("优秀作文");
        toolTitle.setTextColor(Color.WHITE);


        tvWriter.setText("作者：" + mWriter);
        tvName.setText(mName);
        tvDate.setText("日期：" + mDate);

        BannerHelper.create(this).showBanner(bannerLayout, this);

        if (isExist) {
            ivCollection.setImageResource(R.drawable.icon_check);
            tvCollection.setText("已收藏");
        } else {
            ivCollection.setImageResource(R.drawable.icon_no_check);
            tvCollection.setText("请收藏");
        }
    }

    /**
     * Collecting is one-way: once isExist is true, further taps on the collect area do nothing.
     */
    @OnClick({R.id.tool_back, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.ll_collection:
                if (!isExist) {
                    CommonDialog dialog = new CommonDialog(this, this, "确定要收藏吗？", () -> {
                        collection();
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Saves the row with today's year, month and day as its date, not mDate. It then reads the
     * database again, so the button switches to the saved state only if the row is actually found.
     */
    private void collection() {
        Collection collection = new Collection();
        collection.setCid(mCompositionId);
        collection.setName(mName);
        collection.setWriter(mWriter);
        collection.setDate(Tool.getYear() + "年" + Tool.getMonth() + "月" + Tool.getDay() + "日");

        DbController.getInstance(this).insertOrReplace(collection);

        isExist = DbController.getInstance(this).isExist(mCompositionId);

        if (isExist) {
            ivCollection.setImageResource(R.drawable.icon_check);
            tvCollection.setText("已收藏");
        }
    }

    /**
     * Hides tvHint and renders the fetched content as HTML in tvContent.
     */
    @Override
    public void onCompositionDetailSuccess(CompositionDetail compositionDetail) {
        tvHint.setVisibility(View.INVISIBLE);
        String content = compositionDetail.getData().getContent();
        tvContent.setText(Html.fromHtml(content));
    }

    /**
     * Leaves tvHint visible with a retry message; the error code and message are not shown to the
     * user.
     */
    @Override
    public void onCompositionDetailFail(int errorCode, String errorMessage) {
        tvHint.setText("数据加载失败,请重试");
    }
}
