package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.OtherActivity;
import com.caltaren.mivsn.activity.SetParamActivity;
import com.caltaren.mivsn.util.ParameterManager;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.device.UsbMic;

/** Home screen presets: save, apply, delete, and naming a device slot (FragmentHome, Mk2adapter). */
@RunWith(RobolectricTestRunner.class)
public class PresetTest {

    @Before
    public void clean() {
        for (String f : new String[] {"HARDWARE_PARAMETERS", "HARDWARE_PARAMETERS_MK2"}) {
            TestApp.app().getSharedPreferences(f, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    @After
    public void tearDown() {
        TestApp.disconnect();
    }

    /** MK1: apply a bundled preset, save it under a name, put it in a device slot, then delete it. */
    @Test
    public void applySaveNameSlotAndDelete() throws Exception {
        MainActivity main = startMk1();
        UsbMic mic = UsbMic.current();
        View row = homeRow(main);

        // apply the bundled "唱歌01" (main.json) from the preset list
        row.findViewById(R.id.img_cyxg).performClick();
        ListView presets = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        int before = mic.commands().size();
        click(presets, "唱歌01");
        JSONObject asset = assetPreset("main.json", "唱歌01");
        assertTrue("preset sent", TestApp.waitFor(() -> mic.commands().size() > before && mic.lastWrite(0x01) != null, 3000));
        byte[] sent = mic.lastWrite(0x01);
        // [01, monitor, music, effect, live, state, accompany, dodge, rec, wet, type, delay, ...]
        assertEquals(asset.getInt("recvol"), sent[8]);
        assertEquals(asset.getInt("effectwet"), sent[9]);
        assertEquals(asset.getInt("effecttype"), sent[10]);
        assertEquals(asset.getInt("effectdelay"), sent[11]);
        assertEquals(asset.getInt("lpfCutoff"), sent[30]);
        ShadowDialog.getLatestDialog().dismiss();

        // save the current settings as "我的01"
        main.findViewById(R.id.home_text_save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_content)).setText("我的01");
        save.findViewById(R.id.btn_add).performClick();
        assertFalse(save.isShowing());

        // long press slot 2: pick the saved preset, apply, confirm -> the device keeps name and values
        row = homeRow(main);
        row.findViewById(R.id.rdbtn2).performLongClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        click(pick.findViewById(R.id.listview_xg), "我的01");
        pick.findViewById(R.id.btn_apply).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定要替换选中效果？", ((TextView) confirm.findViewById(R.id.txttips)).getText().toString());
        confirm.findViewById(R.id.btnok).performClick();
        assertTrue("slot named", TestApp.waitFor(() -> "我的01".equals(mic.presetNames()[1]), 3000));
        byte[] values = mic.presetValues(1);
        assertEquals(30, values.length);
        // the values saved are the ones applied: [monitor, music, effect, live, state, accompany, dodge, rec, wet, ...]
        assertEquals(asset.getInt("recvol"), values[7]);
        assertEquals(asset.getInt("effectwet"), values[8]);
        assertEquals(asset.getInt("effecttype"), values[9]);
        assertEquals(asset.getInt("lpfCutoff"), values[29]);

        // delete it: long press in the custom group, confirm; the list no longer offers it
        homeRow(main).findViewById(R.id.img_cyxg).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(names(list.findViewById(R.id.listView1)).contains("我的01"));
        button(list.findViewById(R.id.listView1), "我的01").performLongClick();
        Dialog del = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗？", ((TextView) del.findViewById(R.id.txttips)).getText().toString());
        del.findViewById(R.id.btnok).performClick();
        homeRow(main).findViewById(R.id.img_cyxg).performClick();
        List<String> left = names(ShadowDialog.getLatestDialog().findViewById(R.id.listView1));
        assertFalse(left.contains("我的01"));
        assertTrue(left.contains("唱歌01"));
    }

    /** The save dialog's name rules: at most 5 characters, letters/digits/CJK only, unique; a rejected name saves nothing. */
    @Test
    public void saveDialogRejectsLongIllegalAndDuplicateNames() throws Exception {
        MainActivity main = startMk1();
        main.findViewById(R.id.home_text_save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(R.id.et_content);

        name.setText("abcdef");
        save.findViewById(R.id.btn_add).performClick();
        assertEquals("包含名称长度超过5", String.valueOf(name.getError()));

        name.setText("ab-1");
        save.findViewById(R.id.btn_add).performClick();
        assertEquals("不能输入非法字符！", String.valueOf(name.getError()));

        name.setText("!!");
        save.findViewById(R.id.btn_add).performClick();
        assertEquals("输入内容不能为空", String.valueOf(name.getError()));

        name.setText("唱歌01"); // a bundled preset's name
        save.findViewById(R.id.btn_add).performClick();
        Dialog dup = ShadowDialog.getLatestDialog();
        assertTrue(dup != save && dup.isShowing());
        assertEquals("已有相同名称存在,请换个名字", String.valueOf(shadowOf((AlertDialog) dup).getMessage()));
        assertTrue(save.isShowing());

        // nothing was stored: the custom group of the preset list stays empty
        save.dismiss();
        dup.dismiss();
        homeRow(main).findViewById(R.id.img_cyxg).performClick();
        List<String> offered = names(ShadowDialog.getLatestDialog().findViewById(R.id.listView1));
        assertFalse(offered.contains("abcdef") || offered.contains("ab1") || offered.contains("ab-1"));
        assertEquals(62, new JSONArray(TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE)
                .getString("main", "[]")).length());
    }

    /** MK2: a preset saved on the home screen goes into the custom mode slot (Mk2adapter's long press on "自设"). */
    @Test
    public void mk2SavedPresetNamesTheCustomSlot() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startWithDevice("MK2").get();
        UsbMic mic = UsbMic.current();
        ListView lf = main.findViewById(R.id.list_frame);
        assertTrue(TestApp.waitFor(() -> lf.getAdapter() != null && lf.getAdapter().getCount() > 0
                && main.findViewById(R.id.home_text_save).isShown(), 8000));
        int[] params = mic.parameterBlocks()[0]; // [rec, wet, type, delay, hpf, lpf, switch, crack, tone, cent, eq switch, eq1..7]

        main.findViewById(R.id.home_text_save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_content)).setText("我的2");
        save.findViewById(R.id.btn_add).performClick();
        assertFalse(save.isShowing());

        View custom = homeRow(main).findViewById(4); // the fifth mode button, "自设"
        custom.performLongClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // one group that offers every saved preset once, "我的2" among them
        ListView saved = pick.findViewById(R.id.listview_xg);
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals(new JSONArray(TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE)
                .getString("main", "[]")).length(), names(saved).size());
        click(saved, "我的2");
        pick.findViewById(R.id.btn_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        assertTrue("slot named", TestApp.waitFor(() -> "我的2".equals(mic.presetNames()[4]), 3000));
        byte[] values = mic.presetValues(4);
        assertEquals(params.length, values.length);
        for (int i = 0; i < params.length; i++) assertEquals("value " + i, params[i], values[i]);
        assertEquals("我的2", String.valueOf(((RadioButton) homeRow(main).findViewById(4)).getText()));
    }

