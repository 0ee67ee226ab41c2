package com.caltaren.mivsn.util;

import static org.junit.Assert.assertTrue;

import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import java.util.Arrays;
import java.util.Queue;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import stub.device.UsbMic;

/** How the receive thread puts a device packet back together from the IN transfers it arrives in. */
@RunWith(RobolectricTestRunner.class)
public class UsbHIDHandlerTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        TestApp.disconnect();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A battery report (data reply 0x81) as the device frames it: 15 bytes. */
    private static byte[] batteryPacket(int hundredthsVolt) {
        byte[] p = {(byte) 0xFF, 0x5A, 0x00, 0x0F, 0x40, 0x33, 0x00, 0x0B, 0,
                0x00, 0x01, (byte) 0x81, (byte) hundredthsVolt, (byte) (hundredthsVolt >> 8), 0};
        byte sum = 0;
        for (int i = 0; i < 8; i++) sum += p[i];
        p[8] = (byte) -sum;
        sum = 0;
        for (int i = 9; i < 14; i++) sum += p[i];
        p[14] = (byte) -sum;
        return p;
    }

    /** Hands the device's next IN transfers to the app exactly as given (one transfer each). */
    private static void transfers(UsbMic mic, byte[]... chunks) {
        Queue<byte[]> toHost = ReflectionHelpers.getField(mic, "toHost");
        synchronized (mic) {
            toHost.addAll(Arrays.asList(chunks));
        }
    }

    private static boolean batteryShows(String volts) throws InterruptedException {
        return TestApp.waitFor(() -> volts.equals(ParameterManager.getInstance().getBattery()), 3000);
    }

    @Test
    public void packetsSplitAcrossTransfersAreReassembled() throws Exception {
        TestApp.server();
        ParameterManager.getInstance().setSettingParameterG9(null);   // set again by this device's reply
        controller = TestApp.startWithDevice("G9");
        UsbMic mic = UsbMic.current();
        assertTrue(TestApp.waitFor(() -> ParameterManager.getInstance().getSettingParameterG9() != null, 5000));

        // header and length in the first transfer, the rest in the second
        byte[] p = batteryPacket(321);
        transfers(mic, Arrays.copyOfRange(p, 0, 5), Arrays.copyOfRange(p, 5, 15));
        assertTrue(batteryShows("3.21"));

        // three transfers, the first of them 6 bytes long (the size of a host-detect frame)
        p = batteryPacket(332);
        transfers(mic, Arrays.copyOfRange(p, 0, 6), Arrays.copyOfRange(p, 6, 10), Arrays.copyOfRange(p, 10, 15));
        assertTrue(batteryShows("3.32"));

        // a transfer that starts no packet is dropped; the next packet is read from its start
        p = batteryPacket(343);
        transfers(mic, new byte[] {0x12, 0x34, 0x56, 0x78, 0x00, 0x0F, 0x40}, p);
        assertTrue(batteryShows("3.43"));

        // bytes past the packet's length in its last transfer are not part of it
        p = batteryPacket(354);
        byte[] tail = Arrays.copyOf(Arrays.copyOfRange(p, 10, 15), 8);
        tail[5] = 0x7F;
        transfers(mic, Arrays.copyOfRange(p, 0, 10), tail);
        assertTrue(batteryShows("3.54"));
    }
}
