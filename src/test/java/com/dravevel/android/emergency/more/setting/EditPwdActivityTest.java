/*
 * Tests the change-password screen on the local test server: each client-side rule refuses an
 * entry with its own toast, a wrong old password leaves the session and screen as they were, and a
 * good change clears the stored appKey, returns to login, and from then on only the new password
 * logs in. change and logIn fill the fields, act, and return the first toast that follows, through
 * toastAfter.
 */
package com.dravevel.android.emergency.more.setting;

import android.content.Intent;
import android.widget.EditText;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The password rules, a refused change, and a change after which only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class EditPwdActivityTest {

    /**
     * Needed because goodChangeLogsOutAndOnlyTheNewPasswordLogsIn changes a password on the shared
     * server.
     */
    @After
    public void restoreUsers() {
        AccountRoutes.register(TestSupport.server()); // users are loaded afresh from the data file
    }

    /** Enters the three fields, confirms, and returns the toast that follows. */
    private static String change(EditPwdActivity a, String old, String p, String again) {
        a.pwd1.setText(old);
        a.pwd2.setText(p);
        a.pwd3.setText(again);
        // The count is taken before the click so that toastAfter waits for a new toast, not for
        // the one left by the previous case.
        int shown = ShadowToast.shownToastCount();
        a.findViewById(R.id.login_btn_edit).performClick();
        return toastAfter(shown);
    }

    /**
     * Returns the latest toast once the count has risen above shown.
     */
    private static String toastAfter(final int shown) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets only the password; the caller fills the user field once.
     */
    private static String logIn(LoginActivity login, String pwd) {
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(pwd);
        int shown = ShadowToast.shownToastCount();
        login.login();
        return toastAfter(shown);
    }

    @Test
    public void eachRuleHasItsToast() {
        TestSupport.loggedIn();
        EditPwdActivity a = Robolectric.setupActivity(EditPwdActivity.class);
        // Each row is old password, new password, repeat and expected toast. For example, q1w2e3
        // is refused for its length, qwertyui for having no digit, and q1w2e987 for the run 987.
        String[][] cases = {
                {"", "q1w2e3r4", "q1w2e3r4", "请输入原密码"},
                {"Abc12345", "", "", "请设置新密码"},
                {"Abc12345", "q1w2e3", "q1w2e3", "密码长度有误"},
                {"Abc12345", "qwertyui", "qwertyui", "密码需包含字母和数字"},
                {"Abc12345", "q1w2e987", "q1w2e987", "包含3个及以上连续字符"},
                {"Abc12345", "q1w2e3r4", "", "请再次输入新密码"},
                {"Abc12345", "q1w2e3r4", "q1w2e3r5", "两次新密码输入不同"},
                {"q1w2e3r4", "q1w2e3r4", "q1w2e3r4", "原密码与新密码一致"}};
        for (String[] c : cases) {
            assertEquals(c[3], change(a, c[0], c[1], c[2]));
        }
        // Each case showed exactly one toast, so no case also produced a second toast, for example
        // from a server reply.
        assertEquals(cases.length, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedChangeShowsServerMessage() {
        TestSupport.loggedIn();
        EditPwdActivity a = Robolectric.setupActivity(EditPwdActivity.class);
        // The server refuses the wrong old password with its own message; the stored appKey is
        // kept and the screen stays open.
        assertEquals("原密码错误", change(a, "Wrong135", "q1w2e3r4", "q1w2e3r4"));
        assertEquals("key-13800000000", SPUtils.getInstance().getString("appKey"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void goodChangeLogsOutAndOnlyTheNewPasswordLogsIn() {
        TestSupport.loggedIn();
        // The change is made for this phone's account, whose password on the test server is
        // Pass2468.
        SPUtils.getInstance().put("phone", "13900000000");
        EditPwdActivity a = Robolectric.setupActivity(EditPwdActivity.class);
        assertEquals("修改成功", change(a, "Pass2468", "Neu7pass2", "Neu7pass2"));
        // A successful change clears the stored appKey, finishes the screen and starts
        // LoginActivity.
        assertEquals("", SPUtils.getInstance().getString("appKey"));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Runs the login screen from the intent it was started with.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.login_et_user)).setText("13900000000");
        // The old password is now refused. The new one logs in, stores this account's key and
        // opens TabMainActivity.
        assertEquals("用户名或密码错误", logIn(login, "Pass2468"));
        assertEquals("登录成功", logIn(login, "Neu7pass2"));
        assertEquals("key-13900000000", SPUtils.getInstance().getString("appKey"));
        assertEquals(TabMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
