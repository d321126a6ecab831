/*
 * Drives the news screen against the local test API server: it checks the channel tab titles in
 * order, waits for the first fragment's list to load its three items, and checks which picture
 * slots each row shows. It then clicks a row into the web article screen and rebinds a holder by
 * hand. The server is started before launch, and the expected article address is built from the
 * answer.api system property.
 */
package com.gartazo.answer.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.R;
import com.gartazo.answer.StartApp;
import com.gartazo.answer.ui.fragment.news.activity.NewsActivity;
import com.gartazo.answer.ui.fragment.news.activity.WebNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void tabsListPicturesAndArticle() throws Exception {
        ApiTestSupport.startServer();
        NewsActivity a = StartApp.launch("NewsActivity");
        TabLayout tabs = a.findViewById(R.id.tl_news);
        // Tab texts are joined with no separator, so the assertion compares one string of all
        // channel names in tab order.
        String names = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names += tabs.getTabAt(i).getText();
        }
        assertEquals("头条社会国内国际体育军事科技财经时尚", names);

        RecyclerView list = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Polls until more than one row is laid out, so getChildAt(1) below exists.
        ApiTestSupport.await(() -> list.getChildCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1); // one picture
        assertEquals("多地迎来今秋首次降温", ((TextView) row.findViewById(R.id.tv_news_title)).getText());
        assertEquals("头条频道", ((TextView) row.findViewById(R.id.tv_author_name)).getText());
        assertEquals(View.GONE, row.findViewById(R.id.iv_news_2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_news_3).getVisibility());
        // Row 0 is the three-picture item, so its third picture shows, unlike the one-picture row
        // 1.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_news_3).getVisibility());
        ImageView picture = list.getChildAt(0).findViewById(R.id.iv_news_1);
        // Pictures load asynchronously, so the test polls until the first one has a drawable.
        ApiTestSupport.await(() -> picture.getDrawable() != null);

        row.findViewById(R.id.ll_news).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebNewsActivity.class.getName(), next.getComponent().getClassName());
        // Item 1 opens its article page, news/top/2.html under the API base; web() checks the
        // title and address and that back closes the screen.
        TabScreensTest.web(WebNewsActivity.class, next, "新闻", System.getProperty("answer.api") + "news/top/2.html");

        // row 1's holder, recycled for the three-picture item, shows its pictures again
        RecyclerView.Adapter adapter = list.getAdapter();
        // onBindViewHolder is called directly instead of scrolling, so only the adapter's per-bind
        // visibility handling is exercised.
        adapter.onBindViewHolder(list.getChildViewHolder(row), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_news_3).getVisibility());
    }
}
