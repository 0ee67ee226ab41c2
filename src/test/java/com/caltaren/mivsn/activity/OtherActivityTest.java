/*
 * Exercises the screens of the "other" menu, reached from the home screen's settings icon, against
 * the stub server that TestApp.server starts before each test. Each test opens OtherActivity
 * through openOther, clicks one entry, takes the started screen from TestApp.next and waits with
 * TestApp.waitFor for results that depend on the network. The feedback tests drive the form dialog
 * through openForm and fill, and read dialogs through ShadowDialog.getLatestDialog, so they depend
 * on the newest dialog being the one under test. The chat test pairs the app with a Peer WebSocket
 * client on the same server, and Peer's recorded login messages show what the app sent.
 */
package com.caltaren.mivsn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.model.HelpDocument;
import com.caltaren.mivsn.service.UserService;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "other" menu (home settings icon): help documents, feedback, about, and the remote chat. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {
    /**
     * Only the help test connects a device and sets this, so tearDown disconnects only after that
     * test.
     */
    private boolean device;

    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    @After
    public void tearDown() {
        if (device) TestApp.disconnect();
    }

    /** With a G9 connected, help lists the documents for all series and for G9, grouped, and opens one. */
    @Test
    public void helpShowsDocumentsOfTheConnectedSeries() throws Exception {
        // Set before starting, so tearDown still disconnects if an assertion below fails.
        device = true;
        OtherActivity other = openOther(TestApp.startWithDevice("G9").get());
        other.findViewById(R.id.txthelp).performClick();
        HelpDocumentActivity help = TestApp.next(other, HelpDocumentActivity.class);
        ExpandableListView list = help.findViewById(R.id.helpdoc_expandableListView);
        // The adapter appears once the document list has loaded; if it is still null after 10000
        // ms, the test fails with "no documents".
        assertTrue("no documents", TestApp.waitFor(() -> list.getExpandableListAdapter() != null, 10000));
        // appType holds the connected series as a JSON array, here just G9.
        assertEquals("[\"G9\"]", AppConfig.getAppConfig(help).getStrFromSP("appType"));

        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        Set<String> docs = new HashSet<>();
        // Walks every group and requires each one to be expanded. Child titles go into a set, so
        // their order within and across groups does not matter.
        for (int g = 0; g < a.getGroupCount(); g++) {
            groups.add((String) a.getGroup(g));
            assertTrue(list.isGroupExpanded(g));
            for (int c = 0; c < a.getChildrenCount(g); c++) docs.add(((HelpDocument) a.getChild(g, c)).getTitle());
        }
        // Group order is checked exactly, while document titles are compared as a set.
        assertEquals(List.of("使用说明", "常见问题", "固件升级"), groups);
        assertEquals(Set.of("连接手机", "调节音量与音效", "G9 系列音效替换", "连接后没有声音", "固件升级步骤"), docs);

        TestApp.findText(list, "连接手机").performClick();
        NewsDetailActivity page = TestApp.next(help, NewsDetailActivity.class);
        WebView web = page.findViewById(R.id.news_detail_webview);
        // The help page's URL is the server URL plus the document's path, and the page's title bar
        // shows the help menu label.
        assertEquals(TestApp.server().url() + "/pages/help1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(help.getString(R.string.menu_tv_help), ((TextView) page.findViewById(R.id.base_tv_title)).getText().toString());
    }

    /** After login, feedback submitted in the form comes back from the server in the list. */
    @Test
    public void feedbackSubmittedAfterLoginIsListed() throws Exception {
        // A fresh phone number per run avoids clashing with users registered earlier on the same
        // server; the name is built from it.
        String phone = uniquePhone(), name = "fb" + phone, pwd = "secret1";
        // Registers directly through UserService; the test requires status "1" in the reply before
        // using the account.
        assertEquals("1", new JSONObject(new UserService().register(name, phone, pwd)).getString("status"));
        OtherActivity other = openOther(TestApp.startMain().get());
        login(other, name, pwd);

        other.findViewById(R.id.txtfeedback).performClick();
        FeedbackDetailActivity feedback = TestApp.next(other, FeedbackDetailActivity.class);
        ListView list = feedback.findViewById(R.id.listView);
        // The list loads behind a dialog. Once that dialog closes, the list of this new user is
        // empty and the empty-list text is visible.
        assertTrue(TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(feedback.findViewById(R.id.feedback_txt).isShown());

        Dialog form = openForm(feedback);
        fill(form, "声音小", "me@example.com", "录音时声音偏小");
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting reloads the list from the server, so a count of 1 means the feedback was
        // stored and fetched back.
        assertTrue("feedback not listed", TestApp.waitFor(() -> list.getAdapter().getCount() == 1, 10000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
        // Gives the list 100 ms to lay out its row; getChildAt(0) returns null while no row view
        // exists.
        TestApp.advance(100);
        View row = list.getChildAt(0);
        assertEquals("声音小", ((TextView) row.findViewById(R.id.feedback_title)).getText().toString());
        assertEquals("录音时声音偏小", ((TextView) row.findViewById(R.id.feedback_content)).getText().toString());
    }

    /** The form sends nothing while the title or the content is empty (blank counts as empty). */
    @Test
    public void feedbackWithEmptyFieldsIsNotSent() throws Exception {
        // A unique user id each run, with the login marker set, so the screen acts as logged in
        // without going through login.
        FeedbackDetailActivity feedback = openFeedbackAs("u" + System.nanoTime());
        Dialog form = openForm(feedback);

        // A single space as the title must count as empty and bring up the title prompt; a blank
        // content then brings up the content prompt.
        fill(form, " ", "me@example.com", "内容");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.fb_title), ShadowToast.getTextOfLatestToast());
        fill(form, "标题", "me@example.com", "  ");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.fb_content), ShadowToast.getTextOfLatestToast());

        // Had either click started a request, a new dialog would be the latest one instead of the
        // form.
        assertSame("a request was started", form, ShadowDialog.getLatestDialog());
        assertTrue(form.isShowing());
    }

    /** The server refuses the feedback (status "2": no user id in the session): the server-error message, form kept. */
    @Test
    public void feedbackRefusedByServerShowsServerError() throws Exception {
        // An empty user id with the marker set gets past the app's own login check but reaches the
        // server without a user id.
        FeedbackDetailActivity feedback = openFeedbackAs("");
        Dialog form = openForm(feedback);
        // The email is left empty, which does not stop the app from sending, so the refusal comes
        // from the server.
        fill(form, "标题", "", "内容");
        form.findViewById(R.id.btn_submit).performClick();
        String error = feedback.getString(R.string.common_msg_servererror);
        // Waits on the toast text because the refusal arrives asynchronously from the server.
        assertTrue(TestApp.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(form.isShowing());
        assertEquals(0, ((ListView) feedback.findViewById(R.id.listView)).getAdapter().getCount());
    }

    /** About shows the app's name and version. */
    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        OtherActivity other = openOther(TestApp.startMain().get());
        other.findViewById(R.id.txtaboutus).performClick();
        AboutActivity about = TestApp.next(other, AboutActivity.class);
        assertEquals("mivsn", ((TextView) about.findViewById(R.id.txtName)).getText().toString());
        // The version line combines the label with the version name 1.0.
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
        assertEquals(about.getString(R.string.menu_btn_aboutus), ((TextView) about.findViewById(R.id.base_tv_title)).getText().toString());
    }

    /**
     * Remote chat: the app connects, answers the handshake with its login (a second client sees it
     * with the user list), shows the second client's message, and its going offline; closed with
     * back and opened again, the chat connects again.
     */
    @Test
    public void remoteChatTalksWithAnotherClient() throws Exception {
        // nanoTime modulo 100000 keeps the name short while varying between runs; a nanoTime
        // ending in 1234567 gives peer34567.
        String peerName = "peer" + System.nanoTime() % 100000;
        // Replaces the leading http of the server URL with ws, so an https URL becomes wss.
        Peer peer = new Peer(new URI(TestApp.server().url().replaceFirst("^http", "ws")));
        try {
            // The peer logs in first, so the user list in the app's later login message holds both
            // names.
            assertTrue(peer.connectBlocking(5, TimeUnit.SECONDS));
            peer.send(new JSONObject().put("type", "login").put("content", peerName).toString());

            OtherActivity other = openOther(TestApp.startMain().get());
            other.findViewById(R.id.txtremote).performClick();
            Dialog chat = ShadowDialog.getLatestDialog();
            TextView log = chat.findViewById(R.id.txtContent);
            // Peer.login returns the first login whose content is not the peer's own name, which
            // here is the app's login.
            assertTrue("app did not log in", TestApp.waitFor(() -> peer.login() != null, 10000));
            JSONObject login = peer.login();
            String appName = login.getString("content");
            // The app logs in under a six-digit number with no leading zero.
            assertTrue(appName, appName.matches("[1-9]\\d{5}"));
            JSONArray users = login.getJSONArray("user_list");
            assertTrue(users.toString(), users.toString().contains(peerName) && users.toString().contains(appName));
            assertTrue(TestApp.waitFor(() -> log.getText().toString().contains("系统消息: " + appName + " 已上线"), 5000));
            // The connection message must start the log, ahead of the online notice.
            assertTrue(log.getText().toString().startsWith("系统消息：建立连接成功"));

            peer.send(new JSONObject().put("type", "say").put("content", "你好").toString());
            assertTrue(TestApp.waitFor(() -> log.getText().toString().contains(peerName + ": 你好"), 5000));
            // Closing the peer must make the app log an offline notice for it.
            peer.closeBlocking();
            assertTrue(TestApp.waitFor(() -> log.getText().toString().contains("系统消息: " + peerName + " 已下线"), 5000));

            chat.onBackPressed(); // back closes the chat; opened again, it connects again
            // Lets 100 ms pass so the dismissal is processed before isShowing is checked.
            TestApp.advance(100);
            assertFalse(chat.isShowing());
            other.findViewById(R.id.txtremote).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            TextView log2 = again.findViewById(R.id.txtContent);
            assertTrue("the chat opened again connects",
                    TestApp.waitFor(() -> log2.getText().toString().contains("系统消息：建立连接成功"), 5000));

            // The exit button closes the dialog, and afterwards the log gains the
            // connection-failed line.
            again.findViewById(R.id.btn_exist).performClick();
            assertFalse(again.isShowing());
            assertTrue(TestApp.waitFor(() -> log2.getText().toString().contains("连接服务失败"), 5000));
        } finally {
            // Closes the peer even when an assertion fails, so it does not stay connected to the
            // server.
            peer.close();
        }
    }

    // ---- helpers ----

    /** The home screen's settings icon opens the "other" menu. */
    private static OtherActivity openOther(MainActivity main) {
        // The settings icon sits in the home fragment's view, so it is found through the fragment
        // rather than the activity.
        main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_home).getView()
                .findViewById(R.id.home_imgv_setting).performClick();
        return TestApp.next(main, OtherActivity.class);
    }

    private static void login(OtherActivity other, String name, String pwd) throws Exception {
        other.findViewById(R.id.btnlogin).performClick();
        LoginActivity login = TestApp.next(other, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(pwd);
        login.findViewById(R.id.login_btn_login).performClick();
        // Login counts as done when LoginActivity starts another activity. peek leaves the intent
        // queued, so getNextStartedActivity below can take it and check that it is MainActivity.
        assertTrue("login failed", TestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The feedback screen for a session whose login marker is set, with the given user id; its list loaded. */
    private static FeedbackDetailActivity openFeedbackAs(String userId) throws Exception {
        OtherActivity other = openOther(TestApp.startMain().get());
        // Writes the login marker and user id straight into preferences, skipping the login
        // screen, before the feedback screen is opened.
        AppConfig.getAppConfig(other).setStrToSP("status", "someone");
        AppConfig.getAppConfig(other).setStrToSP("userId", userId);
        other.findViewById(R.id.txtfeedback).performClick();
        FeedbackDetailActivity feedback = TestApp.next(other, FeedbackDetailActivity.class);
        // Returns only after the loading dialog closes, so callers start with the list loaded.
        assertTrue(TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        return feedback;
    }

    /** The title bar's "添加" opens the form. */
    private static Dialog openForm(FeedbackDetailActivity feedback) {
        // The title bar's right button opens the form; the non-null submit button confirms that
        // the latest dialog is that form.
        feedback.findViewById(R.id.base_btn_right).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotNull(form.findViewById(R.id.btn_submit));
        return form;
    }

    /**
     * Sets all three fields on each call, so a second fill replaces everything from the first.
     */
    private static void fill(Dialog form, String title, String email, String content) {
        ((EditText) form.findViewById(R.id.title)).setText(title);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.fbcontent)).setText(content);
    }

    private static String uniquePhone() {
        // Builds 11 digits: "13" plus nanoTime in microseconds modulo 10^9, zero-padded to nine
        // digits; 5000000 ns gives 5000 µs and 13000005000.
        return "13" + String.format("%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
    }


    /** A second chat client; keeps the first login message about another user. */
    private static final class Peer extends WebSocketClient {
        /**
         * Every login message received, in arrival order; copy-on-write because the socket thread
         * appends while login() iterates.
         */
        private final List<JSONObject> logins = new CopyOnWriteArrayList<>();
        /**
         * The peer's own login name, taken from its first outgoing login; volatile so a value set
         * in send is seen by whichever thread calls login().
         */
        private volatile String name;

        Peer(URI uri) {
            super(uri);
        }

        @Override
        public void send(String text) {
            // Only the first outgoing message containing "login" sets the name; malformed JSON in
            // it fails the test with an AssertionError.
            if (name == null && text.contains("\"login\"")) {
                try {
                    name = new JSONObject(text).getString("content");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            super.send(text);
        }

        /** The login of someone else, or null. */
        JSONObject login() {
            for (JSONObject m : logins) {
                // optString gives "" when content is missing, so such a message counts as someone
                // else's. Before name is set, every login counts, because equals(null) is false.
                if (!m.optString("content").equals(name)) return m;
            }
            return null;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {}

        @Override
        public void onMessage(String message) {
            try {
                JSONObject m = new JSONObject(message);
                // Keeps only messages of type login; "say" and other types are dropped.
                if ("login".equals(m.optString("type"))) logins.add(m);
            } catch (Exception e) {
                // not JSON: not a login
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {}

        @Override
        public void onError(Exception ex) {}
    }
}
