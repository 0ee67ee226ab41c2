package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.NewsDetailActivity;
import com.caltaren.mivsn.model.News;
import com.caltaren.mivsn.model.Product;
import com.caltaren.mivsn.widget.PullToRefreshListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news and mall tabs: the server's lists, paged by load-more, and a tap on a row. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server().url();
    }

    /** News: page 0 at start, page 1 on load-more (0-based, 5 a page); a tap opens the page in NewsDetailActivity. */
    @Test
    public void newsPagesAndOpensDetail() throws Exception {
        MainActivity main = TestApp.startMain().get();
        PullToRefreshListView list = main.findViewById(R.id.news_listview);
        assertTrue("news not loaded", TestApp.waitFor(() -> rows(list) == 5, 10000));
        main.findViewById(R.id.main_rbtn_news).performClick();
        TestApp.advance(100);
        assertTrue(list.isShown());
        assertNotNull(row(list, "新闻 1"));

        loadMore(list, 7);
        assertEquals(List.of("新闻 1", "新闻 2", "新闻 3", "新闻 4", "新闻 5", "新闻 6", "新闻 7"), newsTitles(list));
        assertFalse(footerOpen(list));

        list.setSelection(0);
        TestApp.advance(100);
        row(list, "新闻 1").performClick();
        NewsDetailActivity detail = TestApp.next(main, NewsDetailActivity.class);
        WebView web = detail.findViewById(R.id.news_detail_webview);
        assertEquals(server + "/pages/news1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(main.getString(R.string.main_rbtn_news), ((TextView) detail.findViewById(R.id.base_tv_title)).getText().toString());
    }

    /** Mall: the products with their prices and icons; a tap on a row opens its shop page (consent given). */
    @Test
    public void mallListsProductsAndOpensOne() throws Exception {
        MainActivity main = TestApp.startMain().get();
        PullToRefreshListView list = main.findViewById(R.id.mall_listview);
        assertTrue("products not loaded", TestApp.waitFor(() -> rows(list) == 5, 10000));
        main.findViewById(R.id.main_rbtn_mall).performClick();
        TestApp.advance(100);
        View first = row(list, "产品 1");
        assertNotNull(first);
        assertEquals("199.00", ((TextView) first.findViewById(R.id.product_tv_price)).getText().toString());
        ImageView icon = first.findViewById(R.id.product_imgv_img);
        assertTrue("no icon from the server", TestApp.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap() != null, 10000));

        first.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("no product page opened", open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server + "/pages/product1.html", open.getDataString());
    }

    /**
     * Past the last page the server sends no items: the list keeps what it has (no repeats), the
     * load-more footer closes, and a further load-more adds nothing. News (7 items) and mall (6).
     */
    @Test
    public void loadMorePastTheEndAddsNothing() throws Exception {
        MainActivity main = TestApp.startMain().get();
        PullToRefreshListView news = main.findViewById(R.id.news_listview);
        PullToRefreshListView mall = main.findViewById(R.id.mall_listview);
        assertTrue(TestApp.waitFor(() -> rows(news) == 5 && rows(mall) == 5, 10000));

        main.findViewById(R.id.main_rbtn_news).performClick();
        TestApp.advance(100);
        loadMore(news, 7);
        loadMore(news, 7); // page 2: empty
        loadMore(news, 7); // page 3: empty
        assertEquals(7, new java.util.HashSet<>(newsTitles(news)).size());
        assertFalse(footerOpen(news));

        main.findViewById(R.id.main_rbtn_mall).performClick();
        TestApp.advance(100);
        loadMore(mall, 6);
        loadMore(mall, 6);
        assertEquals(6, new java.util.HashSet<>(productTitles(mall)).size());
        assertFalse(footerOpen(mall));
    }

    /**
     * After online paging, a pull-down that fails (the server down, the network on) and, offline, a
     * pull-down and a load-more (with the network message) close the header or footer and keep the
     * news and mall lists as they were.
     */
    @Test
    public void offlineRefreshAndLoadMoreKeepTheLists() throws Exception {
        MainActivity main = TestApp.startMain().get();
        PullToRefreshListView news = main.findViewById(R.id.news_listview);
        PullToRefreshListView mall = main.findViewById(R.id.mall_listview);
        assertTrue(TestApp.waitFor(() -> rows(news) == 5 && rows(mall) == 5, 10000));
        int[] tabs = {R.id.main_rbtn_news, R.id.main_rbtn_mall};
        PullToRefreshListView[] lists = {news, mall};
        int[] paged = {7, 6};
        for (int i = 0; i < 2; i++) {
            main.findViewById(tabs[i]).performClick();
            TestApp.advance(100);
            loadMore(lists[i], paged[i]);
        }
        List<String> newsShown = newsTitles(news);
        List<String> mallShown = productTitles(mall);
        TestApp.stopServer(); // the server fails while the device still reports a network
        for (int i = 0; i < 2; i++) {
            main.findViewById(tabs[i]).performClick();
            lists[i].setSelection(0);
            TestApp.advance(100);
            pullDown(lists[i]);
        }
        assertEquals(newsShown, newsTitles(news));
        assertEquals(mallShown, productTitles(mall));
        TestApp.server();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        for (int i = 0; i < 2; i++) {
            main.findViewById(tabs[i]).performClick();
            lists[i].setSelection(0);
            TestApp.advance(100);
            ShadowToast.reset();
            pullDown(lists[i]);
            assertTrue(ShadowToast.showedToast("检测到你还没开启网络，请开启"));
            ShadowToast.reset();
            loadMore(lists[i], paged[i]);
            assertTrue(ShadowToast.showedToast("检测到你还没开启网络，请开启"));
        }
        assertEquals(newsShown, newsTitles(news));
        assertEquals(mallShown, productTitles(mall));
    }

    // ---- helpers ----

    /** Swipes the list up to its end; load-more opens the footer, then after its 3 s delay the rows come. */
    private static void loadMore(PullToRefreshListView list, int expectedRows) throws Exception {
        for (int i = 0; i < 5 && !footerOpen(list); i++) {
            swipeUp(list);
        }
        assertTrue("load-more did not start", footerOpen(list));
        TestApp.advance(3000);
        assertTrue("load-more did not finish", TestApp.waitFor(() -> !footerOpen(list), 10000));
        assertEquals(expectedRows, rows(list));
    }

    /** A finger on the lowest shown row drags the list up by its height and lets go. */
    private static void swipeUp(PullToRefreshListView list) {
        float y = list.getHeight() / 2f;
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View r = list.getChildAt(i);
            if (r.getHeight() > 0 && r.getBottom() <= list.getHeight()) {
                y = (r.getTop() + r.getBottom()) / 2f;
                break;
            }
        }
        drag(list, y, -list.getHeight());
    }

    /** Pulls the list down from its top and lets go: the refresh header opens, and closes after the refresh's 3 s delay. */
    private static void pullDown(PullToRefreshListView list) throws Exception {
        TextView header = list.findViewById(R.id.tv_listview_header_state);
        drag(list, 1, list.getHeight());
        assertEquals("正在刷新中...", header.getText().toString());
        TestApp.advance(3000);
        assertTrue("the refresh header stays open",
                TestApp.waitFor(() -> "下拉刷新".equals(header.getText().toString()), 10000));
    }

    /** A finger at height y drags the list by dy and lets go. */
    private static void drag(PullToRefreshListView list, float y, float dy) {
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y + i * dy / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
        TestApp.advance(1000);
    }

    private static ListAdapter items(PullToRefreshListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static int rows(PullToRefreshListView list) {
        return items(list) == null ? 0 : items(list).getCount();
    }

    private static List<String> newsTitles(PullToRefreshListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) titles.add(((News) items(list).getItem(i)).getTitle());
        return titles;
    }

    private static List<String> productTitles(PullToRefreshListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) titles.add(((Product) items(list).getItem(i)).getTitle());
        return titles;
    }

    /** The shown row holding a text, or null. */
    private static View row(PullToRefreshListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (TestApp.findText(r, text) != null) return r;
        }
        return null;
    }

    /**
     * Whether the load-more footer ("加载更多...") is open, i.e. without its hiding padding, also
     * while the list shows other rows: starting a load-more can scroll the list away from it.
     */
    private static boolean footerOpen(PullToRefreshListView list) {
        ListAdapter a = list.getAdapter();
        View footer = a.getView(a.getCount() - 1, null, list);
        return TestApp.findText(footer, "加载更多...") != null && footer.getPaddingTop() >= 0;
    }

}
