/*
 * Login and registration screen with three panels: password login, SMS-code quick login and
 * registration. tabSelect shows exactly one panel at a time. Click events bound through xUtils
 * check the visible fields, then call a Connect request with this activity as the callback.
 * onSuccess branches on the request code. The shared type field remembers which panel asked for an
 * SMS code, so the matching button starts its countdown. A successful login routes by account
 * status; the normal path saves the profile to preferences and opens the main screen. Except for
 * disabled accounts, the user id is then set as the JPush alias through mHandler, which retries
 * after timeouts.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.LoginSuccess;
import com.selletec.shenmadriver.bean.Register;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.AlphabetReplaceMethod;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.TextUtil;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.PopWinChooseCarType;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登陆/注册页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {

    /**
     * 获取验证码的类型：3-注册，5-快捷登录
     */
    int type;

    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    /******************* 总选项卡 *******************/
    @ViewInject(R.id.tv_login)
    TextView tv_login;
    @ViewInject(R.id.view_login_line)
    View view_login_line;
    @ViewInject(R.id.tv_register)
    TextView tv_register;
    @ViewInject(R.id.view_reg_line)
    View view_reg_line;

    /******************* 登陆选项卡 *******************/
    @ViewInject(R.id.ll_psw_login)
    LinearLayout ll_psw_login;
    @ViewInject(R.id.et_psw_login_account)
    EditText et_psw_login_account;
    @ViewInject(R.id.et_psw_login_psw)
    EditText et_psw_login_psw;

    /******************* 快捷登陆选项卡 *******************/
    @ViewInject(R.id.ll_code_login)
    LinearLayout ll_code_login;
    @ViewInject(R.id.et_code_login_account)
    EditText et_code_login_account;
    @ViewInject(R.id.tv_get_code)
    TextView tv_get_code;
    @ViewInject(R.id.et_code_login_code)
    EditText et_code_login_code;

    /******************* 注册选项卡 *******************/
    @ViewInject(R.id.ll_register_view)
    LinearLayout ll_register_view;
    @ViewInject(R.id.et_reg_account)
    EditText et_reg_account;
    @ViewInject(R.id.tv_reg_get_code)
    TextView tv_reg_get_code;
    @ViewInject(R.id.et_reg_code)
    EditText et_reg_code;
    @ViewInject(R.id.et_reg_psw)
    EditText et_reg_psw;
    @ViewInject(R.id.et_reg_psw_again)
    EditText et_reg_psw_again;
    @ViewInject(R.id.et_reg_name)
    EditText et_reg_name;
    @ViewInject(R.id.rg_sex)
    RadioGroup rg_sex;
    @ViewInject(R.id.rb_man)
    RadioButton rb_man;
    @ViewInject(R.id.rb_woman)
    RadioButton rb_woman;
    @ViewInject(R.id.et_reg_car_num)
    EditText et_reg_car_num;
    @ViewInject(R.id.cb_agreement)
    CheckBox cb_agreement;

    /**
     * Created and given this activity in init; nothing else in this class reads it.
     */
    private PopWinChooseCarType poUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before inject, and inject must run before init,
        // because init reads the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Starts on the password-login panel.
        tabSelect(1);
        SysApplication.getInstance().addActivity(this);

        poUtil = new PopWinChooseCarType(this);
        poUtil.initPopWindow(this);

        // A TransformationMethod only changes how the plate text is displayed; getText, which
        // register sends, still returns the characters as typed.
        et_reg_car_num.setTransformationMethod(new AlphabetReplaceMethod());
        // Asks at runtime for the location and storage permission groups. Both callbacks are
        // empty, so granting or denying does not change anything on this screen.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are allowed.
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are not allowed.
                    }
                })
                .start();
    }

    /**
     * Index 1 shows password login, 2 shows code login, and any other value shows registration.
     * Indexes 1 and 2 both highlight the login tab (20 sp dark text, register tab 13 sp gray). The
     * unselected underline is made INVISIBLE rather than GONE, so the tab row keeps its layout.
     */
    private void tabSelect(int index) {
        if (index == 1) {
            view_login_line.setVisibility(View.VISIBLE);
            view_reg_line.setVisibility(View.INVISIBLE);
            tv_login.setTextColor(getResources().getColor(R.color.color_333333));
            tv_login.setTextSize(20);
            tv_register.setTextColor(getResources().getColor(R.color.color_999999));
            tv_register.setTextSize(13);
            ll_psw_login.setVisibility(View.VISIBLE);
            ll_code_login.setVisibility(View.GONE);
            ll_register_view.setVisibility(View.GONE);
        } else if (index == 2) {
            view_login_line.setVisibility(View.VISIBLE);
            view_reg_line.setVisibility(View.INVISIBLE);
            tv_login.setTextColor(getResources().getColor(R.color.color_333333));
            tv_login.setTextSize(20);
            tv_register.setTextColor(getResources().getColor(R.color.color_999999));
            tv_register.setTextSize(13);
            ll_psw_login.setVisibility(View.GONE);
            ll_code_login.setVisibility(View.VISIBLE);
            ll_register_view.setVisibility(View.GONE);
        } else {
            view_login_line.setVisibility(View.INVISIBLE);
            view_reg_line.setVisibility(View.VISIBLE);
            tv_register.setTextColor(getResources().getColor(R.color.color_333333));
            tv_register.setTextSize(20);
            tv_login.setTextColor(getResources().getColor(R.color.color_999999));
            tv_login.setTextSize(13);
            ll_psw_login.setVisibility(View.GONE);
            ll_code_login.setVisibility(View.GONE);
            ll_register_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * xUtils routes clicks on these ids to this private method once x.view().inject has run. A new
     * button must be added both to this list and to the switch.
     */
    @Event(value = {R.id.tv_psw_login, R.id.tv_forget_psw, R.id.btn_login, R.id.tv_code_login, R.id.btn_code_login,
            R.id.tv_reg_get_code, R.id.tv_reg_agreement, R.id.btn_reg_next, R.id.tv_get_code, R.id.ll_login, R.id
            .ll_register})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                tabSelect(1);
                break;
            case R.id.ll_register:
                tabSelect(3);
                break;
            case R.id.tv_psw_login:
                tabSelect(1);
                break;
            case R.id.tv_code_login:
                tabSelect(2);
                break;
            case R.id.btn_login:
                // 登录
                loginByPsw();
                break;
            case R.id.tv_get_code:
                if (!TextUtils.isEmpty(et_code_login_account.getText().toString().trim())) {
                    // 获取验证码
                    type = 5;
                    Connect.getSmsCode(this, et_code_login_account.getText().toString().trim(), "5", this);
                } else {
                    ToastUtils.showShort(this, "请输入手机号");
                }
                break;
            case R.id.tv_reg_get_code:
                if (!TextUtils.isEmpty(et_reg_account.getText().toString().trim())) {
                    // 获取验证码
                    type = 3;
                    Connect.getSmsCode(this, et_reg_account.getText().toString().trim(), "3", this);
                } else {
                    ToastUtils.showShort(this, "请输入手机号");
                }
                break;
            case R.id.btn_code_login:
                //快捷登录
                loginByMsg();
                break;
            case R.id.btn_reg_next:
                register();
                break;
            case R.id.tv_reg_agreement: // 平台协议
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "平台协议"));
                break;
            case R.id.tv_forget_psw:
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 登录
     */
    private void loginByPsw() {
        // Both fields are trimmed before checking and sending, so a password with leading or
        // trailing spaces is sent without them. The first empty field shows a toast and stops the
        // request.
        if (TextUtils.isEmpty(et_psw_login_account.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(et_psw_login_psw.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入密码");
            return;
        }

        Connect.login(this, et_psw_login_account.getText().toString().trim(), et_psw_login_psw.getText().toString()
                .trim(), this);
    }

    /**
     * 注册
     */
    private void register() {
        // The checks run in field order, and the first failing one shows its toast and returns.
        // The agreement box is checked last, so it is only reported once every field is filled.
        if (TextUtils.isEmpty(et_reg_account.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(et_reg_code.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(et_reg_psw.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(et_reg_psw_again.getText().toString().trim())) {
            ToastUtils.showShort(this, "请重复输入密码");
            return;
        }

        if (TextUtils.isEmpty(et_reg_name.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(et_reg_car_num.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入车牌号");
            return;
        }

        if (!cb_agreement.isChecked()) {
            ToastUtils.showShort(this, "请勾选平台协议");
            return;
        }

        // Sex is sent as "1" when rb_man is checked and as "0" otherwise, which includes the case
        // where neither button is selected.
        Connect.register(this, et_reg_account.getText().toString().trim(), et_reg_code.getText().toString().trim(),
                et_reg_psw.getText().toString().trim(), et_reg_psw_again.getText().toString().trim(), et_reg_name
                        .getText().toString().trim(), rb_man.isChecked() ? "1" : "0", et_reg_car_num.getText()
                        .toString().trim(), this);
    }

    /**
     * 快捷登录
     */
    private void loginByMsg() {
        // Same pattern as loginByPsw, but the SMS code replaces the password and the request goes
        // to Connect.quickLogin.
        if (TextUtils.isEmpty(et_code_login_account.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(et_code_login_code.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入验证码");
            return;
        }
        Connect.quickLogin(this, et_code_login_account.getText().toString().trim(), et_code_login_code.getText()
                .toString().trim(), this);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Each branch acts only when getCode(result) returns 1. Any other code falls through with
        // no screen change here.
        switch (requestCode) {
            case Connect.GET_SMS_CODE:
                // 获取验证码成功
                if (getCode(result) == 1) {
                    TextUtil textUtil = new TextUtil();
                    // type holds whichever code request was sent last (3 for registration, 5 for
                    // quick login), so the countdown runs on that button.
                    if (type == 3) {
                        textUtil.startCodeCountdown(this, tv_reg_get_code);
                    } else {
                        textUtil.startCodeCountdown(this, tv_get_code);
                    }

                }
                break;
            // Quick login and password login fall through to the same handling, because both
            // responses are parsed as LoginSuccess.
            case Connect.QUICK_LOGIN:
            case Connect.LOGIN:
                // 登录成功
                if (getCode(result) == 1) {
                    LoginSuccess loginSuccess = new Gson().fromJson(result, LoginSuccess.class);
                    // 1：待上传身份证   2：待审核   -1：审核未通过    0：已禁用   其余：正常状态。
                    if ("0".equals(loginSuccess.getData().getStatus())) {
                        // 账号已禁用
                        ToastUtils.showShort(this, "您的账号已禁用");
                        return;
                    } else if ("1".equals(loginSuccess.getData().getStatus())) {
                        // 待上传身份证
                        startActivity(new Intent(this, RegisterUploadActivity.class).putExtra("username",
                                loginSuccess.getData().getUsername()));
                    } else if ("2".equals(loginSuccess.getData().getStatus())) {
                        // 待审核
                        startActivity(new Intent(this, ExamineActivity.class).putExtra("status", "2"));
                    } else if ("-1".equals(loginSuccess.getData().getStatus())) {
                        //审核未通过还可以登录 跳转您未通过审核页面
                        startActivity(new Intent(this, ExamineActivity.class).putExtra("username", loginSuccess
                                .getData().getUsername()).putExtra("status", "-1"));
                    } else {
                        // Only the normal path saves the session. The saved username is what
                        // ImageActivity checks on the next launch to skip this screen.
                        PrefUtils.setString(this, "token", loginSuccess.getData().getToken());
                        PrefUtils.setString(this, "username", loginSuccess.getData().getUsername());
                        // Non-string values such as id, star, count_work, is_busy and work_type
                        // are turned into strings with + "" before being stored. For example, id
                        // 42 is stored as "42".
                        PrefUtils.setString(this, "id", loginSuccess.getData().getId() + "");
                        PrefUtils.setString(this, "realname", loginSuccess.getData().getRealname());
                        // The server returns a relative avatar path, which is prefixed with the
                        // site host before being saved. For example, "/a.png" is stored as the
                        // host followed by "/a.png".
                        PrefUtils.setString(this, "avatar", "https://www.driver-app.example" + loginSuccess.getData()
                                .getAvatar());
                        PrefUtils.setString(this, "sex", loginSuccess.getData().getSex());
                        PrefUtils.setString(this, "car_number", loginSuccess.getData().getCar_number());
                        PrefUtils.setString(this, "star", loginSuccess.getData().getStar() + "");
                        PrefUtils.setString(this, "count_work", loginSuccess.getData().getCount_work() + "");
                        PrefUtils.setString(this, "is_work", loginSuccess.getData().getIs_work());
                        PrefUtils.setString(this, "is_busy", loginSuccess.getData().getIs_busy() + "");
                        PrefUtils.setString(this, "work_type", loginSuccess.getData().getWork_type() + "");
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                    // 设置别名
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,
                            loginSuccess.getData().getId() + ""));
                }
                break;
            case Connect.REGISTER:
                // 注册成功
                if (getCode(result) == 1) {
                    // 跳转到上传信息界面
                    Register register = new Gson().fromJson(result, Register.class);
                    // The registration response goes to the ID-upload screen with its username,
                    // the same screen a status "1" login opens. This screen is not finished.
                    startActivity(new Intent(this, RegisterUploadActivity.class).putExtra("username", register.getData
                            ().getUsername()));
                }
                break;
        }
    }

    /**
     * Failed requests get no handling here, so the user stays on the current panel.
     */
    @Override
    public void onError(String errorMsg, int requestCode) {
    }

    // 设置别名
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created in a field initializer, so it is tied to the thread that builds the activity.
     * Sending the alias through it lets the timeout path schedule a delayed resend.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e("test", "Set alias in handler.");
                    // msg.obj carries the alias string, either the login id or the alias returned
                    // in a timed-out callback, and the result comes back to mAliasCallback.
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
                default:
                    Log.i("test", "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success. Code 6002 is the timeout case, which resends the same alias after
            // 1000 * 60 = 60,000 ms. Every further 6002 schedules another attempt, so there is no
            // cap. Any other code is only logged.
            switch (code) {
                case 0:
                    Log.e("test", "Set tag and alias success");
                    break;

                case 6002:
                    Log.e("test", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;

                default:
                    Log.e("test", "Failed with errorCode = " + code);
            }
        }
    };
}
