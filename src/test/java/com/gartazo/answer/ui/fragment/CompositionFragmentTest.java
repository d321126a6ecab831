/*
 * Tests the composition tab of MainActivity: its kind tabs, the list loaded per kind from the test
 * server, the row click into the detail screen, and the failure hint. start() finds the fragment
 * among the activity's attached fragments, and name() lays out the recycler to read its first
 * row's title.
 */
package com.gartazo.answer.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.R;
import com.gartazo.answer.ui.activity.CompositionDetailActivity;
import com.gartazo.answer.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompositionFragmentTest {
    private CompositionFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompositionFragment) {
                return (CompositionFragment) f;
            }
        }
        // Fails the test when MainActivity has no CompositionFragment attached.
        throw new AssertionError();
    }

    private static String name(RecyclerView recycler) {
        // Measuring and laying out at 480 by 800 create the rows; without them getChildAt(0) is
        // null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsKindsListsAndOpensDetail() {
        ApiTestSupport.startServer();
        CompositionFragment fragment = start();
        View view = fragment.getView();
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // The first kind loads on start, and the server returns two items for it.
        ApiTestSupport.await(() -> recycler.getAdapter().getItemCount() == 2);
        TabLayout tabs = view.findViewById(R.id.tl_kind);
        assertEquals("写人作文", tabs.getTabAt(0).getText());

        // A late answer for another kind changes nothing.
        fragment.onCompositionListSuccess(2, null);
        fragment.onCompositionListFail(0, "x", 2);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.tv_hint).getVisibility());

        assertEquals("我的妈妈", name(recycler));
        recycler.getChildAt(0).performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CompositionDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes id, name, writer and date to the detail screen as extras.
        assertEquals(101, intent.getIntExtra("id", 0));
        assertEquals("我的妈妈", intent.getStringExtra("name"));
        assertEquals("李小雨", intent.getStringExtra("writer"));
        assertEquals("2019-03-12", intent.getStringExtra("date"));

        // Selecting the second tab reloads the list for that kind, whose first row has another
        // title.
        tabs.getTabAt(1).select();
        ApiTestSupport.await(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("美丽的秋天", name(recycler));
    }

    @Test
    public void failureShowsHint() {
        // A closed port makes the first load fail, so the hint becomes visible.
        ApiTestSupport.pointAtClosedPort();
        View hint = start().getView().findViewById(R.id.tv_hint);
        ApiTestSupport.await(() -> hint.getVisibility() == View.VISIBLE);
    }
}
