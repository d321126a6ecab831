/*
 * Callback for a news request. It receives either the list of items or an error state and message.
 * RequestManagerTest checks that both calls arrive on the main thread.
 */
package com.gartazo.answer.ui.fragment.news.listener;

import com.gartazo.answer.ui.fragment.news.entity.News;

import java.util.List;

/**
 * Result callback for a news request: the items, or an error code and message.
 */
public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> list);

    void onNewsFail(int state, String msg);
}
