/*
 * Runs an app screen under Robolectric and prints what it shows. launch finds the launcher
 * activity whose class name ends in the requested simple name and builds it through create, start
 * and resume. start picks the activity from the start.activity property. It then prints the tabs
 * for MainActivity, the tabs and first page's news rows for NewsActivity, or the rows of
 * recycler_view for any other activity. The row helper scrolls the list so a row has a view holder
 * before it is read. AdTest reuses launch.
 */
package com.gartazo.answer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartazo.answer.ui.activity.MainActivity;
import com.gartazo.answer.ui.fragment.news.activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric plays the host. It finds the activity named by the
 * system property "start.activity" (default MainActivity) among the package's launcher entries,
 * launches it against the API server that scripts/start.sh started, and prints what the screen
 * shows. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the package's launcher entry of that class name; fails when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(String simpleName) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The query is limited to this package's launcher entries, so only activities declared as
        // launchable can be started.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            String name = info.activityInfo.name;
            // Matching "." plus the simple name stops MainActivity from also matching a class such
            // as XMainActivity.
            if (name.endsWith("." + simpleName)) {
                Intent intent = new Intent(main).setClassName(context, name);
                // The intent keeps the launcher action and category, so the activity sees the same
                // intent a launcher would send.
                return Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup().get();
            }
        }
        throw new AssertionError("no launcher entry " + simpleName);
    }

    @Test
    public void start() throws Exception {
        // Example: with no property set, MainActivity is launched and the first branch prints its
        // tabs.
        Activity activity = launch(System.getProperty("start.activity", "MainActivity"));
        if (activity instanceof MainActivity) {
            TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // MainActivity's tabs use custom views, so the label is read from tv_tab_text
                // instead of the tab's own text.
                TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text);
                System.out.println("tab " + i + ": " + text.getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
            }
        } else if (activity instanceof NewsActivity) {
            TabLayout tabs = activity.findViewById(R.id.tl_news);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
            }
            // Fragment 0 is the first page, the only one whose view is sure to exist after setup.
            RecyclerView list = ((NewsActivity) activity).getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.recyclerView);
            // The test waits for the adapter rather than reading the list at once. The adapter
            // appears only after the news answer reaches the main thread.
            ApiTestSupport.await(() -> list.getAdapter() != null);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.tv_news_title)).getText()
                        + " / " + ((TextView) row.findViewById(R.id.tv_author_name)).getText());
            }
        } else {
            // This branch waits for no request. Running the looper once is enough for rows that
            // are built locally.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                // A row that is not a TextView is printed with the word for ad.
                System.out.println("row " + i + ": " + (row instanceof TextView ? ((TextView) row).getText() : "广告"));
            }
        }
    }

    /** Scrolls the list to row i and returns the row's view. */
    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition only sees rows that are laid out. Scrolling and then
        // running the looper makes row i exist, which avoids a null holder.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
