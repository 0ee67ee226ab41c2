/*
 * Checks the main menu's device entry in two cases: a stub USB microphone is connected, or none
 * is. Each test starts the stub server and launches MainActivity through TestApp. It then clicks
 * the device menu item, takes the started DeviceActivity from TestApp.next, and checks whether the
 * details layout or the tip text is shown. The controller field keeps the launched activity so
 * tearDown can disconnect the stub device and take the activity through pause, stop and destroy
 * after each test.
 */
package com.caltaren.mivsn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stub.device.UsbMic;

/** The main menu's device entry: the connected microphone's details, or the not-connected tip. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    /**
     * Null until a test starts MainActivity; tearDown only winds down a controller that was set.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Disconnects whether or not the test connected a device, so the next test starts without
        // one.
        TestApp.disconnect();
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Reads a view's current text as a String; the cast fails if the id belongs to a view that is
     * not a TextView.
     */
    private static String text(DeviceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedDevice() throws Exception {
        TestApp.server();
        controller = TestApp.startWithDevice("G9Pro");
        UsbMic mic = UsbMic.current();
        MainActivity main = controller.get();
        // the app asks for the key info once it has read the device's info record
        assertTrue(TestApp.waitFor(() -> mic.lastWrite(0x0A) != null, 5000));

        // The menu is only clicked after the wait above sees the 0x0A write, which caps the wait
        // at 5000 ms.
        main.findViewById(R.id.menu_layout_device).performClick();
        DeviceActivity device = TestApp.next(main, DeviceActivity.class);

        assertTrue(device.findViewById(R.id.layout_device).isShown());
        assertFalse(device.findViewById(R.id.txttips).isShown());
        // Each field on screen must equal the stub's own value, so the details shown come from
        // what the device reports.
        assertEquals(mic.deviceDisplayName(), text(device, R.id.device_tv_devName));
        assertEquals(mic.series(), text(device, R.id.device_tv_series));
        assertEquals(mic.manufacturer(), text(device, R.id.device_tv_manufacturer));
        assertEquals(mic.serial(), text(device, R.id.device_tv_serialNumber));
        assertEquals(mic.firmware(), text(device, R.id.device_tv_firmware));
        assertEquals(mic.hardware(), text(device, R.id.device_tv_hwversion));
    }

    @Test
    public void saysNotConnectedWithoutDevice() throws Exception {
        TestApp.server();
        // Disconnects explicitly before the start, so MainActivity sees no device.
        TestApp.disconnect();
        controller = TestApp.startMain();
        MainActivity main = controller.get();

        main.findViewById(R.id.menu_layout_device).performClick();
        DeviceActivity device = TestApp.next(main, DeviceActivity.class);

        // Without a device the details layout is hidden and only the not-connected tip shows.
        assertFalse(device.findViewById(R.id.layout_device).isShown());
        assertTrue(device.findViewById(R.id.txttips).isShown());
        assertEquals(device.getString(R.string.device_unconndev), text(device, R.id.txttips));
    }
}
