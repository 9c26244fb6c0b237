/*
 * Lets a user change their password. Three fields take the old password, the new one and its
 * repeat; each has a clear button, and one row toggles showing or hiding all three. On submit,
 * edit validates the input and stops with a toast at the first rule that fails. It then sends the
 * stored phone number and both passwords, each passed through DesUtils.encryptTwiceStr, to
 * updatePassword. A response code of 0 clears the stored login values and the shared appKey
 * request parameter, then opens LoginActivity.
 */
package com.dravevel.android.emergency.more.setting;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.DesUtils;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.login.LoginActivity;
import com.dravevel.android.emergency.login.entity.UserEntity;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditPwdActivity extends BaseActivity {

    @BindView(R.id.setting_back)
    ImageView back;
    @BindView(R.id.pwd1)
    EditText pwd1;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.pwd2)
    EditText pwd2;
    @BindView(R.id.close2)
    ImageView close2;
    @BindView(R.id.pwd3)
    EditText pwd3;
    @BindView(R.id.close3)
    ImageView close3;
    @BindView(R.id.iv_pwd)
    ImageView ivpwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llpwd;
    @BindView(R.id.login_btn_edit)
    Button editPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.setting_back, R.id.close1, R.id.close2, R.id.close3, R.id.ll_pwd, R.id.login_btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.close1:
                pwd1.setText("");
                break;
            case R.id.close2:
                pwd2.setText("");
                break;
            case R.id.close3:
                pwd3.setText("");
                break;
            case R.id.ll_pwd:
                // The current transformation of pwd1 decides the toggle for all three fields,
                // because they are only ever switched together here. The identity comparison works
                // because getInstance returns a shared instance.
                if (pwd1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    ivpwd.setImageResource(R.mipmap.common_choice_box_normal);
                    pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwd3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation is swapped, the cursor is put back at the end of
                    // each text so typing continues where it left off.
                    pwd1.setSelection(pwd1.getText().toString().length());
                    pwd2.setSelection(pwd2.getText().toString().length());
                    pwd3.setSelection(pwd3.getText().toString().length());
                } else {
                    ivpwd.setImageResource(R.mipmap.common_choice_box_selected);
                    pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd1.setSelection(pwd1.getText().toString().length());
                    pwd2.setSelection(pwd2.getText().toString().length());
                    pwd3.setSelection(pwd3.getText().toString().length());
                }
                break;

            case R.id.login_btn_edit:
                edit();
                break;
        }
    }

    public void edit() {
        // The phone number comes from SPUtils under "phone" and is not checked before the request.
        String phone = SPUtils.getInstance().getString("phone");
        // All inputs are trimmed, so leading or trailing spaces never count toward length,
        // matching or equality.
        String oldP = pwd1.getText().toString().trim();
        String newP = pwd2.getText().toString().trim();
        String newAgainP = pwd3.getText().toString().trim();
        if (ObjectUtils.isEmpty(oldP)) {
            ToastUtils.showLongCenter("请输入原密码");
            return;
        }
        if (ObjectUtils.isEmpty(newP)) {
            ToastUtils.showLongCenter("请设置新密码");
            return;
        }
        // Lengths from 8 to 30 inclusive pass. For example, "abc1234" (7 characters) stops here,
        // while "abcd1234" (8 characters) goes on.
        if (newP.length() < 8 || newP.length() > 30) {
            ToastUtils.showLongCenter("密码长度有误");
            return;
        }
        // The two lookaheads reject all-digit and all-letter strings, and the character class
        // allows only ASCII letters and digits. So "12345678" and "abcdefgh" fail, "a1b2c3d4"
        // passes, and "abcd_123" fails on the underscore.
        String p = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,30}$";
        if (!newP.matches(p)) {
            ToastUtils.showLongCenter("密码需包含字母和数字");
            return;
        }
        // Rejects any run of three ascending or descending characters anywhere in the password.
        // For example, "qa123wer" fails on "123" and "zyx9a8b7" fails on "zyx".
        if (isContinuousChar(newP)) {
            ToastUtils.showLongCenter("包含3个及以上连续字符");
            return;
        }
        if (ObjectUtils.isEmpty(newAgainP)) {
            ToastUtils.showLongCenter("请再次输入新密码");
            return;
        }
        // The repeat is compared only after the new password has passed every rule, so the
        // mismatch toast appears only for an otherwise valid password.
        if (!newP.equals(newAgainP)) {
            ToastUtils.showLongCenter("两次新密码输入不同");
            return;
        }
        // The comparison uses the trimmed values, so " pass1234" and "pass1234" count as the same
        // password.
        if (oldP.equals(newP)) {
            ToastUtils.showLongCenter("原密码与新密码一致");
            return;
        }
        try {
            // Encryption runs while the request is being built, so an exception thrown there, or
            // while subscribing, is caught below and only printed, with no toast. The call runs on
            // the io scheduler and delivers its result on the main thread, where onSuccess can
            // show toasts and start an activity.
            RetrofitHelper.getApiService().updatePassword(phone, new DesUtils().encryptTwiceStr(oldP), new DesUtils().encryptTwiceStr(newP))
                    .compose(ProgressUtils.<UserEntity>applyProgressBar(this, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<UserEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<UserEntity> response) {
                            ToastUtils.showShortCenter(response.getMessage());
                            ToastUtils.showShortCenter(response.getMessage());
                            // Only code 0 ends the session; any other code leaves the user on this
                            // screen with the server's message shown.
                            if(response.getCode() == 0){
                                // Empties the same keys as logout in SettingActivity, including
                                // the appKey entry in HttpApiService.REQUESTMAP, before sending
                                // the user to log in again.
                                SPUtils.getInstance().put("appKey", "");
                                SPUtils.getInstance().put("region", "");
                                SPUtils.getInstance().put("name", "");
                                SPUtils.getInstance().put("pwd", "");
                                HttpApiService.REQUESTMAP.put("appKey", "");
                                ActivityUtils.startActivity(EditPwdActivity.this, LoginActivity.class);
                                finish();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //连续字符判断（3个及以上递增或递减）
    private static boolean isContinuousChar(String charSequence) {
        char[] chars = charSequence.toCharArray();
        for (int i = 0; i < chars.length - 2; i++) {
            char first = chars[i];
            char second = chars[i + 1];
            char third = chars[i + 2];
            if (first + 1 == second && first + 2 == third) {
                return true;
            } else if (first - 1 == second && first - 2 == third) {
                return true;
            }
        }
        return false;
    }
}
