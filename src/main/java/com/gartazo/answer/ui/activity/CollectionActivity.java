/*
 * Lists the compositions saved in the local database and opens one in CompositionDetailActivity
 * when it is tapped. initWidget styles the toolbar and hides its back icon. initData loads every
 * saved Collection row, hides the empty-list hint when any row exists, and wires the adapter's
 * click callback to start the detail screen with the row's fields as extras.
 */
package com.gartazo.answer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartazo.answer.R;
import com.gartazo.answer.db.DbController;
import com.gartazo.answer.entity.db.Collection;
import com.gartazo.answer.ui.adapter.CollectionAdapter;
import com.gartazo.answer.ui.base.BaseActivity;

import java.util.List;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tool_back)
    ImageView mToolbarBack;
    @BindView(R.id.tool_title)
    TextView mToolbarTitle;
    @BindView(R.id.tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private CollectionAdapter collectionAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.color_tab);
        mToolbarTitle.setText(R.string.collection);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // The searchAll result goes to the adapter even when it is null or empty; in that case the
        // hint stays visible.
        List<Collection> collectionList = DbController.getInstance(this).searchAll();

        if (collectionList != null && collectionList.size() > 0) {
            tvHint.setVisibility(View.INVISIBLE);
        }

        collectionAdapter = new CollectionAdapter(this, collectionList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recycler.setLayoutManager(manager);
        recycler.setAdapter(collectionAdapter);

        collectionAdapter.setListener(new CollectionAdapter.OnClickListener() {
            @Override
            public void onClick(Collection collection) {
                // The extra keys id, name, writer and date match the ones
                // CompositionDetailActivity reads. The date passed is the one stored with the row,
                // which collection() in that activity sets to the day of collecting, not the
                // composition's own date.
                int id = collection.getCid();

                Log.e("debug", "id = " + id);


                Intent intent = new Intent(CollectionActivity.this, CompositionDetailActivity.class);
                intent.putExtra("id", id);

                intent.putExtra("name", collection.getName());
                intent.putExtra("writer", collection.getWriter());
                intent.putExtra("date", collection.getDate());
                startActivity(intent);
            }
        });
    }
}
