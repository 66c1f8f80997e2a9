/*
 * Robolectric tests that drive the login, register, password reset, settings and about screens by
 * typing and clicking, then check toasts, alerts, started intents, the Parse current user and the
 * main screen's drawer header. Server state lives on a local Parse-compatible server reached over
 * HTTP, which also exposes the SMS codes it sends, so tests read a code and type it back in. Each
 * test makes fresh random mobiles to stay clear of accounts left by other runs, and tearDown
 * destroys every screen and resets shared static state. Network results arrive later, so
 * assertions on them sit behind Waits.until.
 */
package com.belvazo.suwen;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.presenter.LoginPresenter;
import com.belvazo.suwen.mvp.ui.activity.AboutActivity;
import com.belvazo.suwen.mvp.ui.activity.ForgetActivity;
import com.belvazo.suwen.mvp.ui.activity.LoginActivity;
import com.belvazo.suwen.mvp.ui.activity.MainActivity;
import com.belvazo.suwen.mvp.ui.activity.RegisteredActivity;
import com.belvazo.suwen.mvp.ui.activity.SettingActivity;
import com.belvazo.suwen.mvp.ui.activity.WelComeActivity;
import com.belvazo.suwen.mvp.ui.widget.IconEditText;
import com.jess.arms.base.BaseActivity;
import com.parse.ParseUser;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/** Accounts and settings through the real screens against the Parse stand-in on 127.0.0.1:1337. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Controllers from start(), in start order; tearDown takes each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce (a static) reset
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // Static fields outlive a test, so the index goes back to -1 and given platform accounts
        // are removed before the next test.
        SwUtils.currentIndex = -1;
        Platform.clearAccounts();
    }

    @Test
    public void registerFromLoginThenLogInPutsTheNicknameInTheOpenMainScreen() throws Exception {
        // The main screen opens first so the test can watch its drawer header change when login
        // happens on another screen.
        MainActivity main = mainScreen();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.btn_register);
        // The register button's intent is taken from the queue and started here, as Robolectric
        // only records started activities.
        RegisteredActivity reg = start(RegisteredActivity.class, shadowOf(login).getNextStartedActivity());
        String mobile = newMobile();
        type(reg, R.id.icon_code, requestCode(reg, mobile));
        Button getCode = reg.findViewById(R.id.btn_modify); // counting down
        assertFalse(getCode.isEnabled());
        // The label is the seconds left followed by S, such as "59S".
        assertTrue(getCode.getText().toString().matches("\\d+S"));
        type(reg, R.id.icon_password, "secret1");
        click(reg, R.id.btn_register);
        // Registration ends by finishing the screen; the toast then holds the success string.
        Waits.until(reg::isFinishing);
        assertEquals(reg.getString(R.string.register_suc), ShadowToast.getTextOfLatestToast());

        // Logs in on the login screen opened earlier, which stayed alive under the registration
        // screen.
        logIn(login, mobile, "secret1");
        // A new account gets the fixed default nickname; the header picks it up later, and the
        // signature stays empty.
        assertEquals("素问用户", SwUtils.getUser(login).getNickname());
        assertEquals(mobile, ParseUser.getCurrentUser().getUsername());
        Waits.until(() -> "素问用户".equals(header(main, R.id.username)));
        assertEquals("", header(main, R.id.signature));
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() throws Exception {
        // The account is made straight on the server with the old password, without the register
        // screen.
        String mobile = newMobile();
        registerOnServer(mobile, "oldpass1");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.btn_find_password);
        ForgetActivity forget = start(ForgetActivity.class, shadowOf(login).getNextStartedActivity());
        type(forget, R.id.icon_code, requestCode(forget, mobile));
        type(forget, R.id.icon_password, "newpass1");
        click(forget, R.id.btn_commit);
        Waits.until(forget::isFinishing);
        assertEquals(forget.getString(R.string.getPwd_suc), ShadowToast.getTextOfLatestToast());

        // The old password must now fail, with the server's message in an alert and no stored
        // user.
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "oldpass1");
        click(login, R.id.btn_login);
        Waits.until(() -> alertText() != null);
        assertEquals("手机号或密码错误 (invalid mobile/password)", alertText());
        assertNull(SwUtils.getUser(login));
        // logIn asserts that the new password reaches the main screen.
        logIn(login, mobile, "newpass1");
    }

    @Test
    public void eachPlatformLogsInThroughItsOwnFunctionAndNoAccountCancels() throws Exception {
        // One uid for all three platforms: the accounts still differ because each username carries
        // its platform's prefix.
        String uid = "uid" + newMobile();
        Set<String> users = new HashSet<>();
        for (String platform : new String[]{Wechat.NAME, QQ.NAME, SinaWeibo.NAME}) {
            Platform.giveAccount(platform, uid, "昵称" + platform, "m", "");
            LoginActivity login = start(LoginActivity.class, null);
            // LoginActivity calls authorize() and showUser() and logs in on each onComplete: both
            // logins of a new account succeed, with no alert.
            int dialogs = ShadowDialog.getShownDialogs().size();
            // An array so the lambda below can count, as captured locals must be effectively
            // final.
            int[] mains = {0};
            click(login, platform.equals(Wechat.NAME) ? R.id.wechat : platform.equals(QQ.NAME) ? R.id.qq : R.id.sina);
            Waits.until(() -> {
                // Drains every started intent on each poll; all must be MainActivity, and polling
                // stops at two.
                for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; mains[0]++) {
                    assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
                }
                return mains[0] == 2;
            });
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            assertEquals("昵称" + platform, SwUtils.getUser(login).getNickname());
            // The cloud function names the account after its platform (Wechat_, QQ_, SinaWeibo_).
            assertEquals(platform + "_" + uid, ParseUser.getCurrentUser().getUsername());
            users.add(ParseUser.getCurrentUser().getObjectId());
        }
        // Three distinct object ids prove three accounts, not one reused.
        assertEquals(3, users.size());

        // With no account given, the first platform's button ends in the cancel toast.
        Platform.clearAccounts();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.wechat);
        String cancel = "取消" + Wechat.NAME + "登录...";
        Waits.until(() -> cancel.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePresenterLogsInByPlatformThenBindsAndChangesThePhone() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // Reflection reads BaseActivity's mPresenter field so presenter methods can be called
        // directly, without the screens' forms.
        Field field = BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        LoginPresenter presenter = (LoginPresenter) field.get(login);
        String openid = newMobile();
        presenter.thirdPartyLogin(Wechat.NAME, openid, "access", "refresh");
        // A platform-only account has the prefixed openid as username and no SWMobile.
        assertUser(login, Wechat.NAME + "_" + openid, null);

        String mobile = newMobile();
        // The code is requested over HTTP first, so the wrong code below is checked against a real
        // pending one.
        String code = sendCode(mobile);
        presenter.bindPhone(Wechat.NAME, openid, mobile, "000000");
        Waits.until(() -> alertText() != null);
        assertEquals("验证码错误 (wrong code for " + mobile + ")", alertText());
        presenter.bindPhone(Wechat.NAME, openid, mobile, code);
        // After binding, both username and SWMobile become the mobile.
        assertUser(login, mobile, mobile);

        String next = newMobile();
        // Changing needs a fresh code for the old number and one for the new; both fields then
        // follow the new number.
        presenter.changePhone(mobile, sendCode(mobile), next, sendCode(next));
        assertUser(login, next, next);
    }

    @Test
    public void settingsShowCacheAboutAndNoLogoutRowWhenLoggedOut() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // 1536 bytes is 1.5 KB, which CacheUtils shows as "1.50 KB".
        Files.write(new File(cache, "blob").toPath(), new byte[1536]);
        SettingActivity settings = start(SettingActivity.class, null);
        // Dark status bar icons on the light screen.
        assertTrue((settings.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        View cacheRow = settings.findViewById(R.id.btn_clear_cache);
        assertEquals("共1.50 KB缓存", text(cacheRow, R.id.setting_description));
        click(settings, R.id.btn_clear_cache);
        // Clearing empties the cache directory and swaps the description for the no_cache string.
        assertEquals(settings.getString(R.string.no_cache), text(cacheRow, R.id.setting_description));
        assertEquals(0, cache.listFiles().length);

        click(settings, R.id.btn_personal_info);
        assertEquals(settings.getString(R.string.in_development), alertText());
        // No user is logged in, so the logout row stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());

        click(settings, R.id.btn_about);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("素问 V1.1.0", text(start(AboutActivity.class, about).getWindow().getDecorView(), R.id.version_name));
    }

    @Test
    public void confirmedLogoutEndsTheSessionAndResetsTheHeader() throws Exception {
        MainActivity main = mainScreen();
        // The header is checked first, so the later reset is a real change.
        logInToANewAccount();
        Waits.until(() -> "素问用户".equals(header(main, R.id.username)));
        SettingActivity settings = logOutFromSettings();
        assertNull(ParseUser.getCurrentUser());
        assertNull(SwUtils.getUser(settings));
        // Logging out must put the header back to the login prompt and default signature strings.
        Waits.until(() -> main.getString(R.string.login).equals(header(main, R.id.username)));
        assertEquals(main.getString(R.string.signatureTx), header(main, R.id.signature));
    }

    @Test
    public void loginChecksThePhoneThenThePasswordAndSendsNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        // This number fails the phone check while the password is acceptable, so only the phone is
        // at fault.
        type(login, R.id.et_phone, "12812345678");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_tel), alertText());
        // A number that passes, with a password that fails, gives the second alert.
        type(login, R.id.et_phone, "13812345678");
        type(login, R.id.et_password, "12345");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.hint_pwd), alertText());
        // Only the two alerts: the loading dialog that precedes a request never showed.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessage() {
        RegisteredActivity reg = start(RegisteredActivity.class, null);
        String mobile = newMobile();
        type(reg, R.id.icon_phone, mobile);
        type(reg, R.id.icon_code, "000000"); // the stand-in's codes are 100000..999999
        type(reg, R.id.icon_password, "secret1");
        click(reg, R.id.btn_register);
        Waits.until(() -> alertText() != null);
        assertEquals("验证码错误 (wrong code for " + mobile + ")", alertText());
        // The failure keeps the screen open for another try.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logoutWithASessionAlreadyInvalidOnTheServerStillLogsOut() throws Exception {
        logInToANewAccount();
        String token = ParseUser.getCurrentUser().getSessionToken();
        // Logging out on the server first makes the app's stored session token invalid; the server
        // answers with an empty JSON object.
        assertEquals("{}", http("POST", "/parse/logout", "{}", token));
        // LogoutModel takes the server's INVALID_SESSION_TOKEN (209) as a successful logout.
        SettingActivity settings = logOutFromSettings(); // finished, with no alert after the confirmation
        assertEquals(settings.getString(R.string.confirm_logout), alertText());
        // The local user is cleared even though the server had already ended the session.
        assertNull(ParseUser.getCurrentUser());
        assertNull(SwUtils.getUser(settings));
    }

    // --- helpers -------------------------------------------------------------------------------

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the screen through create, start, post-create, resume and becoming visible;
        // a null intent makes a default one.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private MainActivity mainScreen() {
        // Set up and destroyed at once and kept out of started, so tearDown never touches it.
        Robolectric.buildActivity(WelComeActivity.class).setup().destroy();
        MainActivity main = start(MainActivity.class, null);
        // Drops intents the welcome and main screens queued, so getNextStartedActivity later sees
        // only ones the test caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Logs in on the login screen and waits for MainActivity to be started. */
    private static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // peek waits without taking the intent; the next line takes it and checks its target.
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SwUtils.getUser(login));
    }

    /** Waits for the login's MainActivity, then checks the Parse user's username and SWMobile. */
    private static void assertUser(LoginActivity login, String username, String mobile) {
        // This takes the intent off the queue, so each call consumes one login.
        Waits.until(() -> shadowOf(login).getNextStartedActivity() != null);
        assertEquals(username, ParseUser.getCurrentUser().getUsername());
        assertEquals(mobile, ParseUser.getCurrentUser().getString("SWMobile"));
    }

    private void logInToANewAccount() throws Exception {
        String mobile = newMobile();
        registerOnServer(mobile, "secret1");
        logIn(start(LoginActivity.class, null), mobile, "secret1");
    }

    private SettingActivity logOutFromSettings() {
        SettingActivity settings = start(SettingActivity.class, null);
        // Visible here, where the settings test without a login sees it hidden.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        click(settings, R.id.btn_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.confirm_logout), alertText());
        // Confirming starts the logout; the screen finishes when it completes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(settings::isFinishing);
        return settings;
    }

    /** Asks for an SMS code on the register or reset screen; returns the code once sent. */
    private static String requestCode(Activity screen, String mobile) throws Exception {
        type(screen, R.id.icon_phone, mobile);
        click(screen, R.id.btn_modify);
        // The success toast means the server sent the code, so the inbox now holds it.
        Waits.until(() -> screen.getString(R.string.send_sms_suc).equals(ShadowToast.getTextOfLatestToast()));
        return inboxCode(mobile);
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        // performClick returns false when no click listener is set, so a missing handler fails the
        // test.
        assertTrue(activity.findViewById(id).performClick());
    }

    /**
     * Every input typed into, the login fields included, is an IconEditText; the text goes to its
     * inner EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((IconEditText) activity.findViewById(id)).getEditText().setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String header(MainActivity main, int id) {
        // The drawer header is the NavigationView's first header view.
        return text(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0), id);
    }

    /** The message of the latest dialog if it is an alert, else null. */
    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog without that message view gives null.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static String newMobile() {
        // Always 11 digits: nextInt(100_000_000) is 0 to 99,999,999, padded to 8, so 42 gives
        // 13800000042.
        return "138" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    private static String inboxCode(String mobile) throws Exception {
        // The inbox endpoint returns JSON whose code field is the one sent to the number.
        return new JSONObject(http("GET", "/sms/inbox?mobile=" + mobile, null)).getString("code");
    }

    private static String sendCode(String mobile) throws Exception {
        // The response is ignored; inboxCode reads the code that was sent.
        http("GET", "/sendsms.php?type=0&mobile=" + mobile, null);
        return inboxCode(mobile);
    }

    private static void registerOnServer(String mobile, String password) throws Exception {
        String body = new JSONObject().put("mobile", mobile).put("password", password)
                .put("code", sendCode(mobile)).toString();
        // A successful cloud function call answers with a result field.
        assertTrue(new JSONObject(http("POST", "/parse/functions/userMobileRegist", body)).has("result"));
    }

    /** A request to the stand-in, with the app's Parse keys and the session token if one is given. */
    private static String http(String method, String path, String body, String... session) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "suwen");
        c.setRequestProperty("X-Parse-Client-Key", "suwen-client");
        // The optional varargs session adds the token header; calls without it are sent with no
        // session.
        if (session.length > 0) c.setRequestProperty("X-Parse-Session-Token", session[0]);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        // getResponseCode sends the request; statuses of 400 and up are read from the error
        // stream, so failures return their body instead of throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
