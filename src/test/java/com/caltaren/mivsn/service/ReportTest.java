package com.caltaren.mivsn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.fragment.FragmentHome;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.device.UsbMic;

/** The background reports to the server: sendRecord (RecordService) and getkey (KeyService). */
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
     * The device's check-info answer (0x8B, after FragmentHome.sendKey's 0x0B) is reported with getkey:
     * checkkey = the first 32 bytes as decimals, OrderNo = the serial, randnum = bytes 40..43.
     */
    @Test
    public void keyReportGoesToServer() throws Exception {
        TestApp.server();
        MainActivity main = startHome("G9");
        String serial = UsbMic.current().serial();
        int before = records("getkey").size();
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_home);

        StringBuilder key = new StringBuilder();
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            int b = (i * 7 + 3) % 256;
            key.append(String.format("%03d", b));
            if (i < 32) expected.append(b);
        }
        home.sendKey(key.toString(), "AB12");

        assertTrue("getkey sent", TestApp.waitFor(() -> records("getkey").size() == before + 1, 5000));
        JSONObject r = new JSONObject(last(records("getkey")));
        assertEquals(expected.toString(), r.getString("checkkey"));
        assertEquals(serial, r.getString("OrderNo"));
        assertEquals("AB12", r.getString("randnum"));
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
