/*
 * Robolectric tests of RequestManager against the stub server. One Recorder implements every
 * listener, asserts that each callback runs on the main thread, and stores the result, code,
 * message and classify in fields of the test. awaitResult and awaitFail wait through
 * ApiTestSupport.await and reset their marker, so consecutive requests in one test each wait for a
 * fresh answer. The tests cover parsed success answers, API error codes, an HTTP status code, and
 * a failed connection.
 */
package com.gartazo.answer.https;

import android.os.Looper;

import com.gartazo.answer.ApiTestSupport;
import com.gartazo.answer.entity.CompositionDetail;
import com.gartazo.answer.entity.CompositionKind;
import com.gartazo.answer.entity.CompostionList;
import com.gartazo.answer.entity.Phrase;
import com.gartazo.answer.https.listener.OnCompositionDetailListener;
import com.gartazo.answer.https.listener.OnCompositionKindListener;
import com.gartazo.answer.https.listener.OnCompositionListListener;
import com.gartazo.answer.https.listener.OnPhraseListener;
import com.gartazo.answer.ui.fragment.news.entity.News;
import com.gartazo.answer.ui.fragment.news.listener.OnNewsListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final RequestManager manager = RequestManager.getInstance();
    private Object result;
    private int code;
    private String msg;
    /**
     * Starts at -99, a value no stubbed kind uses, so the assertions show that classify was set by
     * a callback.
     */
    private int classify = -99;

    /** Records one answer and checks it arrived on the main thread. */
    private final class Recorder implements OnNewsListener, OnCompositionKindListener,
            OnCompositionListListener, OnCompositionDetailListener, OnPhraseListener {
        private void ok(Object r, String m) {
            // Every callback checks this, so an answer delivered on a request thread fails the
            // test.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result = r;
            msg = m;
        }

        private void fail(int c, String m) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            code = c;
            msg = m;
        }

        public void onNewsSuccess(List<News.ResultBean.Data> list) { ok(list, null); }
        public void onNewsFail(int c, String m) { fail(c, m); }
        public void onCompositionKindSuccess(CompositionKind k) { ok(k, null); }
        public void onCompositionKindFail(int c, String m) { fail(c, m); }
        public void onCompositionListSuccess(int cl, CompostionList l) { classify = cl; ok(l, null); }
        public void onCompositionListFail(int c, String m, int cl) { classify = cl; fail(c, m); }
        public void onCompositionDetailSuccess(CompositionDetail d) { ok(d, null); }
        public void onCompositionDetailFail(int c, String m) { fail(c, m); }
        public void onPhraseSuccess(Phrase p, String m) { ok(p, m); }
        public void onPhraseFail(int c, String m) { fail(c, m); }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // This runs before each test and restores answer.api to the stub server after a previous
        // test pointed it elsewhere.
        ApiTestSupport.startServer();
    }

    @SuppressWarnings("unchecked")
    private <T> T awaitResult() {
        // The result is cleared after it is read. Without that, the next awaitResult would return
        // at once with the old value.
        ApiTestSupport.await(() -> result != null);
        T r = (T) result;
        result = null;
        return r;
    }

    private void awaitFail() {
        // 0 means no failure yet. All expected failure codes, including 404 and -1, are non-zero.
        code = 0;
        ApiTestSupport.await(() -> code != 0);
    }

    @Test
    public void answersAreParsedAndPostedToMainThread() {
        manager.requestNews("top", recorder);
        List<News.ResultBean.Data> news = awaitResult();
        assertEquals(3, news.size());
        // The stub's first news item has a third picture, and its second item lacks a second one.
        assertNotNull(news.get(0).getThumbnail_pic_s03());
        assertNull(news.get(1).getThumbnail_pic_s02());

        manager.getCompositionKind(recorder);
        // Uses the second kind, so the list request and the classify check use a real id from the
        // kind answer.
        CompositionKind.Kind kind = this.<CompositionKind>awaitResult().getData().get(1);
        manager.getCompositionList(kind.getId(), recorder);
        CompostionList.Item item = this.<CompostionList>awaitResult().getData().get(0);
        assertEquals(kind.getId(), classify);
        assertEquals("美丽的秋天", item.getName());

        manager.compositionDetail(item.getId(), recorder);
        assertTrue(this.<CompositionDetail>awaitResult().getData().getContent().startsWith("<p>秋天来了"));

        manager.queryPhrase("画蛇添足", recorder);
        Phrase phrase = awaitResult();
        assertEquals("huà shé tiān zú", phrase.getPinyin());
        assertEquals("多此一举", phrase.getTongyi());
        // The success message is passed through to onPhraseSuccess as well as the parsed phrase.
        assertEquals("查询成功", msg);
    }

    @Test
    public void apiErrorCodeReachesFail() {
        manager.queryPhrase("没有这词", recorder);
        awaitFail();
        // An unknown idiom yields the API's error code and message in the fail callback instead of
        // a success.
        assertEquals(30001, code);
        assertEquals("没有查到该成语", msg);

        manager.requestNews("yule", recorder);
        awaitFail();
        assertEquals(10001, code);

        manager.getCompositionList(9, recorder);
        awaitFail();
        assertEquals(20001, code);
        // The failure still reports the kind it was for, which CompositionFragment needs to drop
        // stale failures.
        assertEquals(9, classify);
    }

    @Test
    public void httpStatusAndNoConnectionReachFail() {
        // Adding a path segment makes the stub answer 404, and that status is passed on as the
        // error code.
        System.setProperty("answer.api", System.getProperty("answer.api") + "missing/");
        manager.getCompositionKind(recorder);
        awaitFail();
        assertEquals(404, code);

        ApiTestSupport.pointAtClosedPort();
        manager.compositionDetail(101, recorder);
        awaitFail();
        // A refused connection reports -1 with a non-null message.
        assertEquals(-1, code);
        assertNotNull(msg);
    }
}
