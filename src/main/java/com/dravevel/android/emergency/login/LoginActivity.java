/*
 * Shows a login screen with phone and password fields, prefills the phone from the SPUtils store,
 * and sends both to the login API when the login button is tapped. One TextWatcher serves both
 * fields and shows or hides each field's clear icon, while onViewClicked sends taps to login, to
 * clearing a field, or to toggling password visibility. A response with code 0 and non-empty data
 * writes the user details to SPUtils, adds the appKey to HttpApiService.REQUESTMAP, starts
 * TabMainActivity and finishes this screen. ButterKnife.bind in onCreate must run before the APPID
 * check and initView, because both use the bound views.
 */
package com.dravevel.android.emergency.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.common.DesUtils;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.login.entity.UserEntity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.BarUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.StatusBarCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登陆页
 */

public class LoginActivity extends AppCompatActivity {

    /**
     * Hold the trimmed input from the last login() call; pwd may be replaced by its encrypted form
     * before it is sent.
     */
    private String phone;
    private String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, which Android requires for window
        // features to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.b_main_white));
        // Light status bar mode gives dark icons, which stay readable on the white bar colour set
        // just above.
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        //隐藏logo，显示view与view1
        if ("27665".equals(ProjectConfig.APPID)) {
            // Only one APPID value changes these views; any other value leaves them as the layout
            // defines them.
            iv_logo.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }

        // Runs after binding, since initView reads and writes loginEtUser.
        initView();
    }

    /**
     * Shared by both fields; it rereads both fields on every change instead of using s, so one
     * listener keeps both clear icons in step. Whitespace-only text counts as empty, e.g. "  "
     * trims to "" and the icon is hidden.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (ObjectUtils.isNotEmpty(loginEtUser.getText().toString().trim())) {
                loginIvUserClose.setVisibility(View.VISIBLE);
            } else {
                loginIvUserClose.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(loginEtPwd.getText().toString().trim())) {
                loginIvPwdClose.setVisibility(View.VISIBLE);
            } else {
                loginIvPwdClose.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 初始化事件
     */
    public void initView() {

        // The watcher is attached before the phone is prefilled, so the setText below fires
        // onTextChanged and the user clear icon already shows at start.
        loginEtUser.addTextChangedListener(textWatcher);
        loginEtPwd.addTextChangedListener(textWatcher);

        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("phone"))) {

            loginEtUser.setText(SPUtils.getInstance().getString("phone"));
            // Puts the caret after the prefilled number, e.g. an 11-character number gives
            // selection 11.
            loginEtUser.setSelection(SPUtils.getInstance().getString("phone").length());
        }

    }

    /**
     * 登陆请求
     */
    public void login() {

        phone = loginEtUser.getText().toString().trim();
        pwd = loginEtPwd.getText().toString().trim();

        // Only emptiness is checked; the phone is checked first, so with both fields empty only
        // the phone message appears.
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showLongCenter("请输入正确的手机号码");
            return;
        }

        if (ObjectUtils.isEmpty(pwd)) {
            ToastUtils.showLongCenter("请输入密码");
            return;
        }


        //是否加密
        if ("29397".equals(ProjectConfig.APPID) || "12946".equals(ProjectConfig.APPID)) {
            // For two APPID values the password is passed through DesUtils.encryptTwiceStr before
            // sending; other values send the trimmed text as typed.
            try {
                pwd = DesUtils.encryptTwiceStr(pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The call runs on the io scheduler and results come back on the main thread, so onSuccess
        // can show toasts and start activities; compose adds the progress bar around the request.
        RetrofitHelper.getApiService().login(phone, pwd)
                .compose(ProgressUtils.applyProgressBar(this, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<UserEntity> response) {
                        // Success needs both code 0 and non-empty data; otherwise the server's
                        // message is shown and the user stays on this screen.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            ToastUtils.showShortCenter("登录成功");
                            UserEntity entity = response.getData();
                            SPUtils.getInstance().put("appKey", entity.getAppKey());
                            SPUtils.getInstance().put("region", entity.getRegion());
                            SPUtils.getInstance().put("name", entity.getName());
                            // The saved phone is what initView prefills on the next visit to this
                            // screen.
                            SPUtils.getInstance().put("phone", entity.getPhone());
                            SPUtils.getInstance().put("area", entity.getAreaname());
                            // Region and area are stored twice, under their own keys and as the
                            // selected values.
                            SPUtils.getInstance().put("region_selected",entity.getRegion());
                            SPUtils.getInstance().put("area_selected",entity.getAreaname());
                            SPUtils.getInstance().put("auth",entity.getAuth());
                            // The appKey goes into the static REQUESTMAP on HttpApiService as well
                            // as SPUtils.
                            HttpApiService.REQUESTMAP.put("appKey", entity.getAppKey());

                            ActivityUtils.startActivity(TabMainActivity.class);
                            Utils.getRegion();

                            // Finishing after starting TabMainActivity removes this screen from
                            // the back stack, so Back does not return to login.
                            finish();
                        } else {
                            ToastUtils.showShortCenter(response.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.login_btn_login, R.id.login_iv_pwd_close, R.id.login_iv_pwd_visible,
            R.id.login_find_pwd, R.id.login_iv_user_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:

                login();

                break;
            case R.id.login_iv_pwd_close:
                loginEtPwd.setText("");
                break;
            case R.id.login_iv_pwd_visible:

                // The caret position is saved here and set again at the end, so it stays in place
                // after the input type changes.
                int index = loginEtPwd.getSelectionStart();
                // Only the exact visible-password type counts as visible; any other type,
                // including the starting one from the layout, is treated as hidden, so the first
                // tap reveals the password.
                if (loginEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginIvPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    //设置EditText文本为隐藏的
                    loginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // HideReturnsTransformationMethod shows the characters as typed, undoing the
                    // masking.
                    loginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginIvPwdVisible.setImageResource(R.mipmap.login_icon_visible);

                }
                loginEtPwd.setSelection(index);
                break;
            case R.id.login_iv_user_close:
                loginEtUser.setText("");
                break;
        }
    }

    /**
     * Package-private so LoginActivity_ViewBinding can assign these fields directly.
     */
    @BindView(R.id.login_et_user)
    EditText loginEtUser;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_iv_pwd_visible)
    ImageView loginIvPwdVisible;
    @BindView(R.id.login_iv_user_close)
    ImageView loginIvUserClose;
    @BindView(R.id.login_iv_pwd_close)
    ImageView loginIvPwdClose;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;
    @BindView(R.id.login_find_pwd)
    TextView loginFindPwd;

    /**
     * These three are used only by the APPID check in onCreate.
     */
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;

}
