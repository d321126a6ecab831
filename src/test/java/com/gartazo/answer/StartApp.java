package com.gartazo.answer;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.gartazo.answer.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric plays the host, launches MainActivity against the API
 * server that scripts/start.sh started, and prints the home screen's tabs. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text);
            System.out.println("tab " + i + ": " + text.getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
        }
    }
}
