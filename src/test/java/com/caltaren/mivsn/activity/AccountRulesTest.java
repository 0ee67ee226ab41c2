/*
 * Exercises the rejection paths of the login, register, find-password, change-password and
 * profile-edit screens under Robolectric, against the shared test server. Each test registers a
 * fresh user with a unique phone through AccountTest's static helpers, then types into fields,
 * clicks and waits with TestApp.waitFor for the exact toast or dialog text. The expect helpers
 * clear the toast record before each action, so only messages raised by that action count. Form
 * cases change one field at a time from an otherwise valid set, so each case reaches one specific
 * check.
 */
package com.caltaren.mivsn.activity;

import static com.caltaren.mivsn.activity.AccountTest.alertText;
import static com.caltaren.mivsn.activity.AccountTest.login;
import static com.caltaren.mivsn.activity.AccountTest.newUser;
import static com.caltaren.mivsn.activity.AccountTest.nextForResult;
import static com.caltaren.mivsn.activity.AccountTest.openProfile;
import static com.caltaren.mivsn.activity.AccountTest.phone;
import static com.caltaren.mivsn.activity.AccountTest.pref;
import static com.caltaren.mivsn.activity.AccountTest.submitLogin;
import static com.caltaren.mivsn.activity.AccountTest.text;
import static com.caltaren.mivsn.activity.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.TestApp;
import com.caltaren.mivsn.service.UserService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;

