/*
 * Shows the "guonei" news category in a vertical list. onCreateView gets its root from
 * BaseFragment, resolves the RecyclerView and starts the request, naming this fragment as
 * listener. onNewsSuccess sets up a layout manager and a new NewsAdapter over the returned list.
 * onNewsFail has an empty body, so a failed request leaves nothing on screen.
 */
package com.gartazo.answer.ui.fragment.news.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartazo.answer.R;
import com.gartazo.answer.https.RequestManager;
import com.gartazo.answer.ui.base.BaseFragment;
import com.gartazo.answer.ui.fragment.news.adapter.NewsAdapter;
import com.gartazo.answer.ui.fragment.news.entity.News;
import com.gartazo.answer.ui.fragment.news.listener.OnNewsListener;

import java.util.List;

public class GuoneiFragment extends BaseFragment implements OnNewsListener {
    private RecyclerView mRecyclerView;
    /**
     * Overwritten by a new instance on each successful load.
     */
    private NewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout from getContentId must contain R.id.recyclerView. The request below runs on
        // each view creation and answers through onNewsSuccess or onNewsFail.
        mRecyclerView = view.findViewById(R.id.recyclerView);

        //请求数据
        RequestManager.getInstance().requestNews("guonei", this);

        return view;
    }


    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // Nothing happens for a null list, so the RecyclerView keeps no adapter. Any later
        // non-null list replaces the current one entirely.
        if (list!=null){
            LinearLayoutManager plm = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);//创建布局管理
            mRecyclerView.setLayoutManager(plm);
            newsAdapter = new NewsAdapter(getContext(), list);
            mRecyclerView.setAdapter(newsAdapter);
            // One cached off-screen row per item, e.g. 25 for 25 items, lets rows scrolled back
            // into view return already bound, ads included.
            mRecyclerView.setItemViewCacheSize(list.size());
        }
    }

    /**
     * The callback drops its arguments, so failures neither show a message nor trigger another
     * request.
     */
    @Override
    public void onNewsFail(int state, String msg) {

    }

    /**
     * Delegates to the superclass with nothing added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    /**
     * Shares this layout with the other category fragments.
     */
    @Override
    public int getContentId() {
        return R.layout.fragment_news_childer;
    }

}
