/*
 * Robolectric tests of the ad placements. AdActivity gets ten ads among fifty data rows, and
 * closing an ad removes just that row. The search tab shows its entry image and one feed ad. News
 * rows carry feed ads on even positions. InformationFlowHelper.destroy empties the container it
 * filled. The composition detail screen shows a banner. Screens that would fetch data are pointed
 * at a closed port first, so only the ad views are checked.
 */
package com.gartazo.answer.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.R;
import com.gartazo.answer.StartApp;
import com.gartazo.answer.ad.helper.InformationFlowHelper;
import com.gartazo.answer.ui.activity.AdActivity;
import com.gartazo.answer.ui.activity.CompositionDetailActivity;
import com.gartazo.answer.ui.activity.MainActivity;
import com.gartazo.answer.ui.activity.TuiaWebActivity;
import com.gartazo.answer.ui.fragment.news.adapter.NewsAdapter;
import com.gartazo.answer.ui.fragment.news.entity.News;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * The container with that id is expected to be a ViewGroup, and the child count shows whether
     * an ad view was inserted into it.
     */
    private static int childCount(View root, int id) {
        return ((ViewGroup) root.findViewById(id)).getChildCount();
    }

    @Test
    public void adActivityInsertsTenAdsAndClosingOneRemovesIt() throws Exception {
        AdActivity activity = StartApp.launch("AdActivity");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // Sixty rows: fifty data rows plus ten ads.
        assertEquals(60, adapter.getItemCount());
        int title = adapter.getItemViewType(0);
        for (int i = 0; i < 60; i++) {
            // Ads are the rows whose type differs from row 0's type. Example: i%4==1 and i<=37
            // gives rows 1, 5, 9 up to 37, which is ten rows, and every other row is a data row.
            assertEquals("row " + i, i % 4 == 1 && i <= 37, adapter.getItemViewType(i) != title);
        }
        assertEquals("第一条0 数据", ((TextView) rv.getChildAt(0)).getText().toString());
        // Child 2 holds the second data row because child 1 is an ad.
        assertEquals("第一条1 数据", ((TextView) rv.getChildAt(2)).getText().toString());

        // Closing the ad at 1 moves the others up one row: the next close must hit row 4.
        closeAd(rv, 1);
        // After the first close, the ads that were at 5 and 9 move to 4 and 8. Closing row 4
        // removes the original second ad, and the one from 9 ends at 7.
        closeAd(rv, 4);
        assertEquals(58, adapter.getItemCount());
        assertEquals(title, adapter.getItemViewType(1));
        assertEquals(title, adapter.getItemViewType(4));
        // The third original ad now sits at row 7.
        assertEquals(false, adapter.getItemViewType(7) == title);
    }

    private static void closeAd(RecyclerView rv, int row) {
        // This assumes the ad view is the first child of the row, and its close control is the ad
        // view's second child.
        ViewGroup ad = (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(row).itemView).getChildAt(0);
        ad.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchTabShowsGoldEntryAndFeedAd() {
        // The closed port keeps the screen from loading real data, so only the ad views are
        // checked.
        ApiTestSupport.pointAtClosedPort();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tuia = activity.findViewById(R.id.iv_tuia);
        assertEquals(View.VISIBLE, tuia.getVisibility());
        // Exactly one view inside fl_ad shows the feed ad was inserted once.
        assertEquals(1, childCount(activity.findViewById(android.R.id.content), R.id.fl_ad));

        tuia.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TuiaWebActivity.class.getName(), next.getComponent().getClassName());
        // The entry opens TuiaWebActivity with an https URL in the "url" extra.
        assertEquals(true, next.getStringExtra("url").startsWith("https://"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsRowsGetFeedAdsOnEvenPositions() {
        Context context = RuntimeEnvironment.getApplication();
        // Three empty JSON objects give three Data items with all fields null, which is enough to
        // bind rows.
        NewsAdapter adapter = new NewsAdapter(context,
                Arrays.asList(new Gson().fromJson("[{},{},{}]", News.ResultBean.Data[].class)));
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.Adapter raw = adapter;
        for (int i = 0; i < 3; i++) {
            // The raw adapter type allows createViewHolder and bindViewHolder to be called
            // directly, without layout.
            RecyclerView.ViewHolder holder = raw.createViewHolder(parent, 0);
            raw.bindViewHolder(holder, i);
            // Example: rows 0 and 2 each get one ad child in frame_ad, and row 1 gets none.
            assertEquals("row " + i, i == 1 ? 0 : 1, childCount(holder.itemView, R.id.frame_ad));
        }
    }

    @Test
    public void destroyEmptiesTheContainerItFilled() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        InformationFlowHelper helper = InformationFlowHelper.create(context);
        // A single showInfoAd call must add exactly one child to the container.
        helper.showInfoAd(container, 360, 0, null);
        assertEquals(1, container.getChildCount());
        helper.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void compositionDetailShowsBanner() {
        ApiTestSupport.pointAtClosedPort();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompositionDetailActivity.class)
                .putExtra("id", 1).putExtra("name", "春");
        CompositionDetailActivity activity = Robolectric.buildActivity(CompositionDetailActivity.class, intent).setup().get();
        // The banner check needs no data, so the closed port is enough.
        assertEquals(1, childCount(activity.findViewById(android.R.id.content), R.id.banner_layout));
    }
}
