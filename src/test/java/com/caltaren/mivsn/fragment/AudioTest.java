/*
 * Drives the app's audio page under Robolectric the way a user would: touches are sent as
 * MotionEvents, tabs are switched through the board's FragmentTabHost, and buttons are clicked on
 * rows built by each list's adapter. The tests then check the fragments' media players, the files
 * under the app's files directory and a shared-preferences entry. Every test except the
 * fresh-install one starts from audioPage; both paths store the activity controller so tearDown
 * can destroy it. Board sounds are files under files/sound, downloaded and bundled local sounds
 * are under LocalSound, and copies fetched only for listening are under Onlinesound.
 */
package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The audio page: the sound board (play, reorder, remove), local sounds (add to the board, play),
 * online sounds (the server's list, download) and the volume bar above them.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * Set by audioPage or by the fresh-install test; it stays null if a test fails before starting
     * the activity, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Runs before each test, so every player the fragments build gets a duration for whatever file
     * it is given.
     */
    @Before
    public void setUp() {
        // the host has no audio decoder: every sound file plays as a 2 s sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * Runs pause, stop and destroy in lifecycle order, so the fragments' onDestroy runs and no
     * thread outlives the test.
     */
    @After
    public void tearDown() {
        // ends the local list's playback polling thread (FragmentLocalVideo.onDestroy)
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The board lists its sounds; a tap plays one; a long press and drag moves it; its × removes it. */
    @Test
    public void soundBoardPlaysReordersAndRemoves() throws Exception {
        // Tab 0 is the board; its player field is read directly because the test shares the
        // fragment's package.
        MainActivity main = audioPage();
        FragmentVideoPlay board = (FragmentVideoPlay) fragment(main, 0);
        GridView grid = board.getView().findViewById(R.id.dragGridView);
        // The two built-in sounds, in this order; cells advances the clock first so the grid has
        // laid out.
        assertEquals(Arrays.asList("么么哒", "亲嘴"), cells(grid));
        File sounds = new File(main.getFilesDir(), "sound");

        View second = grid.getChildAt(1);
        // Taps at the horizontal centre, 4 px above the cell's bottom, away from the × mark in its
        // top-right corner.
        tap(grid, second.getLeft() + second.getWidth() / 2f, second.getBottom() - 4);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(board.player).getState());
        assertEquals(DataSource.toDataSource(new File(sounds, "亲嘴.mp3").getAbsolutePath()), shadowOf(board.player).getDataSource());

        View first = grid.getChildAt(0);
        // A long press then a drag: down on the first cell and a wait longer than the long-press
        // timeout start the drag, then move and up land on the second cell's old position.
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + first.getWidth() / 2f, first.getBottom() - 4);
        TestApp.advance(ViewConfiguration.getLongPressTimeout() + 100);
        touch(grid, MotionEvent.ACTION_MOVE, second.getLeft() + second.getWidth() / 2f, second.getBottom() - 4);
        touch(grid, MotionEvent.ACTION_UP, second.getLeft() + second.getWidth() / 2f, second.getBottom() - 4);
        TestApp.advance(100);
        // The two sounds have swapped places.
        assertEquals(Arrays.asList("亲嘴", "么么哒"), cells(grid));
        // Switching away and back rebuilds the board view, so the kept order must come from stored
        // state; the grid is looked up again because the old view may be gone.
        tab(1);
        tab(0);
        grid = fragment(main, 0).getView().findViewById(R.id.dragGridView);
        assertEquals("the order is kept", Arrays.asList("亲嘴", "么么哒"), cells(grid));

        first = grid.getChildAt(0);
        // Taps 4 px inside the cell's top-right corner, where the × mark sits.
        tap(grid, first.getRight() - 4, first.getTop() + 4); // its × mark
        TestApp.advance(100);
        assertEquals(Collections.singletonList("么么哒"), cells(grid));
        // Removing a sound also deletes its file from files/sound.
        assertFalse(new File(sounds, "亲嘴.mp3").exists());
        tab(1);
        tab(0);
        assertEquals(Collections.singletonList("么么哒"), cells(fragment(main, 0).getView().findViewById(R.id.dragGridView)));
    }

    /** Fresh install: consent given on the first start; the board, opened again at that start, shows the built-in sounds. */
    @Test
    public void freshInstallBoardShowsBuiltInSounds() throws Exception {
        TestApp.server();
        // Uses buildActivity rather than TestApp.startMain, so the first-start consent dialog
        // really shows and is answered below.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        TestApp.startServices();
        // The latest dialog is the consent prompt; btnok accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_rbtn_record).performClick();
        tab(1);
        tab(0);
        assertEquals(Arrays.asList("么么哒", "亲嘴"), cells(fragment(main, 0).getView().findViewById(R.id.dragGridView)));
    }

    /** Local sounds: the bundled ones are listed; + puts one on the board; ▶ plays it. */
    @Test
    public void localSoundsAddToBoardAndPlay() throws Exception {
        MainActivity main = audioPage();
        tab(1);
        FragmentLocalVideo local = (FragmentLocalVideo) fragment(main, 1);
        ListView list = local.getView().findViewById(R.id.list_video);
        // Sorted, because only the set of names is checked, not the adapter's order.
        List<String> names = names(list, R.id.txtfilename);
        Collections.sort(names);
        assertEquals(Arrays.asList("KO", "么么哒", "亲嘴", "啊偶", "打他", "打碎玻璃"), names);

        // + copies the bundled raw file aou.mp3 into files/sound under the displayed name; the
        // byte comparison below proves it.
        row(list, R.id.txtfilename, "啊偶").findViewById(R.id.txtadd).performClick();
        TestApp.advance(100);
        File added = new File(main.getFilesDir(), "sound/啊偶.mp3");
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/aou.mp3")), Files.readAllBytes(added.toPath()));
        // The row is built again from the adapter, so it shows the state after the add: the done
        // mark, no longer clickable.
        View addedRow = row(list, R.id.txtfilename, "啊偶").findViewById(R.id.txtadd);
        assertEquals(R.drawable.down_ok, shadowOf(addedRow.getBackground()).getCreatedFromResId());
        assertFalse(addedRow.isClickable());

        row(list, R.id.txtfilename, "KO").findViewById(R.id.txtplay).performClick();
        TestApp.advance(100);
        // Bundled local sounds play from files/LocalSound, not from the raw resources.
        assertEquals(DataSource.toDataSource(main.getFilesDir() + "/LocalSound/KO.mp3"), shadowOf(local.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(local.player).getState());
        // Kept so the test can later check that the very same player instance survives the tab
        // switch.
        android.media.MediaPlayer playing = local.player;

        tab(0);
        assertTrue(cells(fragment(main, 0).getView().findViewById(R.id.dragGridView)).contains("啊偶"));
        tab(1);
        // Switching tabs neither releases nor replaces the local player.
        assertSame("the sound left playing goes on", playing, local.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(local.player).getState());
    }

    /**
     * Online sounds: the server's list; downloading one saves it to LocalSound and marks its row done;
     * the local tab then lists and plays the sounds downloaded.
     */
    @Test
    public void onlineSoundsListAndDownload() throws Exception {
        MainActivity main = audioPage();
        tab(2); // before the local tab was ever opened
        ListView list = fragment(main, 2).getView().findViewById(R.id.list_video);
        // The adapter is only set once the server's list arrives, so waitFor polls for up to 8 s.
        assertTrue("server list shown", TestApp.waitFor(() -> list.getAdapter() != null, 8000));
        assertEquals(Arrays.asList("tone_440", "tone_660", "tone_880"), names(list, R.id.txtfilename));
        View add = row(list, R.id.txtfilename, "tone_660").findViewById(R.id.txtadd);
        // home_xiazaix marks a sound not yet downloaded; down_ok marks one already downloaded.
        assertEquals(R.drawable.home_xiazaix, shadowOf(add.getBackground()).getCreatedFromResId());

        add.performClick();
        File saved = new File(main.getFilesDir(), "LocalSound/tone_660.mp3");
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/www/soundfile/tone_660.mp3"));
        // Waits for both conditions, since the file can reach full size before the row's mark
        // changes.
        assertTrue("downloaded", TestApp.waitFor(() -> saved.length() == served.length
                && R.drawable.down_ok == shadowOf(row(list, R.id.txtfilename, "tone_660").findViewById(R.id.txtadd)
                        .getBackground()).getCreatedFromResId(), 8000));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // A download also records the sound, as a JSON object with its filename, in the string
        // stored under main.
        assertTrue(main.getSharedPreferences("HARDWARE_PARAMETERS_name", Context.MODE_PRIVATE)
                .getString("main", "").contains("\"filename\":\"tone_660\""));

        row(list, R.id.txtfilename, "tone_440").findViewById(R.id.txtadd).performClick();
        File second = new File(main.getFilesDir(), "LocalSound/tone_440.mp3");
        // Compares against tone_660's byte count, so this holds only while the served tone files
        // are the same size.
        assertTrue("downloaded", TestApp.waitFor(() -> second.length() == served.length, 8000));
        tab(1);
        FragmentLocalVideo local = (FragmentLocalVideo) fragment(main, 1);
        ListView localList = local.getView().findViewById(R.id.list_video);
        // Each downloaded sound is listed on the local tab and plays from its LocalSound path.
        for (String name : Arrays.asList("tone_440", "tone_660")) {
            row(localList, R.id.txtfilename, name).findViewById(R.id.txtplay).performClick();
            TestApp.advance(100);
            assertEquals(DataSource.toDataSource(main.getFilesDir() + "/LocalSound/" + name + ".mp3"),
                    shadowOf(local.player).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(local.player).getState());
        }
    }

    /** 分享 on an online sound offers the sound's address to the system's share sheet. */
    @Test
    public void shareOnlineSound() throws Exception {
        MainActivity main = audioPage();
        tab(2);
        ListView list = fragment(main, 2).getView().findViewById(R.id.list_video);
        assertTrue(TestApp.waitFor(() -> list.getAdapter() != null, 8000));
        // Drains the queue of started activities so the next one read is the share chooser.
        while (shadowOf(main).getNextStartedActivity() != null) { } // started activities are kept app-wide
        row(list, R.id.txtfilename, "tone_660").findViewById(R.id.txtShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the server URL plus /soundfile/ plus the file name with .mp3.
        assertEquals(TestApp.server().url() + "/soundfile/tone_660.mp3", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The volume bar spans the music stream's range, starts at its volume and sets it when dragged. */
    @Test
    public void recordTabVolume() throws Exception {
        MainActivity main = audioPage();
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = main.findViewById(R.id.sb_detail_play_progress);
        assertTrue(bar.isShown());
        // The bar mirrors the STREAM_MUSIC range and current level.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
        int before = bar.getProgress();

        float y = bar.getHeight() / 2f;
        // Touches at 70 % of the width on the vertical centre; only a change is asserted, because
        // padding moves the exact value.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.7f, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.7f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, y);
        assertNotEquals(before, bar.getProgress());
        // The bar's listener wrote the same value to the music stream.
        assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Local list: the search narrows it; a sound the board already has shows done and its + does nothing. */
    @Test
    public void localListRules() throws Exception {
        MainActivity main = audioPage();
        tab(1);
        FragmentLocalVideo local = (FragmentLocalVideo) fragment(main, 1);
        ListView list = local.getView().findViewById(R.id.list_video);
        File board = new File(main.getFilesDir(), "sound");
        // Snapshot of the board directory, compared after the + that should do nothing.
        List<String> onBoard = Arrays.asList(board.list());

        // 亲嘴 is built into the board, so its row already shows done and the click leaves
        // files/sound unchanged.
        View add = row(list, R.id.txtfilename, "亲嘴").findViewById(R.id.txtadd);
        assertEquals(R.drawable.down_ok, shadowOf(add.getBackground()).getCreatedFromResId());
        add.performClick();
        assertEquals(onBoard, Arrays.asList(board.list()));

        local.edtxt.setText("打");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        local.edtxt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.advance(100);
        List<String> found = names(list, R.id.txtfilename);
        Collections.sort(found);
        // 打 matches every name containing it.
        assertEquals(Arrays.asList("打他", "打碎玻璃"), found);
        local.getView().findViewById(R.id.Imghome).performClick(); // clear
        TestApp.advance(100);
        // Clearing brings back all six bundled sounds listed earlier.
        assertEquals(6, list.getAdapter().getCount());
    }

    /**
     * Online list: the search narrows it; ▶ fetches the sound into Onlinesound and plays it without
     * adding it to the local sounds; a sound already downloaded shows done when the list loads again.
     */
    @Test
    public void onlineListRules() throws Exception {
        MainActivity main = audioPage();
        // Opens the local tab first, unlike onlineSoundsListAndDownload, so the online tab is
        // reached by the other path.
        tab(1);
        tab(2);
        FragmentOnlineVideo online = (FragmentOnlineVideo) fragment(main, 2);
        ListView list = online.getView().findViewById(R.id.list_video);
        assertTrue(TestApp.waitFor(() -> list.getAdapter() != null, 8000));

        online.edtxt.setText("880");
        online.edtxt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.advance(100);
        assertEquals(Collections.singletonList("tone_880"), names(list, R.id.txtfilename));

        row(list, R.id.txtfilename, "tone_880").findViewById(R.id.txtplay).performClick();
        File heard = new File(main.getFilesDir(), "Onlinesound/tone_880.mp3");
        // ▶ creates the player only after the fetch, so the wait checks both that it exists and
        // that it points at the Onlinesound copy.
        assertTrue("fetched to listen", TestApp.waitFor(() -> online.player != null
                && DataSource.toDataSource(heard.getAbsolutePath()).equals(shadowOf(online.player).getDataSource()), 8000));
        assertEquals(Files.size(Paths.get("stubs/server/data/www/soundfile/tone_880.mp3")), heard.length());
        // Listening neither puts the sound into LocalSound nor records it: the preference is still
        // absent or an empty list.
        assertFalse(new File(main.getFilesDir(), "LocalSound/tone_880.mp3").exists());
        assertEquals("[]", main.getSharedPreferences("HARDWARE_PARAMETERS_name", Context.MODE_PRIVATE).getString("main", "[]"));

        row(list, R.id.txtfilename, "tone_880").findViewById(R.id.txtadd).performClick();
        File saved = new File(main.getFilesDir(), "LocalSound/tone_880.mp3");
        // The downloaded copy must match the listened copy's size.
        assertTrue("downloaded", TestApp.waitFor(() -> saved.length() == heard.length(), 8000));
        // Kept so the wait below can tell a newly loaded list from the old one.
        ListAdapter before = list.getAdapter();
        tab(1);
        tab(2);
        ListView again = fragment(main, 2).getView().findViewById(R.id.list_video);
        // A different adapter shows the list was loaded again after returning to the tab.
        assertTrue(TestApp.waitFor(() -> again.getAdapter() != null && again.getAdapter() != before, 8000));
        View add = row(again, R.id.txtfilename, "tone_880").findViewById(R.id.txtadd);
        assertEquals(R.drawable.down_ok, shadowOf(add.getBackground()).getCreatedFromResId());
        // The search text 880 still applies after the reload; clearing it brings back tone_440,
        // which has not been downloaded.
        fragment(main, 2).getView().findViewById(R.id.Imghome).performClick(); // clear the search
        TestApp.advance(100);
        assertEquals(R.drawable.home_xiazaix, shadowOf(row(again, R.id.txtfilename, "tone_440").findViewById(R.id.txtadd)
                .getBackground()).getCreatedFromResId());

        row(again, R.id.txtfilename, "tone_440").findViewById(R.id.txtplay).performClick();
        // Online playback also starts only after its fetch, so the STARTED state is polled.
        assertTrue(TestApp.waitFor(() -> online.player != null
                && shadowOf(online.player).getState() == ShadowMediaPlayer.State.STARTED, 8000));
        android.media.MediaPlayer playing = online.player;
        tab(1);
        tab(2);
        // As on the local tab, leaving and returning keeps the same playing player.
        assertSame("the sound left playing goes on", playing, online.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(online.player).getState());
    }

    // ---- helpers ----

    /** The app started (privacy consent given), on its audio page. */
    private MainActivity audioPage() throws Exception {
        // The server must be up before start so the app's requests at launch get answers.
        TestApp.server();
        controller = TestApp.startMain();
        MainActivity main = controller.get();
        // The record button opens the audio page; the short advance lets its fragments build their
        // views.
        main.findViewById(R.id.main_rbtn_record).performClick();
        TestApp.advance(100);
        return main;
    }

    /**
     * Shows tab i as a tap on its strip does. Robolectric's TabHost shadow calls the change listener
     * even for the tab already shown, and the app's listener selects the tab again, which on Android
     * ends there; here the repeated call is cut off so that it does not recurse forever.
     */
    private static void tab(int i) {
        // The tab host is reached through a static field of MainActivity.
        FragmentTabHost host = MainActivity.boardTabHost;
        // Reads TabHost's private listener field by reflection, so the app's own listener can be
        // wrapped now and restored afterwards.
        TabHost.OnTabChangeListener app = ReflectionHelpers.getField(host, "mOnTabChangeListener");
        // An array, so the lambda can change the flag.
        boolean[] busy = {false};
        host.setOnTabChangedListener(tag -> {
            // The app's listener selects the tab again, which re-enters here; the flag drops that
            // nested call.
            if (busy[0]) return;
            busy[0] = true;
            try {
                app.onTabChanged(tag);
            } finally {
                busy[0] = false;
            }
        });
        host.setCurrentTab(i);
        // Restores the app's listener, so tab changes made later by the app reach it directly.
        host.setOnTabChangedListener(app);
        // Lets the fragment transaction and layout that follow the tab change run.
        TestApp.advance(100);
    }

    private static Fragment fragment(MainActivity main, int tab) {
        // Index 0, 1 and 2 give the tags of the board, local and online fragments.
        return main.getSupportFragmentManager().findFragmentByTag(new String[] {"音频播放", "本地音频", "在线音频"}[tab]);
    }

    /** The board's cells as shown, laid out first. */
    private static List<String> cells(GridView grid) {
        // Advances first, so pending data changes and layout reach the grid.
        TestApp.advance(50);
        List<String> out = new ArrayList<>();
        // A hidden grid counts as having no cells.
        if (grid.getVisibility() != View.VISIBLE) return out;
        // Every adapter item must have a child view, or cells scrolled out of view would go
        // missing from the result.
        assertEquals("all cells shown", grid.getAdapter().getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return out;
    }

    /** Each row's text of the given view, rows built by the list's adapter. */
    private static List<String> names(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so even rows not on screen
            // are read.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Returns a freshly built row each time, so state after an action must be read through a new
     * call; a missing name fails the test with that name.
     */
    private static View row(ListView list, int textId, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) v.findViewById(textId)).getText().toString())) return v;
        }
        throw new AssertionError(name + " not listed");
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // Down and up at one point, with no move between, count as a click rather than a drag; the
        // advance lets the posted click run.
        touch(v, MotionEvent.ACTION_UP, x, y);
        TestApp.advance(50);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now; the meta state is 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool once it has been dispatched.
        e.recycle();
    }
}
