/*
 * Hosts a four-page home screen: the pages are fragments shown in a custom ViewPager subclass, and
 * a TabLayout with custom tab views drives it. initData fills the fragment list and initWidget
 * builds the tabs and then the pager adapter from that list, so the list must be filled before
 * initVP runs. processLogic connects tab selection to paging and to label colours. Tab index i,
 * icon selector mSelectorBgs[i], label mTabHints[i] and fragment i all line up by position. The
 * back key uses a two-press timing window before it offers an exit confirmation dialog.
 */
package com.gartazo.answer.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.adapter.ViewPagerAdapter;
import com.gartazo.answer.ui.base.BaseActivity;
import com.gartazo.answer.ui.dialog.CommonDialog;
import com.gartazo.answer.ui.fragment.CompositionFragment;
import com.gartazo.answer.ui.fragment.DictionaryFragment;
import com.gartazo.answer.ui.fragment.SearchFragment;
import com.gartazo.answer.ui.fragment.SettingFragment;
import com.gartazo.answer.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_vp)
    NoScrollViewPager mTabVp;

    @BindView(R.id.tab_tl_indicator)
    TabLayout mTabTlIndicator;

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Tab icon selectors by position. The length of this array sets how many tabs initTabLayout
     * builds, so mTabHints and the fragment list need at least as many entries.
     */
    private int[] mSelectorBgs = new int[]{
            R.drawable.selector_search_bg,
            R.drawable.selector_composition_bg,
            R.drawable.selector_dictionary_bg,
            R.drawable.selector_setting_bg
    };

    private String[] mTabHints = new String[]{
            "拍照搜索",
            "作文练习",
            "汉字词典",
            "我的设置"
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A limit of 3 keeps up to three pages on each side of the current one alive. With four
        // pages, every fragment stays in memory once it has been created.
        mTabVp.setOffscreenPageLimit(3);
        initFragmentList();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTabLayout();
        initVP();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mTabTlIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The TabLayout's selected position equals the tab's own index, because tabs are
                // added in the same order as the fragments.
                int position = mTabTlIndicator.getSelectedTabPosition();
                mTabVp.setCurrentItem(position);
                // initTabLayout set this custom view, so findViewById finds the label inflated
                // from tab_item.
                TextView tvSelect = tab.getCustomView().findViewById(R.id.tv_tab_text);
                tvSelect.setTextColor(getResources().getColor(R.color.color_tab));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvUnselect = tab.getCustomView().findViewById(R.id.tv_tab_text);
                tvUnselect.setTextColor(getResources().getColor(R.color.color_tab_default));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always falls into the hint branch.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at t=10000 ms shows the hint and stores 10000. A press at 11500 ms
            // (gap 1500) opens the confirm dialog, and one at 12500 ms shows the hint again.
            // firstTime is not updated in the dialog branch. Both branches return true, so the
            // back key's default handling is skipped.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // Confirming the dialog ends the whole process through System.exit(0), not just
                // this activity.
                CommonDialog dialog = new CommonDialog(this,this,"确定要退出吗？",
                        () -> System.exit(0));
                dialog.show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化Fragment集合
     */
    private void initFragmentList() {
        mFragmentList.add(new SearchFragment());
        mFragmentList.add(new CompositionFragment());
        mFragmentList.add(new DictionaryFragment());
        mFragmentList.add(new SettingFragment());
    }

    /**
     * 初始化顶部TabLayout
     */
    private void initTabLayout() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mSelectorBgs.length; i++) {
            TabLayout.Tab tab = mTabTlIndicator.newTab();
            View view = inflater.inflate(R.layout.tab_item, null);
            ImageView imageView = view.findViewById(R.id.iv_tab_item);
            imageView.setBackgroundResource(mSelectorBgs[i]);
            TextView textView = view.findViewById(R.id.tv_tab_text);
            textView.setText(mTabHints[i]);
            tab.setCustomView(view);
            // Only the first tab gets the selected text colour here, which matches initVP
            // selecting tab 0. Later colour changes come from the listener added in processLogic.
            if (i == 0) {
                imageView.setFocusable(true);
                textView.setTextColor(getResources().getColor(R.color.color_tab));
            }
            mTabTlIndicator.addTab(tab);
        }
    }

    /**
     * ViewPager初始化
     */
    private void initVP() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setFragmentList(mFragmentList);
        mTabVp.setAdapter(mViewPagerAdapter);

        // Selects tab 0 and then moves the pager to that position, so both start on the first
        // page.
        mTabTlIndicator.getTabAt(0).select();
        mTabVp.setCurrentItem(mTabTlIndicator.getSelectedTabPosition());
    }
}