/** The checks and server status branches that login, register, find password and the profile rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * server() starts the server only once per run, so accounts from earlier tests remain and
     * every test needs new phone numbers.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    @Test
    public void loginChecksWrongPasswordAndRememberedName() throws Exception {
        // The name is built from the phone, which keeps it unique and avoids the server's
        // taken-name refusal.
        String phone = phone(), name = "lgr" + phone;
        newUser(name, phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // A whitespace-only name is treated as missing, and the name is checked before the
        // password.
        expect(login, () -> submitLogin(login, "  ", "secret1"), R.string.login_require_name);
        expect(login, () -> submitLogin(login, name, " "), R.string.login_require_pwd);
        expect(login, () -> submitLogin(login, name, "secret2"), R.string.login_msg_nameOrPwd);
        // No account data is written when the password is wrong.
        assertEquals("a failed login stores nothing", "", pref("userid"));

        // the typed name is remembered while its box is checked, and forgotten when unchecked
        ((CheckBox) login.findViewById(R.id.login_cb_rememberName)).setChecked(true);
        // The answer to a login arrives asynchronously, so the test polls until userid is stored
        // before opening a second screen.
        submitLogin(login, name, "secret1");
        assertTrue(TestApp.waitFor(() -> !pref("userid").isEmpty(), 5000));
        // The new screen reads the remembered name during setup; it is not made visible because
        // only its fields are inspected.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(name, text(again, R.id.login_et_name));
        assertTrue(((CheckBox) again.findViewById(R.id.login_cb_rememberName)).isChecked());
        ((CheckBox) again.findViewById(R.id.login_cb_rememberName)).setChecked(false);
        // Logging in with the box unchecked clears loginName, which the third screen then shows as
        // an empty name field.
        submitLogin(again, name, "secret1");
        assertTrue(TestApp.waitFor(() -> pref("loginName").isEmpty(), 5000));
        assertEquals("", text(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.login_et_name));
    }

    @Test
    public void registerChecksAndServerRefusals() throws Exception {
        String taken = phone(), takenName = "rgt" + taken;
        newUser(takenName, taken, "secret1");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
        TextView getCode = reg.findViewById(R.id.register_tv_getCode);

        // getting a code: the phone is required and checked; a registered phone is refused
        expect(reg, () -> { type(reg, R.id.edittelephone, ""); getCode.performClick(); }, R.string.register_require_telephone);
        // Seven digits fail the phone format check before any request is sent; this message is
        // matched as literal text.
        expect(reg, () -> { type(reg, R.id.edittelephone, "1234567"); getCode.performClick(); }, "请输入正确的手机号码");
        expect(reg, () -> { type(reg, R.id.edittelephone, taken); getCode.performClick(); }, R.string.register_msg_exist);
        assertTrue("a refused request frees the button", getCode.isEnabled());

        // the resend countdown runs 120 s, then frees the button again
        String phone = phone();
        type(reg, R.id.edittelephone, phone);
        getCode.performClick();
        // While the countdown runs, the label ends with 秒; polling is needed because it starts
        // only after the server has answered.
        assertTrue(TestApp.waitFor(() -> getCode.getText().toString().endsWith("秒"), 5000));
        assertFalse(getCode.isEnabled());
        // advance moves only the main looper's clock, so 121 000 ms (one second past the 120 s
        // countdown) passes without any real waiting.
        TestApp.advance(121_000);
        assertEquals(reg.getString(R.string.register_tv_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // the server's answers: a wrong code (no register request is sent), a taken name, a registered phone
        String code = TestApp.server().lastCode(phone), wrongCode = wrong(code);
        // code is what the server recorded for this phone; wrongCode always differs from it, so
        // only the code check can fail.
        expect(reg, () -> finish(reg, phone, wrongCode, takenName, "secret1"),
                R.string.register_msg_codeerror);
        // Here the pass condition is waitFor returning false, so this line always takes the full 2
        // s, stretched to 6 s by TestApp's factor of 3.
        assertFalse("a wrong code sends no register request",
                TestApp.waitFor(() -> ShadowToast.showedToast(reg.getString(R.string.register_msg_nameexist)), 2000));
        // With the right code, the name registered by the first user is the one the server
        // refuses.
        expect(reg, () -> finish(reg, phone, code, takenName, "secret1"), R.string.register_msg_nameexist);
        // A second account now holds this phone, so the next attempt fails on the phone even
        // though its name is new.
        newUser("other" + phone, phone, "secret1");
        expect(reg, () -> finish(reg, phone, code, "third" + phone, "secret1"), R.string.register_msg_exist);

        // the form's checks, in order: code, name (required, 6-20 letters/digits), password (required, 6-20)
        expect(reg, () -> finish(reg, phone, "", "newname1", "secret1"), R.string.register_require_code);
        // From here the placeholder code 000000 passes the code-present check, so the name and
        // password rules are reached; bad_name1 fails on its underscore and abc12 on being five
        // characters.
        expect(reg, () -> finish(reg, phone, "000000", "", "secret1"), R.string.register_require_loginname);
        expect(reg, () -> finish(reg, phone, "000000", "bad_name1", "secret1"), R.string.register_name_illegal);
        expect(reg, () -> finish(reg, phone, "000000", "abc12", "secret1"), R.string.register_name_illegal);
        expect(reg, () -> finish(reg, phone, "000000", "newname1", ""), R.string.register_require_pwd);
        // 12345 is five characters, one below the six-character minimum.
        expect(reg, () -> finish(reg, phone, "000000", "newname1", "12345"), R.string.register_require_len);
        assertFalse("a refused registration keeps the form open", reg.isFinishing());
    }

    @Test
    public void findPasswordChecksAndServerRefusals() throws Exception {
        // stranger has a valid phone format but is never registered, so the server has no account
        // for it.
        String phone = phone(), name = "fpr" + phone, stranger = phone();
        newUser(name, phone, "oldpass1");

        // getting a code: the phone is required and checked; an unknown phone gets none
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().visible().get();
        TextView getCode = find.findViewById(R.id.findpwd_tv_getCode);
        expect(find, () -> { type(find, R.id.findpwd_telephone, ""); getCode.performClick(); }, "请输入手机号码");
        expect(find, () -> { type(find, R.id.findpwd_telephone, "1999"); getCode.performClick(); }, "请输入正确手机号码");
        expect(find, () -> { type(find, R.id.findpwd_telephone, stranger); getCode.performClick(); }, R.string.register_msg_getcodefailed);
        // The button is enabled again only once the refusal arrives, so the state is polled rather
        // than read at once.
        assertTrue("a refused request enables get-code again", TestApp.waitFor(getCode::isEnabled, 2000));

        // the form's checks
        expect(find, () -> findPwd(phone, "", "newpass1", "newpass1"), "请输入正确信息");
        expect(find, () -> findPwd("1999", "123456", "newpass1", "newpass1"), "请输入正确手机号码");
        // "short" has five characters, under the password length limit.
        expect(find, () -> findPwd(phone, "123456", "short", "short"), "密码超过限制长度");
        expect(find, () -> findPwd(phone, "123456", "newpass1", "newpass2"), "两次输入密码不一致");

        // the server's answers: an unknown account, a wrong code (the password stays)
        expect(find, () -> findPwd(stranger, "123456", "newpass1", "newpass1"), R.string.findpwd_msg_verify_failed);
        // A wrong code can only be tried once the server has issued one for this phone, so a
        // separate screen requests it and the test waits for lastCode to appear.
        FindPwdActivity withCode = Robolectric.buildActivity(FindPwdActivity.class).setup().visible().get();
        type(withCode, R.id.findpwd_telephone, phone);
        withCode.findViewById(R.id.findpwd_tv_getCode).performClick();
        StubServer server = TestApp.server();
        assertTrue(TestApp.waitFor(() -> server.lastCode(phone) != null, 5000));
        String wrongCode = wrong(TestApp.server().lastCode(phone));
        expect(find, () -> findPwd(phone, wrongCode, "newpass1", "newpass1"),
                R.string.register_msg_codeerror);
        // login returns false on the wrong-password message, so true proves the old password still
        // works.
        assertTrue("the password is unchanged", login(name, "oldpass1"));
    }

    @Test
    public void modifyPasswordChecksAndWrongOldPassword() throws Exception {
        String phone = phone(), name = "mpr" + phone;
        newUser(name, phone, "oldpass1");
        assertTrue(login(name, "oldpass1"));
        UserinfoActivity info = openProfile();
        info.findViewById(R.id.editpwd).performClick();
        // The password screen is started for a result, so it is taken from the for-result queue
        // instead of through TestApp.next.
        ModifyPwdActivity modify = nextForResult(info, ModifyPwdActivity.class);

        // Each case answers with a dialog, not a toast; modifyPwd returns its tips text. The
        // server's error number for a wrong old password is asserted verbatim.
        assertEquals("两次输入的密码不一致!", modifyPwd(modify, "oldpass1", "newpass2", "newpass3"));
        assertEquals("三个密码都不能为空!", modifyPwd(modify, " ", "newpass2", "newpass2"));
        // new2 has four characters, outside the allowed length.
        assertEquals("密码长度大于5或者小于20", modifyPwd(modify, "oldpass1", "new2", "new2"));
        assertEquals("修改失败, 错误号:101103", modifyPwd(modify, "wrong99", "newpass2", "newpass2"));
        assertFalse(modify.isFinishing());
        assertTrue("the password is unchanged", login(name, "oldpass1"));
    }

    @Test
    public void profileEditChecks() throws Exception {
        String phone = phone(), name = "per" + phone;
        newUser(name, phone, "secret1");
        assertTrue(login(name, "secret1"));
        // Gives the account an email on the server before the second login; the final case
        // resubmits these same phone and email values and expects the no-change answer.
        new UserService().getedituser(phone, "me@mail.example");
        assertTrue(login(name, "secret1"));
        UserinfoActivity info = openProfile();
        // The right button of the profile's title bar opens the edit screen.
        info.findViewById(R.id.base_btn_right).performClick();
        UserinfoEditActivity edit = TestApp.next(info, UserinfoEditActivity.class);

        expect(edit, () -> editProfile(edit, phone, ""), "手机号码、邮箱不能为空");
        expect(edit, () -> editProfile(edit, "1234", "me@mail.example"), "手机号码不合法");
        expect(edit, () -> editProfile(edit, phone, "me@mail"), "邮箱不合法");
        // nothing changed: the server answers 2 and the profile opens again
        expect(edit, () -> editProfile(edit, phone, "me@mail.example"), "没有可更新内容");
        // Even the no-change answer reopens the profile; next fails if any other screen was
        // started.
        TestApp.next(edit, UserinfoActivity.class);
    }

    // ---- helpers ----

    /** Runs the action and waits for the toast it should show. */
    private static void expect(Activity a, Runnable action, int textId) throws Exception {
        // Resolves the resource to text so both overloads compare against the same toast string.
        expect(a, action, a.getString(textId));
    }

    private static void expect(Activity a, Runnable action, String text) throws Exception {
        // Without this reset, an identical toast from an earlier case would satisfy showedToast at
        // once and hide a missing message.
        ShadowToast.reset();
        action.run();
        // On failure the message includes the latest toast text, which usually shows which check
        // fired instead.
        assertTrue("expected toast: " + text + ", latest: " + ShadowToast.getTextOfLatestToast(),
                TestApp.waitFor(() -> ShadowToast.showedToast(text), 5000));
    }

    /**
     * All four fields are retyped on every call, so each case states its full input and no value
     * carries over from the previous one.
     */
    private static void finish(RegisterActivity reg, String phone, String code, String name, String pwd) {
        type(reg, R.id.edittelephone, phone);
        type(reg, R.id.register_et_code, code);
        type(reg, R.id.edituser, name);
        type(reg, R.id.editpass, pwd);
        reg.findViewById(R.id.register_btn_finish).performClick();
    }

    /** Fills a new find-password screen and submits it. */
    private static void findPwd(String phone, String code, String pwd, String again) {
        // A new screen per call means no countdown or typed text carries over; expect uses the
        // activity passed to it only to resolve resource ids, so the toast from this screen still
        // matches.
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().visible().get();
        type(find, R.id.findpwd_telephone, phone);
        type(find, R.id.findpwd_et_code, code);
        type(find, R.id.editnewpass, pwd);
        type(find, R.id.editrepass, again);
        find.findViewById(R.id.btnfinish).performClick();
    }

    private static String modifyPwd(ModifyPwdActivity modify, String old, String pwd, String again) throws Exception {
        type(modify, R.id.edit_raw_pwd, old);
        type(modify, R.id.edit_new_pwd, pwd);
        type(modify, R.id.edit_double_pwd, again);
        // The dialog showing before the click is saved, so the wait ends only when this click
        // opens a new one; a check for non-null would accept the dialog from an earlier call.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        modify.findViewById(R.id.btn_submit_modify).performClick();
        assertTrue(TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000));
        return alertText();
    }

    private static void editProfile(UserinfoEditActivity edit, String mobile, String email) {
        type(edit, R.id.txtmobile, mobile);
        type(edit, R.id.txtemail, email);
        edit.findViewById(R.id.btnedit).performClick();
    }

    private static String wrong(String code) {
        // Always returns a different six-digit code: 000000 gives 000001, any other value gives
        // 000000.
        return code.equals("000000") ? "000001" : "000000";
    }
}
