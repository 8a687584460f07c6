/*
 * Resets a forgotten password in two steps: first it requests an SMS code for the entered phone
 * number, then it sends the phone, the code and the new password twice to the server. Every field
 * is trimmed before it is checked and before it is sent. Replies come back to onSuccess by request
 * code. A successful code request starts a countdown on the get-code label, and a successful reset
 * shows the server's message and closes the screen.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.TextUtil;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback{
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.et_code)
    EditText et_code;
    @ViewInject(R.id.et_new_psw)
    EditText et_new_psw;
    @ViewInject(R.id.et_new_psw_again)
    EditText et_new_psw_again;

    @ViewInject(R.id.tv_get_code)
    TextView tv_get_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
    }


    @Event({R.id.iv_back, R.id.tv_get_code, R.id.btn_submit})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    // Passes the fixed type "4" with the trimmed number; the reply arrives in
                    // onSuccess as GET_SMS_CODE.
                    Connect.getSmsCode(this, et_phone.getText().toString().trim(), "4", this);
                } else {
                    ToastUtils.showShort(this, "请输入手机号");
                }
                break;
            case R.id.btn_submit:
                // Fields are checked in screen order, and the first empty one stops the submit
                // with its own prompt, so only one message shows at a time.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(et_new_psw.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(et_new_psw_again.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请重复输入密码");
                    return;
                }
                // Both password entries are sent as typed; this screen never checks whether they
                // match.
                Connect.forgetPassword(this, et_phone.getText().toString().trim(), et_code.getText().toString().trim(), et_new_psw.getText().toString().trim(), et_new_psw_again.getText().toString().trim(), this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        switch (requestCode) {
            case Connect.FORGET_PASSWORD:
                if (getCode(json) == 1) {
                    // showMsg gets the whole reply JSON; the screen closes only on success, so
                    // after a failed reset the entered values are still there.
                    showMsg(json);
                    finish();
                }
                break;
            case Connect.GET_SMS_CODE:
                if (getCode(json) == 1) {
                    // The countdown starts only once the server accepts the request, not on the
                    // tap itself, so a rejected request leaves the label unchanged.
                    new TextUtil().startCodeCountdown(this, tv_get_code);
                }
                break;
        }
    }

    /**
     * Network failures of either request show nothing and leave the screen as it was.
     */
    @Override
    public void onError(String json, int requestCode) {

    }
}
