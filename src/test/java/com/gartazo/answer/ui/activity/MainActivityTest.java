/*
 * Tests MainActivity's bottom tabs and its back-key handling. The first test checks four custom
 * tab views, each with a state-list icon, and that selecting a tab moves the pager and swaps the
 * label colours between selected and default. The second drives onKeyUp on Robolectric's clock to
 * check the press-twice-to-exit rule.
 */
package com.gartazo.answer.ui.activity;

import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.dialog.CommonDialog;
import com.gartazo.answer.ui.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static TextView tabText(TabLayout tabs, int i) {
        // Each tab uses a custom view, so the label is read from its tv_tab_text, not from the
        // tab's own text.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text);
    }

    @Test
    public void showsFourTabsAndSwitchesPagesAndColours() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        NoScrollViewPager pager = activity.findViewById(R.id.tab_vp);
        // Colours are resolved from resources so they compare as packed ARGB ints with
        // getCurrentTextColor.
        int selected = ContextCompat.getColor(activity, R.color.color_tab);
        int normal = ContextCompat.getColor(activity, R.color.color_tab_default);

        String[] labels = {"拍照搜索", "作文练习", "汉字词典", "我的设置"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], tabText(tabs, i).getText().toString());
            assertTrue(tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_item).getBackground()
                    instanceof StateListDrawable);
        }
        assertEquals(selected, tabText(tabs, 0).getCurrentTextColor());
        assertEquals(0, pager.getCurrentItem());

        // Selecting tab 2 must move the pager to page 2 and recolour both the new and the old
        // label.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, tabText(tabs, 2).getCurrentTextColor());
        assertEquals(normal, tabText(tabs, 0).getCurrentTextColor());
    }

    @Test
    public void backOnceToastsAndTwiceAsksToExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's clock starts near 0; a real one is far past the 2 s window.
        SystemClock.sleep(3000);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        // The first press returns true, shows the toast and opens no dialog.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, up));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // 1500 ms later is inside the 2 s window, so the second press opens the exit confirmation
        // instead, and the activity is not finishing.
        SystemClock.sleep(1500);
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, up));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertTrue(!activity.isFinishing());
    }
}
