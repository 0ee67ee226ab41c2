package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.ListenActivity;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.OtherActivity;
import com.caltaren.mivsn.util.ParameterManager;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stub.device.UsbMic;

/** Listening presets (ListenActivity): local ones applied and uploaded, online ones listed, searched and applied. */
@RunWith(RobolectricTestRunner.class)
public class ListeningTest {

    @Before
    public void clean() {
        TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() {
        TestApp.disconnect();
    }

    /** Upload a local preset (listenadd); it shows in the online list, and applying it sends its values to the device. */
    @Test
    public void uploadLocalPresetThenApplyItOnline() throws Exception {
        ListenActivity listen = openListening("MK1");
        UsbMic mic = UsbMic.current();
        // one the user saved (the home screen's save appends it to HARDWARE_PARAMETERS)
        JSONObject mine = asset("清亮02");
        mine.put("name", "我的EQ").put("effectstate", mine.getInt("effectState")).put("eqgain5", 3).put("eqgain6", 14);
        SharedPreferences sp = TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
        sp.edit().putString("main", new JSONArray(sp.getString("main", "[]")).put(mine).toString()).commit();

        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        assertTrue(TestApp.waitFor(() -> names(local).contains("我的EQ"), 3000));
        row(local, "我的EQ").findViewById(R.id.txtlocallistendownload).performClick();
        assertTrue("uploaded", TestApp.waitFor(() -> ShadowToast.showedToast("效果上传成功"), 5000));

        listen = reopen();
        ListView online = listen.findViewById(R.id.list_listen);
        assertTrue("listed online", TestApp.waitFor(() -> names(online).contains("我的EQ"), 5000));
        ((EditText) listen.findViewById(R.id.listenSerach)).setText("我的");
        assertTrue("listed online", TestApp.waitFor(() -> names(online).equals(List.of("我的EQ")), 5000));

        int before = mic.commands().size();
        row(online, "我的EQ").findViewById(R.id.txtlisten).performClick();
        assertTrue("applied", TestApp.waitFor(() -> mic.commands().size() > before && mic.lastWrite(0x01) != null, 3000));
        assertSent(mic.lastWrite(0x01), mine);
        assertEquals(MainActivity.class.getName(), shadowOf(listen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Applying a locally saved preset sends all its values to the device. */
    @Test
    public void applyLocalPreset() throws Exception {
        ListenActivity listen = openListening("MK1");
        UsbMic mic = UsbMic.current();
        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        assertTrue(TestApp.waitFor(() -> names(local).contains("清亮01"), 3000));
        int before = mic.commands().size();
        row(local, "清亮01").findViewById(R.id.txtlocallisten).performClick();
        assertTrue("applied", TestApp.waitFor(() -> mic.commands().size() > before && mic.lastWrite(0x01) != null, 3000));
        assertSent(mic.lastWrite(0x01), asset("清亮01"));

        // a G9 plugged in for the MK1 while the list shows: confirming a delete keeps the MK1's preset
        TestApp.disconnect();
        UsbMic.attach(TestApp.app(), "G9");
        TestApp.app().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        assertTrue(TestApp.waitFor(() -> "G9".equals(ParameterManager.getInstance().getSeries()), 8000));
        row(local, "清亮01").findViewById(R.id.txtlocallistendel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok).performClick();
        TestApp.advance(100);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE)
                .getString("main", "").contains("清亮01"));
    }

    /** MK2's local presets (MK2mode.json) keep their own keys; applying one writes them to the MK2's first block. */
    @Test
    public void applyLocalMk2Preset() throws Exception {
        TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE).edit().clear().commit();
        ListenActivity listen = openListening("MK2");
        UsbMic mic = UsbMic.current();
        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        assertTrue(TestApp.waitFor(() -> names(local).contains("喊麦1"), 3000));
        row(local, "喊麦1").findViewById(R.id.txtlocallisten).performClick();
        JSONObject p = asset("MK2mode.json", "喊麦1");
        String[] keys = {"recvol", "effectwet", "effecttype", "effectdelay", "hpfCutoff", "lpfCutoff", "effectswitch",
                "effectpitch", "effecttone", "tonecent", "eqswitch", "eqgain1", "eqgain2", "eqgain3", "eqgain4", "eqgain5",
                "eqgain6", "eqgain7"};
        assertTrue("applied", TestApp.waitFor(() -> mic.parameterBlocks()[0][3] == 10, 3000));
        int[] block = mic.parameterBlocks()[0];
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], p.getInt(keys[i]), block[i]);
    }

    /** An online preset saved locally on an MK2 (the row's download): it lands in the MK2's local presets. */
    @Test
    public void saveOnlinePresetLocallyOnMk2() throws Exception {
        TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE).edit().clear().commit();
        ListenActivity listen = openListening("MK2");
        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        assertTrue(TestApp.waitFor(() -> names(local).contains("电话3"), 3000));
        row(local, "电话3").findViewById(R.id.txtlocallistendownload).performClick();
        assertTrue("uploaded", TestApp.waitFor(() -> ShadowToast.showedToast("效果上传成功"), 5000));

        listen = reopen();
        ListView online = listen.findViewById(R.id.list_listen);
        assertTrue(TestApp.waitFor(() -> names(online).contains("电话3"), 5000));
        row(online, "电话3").findViewById(R.id.txtlistendownload).performClick();
        android.app.Dialog save = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("save dialog", save);
        EditText name = save.findViewById(R.id.et_content);
        assertEquals("电话3", name.getText().toString());
        name.setText("网电3");
        save.findViewById(R.id.btn_add).performClick();
        assertFalse(save.isShowing());
        JSONArray stored = new JSONArray(TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE)
                .getString("main", "[]"));
        JSONObject last = stored.getJSONObject(stored.length() - 1);
        assertEquals("网电3", last.getString("name"));
        assertEquals(asset("MK2mode.json", "电话3").getInt("effectwet"), last.getInt("effectwetmk2"));
    }

    /** A second upload of the same name gets the server's "4" (already there); a keyword that matches nothing empties the list. */
    @Test
    public void duplicateUploadAndSearchWithoutMatch() throws Exception {
        ListenActivity listen = openListening("MK1");
        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        assertTrue(TestApp.waitFor(() -> names(local).contains("快歌03"), 3000));
        row(local, "快歌03").findViewById(R.id.txtlocallistendownload).performClick();
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("效果上传成功"), 5000));
        ShadowToast.reset();
        row(local, "快歌03").findViewById(R.id.txtlocallistendownload).performClick();
        assertTrue("duplicate refused", TestApp.waitFor(() -> ShadowToast.showedToast("效果已存在，上传失败"), 5000));
        assertFalse(ShadowToast.showedToast("效果上传成功"));

        // local search: substring filter. The shown rows stay until the filtered list is handed
        // over on the main thread (a ListView whose data changes under it throws at its next layout).
        int shown = local.getAdapter().getCount();
        ((EditText) listen.findViewById(R.id.locallistenSerach)).setText("快歌0");
        Thread.sleep(300);
        assertEquals("rows kept while filtering", shown, local.getAdapter().getCount());
        assertTrue(TestApp.waitFor(() -> names(local).size() == 5, 3000));

        listen = reopen();
        ListView online = listen.findViewById(R.id.list_listen);
        assertTrue(TestApp.waitFor(() -> names(online).contains("快歌03"), 5000));
        EditText search = listen.findViewById(R.id.listenSerach);
        int listed = online.getAdapter().getCount();
        search.setText("快歌03");
        Thread.sleep(300);
        assertEquals("rows kept while searching", listed, online.getAdapter().getCount());
        assertTrue(TestApp.waitFor(() -> names(online).equals(List.of("快歌03")), 5000));
        search.setText("没有这个");
        assertTrue("no match, empty list", TestApp.waitFor(() -> names(online).isEmpty(), 5000));
    }

    /** 查看 on an online preset shows that preset's values. */
    @Test
    public void viewOnlinePresets() throws Exception {
        ListenActivity listen = openListening("MK1");
        tab(1);
        ListView local = listen.findViewById(R.id.list_locallisten);
        String[] names = {"清亮01", "快歌01"};
        for (String name : names) {
            ShadowToast.reset();
            row(local, name).findViewById(R.id.txtlocallistendownload).performClick();
            assertTrue("uploaded", TestApp.waitFor(() -> ShadowToast.showedToast("效果上传成功"), 5000));
        }
        listen = reopen();
        ListView online = listen.findViewById(R.id.list_listen);
        for (String name : names) {
            row(online, name).findViewById(R.id.txtlistenlook).performClick();
            ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(name, shown.getTitle().toString());
            JSONObject p = asset(name);
            String eq = "";
            for (int g = 1; g <= 7; g++) eq += (g > 1 ? " " : "") + p.getInt("eqgain" + g);
            assertTrue(shown.getMessage().toString(), shown.getMessage().toString()
                    .contains("\n混响音量:" + p.getInt("recvol") + "\n") && shown.getMessage().toString().endsWith("EQ参数:" + eq));
        }
    }

    // ---- helpers ----

    /** Home settings -> OtherActivity "listen test" -> ListenActivity, with a connected device. */
    private OtherActivity other;

    private ListenActivity openListening(String model) throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startWithDevice(model).get();
        ListView lf = main.findViewById(R.id.list_frame);
        assertTrue(TestApp.waitFor(() -> lf.getAdapter() != null && lf.getAdapter().getCount() > 0, 8000));
        main.findViewById(R.id.home_imgv_setting).performClick();
        other = TestApp.next(main, OtherActivity.class);
        return reopen();
    }

    /**
     * Opens the listen test (again) from OtherActivity. The online tab is read fresh: going back to it within the
     * same ListenActivity can leave it empty (its first load and the search box's restored-text reload race).
     */
    private ListenActivity reopen() {
        other.findViewById(R.id.listentest).performClick();
        return TestApp.next(other, ListenActivity.class);
    }

    /**
     * Selects a tab. Robolectric's TabHost shadow calls the change listener even for the tab already selected, so
     * ListenActivity's listener (which selects its tab again) would recurse without end under Robolectric only; it
     * is taken off first (it only restyles the tab labels).
     */
    private static void tab(int i) {
        ListenActivity.boardTabHost.setOnTabChangedListener(null);
        ListenActivity.boardTabHost.setCurrentTab(i);
        TestApp.advance(100);
    }

    /** The names the list shows. */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        if (a == null) return out;
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            TextView name = v.findViewById(R.id.txtlistenname);
            if (name == null) name = v.findViewById(R.id.txtlocallistenname);
            out.add(String.valueOf(name.getText()));
        }
        return out;
    }

    private static View row(ListView list, String name) throws InterruptedException {
        // the app's search thread may still be refilling the list: wait for the row
        TestApp.waitFor(() -> names(list).contains(name), 3000);
        List<String> names = names(list);
        int i = names.indexOf(name);
        assertTrue(name + " not listed: " + names, i >= 0);
        return list.getAdapter().getView(i, null, list);
    }

    private static JSONObject asset(String name) throws Exception {
        return asset("main.json", name);
    }

    private static JSONObject asset(String file, String name) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets", file)), StandardCharsets.UTF_8);
        JSONArray all = new JSONObject(json.replace("\uFEFF", "")).getJSONArray("main");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("name").equals(name)) return all.getJSONObject(i);
        }
        throw new AssertionError(name);
    }

    /** The MK1 parameter write: [01, monitor, music, effect, live, state, accompany, dodge, rec, wet, type, delay,
     *  switch, tone, cent, pitch, poweroff, poweroff time, eq switch, eq1..7, dodge threshold/speed/level, hpf, lpf]. */
    private static void assertSent(byte[] sent, JSONObject p) throws Exception {
        assertNotNull(sent);
        String[] keys = {"monitorvol", "musicvol", "effectvol", "livevol", "effectState", "accompany", "dondge_en",
                "recvol", "effectwet", "effecttype", "effectdelay", "effectswitch", "effecttone", "tonecent", "effectpitch"};
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], p.getInt(keys[i]), sent[1 + i]);
        for (int g = 1; g <= 7; g++) assertEquals("eqgain" + g, p.getInt("eqgain" + g), sent[18 + g]);
        assertEquals("hpfCutoff", p.getInt("hpfCutoff"), sent[29]);
        assertEquals("lpfCutoff", p.getInt("lpfCutoff"), sent[30]);
    }
}
