/*
 * Tests replacing one of a G9's effect slots. `effectSlots()` starts the app with a stub G9
 * microphone and waits until the home list's first row holds six slot buttons named by the device.
 * `replaceEffectSlot` long-presses a slot, picks a bundled effect in the dialog, and checks the
 * upload the stub recorded. `replaceRules` checks the picker's refusals and that cancel sends
 * nothing. The helpers build every adapter row with `getView(i, null, list)`, so rows that are not
 * laid out on screen are still read.
 */
package com.caltaren.mivsn.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.activity.MainActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.device.UsbMic;

/** Effect (texiao) replacement: a long press on a G9 effect slot, a bundled effect picked, the device takes it. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {

    @After
    public void tearDown() {
        // Runs after each test so the next test connects a device of its own.
        TestApp.disconnect();
    }

    @Test
    public void replaceEffectSlot() throws Exception {
        RadioGroup slots = effectSlots();
        // Child index 2 is the third slot, so the device names it "Effect3".
        assertEquals("Effect3", ((TextView) slots.getChildAt(2)).getText().toString());
        // three slot buttons to a row, each in its own column
        for (int i = 0; i < 6; i++) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) slots.getChildAt(i).getLayoutParams();
            // The left margin is 30 + 320 × (i % 3): slot 4 gives 4 % 3 = 1, so 350, and slots 0
            // and 3 both get 30, which starts a new row.
            assertEquals("slot " + i, 30 + 320 * (i % 3), margins.leftMargin);
        }
        // The later `effectSlot() == 2` check ties the upload to the slot long-pressed here.
        slots.getChildAt(2).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_listen);
        assertEquals(Arrays.asList("啊偶", "打他", "KO"), names(list));
        // `row()` returns a freshly built view, so the selection comes from that view's click
        // listener, not from a row on screen.
        row(list, "KO").findViewById(R.id.filename).performClick();
        dialog.findViewById(R.id.btnok).performClick();
        assertFalse(dialog.isShowing());

        // The upload runs off the test thread, so the test polls the stub for up to 15 s until it
        // has recorded one.
        assertTrue("device took an upload", TestApp.waitFor(() -> UsbMic.current().lastUpgrade() != null, 15000));
        UsbMic.Upgrade up = UsbMic.current().lastUpgrade();
        assertTrue(up.ok());
        assertTrue(up.isEffect());
        assertEquals(2, up.effectSlot());
        assertEquals("KO", UsbMic.current().effectNames()[2]);
        // the file as bundled, with its slot's write address in bytes 4..7
        byte[] sent = up.data();
        byte[] file = Files.readAllBytes(Paths.get("src/main/res/raw/koxxxx.bin"));
        // The lengths are compared first because the fills below need at least 8 bytes in each
        // array.
        assertEquals(file.length, sent.length);
        // Indices 4 to 7 are zeroed in both copies (the fill end is exclusive) because the sent
        // copy carries the slot's address there; every other byte must match the bundled file.
        Arrays.fill(sent, 4, 8, (byte) 0);
        Arrays.fill(file, 4, 8, (byte) 0);
        assertArrayEquals(file, sent);
        // `progressText()` may return null while no progress dialog shows, and the literal's
        // `equals` treats that as not yet.
        assertTrue("success shown", TestApp.waitFor(() -> "效果替换成功".equals(progressText()), 5000));
    }

    /** OK without a choice asks for one and keeps the list open; the search narrows the list and drops a choice it hides; cancel sends nothing. */
    @Test
    public void replaceRules() throws Exception {
        RadioGroup slots = effectSlots();
        slots.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_listen);

        // OK is pressed before any row is picked.
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("请先选择一个特效替换", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // "KO" picked, then the search narrows the list past it: OK asks again
        row(list, "KO").findViewById(R.id.filename).performClick();
        EditText search = dialog.findViewById(R.id.listenSerach);
        search.setText("打");
        // The filter runs on the IME search action, and `advance(100)` lets the work it posted
        // run.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.advance(100);
        assertEquals(Arrays.asList("打他"), names(list));
        // The count is taken so the next check proves a new toast, not the earlier one that is
        // still the latest.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请先选择一个特效替换", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        // The test gives any queued upload time to reach the stub before asserting there was none.
        TestApp.advance(1000);
        assertNull("nothing uploaded", UsbMic.current().lastUpgrade());
        assertEquals("Effect1", UsbMic.current().effectNames()[0]);
    }

    // ---- helpers ----

    /** G9 connected; the effect slot buttons of its settings row, named from the device. */
    private static RadioGroup effectSlots() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startWithDevice("G9").get();
        ListView home = main.findViewById(R.id.list_frame);
        // The test waits up to 8 s for the first row, six slot children, and the first slot
        // reading "Effect1".
        assertTrue(TestApp.waitFor(() -> home.getChildCount() > 0
                && ((RadioGroup) home.getChildAt(0).findViewById(R.id.rdtexiao)).getChildCount() == 6
                && "Effect1".equals(String.valueOf(((TextView) ((RadioGroup) home.getChildAt(0).findViewById(R.id.rdtexiao))
                        .getChildAt(0)).getText())), 8000));
        return home.getChildAt(0).findViewById(R.id.rdtexiao);
    }

    /**
     * Counts every adapter item, not only the visible children, and reads each row's filename
     * view.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.filename)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first matching row, so with duplicate names the earliest one wins; if there is
     * no match, the test fails with the name in the message.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) v.findViewById(R.id.filename)).getText().toString())) return v;
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Looks for a dialog that is still showing and has the upgrade text view; it returns null when
     * there is none.
     */
    private static String progressText() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView tv = d.findViewById(R.id.dialog_tv_upgrade);
            if (d.isShowing() && tv != null) return tv.getText().toString();
        }
        return null;
    }
}
