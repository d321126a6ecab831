/*
 * Checks the dictionary search and phrase screens and the settings rows through Robolectric-built
 * activities and the intents they record. tab() picks a tab's view by fragment class, text() reads
 * a TextView, and web() builds a web screen from an intent, checks its title and loaded address,
 * then presses back; NewsTest reuses web(). Phrase lookups need the test server running before the
 * activity is built, which phrase() takes care of.
 */
package com.gartazo.answer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.R;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.ui.activity.CollectionActivity;
import com.gartazo.answer.ui.activity.IssueHelpActivity;
import com.gartazo.answer.ui.activity.MainActivity;
import com.gartazo.answer.ui.activity.PhraseActivity;
import com.gartazo.answer.ui.activity.TuiaWebActivity;
import com.gartazo.answer.ui.activity.WebActivity;
import com.gartazo.answer.ui.fragment.DictionaryFragment;
import com.gartazo.answer.ui.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Dictionary and settings tabs, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

    @Test
    public void searchRefusesBlankAndOpensPhrase() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = tab(main, DictionaryFragment.class);
        EditText word = view.findViewById(R.id.et_word);
        // A blank word shows a toast and starts nothing; getNextStartedActivity then returns null.
        word.setText("  ");
        view.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入要查询的成语", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Surrounding spaces are trimmed before the word goes into the phrase extra, as the last
        // assert shows.
        word.setText(" 画蛇添足 ");
        view.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhraseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("画蛇添足", next.getStringExtra("phrase"));
    }

    @Test
    public void phraseShowsIdiomOrServerMessage() {
        Activity a = phrase("画蛇添足");
        // The lookup is asynchronous, so the test polls until the result container is shown.
        ApiTestSupport.await(() -> a.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.tv_hint).getVisibility());
        // ids and starts are parallel arrays: each field must begin with the string at the same
        // index, so a new field needs an entry in both, in the same order.
        int[] ids = {R.id.tv_phrase, R.id.tv_pinyin, R.id.tv_jieshi, R.id.tv_bushou, R.id.tv_kaitou, R.id.tv_juli,
                R.id.tv_chuchu, R.id.tv_yinzheng, R.id.tv_tongyi, R.id.tv_fanyi, R.id.tv_yufa};
        String[] starts = {"画蛇添足", "huà", "画蛇时", "凵", "H", "文章", "《战", "蛇固", "多此", "恰到", "连动"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(text(a, ids[i]).startsWith(starts[i]));
        }

        Activity b = phrase("不是成语");
        // An unknown word keeps the container hidden and puts the not-found message in the hint.
        ApiTestSupport.await(() -> text(b, R.id.tv_hint).equals("没有查到该成语"));
        assertEquals(View.GONE, b.findViewById(R.id.ll_container).getVisibility());
        b.findViewById(R.id.tool_back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables debounced clicks
        assertTrue(b.isFinishing());
    }

    /**
     * Starts the server first, then builds PhraseActivity with the word as its phrase extra.
     */
    private static Activity phrase(String word) {
        ApiTestSupport.startServer();
        return Robolectric.buildActivity(PhraseActivity.class, new Intent().putExtra("phrase", word)).setup().get();
    }

    @Test
    public void settingRowsAndWebScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = tab(main, SettingFragment.class);
        assertEquals("设置", ((TextView) view.findViewById(R.id.tool_title)).getText());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tool_back).getVisibility());
        assertEquals(Tool.getVersionCode(main), ((TextView) view.findViewById(R.id.tv_version_code)).getText());

        // rows, titles, pages and screens share one index; the collection row at index 3 opens no
        // web page, so titles and pages hold only three entries.
        int[] rows = {R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue, R.id.ll_collection};
        String[] titles = {"隐私声明", "用户协议", "问题反馈"};
        String[] pages = {"privacy", "agreement", "help"};
        Class<?>[] screens = {WebActivity.class, WebActivity.class, IssueHelpActivity.class, CollectionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            // Idling lets the click's queued work run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the privacy and agreement rows carry flg, 1 and 2 (i + 1); a missing extra
            // would read as the default 0 and fail.
            if (i < 2) assertEquals(i + 1, next.getIntExtra("flg", 0));
            // Index 2 gives help.html under the asset folder, opened in IssueHelpActivity.
            if (i < 3) web(screens[i].asSubclass(Activity.class), next, titles[i], "file:///android_asset/" + pages[i] + ".html");
        }
        String ad = "http://127.0.0.1/a.html";
        // TuiaWebActivity is built straight from a url extra and must load that address unchanged
        // under its fixed title.
        web(TuiaWebActivity.class, new Intent().putExtra("url", ad), "答案", ad);
    }

    /** Starts the web screen: its title and page; the back arrow closes it. */
    static void web(Class<? extends Activity> c, Intent intent, String title, String url) {
        // setup() runs create, start and resume, so the title and the WebView's first load are
        // done before the asserts.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        assertEquals(title, text(a, R.id.tool_title));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        a.findViewById(R.id.tool_back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Returns the first attached fragment of the class; get() throws NoSuchElementException if
     * none is attached.
     */
    static View tab(MainActivity main, Class<?> fragment) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /**
     * An id that is missing or not a TextView fails with an exception rather than an assertion.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
