package com.dravevel.android.emergency.login;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: logging in against the backend replacement. */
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
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void successStoresSessionAndOpensMain() {
        TestSupport.server();
        HttpApiService.REQUESTMAP.remove("appKey");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.loginEtUser.setText("13800000000");
        a.loginEtPwd.setText("Abc12345");
        clickLogin(a);
        waitForToast("登录成功");
        SPUtils sp = SPUtils.getInstance();
        assertEquals("key-13800000000", sp.getString("appKey"));
        assertEquals("610700", sp.getString("region_selected"));
        assertEquals("汉中市", sp.getString("area_selected"));
        assertEquals("测试用户", sp.getString("name"));
        assertEquals("key-13800000000", HttpApiService.REQUESTMAP.get("appKey"));
        assertEquals(TabMainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedLoginToastsServerMessage() {
        TestSupport.server();
        SPUtils.getInstance().put("phone", "13800000000");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13800000000", a.loginEtUser.getText().toString());
        a.loginEtPwd.setText("Abc99999");
        clickLogin(a);
        waitForToast("用户名或密码错误");
        assertEquals("", SPUtils.getInstance().getString("appKey"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyFieldsToast() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        clickLogin(a);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        a.loginEtUser.setText("13800000000");
        clickLogin(a);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
