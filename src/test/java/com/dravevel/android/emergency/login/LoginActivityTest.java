/*
 * Drives LoginActivity against the backend replacement. A successful login must store the session,
 * fill the request map and start TabMainActivity. A refused login must toast the server's message,
 * the request must be form-encoded, the password toggle must switch the input type, and empty
 * fields must raise validation toasts. Network answers arrive on other threads, so those tests
 * poll the latest toast. Validation toasts appear during the click itself and are read right away.
 * One test replaces the login route on the shared server and restores the normal routes in
 * finally, so later tests keep working.
 */
package com.dravevel.android.emergency.login;

import android.text.InputType;

import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.http.HttpApiService;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.AccountRoutes;
import server.BackendServer;
import server.Req;
import server.Resp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Clicks the login button and runs the looper (ButterKnife's click debounce is released by a post). */
    private static void clickLogin(LoginActivity a) {
        a.loginBtnLogin.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForToast(final String text) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast with the same text cannot
                // end the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void successStoresSessionAndOpensMain() {
        TestSupport.server();
        // Removing appKey first means the later check proves the login itself put it back.
        HttpApiService.REQUESTMAP.remove("appKey");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.loginEtUser.setText("13800000000");
        a.loginEtPwd.setText("Abc12345");
        clickLogin(a);
        waitForToast("登录成功");
        SPUtils sp = SPUtils.getInstance();
        assertEquals("key-13800000000", sp.getString("appKey"));
        // The selected region and area come from the login answer, and the screens' requests read
        // them.
        assertEquals("610700", sp.getString("region_selected"));
        assertEquals("汉中市", sp.getString("area_selected"));
        assertEquals("测试用户", sp.getString("name"));
        // The stored password is empty after a successful login.
        assertEquals("", sp.getString("pwd"));
        assertEquals("key-13800000000", HttpApiService.REQUESTMAP.get("appKey"));
        assertEquals(TabMainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedLoginToastsServerMessage() {
        TestSupport.server();
        // The stored phone fills the user field when the activity is created, as the next
        // assertion checks.
        SPUtils.getInstance().put("phone", "13800000000");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13800000000", a.loginEtUser.getText().toString());
        a.loginEtPwd.setText("Abc99999");
        clickLogin(a);
        waitForToast("用户名或密码错误");
        // A refused login leaves the stored appKey empty and keeps the screen open.
        assertEquals("", SPUtils.getInstance().getString("appKey"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void passwordIsSentInTheFormBody() {
        final String[] sent = {null};
        // The handler records the Content-Type and answers with message "x". Waiting for the toast
        // "x" shows the activity toasts this answer's message.
        TestSupport.server().route("/sem-app/login", new BackendServer.Route() {
            public Object handle(Req req) {
                sent[0] = req.header("Content-Type");
                return Resp.answer(1, "x");
            }
        });
        try {
            LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
            a.loginEtUser.setText("13800000000");
            a.loginEtPwd.setText("Abc12345");
            clickLogin(a);
            waitForToast("x");
            // startsWith allows a charset parameter after the media type.
            assertTrue(sent[0], sent[0].startsWith("application/x-www-form-urlencoded"));
        } finally {
            // Re-registering the account routes in finally restores normal login on the shared
            // server even if an assertion fails.
            AccountRoutes.register(TestSupport.server());
        }
    }

    @Test
    public void passwordToggleKeepsTextInput() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.loginIvPwdVisible.performClick();
        ShadowLooper.idleMainLooper();
        // Both states keep TYPE_CLASS_TEXT and change only the variation, from visible password
        // and back to password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, a.loginEtPwd.getInputType());
        a.loginIvPwdVisible.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, a.loginEtPwd.getInputType());
    }

    @Test
    public void emptyFieldsToast() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        clickLogin(a);
        // The phone is validated before the password, so an empty form reports the phone first.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        a.loginEtUser.setText("13800000000");
        clickLogin(a);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither failed check may start an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