    /**
     * 参数设置: 应用 on a preset's details sends its values to MK1, and another preset's to MK2, as
     * does 应用 on each system preset; the home list shows them. A saved live volume above 16 goes out
     * as 16, and a setting changed on the home screen before stays on the home screen built anew.
     */
    @Test
    public void setParamApplyReachesMk1AndMk2() throws Exception {
        MainActivity home = startMk1();
        UsbMic mic = UsbMic.current();
        // on the home screen first: noise control one step up, and the live knob turned to 20, saved as "我的01"
        int noise = ParameterManager.getInstance().getSettingParameter().getNoiseControlmk1();
        home.findViewById(R.id.TextViewNoiseControlmk1r).performClick();
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x04) != null && mic.lastWrite(0x04)[7] == noise + 1, 3000));
        View live = home.findViewById(R.id.SkrecordVol);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            live.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, live.getWidth(), live.getHeight() / 2f, 0));
        }
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x01) != null && mic.lastWrite(0x01)[4] == 20, 3000));
        home.findViewById(R.id.home_text_save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_content)).setText("我的01");
        save.findViewById(R.id.btn_add).performClick();
        assertFalse(save.isShowing());

        SetParamActivity set = openSetParam(home);
        showDetails(set, "唱歌01");
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("闪避开关:关", ((TextView) details.findViewById(R.id.textView7)).getText().toString());
        assertEquals("EQ参数7:10", ((TextView) details.findViewById(R.id.TextView01)).getText().toString());
        details.findViewById(R.id.btn_apply).performClick();
        home = TestApp.next(set, MainActivity.class);
        // "我的01" (live 20) is applied before the new home screen knows the firmware: its live goes out as 16
        for (String name : new String[] {"唱歌01", "我的01", "系统参数1", "系统参数2"}) {
            if (!name.equals("唱歌01")) home = apply(home, name);
            JSONObject p = preset(name);
            // [01, monitor, music, effect, live, state, accompany, dodge, rec, wet, type, delay, ...]
            int[] want = ints(p, "recvol", "effectwet", "effecttype", "livevol");
            assertTrue("MK1 set " + name, TestApp.waitFor(() -> {
                byte[] sent = mic.lastWrite(0x01);
                return sent != null && sent[8] == want[0] && sent[9] == want[1] && sent[10] == want[2]
                        && sent[4] == Math.min(want[3], 16);
            }, 3000));
            assertEquals(" " + p.getInt("recvol"), ((TextView) homeRow(home).findViewById(R.id.txtrecVol)).getText().toString());
        }
        // the home screen built anew keeps the noise control stepped up: the next advanced change still sends it
        byte[] adv = mic.lastWrite(0x04);
        home.findViewById(R.id.TextViewDenoiseThresholdmk1l).performClick();
        assertTrue(TestApp.waitFor(() -> !Arrays.equals(adv, mic.lastWrite(0x04)), 3000));
        assertEquals(noise + 1, mic.lastWrite(0x04)[7]);

        TestApp.disconnect();
        home = TestApp.startWithDevice("MK2").get();
        UsbMic mk2 = UsbMic.current();
        for (String name : new String[] {"唱歌02", "系统参数1", "系统参数2"}) {
            home = apply(home, name);
            JSONObject p = preset(name);
            // block 0: [rec, wet, type, delay, hpf, lpf, switch, crack, tone, cent, eq switch, eq1..7]
            int[] want = ints(p, "recvol", "effectwet", "effecttype", "effectdelay", "hpfCutoff", "lpfCutoff");
            assertTrue("MK2 set " + name, TestApp.waitFor(() ->
                    Arrays.equals(want, Arrays.copyOf(mk2.parameterBlocks()[0], 6)), 3000));
            assertEquals(" " + p.getInt("recvol"), ((TextView) homeRow(home).findViewById(R.id.txtrecVolmk2)).getText().toString());
        }
    }

    /** 参数设置: a system row never offers 删除; after a bundled preset is deleted there, the home preset list still opens. */
    @Test
    public void setParamDeleteThenHomePresetListOpens() throws Exception {
        MainActivity main = startMk1();
        SetParamActivity set = openSetParam(main);
        TestApp.findText(set.getWindow().getDecorView(), "编辑").performClick();
        ListView rows = set.findViewById(R.id.listViewParameters);
        View bundled = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, bundled.findViewById(R.id.btnDel).getVisibility());
        // a row recycled for 系统参数1 hides its 删除
        View system = rows.getAdapter().getView(rows.getCount() - 2, bundled, rows);
        assertEquals(View.GONE, system.findViewById(R.id.btnDel).getVisibility());

        bundled = rows.getAdapter().getView(0, null, rows);
        bundled.findViewById(R.id.btnDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.advance(10);
        assertEquals(63, rows.getAdapter().getCount());

        homeRow(main).findViewById(R.id.img_cyxg).performClick();
        List<String> offered = names(ShadowDialog.getLatestDialog().findViewById(R.id.listView1));
        assertTrue(offered.contains("系统参数1") && offered.contains("系统参数2"));
    }

    // ---- helpers ----

    /** Menu → 参数设置, as the user opens it from the home screen. */
    private static SetParamActivity openSetParam(MainActivity main) {
        main.findViewById(R.id.home_imgv_setting).performClick();
        OtherActivity menu = TestApp.next(main, OtherActivity.class);
        menu.findViewById(R.id.menu_layout_setting).performClick();
        return TestApp.next(menu, SetParamActivity.class);
    }

    /** Menu → 参数设置 → the named preset's details → 应用, which returns to the home screen. */
    private static MainActivity apply(MainActivity home, String name) {
        SetParamActivity set = openSetParam(home);
        showDetails(set, name);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        return TestApp.next(set, MainActivity.class);
    }

    private static int[] ints(JSONObject p, String... keys) throws Exception {
        int[] out = new int[keys.length];
        for (int i = 0; i < keys.length; i++) out[i] = p.getInt(keys[i]);
        return out;
    }

    /** The named preset as 参数设置 stores it. */
    private static JSONObject preset(String name) throws Exception {
        String stored = TestApp.app().getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE).getString("main", "[]");
        return named(new JSONArray(stored), name, "the stored presets");
    }

    /** Taps the row of the named preset, which opens its details dialog. */
    private static void showDetails(SetParamActivity set, String name) {
        ListView rows = set.findViewById(R.id.listViewParameters);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (((TextView) row.findViewById(R.id.setParamText)).getText().toString().endsWith(" " + name)) {
                rows.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static MainActivity startMk1() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startWithDevice("MK1").get();
        ListView lf = main.findViewById(R.id.list_frame);
        assertTrue("home list", TestApp.waitFor(() -> lf.getAdapter() != null && lf.getAdapter().getCount() > 0
                && main.findViewById(R.id.home_text_save).isShown(), 8000));
        return main;
    }

    /** The home list's row as the list shows it (built by its adapter). */
    private static View homeRow(MainActivity main) {
        ListView lf = main.findViewById(R.id.list_frame);
        return lf.getAdapter().getView(0, null, lf);
    }

    private static JSONObject assetPreset(String file, String name) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets", file)), StandardCharsets.UTF_8);
        return named(new JSONObject(json.replace("\uFEFF", "")).getJSONArray("main"), name, file);
    }

    private static JSONObject named(JSONArray all, String name, String where) throws Exception {
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("name").equals(name)) return all.getJSONObject(i);
        }
        throw new AssertionError(name + " not in " + where);
    }

    /** Every preset button the dialog's group list offers, group by group. */
    private static List<RadioButton> buttons(ListView list) {
        List<RadioButton> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            ViewGroup group = a.getView(i, null, list).findViewById(R.id.radioGroup1);
            for (int j = 0; j < group.getChildCount(); j++) out.add((RadioButton) group.getChildAt(j));
        }
        return out;
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (RadioButton b : buttons(list)) out.add(String.valueOf(b.getText()));
        return out;
    }

    private static RadioButton button(ListView list, String name) {
        for (RadioButton b : buttons(list)) {
            if (name.equals(String.valueOf(b.getText()))) return b;
        }
        throw new AssertionError(name + " not offered: " + names(list));
    }

    private static void click(ListView list, String name) {
        button(list, name).performClick();
    }
}
