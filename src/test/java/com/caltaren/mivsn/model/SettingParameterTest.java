/*
 * Feeds microphone parameter blocks to SettingParameter.getParamter, once as a stub device's reply
 * to a running home screen and otherwise by direct calls, and checks that a value out of range
 * yields a negative code while the block already held by ParameterManager stays in place. The
 * first test reads that code back from a broadcast; the second compares codes for G9 and MK1
 * layouts directly. Both rely on the ParameterManager singleton, so each test sets the stored
 * block itself before asserting it is unchanged.
 */
package com.caltaren.mivsn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.util.ParameterManager;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stub.device.UsbMic;

/** The range checks on the parameter block a microphone reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingParameterTest {

    /**
     * Set only by the broadcast test; the range-check test leaves it null, which is why tearDown
     * checks it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Disconnecting the stub device first, so no reply reaches an activity that is being torn
        // down.
        TestApp.disconnect();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** [0x82, length, values...]: the G8/G9 reply layout. */
    private static byte[] oneBlock(int[] values) {
        // Two header bytes, the 0x82 marker and the entry count, followed by each value cast to a
        // byte.
        byte[] msg = new byte[2 + values.length];
        msg[0] = (byte) 0x82;
        msg[1] = (byte) values.length;
        for (int i = 0; i < values.length; i++) msg[2 + i] = (byte) values[i];
        return msg;
    }

    /**
     * A 31-entry block that passes every check: entries 1 to 7 are 8, entry 26 is 1 because its
     * range starts at 1, and every other entry is 0.
     */
    private static int[] g9Block() {
        int[] v = new int[31];
        Arrays.fill(v, 1, 8, 8);                        // entries 1..7: volumes 0..15
        v[26] = 1;
        return v;
    }

    @Test
    public void deviceReplyWithAnOutOfRangeValueIsReportedAndNotStored() throws Exception {
        TestApp.server();
        // Clearing the stored block lets the wait below notice when this device's first reply has
        // been parsed and stored.
        ParameterManager.getInstance().setSettingParameterG9(null);   // set again by this device's reply
        controller = TestApp.startWithDevice("G9");
        UsbMic mic = UsbMic.current();
        assertTrue(TestApp.waitFor(() -> ParameterManager.getInstance().getSettingParameterG9() != null, 5000));
        SettingParameter stored = ParameterManager.getInstance().getSettingParameterG9();
        // Dropping the broadcasts sent so far, so the search below can only find one caused by the
        // bad reply.
        shadowOf((android.app.Application) TestApp.app()).clearBroadcastIntents();

        int[] bad = g9Block();
        bad[10] = 21;                                   // entry 10 ranges 0..20
        byte[] reply = oneBlock(bad);
        // the device's own data packet (cmd 0x0B) carrying this reply
        ReflectionHelpers.callInstanceMethod(mic, "sendData",
                ClassParameter.from(byte[].class, reply), ClassParameter.from(int.class, 0));

        // A one-element array lets the lambda pass the found text back out.
        String[] text = new String[1];
        assertTrue(TestApp.waitFor(() -> {
            for (Intent i : shadowOf((android.app.Application) TestApp.app()).getBroadcastIntents()) {
                Bundle b = i.getBundleExtra("com.zyzx.broadcast.bundle");
                if ("com.zyzx.broadcast.action_main".equals(i.getAction()) && b != null
                        && b.getInt("com.zyzx.broadcast.result") == 668) {
                    text[0] = b.getString("com.zyzx.broadcast.result_str");
                    return true;
                }
            }
            return false;
        }, 3000));
        // G9 codes are -(101 + index), so bad entry 10 ends the text with -111; assertSame shows
        // the rejected block did not replace the stored one.
        assertTrue(text[0], text[0].endsWith(":-111"));
        assertSame(stored, ParameterManager.getInstance().getSettingParameterG9());
    }

    @Test
    public void rangeChecksRejectTheFirstBadValue() {
        ParameterManager pm = ParameterManager.getInstance();
        SettingParameter keptG9 = new SettingParameter();
        pm.setSettingParameterG9(keptG9);

        // G9: each entry against its own range, the lowest bad index reported, nothing stored
        int[] v = g9Block();
        v[0] = 7;                                       // mode 0..6
        v[9] = 12;                                      // also bad (0..11), but later
        // Index 0 gives -101, and entry 9's bad value is never reached.
        assertEquals(-101, new SettingParameter().getParamter(oneBlock(v), "G9", "1.1.4"));
        v = g9Block();
        v[26] = 0;                                      // the last required entry is 1..7
        assertEquals(-127, new SettingParameter().getParamter(oneBlock(v), "G9", "1.1.4"));
        v = g9Block();
        v[27] = 3;                                      // an optional entry present is checked too
        assertEquals(-128, new SettingParameter().getParamter(oneBlock(v), "G9", "1.1.4"));
        assertSame(keptG9, pm.getSettingParameterG9());

        // a good block is stored; optional entries left out read as 0
        v = Arrays.copyOf(g9Block(), 27);
        v[1] = 15;
        // On success getParamter stores the new object in ParameterManager itself, which is why
        // the getters below read through pm.
        assertEquals(0, new SettingParameter().getParamter(oneBlock(v), "G9", "1.1.4"));
        assertEquals(15, (int) pm.getSettingParameterG9().getrecVolg9());
        assertEquals(0, (int) pm.getSettingParameterG9().getchannel4g9());

        // MK1: bytes are unsigned (0xFF is 255, too big), the later signed bytes are not
        SettingParameter keptMk1 = new SettingParameter();
        pm.setSettingParameter(keptMk1);
        // MK1 codes are the negative index itself: a bad byte 1 gives -1, byte 36 gives -36, and
        // byte 26 gives -26.
        byte[] mk1 = {0, 8, 5, 1, 10, 0, 0, 0, 1, 1, 0, 10, 1, 5, 10, 1, 0, 10, 0, 1, 2, 3, 4, 8, 0, 0,
                1, 2, 3, 10, 10, 0, 1, 0, 5, 0, 8, 8};
        byte[] m = mk1.clone();
        m[1] = (byte) 0xFF;
        assertEquals(-1, new SettingParameter().getParamter(m, "MK1", "1.0.7"));
        m = mk1.clone();
        m[36] = (byte) 0xFF;                            // micBackVol 0..16, read signed: -1
        assertEquals(-36, new SettingParameter().getParamter(m, "MK1", "1.0.7"));
        m = mk1.clone();
        m[26] = 0;                                      // scene A 1..8, checked from firmware after 1.0.0
        assertEquals(-26, new SettingParameter().getParamter(m, "MK1", "1.0.7"));
        assertSame(keptMk1, pm.getSettingParameter());
        // A block cut to 26 bytes ends before scene A, passes under firmware 1.0.0 and is stored,
        // so monitorVol reads byte 1's value, 8.
        assertEquals(0, new SettingParameter().getParamter(Arrays.copyOf(m, 26), "MK1", "1.0.0"));
        assertEquals(8, (int) pm.getSettingParameter().getmonitorVol());
    }
}
