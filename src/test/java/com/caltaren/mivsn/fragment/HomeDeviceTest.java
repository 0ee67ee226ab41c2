/*
 * Robolectric tests of the home screen with a stub microphone of each model attached. `connect()`
 * destroys any running activity, starts a new one with the named device, and waits until the
 * settings list has rows. The tests then compare the list's adapter class, title and value texts
 * with what `UsbMic` or `ParameterManager` hold. They tap or touch controls and poll the stub's
 * `lastWrite` for a command's first byte. `restart()` relaunches the activity with the device
 * still attached to show that a change was kept. The `controller` field is shared: each `connect`
 * or `restart` replaces it, and `tearDown` destroys the last one.
 */
package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.G8Sadapter;
import com.caltaren.mivsn.adapter.G9Proadapter;
import com.caltaren.mivsn.adapter.G9adapter;
import com.caltaren.mivsn.adapter.T900adapter;
import com.caltaren.mivsn.adapter.T9sadapter;
import com.caltaren.mivsn.adapter.X2adapter;
import com.caltaren.mivsn.adapter.X2sadapter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;
import java.util.Arrays;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stub.device.UsbMic;

/** The home screen with a microphone attached: its settings list, and a setting changed on it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeviceTest {

    /**
     * The activity currently running. It is null until the first `connect`, which is why
     * `tearDown` and `connect` check for null.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        TestApp.disconnect();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Connects a model and waits until the home screen's list shows its rows. */
    private MainActivity connect(String model) throws Exception {
        TestApp.server();
        // One test connects several models in turn, so the previous device and activity are
        // removed before the next starts.
        TestApp.disconnect();
        if (controller != null) controller.pause().stop().destroy();
        controller = TestApp.startWithDevice(model);
        MainActivity main = controller.get();
        ListView list = main.findViewById(R.id.list_frame);
        // The test waits up to 8 s for the list to be visible, have an adapter and have at least
        // one laid-out child.
        assertTrue(model + ": list shown", TestApp.waitFor(
                () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getChildCount() > 0, 8000));
        return main;
    }

    private static String text(MainActivity main, int id) {
        // The view with this id must be a `TextView`, or the cast throws.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void connectShowsTheMk1AndT9sT900FamilysLists() throws Exception {
        // MK1: FragmentHome's own adapter; the four knobs show the first four values the device sent
        MainActivity main = connect("MK1");
        UsbMic mic = UsbMic.current();
        int[] p = mic.parameters();
        ListView list = main.findViewById(R.id.list_frame);
        assertEquals(FragmentHome.Myadapter.class, list.getAdapter().getClass());
        assertEquals("i 麦", text(main, R.id.home_tv_title));
        // Value texts carry a leading space: a device value of 7 shows as " 7".
        assertEquals(" " + p[0], text(main, R.id.txtmonitorVol));
        assertEquals(" " + p[1], text(main, R.id.txtmusicVol));
        assertEquals(" " + p[2], text(main, R.id.txteffectVol));
        // Only the start of the button text is compared with the device's first preset name.
        assertTrue(text(main, R.id.rdbtn1).startsWith(mic.presetNames()[0]));

        // X2 and X2s: their own adapters, the monitor volume the device sent
        main = connect("X2");
        list = main.findViewById(R.id.list_frame);
        assertEquals(X2adapter.class, list.getAdapter().getClass());
        // X2 and X2s are compared with the values `ParameterManager` parsed, not with the stub's
        // raw parameters.
        assertEquals(" " + ParameterManager.getInstance().getSettingParameterX2().getmonitorVolx(), text(main, R.id.txtmonitorVolx2));
        main = connect("X2s");
        list = main.findViewById(R.id.list_frame);
        assertEquals(X2sadapter.class, list.getAdapter().getClass());
        assertEquals(" " + ParameterManager.getInstance().getSettingParameterX2s().getmonitorVolxs(), text(main, R.id.txtmonitorVolx2s));

        // MK2 / T9S family and T900: the volume rows
        main = connect("T9S");
        list = main.findViewById(R.id.list_frame);
        assertEquals(T9sadapter.class, list.getAdapter().getClass());
        assertEquals("魅声T9S", text(main, R.id.home_tv_title));
        // The monitor volume for T9S and T900 is entry 1 of the stub's second parameter block.
        assertEquals(" " + UsbMic.current().parameterBlocks()[1][1], text(main, R.id.txtmonitorVolt9s));

        main = connect("T900");
        list = main.findViewById(R.id.list_frame);
        assertEquals(T900adapter.class, list.getAdapter().getClass());
        assertEquals("魅声T900", text(main, R.id.home_tv_title));
        assertEquals(" " + UsbMic.current().parameterBlocks()[1][1], text(main, R.id.txtmonitorVolt900));
    }

    @Test
    public void connectShowsTheG9AndG8FamilysLists() throws Exception {
        // G9 / G9M, G9Pro / G9ProM, G8S / G8SM: the device section, opened, shows what the device reported
        Object[][] families = {
                {"G9", G9adapter.class, R.id.img_shebeig9, R.id.device_tv_devNameg9, R.id.device_tv_firmwareg9,
                        R.id.img_ledg9, R.id.img_dengxiaog9, new int[]{R.id.dx_closeg9, R.id.dx_switchg9, R.id.dx_donghuag9}, 26},
                {"G9Pro", G9Proadapter.class, R.id.img_shebeig9pro, R.id.device_tv_devNameg9pro, R.id.device_tv_firmwareg9pro,
                        R.id.img_ledg9pro, R.id.img_dengxiaog9pro, new int[]{R.id.dx_closeg9pro, R.id.dx_switchg9pro, R.id.dx_donghuag9pro}, 27},
                {"G8S", G8Sadapter.class, R.id.img_shebeig8s, R.id.device_tv_devNameg8s, R.id.device_tv_firmwareg8s,
                        R.id.img_ledg8s, R.id.img_dengxiaog8s, new int[]{R.id.dx_closeg8s, R.id.dx_switchg8s, R.id.dx_donghuag8s}, 26},
        };
        // Each row holds the model, its adapter class, the ids that open the device section, the
        // name and firmware views, the two ids tapped to open the light-effect choice, and the
        // close, switch and animation buttons as modes 0, 1 and 2. Its last entry is the index in
        // the 0x04 write where the mode lands: 26 for G9 and G8S, 27 for G9Pro.
        for (Object[] f : families) {
            MainActivity main = connect((String) f[0]);
            UsbMic mic = UsbMic.current();
            ListView list = main.findViewById(R.id.list_frame);
            assertEquals(f[1], list.getAdapter().getClass());
            assertEquals("魅声" + f[0], text(main, R.id.home_tv_title));
            main.findViewById((Integer) f[2]).performClick();
            // `advance(10)` lets the layout the tap posted run before `isShown` is checked.
            TestApp.advance(10);
            TextView name = main.findViewById((Integer) f[3]);
            assertTrue(f[0] + ": device section open", name.isShown());
            assertEquals(mic.deviceDisplayName(), name.getText().toString());
            assertEquals(mic.firmware(), text(main, (Integer) f[4]));

            // 灯效: 切换, 动画, 关闭 each shows as the one selected right after its tap, and the device gets its mode
            main.findViewById((Integer) f[5]).performClick();
            main.findViewById((Integer) f[6]).performClick();
            TestApp.advance(10);
            int[] modes = (int[]) f[7];
            // The order 1, 2, 0 makes each tap in the loop change the selection from the previous
            // one, and it ends on mode 0.
            for (int mode : new int[]{1, 2, 0}) {
                main.findViewById(modes[mode]).performClick();
                for (int m = 0; m < 3; m++) {
                    // Exactly one of the three buttons is checked: the one just tapped.
                    assertEquals(f[0] + " 灯效 " + mode + ": button " + m, m == mode, ((RadioButton) main.findViewById(modes[m])).isChecked());
                }
                assertTrue(f[0] + " 灯效 " + mode + " sent", TestApp.waitFor(
                        () -> mic.lastWrite(0x04) != null && mic.lastWrite(0x04)[(Integer) f[8]] == mode, 3000));
            }
            // Only G9Pro goes on to the voice-channel check.
            if (!"G9Pro".equals(f[0])) continue;
            // G9Pro's 人声消除通道 is ticked by hand the same way: 标准 stays selected after its tap
            main.findViewById(R.id.img_switchg9pro).performClick();
            TestApp.advance(10);
            RadioButton standard = main.findViewById(R.id.xytd_bzg9pro);
            standard.performClick();
            assertTrue(standard.isChecked());
            assertFalse(((RadioButton) main.findViewById(R.id.xytd_pcg9pro)).isChecked());
            // Tapping standard sets byte 32 of the 0x04 write to 1.
            assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x04) != null && mic.lastWrite(0x04)[32] == 1, 3000));
        }
    }

    /** An MK1 setting changed on screen is kept by the device: the app, restarted with it, reads it back. */
    @Test
    public void mk1ChangeSurvivesARestart() throws Exception {
        MainActivity main = connect("MK1");
        UsbMic mic = UsbMic.current();
        CheckBox dodge = main.findViewById(R.id.Ckdondge_en); // the first change after the list appears
        assertFalse(dodge.isChecked());
        dodge.performClick();
        // An MK1 change goes out as a 0x01 write.
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x01) != null, 3000));
        assertEquals(1, mic.parameters()[6]); // dondge_en, msg[7] of the parameter reply

        // The supplier returns the MK1 settings object; `restart()` waits until a new one replaces
        // it.
        MainActivity again = restart(() -> ParameterManager.getInstance().getSettingParameter());
        assertTrue(((CheckBox) again.findViewById(R.id.Ckdondge_en)).isChecked());
    }

    @Test
    public void x2sToneKeySurvivesARestart() throws Exception {
        MainActivity main = connect("X2s");
        UsbMic mic = UsbMic.current();
        ((RadioGroup) main.findViewById(R.id.rdeffectTonexs)).getChildAt(3).performClick();
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x04) != null, 3000));

        MainActivity again = restart(() -> ParameterManager.getInstance().getSettingParameterX2s());
        assertTrue("the device's key shows selected",
                ((RadioButton) ((RadioGroup) again.findViewById(R.id.rdeffectTonexs)).getChildAt(3)).isChecked());
    }

    /** Restarts the app with the microphone still plugged in; waits until it has read the settings again. */
    private MainActivity restart(Supplier<Object> read) throws Exception {
        // The current object is kept so a re-read can be detected by reference; a new object
        // counts even if its values are equal.
        Object shown = read.get();
        // The handler is told of the disconnect, then the old activity is destroyed, and only then
        // is a new one started with the device still attached.
        UsbHIDHandler.getInstance(TestApp.app()).deviceDisconnect();
        controller.pause().stop().destroy();
        controller = TestApp.startConnected();
        MainActivity again = controller.get();
        ListView list = again.findViewById(R.id.list_frame);
        assertTrue("read again", TestApp.waitFor(() -> read.get() != shown && list.getChildCount() > 0, 8000));
        return again;
    }

    @Test
    public void stepButtonSendsTheSettingToTheDevice() throws Exception {
        MainActivity main = connect("T9S");
        UsbMic mic = UsbMic.current();
        // The effect delay is entry 3 of the first parameter block; the section is opened before
        // its text is read.
        int before = mic.parameterBlocks()[0][3];
        main.findViewById(R.id.img_hxt9s).performClick();
        TestApp.advance(10);
        assertEquals(" " + before, text(main, R.id.txteffectDelayt9s));

        // The step view adds one to the value: for example 10 becomes 11 on screen, on the device
        // and in `ParameterManager`.
        main.findViewById(R.id.txteffectDelayt9sr).performClick();
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x01) != null, 3000));

        assertEquals(" " + (before + 1), text(main, R.id.txteffectDelayt9s));
        assertEquals(before + 1, mic.parameterBlocks()[0][3]);
        assertNotNull(ParameterManager.getInstance().getSettingParameterT9S());
        assertEquals(before + 1, (int) ParameterManager.getInstance().getSettingParameterT9S().geteffectDelayt9s());

        // a second control, after another section opened (the list lays out again): the row on screen
        main.findViewById(R.id.img_hight9s).performClick();
        TestApp.advance(10);
        assertTrue("高级设置 open", main.findViewById(R.id.ly_high).isShown());
        int music = mic.parameterBlocks()[1][3];
        // A down and an up at the knob's right edge and mid-height. The wait checks only that the
        // stored value changed, not what it changed to.
        View knob = main.findViewById(R.id.SkmusicVolt9s);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, knob.getWidth(), knob.getHeight() / 2f, 0));
        }
        assertTrue(TestApp.waitFor(() -> mic.parameterBlocks()[1][3] != music, 3000));
        // The on-screen text follows whatever value the device now holds.
        assertEquals(" " + mic.parameterBlocks()[1][3], text(main, R.id.txtmusicVolt9s));
    }

    @Test
    public void g9ProOnlinePresetSendsItsOwnValues() throws Exception {
        MainActivity main = connect("G9Pro");
        UsbMic mic = UsbMic.current();
        main.findViewById(R.id.img_effectg9pro).performClick();
        // Refresh fetches the online presets; more than four entries means they have arrived.
        main.findViewById(R.id.buttonEffectFresh).performClick();
        Spinner presets = main.findViewById(R.id.spinnerEffectList);
        assertTrue("online presets listed", TestApp.waitFor(() -> presets.getCount() > 4, 5000));
        for (int i = 0; i < presets.getCount(); i++) {
            // There is no break, so if several entries match, the last one stays selected.
            if ("Hall_在线".equals(presets.getItemAtPosition(i))) presets.setSelection(i);
        }
        TestApp.advance(10);
        main.findViewById(R.id.buttonEffectSet).performClick();
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x28) != null, 3000));
        // Hall's reverb in list.xml: revMute, revBypass, revPreDly ... revWidth
        assertArrayEquals(new byte[]{0, 0, 20, 10, 60, 85, 70, 80, 60, 50, 50, 80},
                Arrays.copyOfRange(mic.lastWrite(0x28), 2, 14));
        // 保存 asks the device to keep them
        main.findViewById(R.id.buttonSaveEffect).performClick();
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x2f) != null, 3000));
        // The save request is exactly two bytes, 0x2f then 0x01.
        assertArrayEquals(new byte[]{0x2f, 0x01}, mic.lastWrite(0x2f));
    }
}
