/*
 * Composition practice screen. It first asks RequestManager for the composition kinds and turns
 * each kind into a tab tagged with its id. Selecting a tab clears the list and requests that
 * kind's compositions. Results are converted into Collection rows for CollectionAdapter, and
 * tapping a row opens CompositionDetailActivity with the row's fields as extras. mClassify records
 * the kind currently wanted, so late answers for a kind the user has already left are ignored.
 */
package com.gartazo.answer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartazo.answer.R;
import com.gartazo.answer.entity.CompositionKind;
import com.gartazo.answer.entity.CompostionList;
import com.gartazo.answer.entity.db.Collection;
import com.gartazo.answer.https.RequestManager;
import com.gartazo.answer.https.listener.OnCompositionKindListener;
import com.gartazo.answer.https.listener.OnCompositionListListener;
import com.gartazo.answer.ui.activity.CompositionDetailActivity;
import com.gartazo.answer.ui.adapter.CollectionAdapter;
import com.gartazo.answer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作文练习: the composition kinds as tabs, and the compositions of the chosen kind. A tapped
 * composition opens CompositionDetailActivity.
 */
public class CompositionFragment extends BaseFragment
        implements OnCompositionKindListener, OnCompositionListListener {

    private TabLayout mTlKind;
    private TextView mTvHint;
    /** The rows shown; they reuse the collection row (cid = composition id). */
    private List<Collection> mItems = new ArrayList<>();
    private CollectionAdapter mAdapter;
    /** The kind whose list is shown; list results for any other kind are dropped. */
    private int mClassify;

    @Override
    protected int getContentId() {
        return R.layout.fragment_composition;
    }

    /** BaseFragment runs its hooks before the view is returned, so the views are looked up here. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTlKind = view.findViewById(R.id.tl_kind);
        mTvHint = view.findViewById(R.id.tv_hint);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // The adapter wraps mItems itself, so later code mutates mItems and calls
        // notifyDataSetChanged instead of replacing the list.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectionAdapter(getContext(), mItems);
        mAdapter.setListener(item -> {
            Intent intent = new Intent(getContext(), CompositionDetailActivity.class);
            // The extras are id, name, writer and date. The id is the composition id that was
            // stored in cid.
            intent.putExtra("id", item.getCid());
            intent.putExtra("name", item.getName());
            intent.putExtra("writer", item.getWriter());
            intent.putExtra("date", item.getDate());
            startActivity(intent);
        });
        recycler.setAdapter(mAdapter);
        // Added before the tabs, so the first tab, selected as it is added, loads its list at once.
        mTlKind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the kind id set in onCompositionKindSuccess. A tab without a tag
                // would fail here when null is unboxed.
                loadList((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This is the only kind request. The tabs, and through the tab listener the first list,
        // all come from its answer.
        RequestManager.getInstance().getCompositionKind(this);
    }

    /**
     * Records the kind before the request goes out, so that onCompositionListSuccess and
     * onCompositionListFail can tell a current answer from a stale one.
     */
    private void loadList(int classify) {
        mClassify = classify;
        // The old kind's rows and the error hint are cleared at once, so the previous list is
        // never shown under the new tab while the request runs.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mTvHint.setVisibility(View.GONE);
        RequestManager.getInstance().getCompositionList(classify, this);
    }

    @Override
    public void onCompositionKindSuccess(CompositionKind compositionKind) {
        for (CompositionKind.Kind kind : compositionKind.getData()) {
            // The first addTab auto-selects that tab, which fires onTabSelected and loads the
            // first kind's list. Later tabs are added unselected.
            mTlKind.addTab(mTlKind.newTab().setText(kind.getName()).setTag(kind.getId()));
        }
    }

    @Override
    public void onCompositionKindFail(int errorCode, String errorMessage) {
        // The hint is also shown when the kind request fails, so without kinds the screen shows
        // only the hint.
        mTvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompositionListSuccess(int classify, CompostionList compostionList) {
        // Example: the user taps kind 3 and then kind 5, so mClassify is 5. If kind 3's answer
        // arrives late, it returns here and kind 3's rows are not mixed into kind 5's list.
        if (classify != mClassify) {
            return;
        }
        // Rows are appended, relying on loadList having emptied mItems for this kind.
        for (CompostionList.Item item : compostionList.getData()) {
            Collection row = new Collection();
            row.setCid(item.getId());
            row.setName(item.getName());
            row.setWriter(item.getWriter());
            row.setDate(item.getDate());
            mItems.add(row);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompositionListFail(int errorCode, String errorMessage, int classify) {
        // Failures for a kind the user has already left are ignored, the same way as successes.
        if (classify == mClassify) {
            mTvHint.setVisibility(View.VISIBLE);
        }
    }
}
