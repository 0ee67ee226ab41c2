/*
 * Drives the account screens end to end under Robolectric against the shared test server: login
 * and logout from the menu, registration and password reset with the SMS code the server records,
 * password change, profile edit and a cropped photo upload. Screens are chained by taking each
 * started Intent from the previous activity's shadow and building the target activity with it;
 * results are fed back with receiveResult. The static helpers (unique phones, server-side user
 * creation, preference reads, typing, login) are also used by AccountRulesTest. Preferences,
 * toasts and started-activity queues persist across screens, so helpers count, drain or peek them
 * before deciding.
 */
package com.caltaren.mivsn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.MivsnApplication;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.service.UserService;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;

/** Accounts: login/logout, register, find password, modify password, profile and photo (against the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Seeded from the clock so runs use different numbers: (ms % 10 000 000) × 10, e.g. ms ending
     * in 1234567 gives 12 345 670, at most 99 999 990, which still fits eight digits.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 10_000_000L * 10);
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the server once per run; later tests reuse it.
        server = TestApp.server();
    }

    @Test
    public void loginFromMenuAndLogout() throws Exception {
        String phone = phone(), name = "log" + phone;
        newUser(name, phone, "secret1");
        // startMain records privacy consent first, so no consent screen intercepts the main
        // screen.
        MainActivity main = TestApp.startMain().get();

        OtherActivity other = openMenu(main);
        other.findViewById(R.id.btnlogin).performClick();
        LoginActivity login = TestApp.next(other, LoginActivity.class);
        submitLogin(login, name, "secret1");
        // started only peeks, so the Intent stays queued; polling is needed because the login
        // answer arrives asynchronously.
        assertTrue("login opens MainActivity", TestApp.waitFor(() -> started(login, MainActivity.class), 5000));
        assertEquals(name, pref("status"));
        assertEquals(phone, pref("telephone"));
        assertFalse(pref("userid").isEmpty());
        // The id is stored under both userid and userId, and the two must agree.
        assertEquals(pref("userid"), pref("userId"));

        // logged in: the menu's logout asks, then clears the account and opens the login
        OtherActivity other2 = openMenu(main);
        assertTrue(other2.findViewById(R.id.txtloginout).isEnabled());
        other2.findViewById(R.id.txtloginout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定注销账号吗", ((TextView) ask.findViewById(R.id.txttips)).getText().toString());
        // Confirming clears the stored account before returning, so the preferences are checked
        // without waiting.
        ask.findViewById(R.id.btnok).performClick();
        assertEquals("", pref("status"));
        assertEquals("", pref("userid"));
        assertEquals("", pref("telephone"));
        assertTrue(other2.isFinishing());
        TestApp.next(other2, LoginActivity.class);
        assertFalse("logged out: logout is disabled", openMenu(main).findViewById(R.id.txtloginout).isEnabled());
    }

    @Test
    public void registerWithSmsCodeThenLogin() throws Exception {
        String phone = phone(), name = "reg" + phone;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.findViewById(R.id.login_btn_register).performClick();
        RegisterActivity reg = TestApp.next(login, RegisterActivity.class);

        type(reg, R.id.edittelephone, phone);
        TextView getCode = reg.findViewById(R.id.register_tv_getCode);
        getCode.performClick();
        // lastCode stays null until the server has handled the code request.
        assertTrue("the server sent a code", TestApp.waitFor(() -> server.lastCode(phone) != null, 5000));
        assertTrue("countdown shown", TestApp.waitFor(() -> getCode.getText().toString().endsWith("秒"), 3000));
        assertFalse(getCode.isEnabled());

        type(reg, R.id.register_et_code, server.lastCode(phone));
        type(reg, R.id.edituser, name);
        type(reg, R.id.editpass, "regpass1");
        // Focus is moved to the password field so the later check can show the screen moved it
        // back to the name field.
        reg.findViewById(R.id.editpass).requestFocus();
        reg.findViewById(R.id.register_btn_finish).performClick();
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast(reg.getString(R.string.register_msg_success)), 5000));
        assertTrue(reg.isFinishing());
        assertTrue("the code is accepted (focus back on the name)",
                TestApp.waitFor(() -> reg.findViewById(R.id.edituser).hasFocus(), 5000));
        assertFalse("the right code is not refused", ShadowToast.showedToast(reg.getString(R.string.register_msg_codeerror)));
        assertFalse("the right code is not refused", ShadowToast.showedToast(reg.getString(R.string.register_msg_codeoutline)));

        // The account is proven by logging in on a new screen, not by the register screen's own
        // message.
        assertTrue("the new account logs in", login(name, "regpass1"));
        assertEquals(phone, pref("telephone"));
    }

    @Test
    public void findPasswordWithSmsCodeThenLogin() throws Exception {
        String phone = phone(), name = "fnd" + phone;
        newUser(name, phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.findViewById(R.id.login_btn_forgottenPwd).performClick();
        FindPwdActivity find = TestApp.next(login, FindPwdActivity.class);

        type(find, R.id.findpwd_telephone, phone);
        TextView getCode = find.findViewById(R.id.findpwd_tv_getCode);
        getCode.performClick();
        assertTrue("the server sent a code", TestApp.waitFor(() -> server.lastCode(phone) != null, 5000));
        assertTrue("countdown shown", TestApp.waitFor(() -> getCode.getText().toString().endsWith("秒"), 3000));

        type(find, R.id.findpwd_et_code, server.lastCode(phone));
        type(find, R.id.editnewpass, "newpass1");
        type(find, R.id.editrepass, "newpass1");
        find.findViewById(R.id.btnfinish).performClick();
        assertFalse("the screen waits for the answer", find.isFinishing());
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast(find.getString(R.string.findpwd_msg_resetpwd_success)), 8000));
        assertTrue(find.isFinishing());

        assertTrue("the new password logs in", login(name, "newpass1"));
        assertFalse("the old one no longer does", login(name, "oldpass1"));
    }

    @Test
    public void modifyPasswordFromProfile() throws Exception {
        String phone = phone(), name = "mod" + phone;
        newUser(name, phone, "oldpass1");
        assertTrue(login(name, "oldpass1"));
        UserinfoActivity info = openProfile();
        info.findViewById(R.id.editpwd).performClick();
        // The password screen is started for a result, so it comes from the for-result queue.
        ModifyPwdActivity modify = nextForResult(info, ModifyPwdActivity.class);

        type(modify, R.id.edit_raw_pwd, "oldpass1");
        type(modify, R.id.edit_new_pwd, "newpass2");
        type(modify, R.id.edit_double_pwd, "newpass2");
        modify.findViewById(R.id.btn_submit_modify).performClick();
        // alertText then reads the tips text of that dialog.
        assertTrue(TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals("修改成功", alertText());
        assertFalse("the screen stays open while the success message shows", modify.isFinishing());
        // Pressing the dialog's OK button is what closes the password screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok).performClick();
        assertTrue(modify.isFinishing());

        assertFalse("the old password no longer logs in", login(name, "oldpass1"));
        assertTrue("the new one does", login(name, "newpass2"));
    }

    @Test
    public void editProfileAndUploadPhoto() throws Exception {
        String phone = phone(), name = "pro" + phone, newPhone = phone();
        newUser(name, phone, "propass1");
        assertTrue(login(name, "propass1"));
        // MainActivity is kept so its menu portrait can be checked after the upload.
        MainActivity main = TestApp.startMain().get();
        UserinfoActivity info = openProfile();
        assertEquals(name, text(info, R.id.username));
        assertEquals(phone, text(info, R.id.telphone));

        // edit telephone and email: the server keeps them, the profile shows them
        info.findViewById(R.id.base_btn_right).performClick();
        UserinfoEditActivity edit = TestApp.next(info, UserinfoEditActivity.class);
        assertEquals(phone, text(edit, R.id.txtmobile));
        type(edit, R.id.txtmobile, newPhone);
        type(edit, R.id.txtemail, "me@mail.example");
        edit.findViewById(R.id.btnedit).performClick();
        assertTrue(TestApp.waitFor(() -> started(edit, UserinfoActivity.class), 5000));
        // started only peeked at the Intent, so next can now pop it and build the profile screen.
        UserinfoActivity info2 = TestApp.next(edit, UserinfoActivity.class);
        assertEquals(newPhone, text(info2, R.id.telphone));
        assertEquals("me@mail.example", text(info2, R.id.email));

        // photo: picked from the gallery, cropped, uploaded; its address is stored with the user
        File picked = new File(TestApp.app().getCacheDir(), "picked.jpg");
        // A real 300×200 JPEG is written so the crop request points at an existing file.
        try (FileOutputStream os = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Registers Gallery under the media authority so the picked content URI resolves to the
        // file path.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Static field read by Gallery.query; set after the provider is created but before
        // anything queries it.
        Gallery.path = picked.getAbsolutePath();
        info2.findViewById(R.id.imgphoto).performClick();
        Intent toPhoto = shadowOf(info2).getNextStartedActivityForResult().intent;
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, toPhoto).setup().visible().get();
        photo.findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns image id 7 as the pick; Gallery answers every query with its one row, so the id
        // itself is never looked up.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // Passes PhotoActivity's result back to the profile, as the system would when the photo
        // screen closes.
        shadowOf(info2).receiveResult(toPhoto, Activity.RESULT_OK, shadowOf(photo).getResultIntent());

        Intent crop = shadowOf(info2).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        shadowOf(info2).receiveResult(crop, Activity.RESULT_OK, new Intent()); // a crop app that returns no bitmap
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // Only this result carries a bitmap under "data", so the upload toast waited for next can
        // only come from it.
        shadowOf(info2).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("更新头像信息成功"), 8000));
        String url = pref("photo");
        // The stored address is a server path starting with /photo/, fetched below by prefixing
        // server.url().
        assertTrue(url, url.startsWith("/photo/"));
        // assertSame proves the exact cropped Bitmap object is displayed, not a decoded copy.
        assertSame(cropped, drawn(info2.findViewById(R.id.imgphoto)));
        assertSame("the menu shows the new portrait", cropped, drawn(main.findViewById(R.id.menu_imgv_portrait)));
        assertSame("the profile shows it when opened again", cropped, drawn(openProfile().findViewById(R.id.imgphoto)));
        // An HTTP 200 proves the server received and serves the uploaded file.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(server.url() + url).openConnection();
        assertEquals("the server holds the upload", 200, get.getResponseCode());

        // Logging in again loads the account afresh, so these checks show the edits were kept by
        // the server, not only in local preferences.
        assertTrue(login(name, "propass1"));
        assertEquals(newPhone, pref("telephone"));
        assertEquals("me@mail.example", pref("email"));
        assertEquals(url, pref("photo"));
    }

    /** In one visit each: two saves of the profile and two photo uploads reach the server; the second photo is kept. */
    @Test
    public void secondSaveAndSecondPhotoInOneVisit() throws Exception {
        String phone = phone(), name = "two" + phone, lastPhone = phone();
        newUser(name, phone, "twopass1");
        assertTrue(login(name, "twopass1"));
        UserinfoActivity info = openProfile();
        info.findViewById(R.id.base_btn_right).performClick();
        UserinfoEditActivity edit = TestApp.next(info, UserinfoEditActivity.class);
        // The email is typed once; each pass of the loop changes only the phone and saves.
        type(edit, R.id.txtemail, "two@mail.example");
        for (String p : new String[] {phone(), lastPhone}) {
            type(edit, R.id.txtmobile, p);
            edit.findViewById(R.id.btnedit).performClick();
            assertTrue(TestApp.waitFor(() -> started(edit, UserinfoActivity.class), 5000));
            // Pops the started profile Intent so the next pass's started() check sees only its own
            // launch.
            shadowOf(edit).getNextStartedActivity();
        }

        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            // Cleared each pass so the second upload's success toast is not confused with the
            // first.
            ShadowToast.reset();
            info.findViewById(R.id.imgphoto).performClick();
            Intent toPhoto = shadowOf(info).getNextStartedActivityForResult().intent;
            // Skips PhotoActivity and returns its result directly with a photo_path extra.
            shadowOf(info).receiveResult(toPhoto, Activity.RESULT_OK, new Intent().putExtra("photo_path", "picked.jpg"));
            Intent crop = shadowOf(info).getNextStartedActivity();
            shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
            assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("更新头像信息成功"), 8000));
            urls[i] = pref("photo");
        }
        // Each upload gets its own address, so keeping the second one shows the later upload won.
        assertNotEquals(urls[0], urls[1]);

        assertTrue(login(name, "twopass1"));
        assertEquals(lastPhone, pref("telephone"));
        assertEquals(urls[1], pref("photo"));
    }

    /** Each login shows that user's photo in the menu: E's, then the default for F, who has none (个人信息 too). */
    @Test
    public void menuPortraitFollowsTheLoggedInUser() throws Exception {
        MivsnApplication app = (MivsnApplication) TestApp.app();
        // First pass: a user whose photo is set on the server; second pass: a user with none, who
        // must not inherit the first user's portrait.
        for (String photo : new String[] {"/images/news1.png", null}) {
            String phone = phone(), name = "pic" + phone;
            newUser(name, phone, "picpass1");
            if (photo != null) {
                assertTrue(login(name, "picpass1"));
                // Sets the photo through UserService with the id stored by the login just above.
                new UserService().getPhoto(pref("userid"), photo);
            }
            // loginScreen drains earlier launches, so started() can only see this login's
            // MainActivity.
            LoginActivity login = loginScreen();
            submitLogin(login, name, "picpass1");
            assertTrue(TestApp.waitFor(() -> started(login, MainActivity.class), 5000));
            ImageView portrait = TestApp.next(login, MainActivity.class).findViewById(R.id.menu_imgv_portrait);
            // Waits until the application's cached portrait is present exactly when this user has
            // a photo; a portrait left over from the first pass keeps it non-null and the wait
            // times out.
            assertTrue("portrait loaded", TestApp.waitFor(() -> (app.getPortrait() != null) == (photo != null), 5000));
            if (photo != null) {
                assertSame(app.getPortrait(), drawn(portrait));
            } else {
                // The default launcher icon is recognised by the resource id the drawable was
                // created from.
                assertEquals(R.drawable.ic_launcher, shadowOf(portrait.getDrawable()).getCreatedFromResId());
                assertEquals("个人信息 shows no earlier user's photo", R.drawable.ic_launcher,
                        shadowOf(((ImageView) openProfile().findViewById(R.id.imgphoto)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    // ---- helpers ----

    /** The gallery's media provider: the picked image's row with its file path (DATA). */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it without a reference to the provider instance Robolectric
         * creates.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection and selection: every query returns one row whose DATA column
         * holds path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Nothing is written: insert returns null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static String phone() {
        // SEQ mod 100 000 000, zero-padded to eight digits after 138, gives an 11-digit number,
        // e.g. 5 gives 13800000005.
        return "138" + String.format("%08d", SEQ.incrementAndGet() % 100_000_000L);
    }

    static void newUser(String name, String phone, String pwd) throws Exception {
        // Registers through UserService without the UI; any status other than "1" fails the
        // calling test.
        assertEquals("1", new JSONObject(new UserService().register(name, phone, pwd)).getString("status"));
    }

    static String pref(String key) {
        // Reads the value the app stored under key through its own AppConfig.
        return AppConfig.getAppConfig(TestApp.app()).getStrFromSP(key);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean started(Activity from, Class<?> type) {
        // Peeks without removing, so callers can poll repeatedly and pop the Intent afterwards.
        Intent i = shadowOf(from).peekNextStartedActivity();
        return i != null && i.getComponent().getClassName().equals(type.getName());
    }

    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Pops the latest for-result launch and fails if it targets another class.
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    static OtherActivity openMenu(MainActivity main) {
        main.findViewById(R.id.home_imgv_setting).performClick();
        return TestApp.next(main, OtherActivity.class);
    }

    /** OtherActivity (as the home menu opens it, logged in) → txtsetting → the profile. */
    static UserinfoActivity openProfile() {
        // Built directly from an Intent, so the profile can be reached without a MainActivity.
        Intent i = new Intent(TestApp.app(), OtherActivity.class).putExtra("msg", 0);
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, i).setup().visible().get();
        other.findViewById(R.id.txtsetting).performClick();
        return TestApp.next(other, UserinfoActivity.class);
    }

    static void submitLogin(LoginActivity login, String name, String pwd) {
        type(login, R.id.login_et_name, name);
        type(login, R.id.login_et_pwd, pwd);
        login.findViewById(R.id.login_btn_login).performClick();
    }

    /** A new login screen, with no earlier started activity (those are kept app-wide) left to mistake for its own. */
    static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // Pops until the queue is empty; getNextStartedActivity returns null once drained.
        while (shadowOf(login).getNextStartedActivity() != null) { }
        return login;
    }

    /** Logs in on a new login screen; true when it opens MainActivity, false on the wrong-password message. */
    static boolean login(String name, String pwd) throws Exception {
        LoginActivity login = loginScreen();
        String wrong = login.getString(R.string.login_msg_nameOrPwd);
        // Toasts are counted before submitting, so an older wrong-password toast is not taken as
        // this answer.
        int toasts = ShadowToast.shownToastCount();
        submitLogin(login, name, pwd);
        // Stops on either outcome; a timeout means neither happened and fails the test.
        assertTrue("login answered", TestApp.waitFor(() -> started(login, MainActivity.class)
                || ShadowToast.shownToastCount() > toasts && wrong.equals(ShadowToast.getTextOfLatestToast()), 5000));
        return started(login, MainActivity.class);
    }

    static String alertText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        return ((TextView) d.findViewById(R.id.txttips)).getText().toString();
    }

    static Bitmap drawn(ImageView v) {
        // Returns null when the drawable is absent or not a bitmap, such as a resource icon, so
        // assertSame against a bitmap then fails.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }
}
