package com.caltaren.mivsn.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.device.UsbMic;

/**
 * Firmware (MCU) and DSP upgrades: the version check against the server stand-in, the upgrade dialog,
 * the download and the device stand-in taking the file; then the rules of the upgrade code entry.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private BroadcastReceiver offers;

    @After
    public void tearDown() {
        if (offers != null) LocalBroadcastManager.getInstance(TestApp.app()).unregisterReceiver(offers);
        TestApp.disconnect();
    }

    /** G9 1.1.4, server 1.2.0: settings → software update → dialog → download → the device flashes it. */
    @Test
    public void firmwareUpgradeFromTheMenu() throws Exception {
        MainActivity main = startOffered("G9");
        Dialog dialog = openUpgradeDialog(main);
        assertEquals("MCU升级,版本信息:1.2.0 USB口固件升级", text(dialog, R.id.dialog_tv_msg));
        dialog.findViewById(R.id.dialog_btn_upgrade).performClick();

        assertTrue("device took an upload", TestApp.waitFor(() -> UsbMic.current().lastUpgrade() != null, 15000));
        UsbMic.Upgrade up = UsbMic.current().lastUpgrade();
        assertTrue(up.ok());
        assertTrue(up.isFirmware());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/www/firmware/mcu-1.2.0.bin")), up.data());
        assertTrue("success shown", TestApp.waitFor(() -> "升级成功".equals(progressText()), 5000));
    }

    /** G8S 1.0.3 is the newest firmware, its DSP 1.0.2 is not: the menu's update offers and flashes the DSP. */
    @Test
    public void dspUpgradeFromTheMenu() throws Exception {
        MainActivity main = startOffered("G8S");
        Dialog dialog = openUpgradeDialog(main);
        assertEquals("DSP升级,版本信息:1.2.0 USB口效果升级", text(dialog, R.id.dialog_tv_msg));
        dialog.findViewById(R.id.dialog_btn_upgrade).performClick();

        assertTrue("device took an upload", TestApp.waitFor(() -> UsbMic.current().lastUpgrade() != null, 15000));
        UsbMic.Upgrade up = UsbMic.current().lastUpgrade();
        assertTrue(up.ok());
        assertTrue(up.isDsp());
        assertTrue("unlocked before the DSP upload", up.unlocked);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/www/firmware/dsp-1.2.0.bin")), up.data());
        assertTrue("success shown", TestApp.waitFor(() -> "升级成功".equals(progressText()), 5000));
    }

    /**
     * The upgrade code box of the G9 settings, opened: no code → asked for one; a code the server has no
     * version for → "no version", no dialog; a known code → its dialog, and cancel downloads nothing.
     */
    @Test
    public void upgradeCodeRules() throws Exception {
        MainActivity main = startOffered("G9");
        ListView list = main.findViewById(R.id.list_frame);
        assertTrue(TestApp.waitFor(() -> list.getChildCount() > 0, 5000));
        View row = list.getChildAt(0);
        row.findViewById(R.id.img_updateg9).performClick(); // opens the 升级 section: the list lays out again
        TestApp.advance(10);
        EditText code = row.findViewById(R.id.edtUpdate);

        code.setText("");
        row.findViewById(R.id.button_update).performClick();
        assertEquals("请输入升级码", ShadowToast.getTextOfLatestToast());

        code.setText("ZZ99");
        row.findViewById(R.id.button_update).performClick();
        assertTrue(TestApp.waitFor(() -> "没有可升级的版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull("no upgrade dialog", upgradeDialog());

        code.setText("A1B2");
        row.findViewById(R.id.button_update).performClick();
        assertTrue(TestApp.waitFor(() -> upgradeDialog() != null, 5000));
        Dialog dialog = upgradeDialog();
        assertEquals("MCU升级,版本信息:升级码 A1B2: USB口固件升级", text(dialog, R.id.dialog_tv_msg));
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertNull(upgradeDialog());
        TestApp.advance(1000);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertNull("no download started", d.findViewById(R.id.dialog_progressBar_download));
        }
        assertNull("the device got nothing", UsbMic.current().lastUpgrade());
    }

    // ---- helpers ----

    /** Starts the app with the model and waits until its automatic version check reports an upgrade (msg 7). */
    private MainActivity startOffered(String model) throws Exception {
        TestApp.server();
        AtomicBoolean offered = new AtomicBoolean();
        LocalBroadcastManager.getInstance(TestApp.app()).registerReceiver(offers = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("msg", 0) == 7 && intent.getStringExtra("urlPath") != null) offered.set(true);
            }
        }, new IntentFilter("com.zyzx.broadcast.action_main"));
        MainActivity main = TestApp.startWithDevice(model).get();
        assertTrue("version check offered an upgrade", TestApp.waitFor(offered::get, 10000));
        return main;
    }

    /** Home settings icon → OtherActivity → software update; returns the upgrade dialog MainActivity shows. */
    private static Dialog openUpgradeDialog(MainActivity main) throws Exception {
        main.findViewById(R.id.home_imgv_setting).performClick();
        OtherActivity other = TestApp.next(main, OtherActivity.class);
        other.findViewById(R.id.txtupgrade).performClick();
        assertTrue("upgrade dialog", TestApp.waitFor(() -> upgradeDialog() != null, 5000));
        return upgradeDialog();
    }

    private static Dialog upgradeDialog() {
        return showing(R.id.dialog_btn_upgrade);
    }

    /** The text of the upgrade progress dialog, or null when none shows. */
    private static String progressText() {
        Dialog d = showing(R.id.dialog_tv_upgrade);
        return d == null ? null : text(d, R.id.dialog_tv_upgrade);
    }

    private static Dialog showing(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        TextView tv = d.findViewById(id);
        assertNotNull(tv);
        return tv.getText().toString();
    }
}
