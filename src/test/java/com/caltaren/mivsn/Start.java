package com.caltaren.mivsn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caltaren.mivsn.activity.WelcomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stub.device.UsbMic;

/**
 * Starts the app as its host does: Robolectric creates MivsnApplication (from the manifest) and the
 * launcher WelcomeActivity, whose animation ends in MainActivity. Settings:
 * -Dmivsn.server=http://127.0.0.1:PORT (the server stand-in: started here on that port, or on the
 * build's free port, unless one already listens there) and -Dmivsn.device=MODEL (the USB
 * microphone stand-in). Prints the visible texts and writes target/start.png.
 * Run: mvn -q test -Dtest=Start [-Dmivsn.server=...] [-Dmivsn.device=G9]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        try {
            TestApp.server();
        } catch (java.net.BindException e) {
            System.out.println("Using the server already listening at " + System.getProperty("mivsn.server"));
        }
        UsbMic.attachFromProperty(RuntimeEnvironment.getApplication());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            welcome.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(welcome).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("WelcomeActivity started nothing");
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        // the host creates each service that the app starts (MivsnMicService connects the microphone)
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                    .create().startCommand(0, 1);
        }
        String device = System.getProperty(UsbMic.PROPERTY);
        for (int i = 0; i < (device == null ? 5 : 60); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("Started " + main.getClass().getName());
        printTexts(main.getWindow().getDecorView(), "");
        View root = main.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
