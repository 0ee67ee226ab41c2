package com.caltaren.mivsn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.util.UsbHIDHandler;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.device.UsbMic;
import stub.server.StubServer;

/** Test helpers: the server stand-in, the device stand-in, and the host's part in starting the app. */
public final class TestApp {
    private static StubServer server;
    /** Bounded waits stretch this much: a machine may have 2 cores, or be busy. */
    private static final int SLOW = 3;

    private TestApp() {}

    /** The server stand-in on the port that the build gives the app (-Dmivsn.server), started once a run. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(java.net.URI.create(System.getProperty("mivsn.server")).getPort());
        }
        return server;
    }

    /** Stops the server stand-in (the device still reports a network); the next server() starts a fresh one. */
    public static synchronized void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until cond holds or timeoutMs passes, its clock kept in step with real time
     * (the app's USB thread runs in real time, and its resend timers on the main looper).
     */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs * SLOW;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Advances the main looper's clock (timers and resends of the app). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts MainActivity as the host does, privacy consent given, and creates the services it starts. */
    public static ActivityController<MainActivity> startMain() throws Exception {
        app().getSharedPreferences("private_ok", Context.MODE_PRIVATE).edit().putInt("private_ok_set", 1).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
        startServices();
        return c;
    }

    /** The host's part: creates and starts each service the app asked for. */
    public static void startServices() throws Exception {
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                    .create().startCommand(0, 1);
        }
    }

    /** Attaches the microphone stand-in of a model and starts the app with it; waits for its settings list. */
    public static ActivityController<MainActivity> startWithDevice(String model) throws Exception {
        UsbMic.attach(app(), model);
        return startConnected();
    }

    /** Starts the app with the microphone stand-in that is attached now; waits until it connects. */
    public static ActivityController<MainActivity> startConnected() throws Exception {
        ActivityController<MainActivity> c = startMain();
        advance(800);
        waitFor(() -> UsbHIDHandler.getInstance(app()).isfDeviceConnected(), 10000);
        return c;
    }

    /** Ends the connection (the handler is a singleton that outlives a test) and removes the stand-in. */
    public static void disconnect() {
        UsbHIDHandler h = UsbHIDHandler.getInstance(app());
        if (h.isfDeviceConnected()) h.deviceDisconnect();
        UsbMic mic = UsbMic.current();
        if (mic != null) mic.detach();
    }

    /** The first TextView under v (v included) that shows exactly text, or null. */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The activity that the given one started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + i);
        }
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }
}
