/*
 * Password change screen. The submit button checks three things: the old password, the new
 * password and its repeat are not blank after trimming, and the two new entries match. It toasts
 * the first check that fails and stops there; otherwise it sends all three values to
 * Connect.editPsw. When the edit-password reply has code 1, onSuccess shows the server's message
 * and closes the screen.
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
import com.selletec.shenmadriver.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.et_old_psw)
    EditText et_old_psw;
    @ViewInject(R.id.et_new_psw)
    EditText et_new_psw;
    @ViewInject(R.id.et_new_psw_again)
    EditText et_new_psw_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("修改密码");
    }

    /**
     * 返回与提交
     */

    @Event({R.id.iv_back, R.id.btn_submit})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, a blank old password together with mismatched new ones
                // gives only "请输入旧密码".
                if (TextUtils.isEmpty(et_old_psw.getText().toString().trim())){
                    ToastUtils.showShort(ModifyPswActivity.this,"请输入旧密码");
                    return;
                }else if (TextUtils.isEmpty(et_new_psw.getText().toString().trim())){
                    ToastUtils.showShort(ModifyPswActivity.this,"请输入新密码");
                    return;
                }else if (TextUtils.isEmpty(et_new_psw_again.getText().toString().trim())){
                    ToastUtils.showShort(ModifyPswActivity.this,"请再次输入新密码");
                    return;
                }else if (!(et_new_psw.getText().toString().trim()).equals(et_new_psw_again.getText().toString().trim())){
                    ToastUtils.showShort(ModifyPswActivity.this,"两次输入的新密码不一致,请重新输入");
                    return;
                }
                // Trimmed values are sent, so leading or trailing spaces never become part of the
                // password. The repeat is sent too, even though by now it equals the new password.
                Connect.editPsw(this,et_old_psw.getText().toString().trim(),et_new_psw.getText().toString().trim(),et_new_psw_again.getText().toString().trim(),this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == Connect.EDIT_PASSWORD){
            // Any other code does nothing, so the screen stays open with the entered values.
            if (getCode(response) == 1){
                showMsg(response);
                finish();
            }
        }
    }

    /**
     * Request failures are ignored.
     */
    @Override
    public void onError(String message, int requestCode) {

    }

}
