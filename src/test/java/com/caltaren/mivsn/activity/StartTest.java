/*
 * Covers the app's start: the splash screen's hop to MainActivity and the privacy consent on first
 * start. TestApp.server starts the stub server before each test. The splash test draws the window
 * and advances time repeatedly until an intent is started. The consent test checks the dialog and
 * the preference stored after agreeing. It then confirms that no dialog appears on the next start,
 * and that refusing on a fresh first start closes MainActivity, clearing the preference in
 * between.
 */
package com.caltaren.mivsn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the splash hop to MainActivity and the privacy consent on first start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    /** WelcomeActivity's fade-in runs from its first draw; its end starts MainActivity and closes the splash. */
    @Test
    public void welcomeAnimationEndStartsMain() {
        // setup and visible attach the window, so its decor view can be drawn below.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        Intent next = null;
        // At most 20 rounds of a draw plus a 50 ms advance, about 1000 ms in all; the loop stops
        // at the first started activity.
        for (int i = 0; i < 20 && next == null; i++) {
            // A 1x1 bitmap is enough as a target, since only the draw call matters for starting
            // the fade-in.
            welcome.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            TestApp.advance(50);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("WelcomeActivity started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * First start: the consent dialog shows the asset page; "同意" remembers it (no dialog on the next
     * start); "不同意" on a first start closes MainActivity.
     */
    @Test
    public void privacyConsentOnFirstStart() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", dialog);
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.webview);
        assertEquals("file:///android_asset/yinsixieyi.html", shadowOf(page).getLastLoadedUrl());

        dialog.findViewById(R.id.btnok).performClick();
        // Lets 10 ms of posted work run so the dismissal is processed before the checks.
        TestApp.advance(10);
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());
        // Agreeing stores 1 under private_ok_set; the default of -1 tells a missing value apart.
        assertEquals(1, TestApp.app().getSharedPreferences("private_ok", Context.MODE_PRIVATE).getInt("private_ok_set", -1));

        // Clears the recorded dialogs, so a null latest dialog proves the second start showed
        // none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        assertNull("consent asked again", ShadowDialog.getLatestDialog());

        // refused on a first start
        TestApp.app().getSharedPreferences("private_ok", Context.MODE_PRIVATE).edit().clear().commit();
        // With the preference cleared, this start is a first start again.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again);
        again.findViewById(R.id.btncancel).performClick();
        TestApp.advance(10);
        assertTrue(refused.isFinishing());
        assertFalse(again.isShowing());
        // Refusing leaves the preference unset, so the consent is asked again on the next start.
        assertEquals(-1, TestApp.app().getSharedPreferences("private_ok", Context.MODE_PRIVATE).getInt("private_ok_set", -1));
    }
}
