package com.caltaren.mivsn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.util.ParameterManager;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.device.UsbMic;

/** The background reports to the server: sendRecord (RecordService) and the key request (KeyService). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @After
    public void tearDown() {
        TestApp.disconnect();
    }

    /**
     * Once an MK2 has been connected, the next start of the app sends a record with its serial; a G9 connected
     * later turns it off (recordok 0), so the start after that sends none.
     */
    @Test
    public void recordIsSentOnStartAfterAnMk2Only() throws Exception {
        TestApp.server();
        TestApp.app().getSharedPreferences("record", Context.MODE_PRIVATE).edit().clear().commit();
        int before = records("sendRecord").size();

        startHome("MK2");
        String serial = UsbMic.current().serial();
        assertEquals("nothing sent before the MK2 was known", before, records("sendRecord").size());
        TestApp.disconnect();

        TestApp.startMain();
        assertTrue("record sent", TestApp.waitFor(() -> records("sendRecord").size() == before + 1, 5000));
        JSONObject r = new JSONObject(last(records("sendRecord")));
        assertEquals(serial, r.getString("serial"));
        assertEquals("android", r.getString("type"));

        startHome("G9"); // this start still sends one (the MK2's flag), then the G9 clears it
        assertTrue(TestApp.waitFor(() -> records("sendRecord").size() == before + 2, 5000));
        TestApp.disconnect();
        TestApp.startMain();
        TestApp.waitFor(() -> false, 1500);
        assertEquals("no record after a G9", before + 2, records("sendRecord").size());
    }

    /**
     * On connecting, the device's key info goes to the server with its serial (sendkey), once a day. The
     * server, a licence server, refuses: the device gets no check info (0x0B) and no getkey follows.
     */
    @Test
    public void keyRequestOnceADayIsRefused() throws Exception {
        TestApp.server();
        int before = records("sendkey").size(), getkeys = records("getkey").size();
        ParameterManager.getInstance().setsetkeyinfo(null); // a device of an earlier test may have left its key info
        MainActivity main = startHome("G9");
        UsbMic mic = UsbMic.current();
        assertTrue("sendkey sent", TestApp.waitFor(() -> records("sendkey").size() == before + 1, 5000));
        JSONObject r = new JSONObject(last(records("sendkey")));
        assertEquals(mic.serial(), r.getString("OrderNo"));
        assertEquals(ParameterManager.getInstance().getsetkeyinfo(), r.getString("sendkey"));
        assertTrue(r.getString("sendkey").contains(mic.serial()));
        TestApp.waitFor(() -> false, 1500);
        assertNull("no check info to the device", mic.lastWrite(0x0B));
        assertEquals(getkeys, records("getkey").size());
        assertTrue(main.findViewById(R.id.list_frame).isShown());

        TestApp.disconnect(); // the same day, another connection sends none
        startHome("G8S");
        TestApp.waitFor(() -> false, 1500);
        assertEquals(before + 1, records("sendkey").size());
    }

    // ---- helpers ----

    private static MainActivity startHome(String model) throws Exception {
        MainActivity main = TestApp.startWithDevice(model).get();
        ListView lf = main.findViewById(R.id.list_frame);
        assertTrue(TestApp.waitFor(() -> lf.getAdapter() != null && lf.getAdapter().getCount() > 0, 8000));
        return main;
    }

    private static List<String> records(String method) {
        List<String> all;
        try {
            all = TestApp.server().records();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        all.removeIf(s -> !s.contains("\"method\":\"" + method + "\""));
        return all;
    }

    private static String last(List<String> l) {
        assertFalse(l.isEmpty());
        return l.get(l.size() - 1);
    }
}
