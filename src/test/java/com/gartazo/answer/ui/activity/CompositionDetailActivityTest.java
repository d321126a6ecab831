/*
 * Tests the composition detail screen and the collection list, with a database reset before every
 * test. open() builds the detail activity from the extras a composition list would send. The first
 * test loads content from the test server, collects it through the confirmation dialog, then
 * checks that a new detail screen and the collection list both see the saved entry. The second
 * points at a closed port and checks the failure hint and the empty list.
 */
package com.gartazo.answer.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.R;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.db.DbController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompositionDetailActivityTest {

    @Before
    public void freshDatabase() throws Exception {
        // Clears DbController's static instance field by reflection so a collection saved in one
        // test cannot reach the next; renaming that field makes this throw NoSuchFieldException.
        Field f = DbController.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null); // a fresh database for each test
    }

    private CompositionDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompositionDetailActivity.class)
                .putExtra("id", 101).putExtra("name", "我的妈妈").putExtra("writer", "李小雨")
                .putExtra("date", "2019-03-12");
        return Robolectric.buildActivity(CompositionDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSavesAndLists() {
        ApiTestSupport.startServer();
        CompositionDetailActivity detail = open();
        assertEquals("我的妈妈", text(detail, R.id.tv_name));
        assertEquals("作者：李小雨", text(detail, R.id.tv_writer));
        assertEquals("日期：2019-03-12", text(detail, R.id.tv_date));
        // Content arrives asynchronously, so the test polls; on success the hint stays INVISIBLE.
        ApiTestSupport.await(() -> text(detail, R.id.tv_content).startsWith("我的妈妈个子不高"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("请收藏", text(detail, R.id.tv_collection));

        detail.findViewById(R.id.ll_collection).performClick();
        // Idling runs the click's queued work so the confirm dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要收藏吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("已收藏", text(detail, R.id.tv_collection));
        // A second screen for the same id shows the collected state, so the save is stored, not
        // only kept in the first screen's views.
        assertEquals("已收藏", text(open(), R.id.tv_collection));

        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_hint).getVisibility());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Laying out the recycler at 480 by 800 creates its rows, so getChildAt(0) is not null.
        recycler.layout(0, 0, 480, 800);
        recycler.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(101, intent.getIntExtra("id", 0));
        assertEquals("我的妈妈", intent.getStringExtra("name"));
        // The collected entry carries the day it was saved, from Tool's year, month and day, not
        // the date extra the detail screen was opened with.
        assertEquals(Tool.getYear() + "年" + Tool.getMonth() + "月" + Tool.getDay() + "日", intent.getStringExtra("date"));
    }

    @Test
    public void failureHintAndEmptyList() {
        // A closed port makes the content request fail; with the reset database the collection
        // list is empty and shows its hint.
        ApiTestSupport.pointAtClosedPort();
        CompositionDetailActivity detail = open();
        ApiTestSupport.await(() -> text(detail, R.id.tv_hint).equals("数据加载失败,请重试"));

        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_hint).getVisibility());
    }
}
