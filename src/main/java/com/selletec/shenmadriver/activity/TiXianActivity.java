/*
 * Withdrawal screen. The amount typed into et_tixian_count is filtered by MoneyTextWatcher and
 * sent with Connect.withdraw, and the reply comes back to onSuccess tagged Connect.WITHDRAW. Code
 * 1 shows a success dialog whose button closes the screen. Code 3000 shows a bind dialog whose
 * button starts the WeChat authorization in bindWx. The ShareSDK callback stores the user id in
 * open_id and posts "get_suss1" on EventBus. onWeChatLogin then sends Connect.bindWeChat on the
 * main thread, which is why the registration in init must be live before the login finishes.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MoneyTextWatcher;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {


    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * Amount entry. Its format is enforced only by the MoneyTextWatcher attached in init.
     */
    @ViewInject(R.id.et_tixian_count)
    EditText et_tixian_count;

    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;


    /**
     * Set by the WeChat login callback just before get_suss1 is posted, and read when onWeChatLogin
     * handles that event.
     */
    String open_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Injection has to follow setContentView and precede init, because init writes to tv_title
        // and et_tixian_count, which stay null until injected.
        x.view().inject(this);
        init();
    }

    private void init() {
        // Registered here and unregistered in onDestroy; onWeChatLogin only receives the login
        // result while this registration holds.
        EventBus.getDefault().register(this);
        tv_title.setText("提现");
        SysApplication.getInstance().addActivity(this);

        et_tixian_count.addTextChangedListener(new MoneyTextWatcher(et_tixian_count));

    }

    /**
     * xUtils routes clicks on the listed ids here. An id that has no case, such as cb_wx, passes
     * through the switch with no action.
     */
    @Event({R.id.iv_back, R.id.btn_tixian, R.id.cb_wx})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_tixian:
                // Only emptiness is checked. A non-empty value is sent exactly as the text field
                // holds it.
                if (TextUtils.isEmpty(et_tixian_count.getText().toString())) {
                    ToastUtils.showShort(this, "请输入提现金额");
                    return;
                }
                Connect.withdraw(this, et_tixian_count.getText().toString(), this);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * getCode is called once per comparison. A reply whose code is neither 1 nor 3000 shows
     * nothing.
     */
    @Override
    public void onSuccess(String result, int actionId) {
        switch (actionId) {
            case Connect.WITHDRAW:
                if (getCode(result) == 1) {
                    // Only btn_okn is handled. It dismisses the dialog before finish so the dialog
                    // is not left attached to a closing activity.
                    DialogPlus dialog = DialogPlus.newDialog(this)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.btn_okn:
                                            dialog.dismiss();
                                            finish();
                                            break;
                                    }
                                }
                            })
                            .setContentHolder(new ViewHolder(R.layout.dialog_tixian_success))
                            .setContentBackgroundResource(R.color.color_translucent)
                            .setGravity(Gravity.CENTER)
                            .setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create();
                    dialog.show();
                } else if (getCode(result) == 3000) {
                    // Code 3000 leads to WeChat binding. The dialog is dismissed first, and then
                    // bindWx opens the authorization.
                    DialogPlus dialog = DialogPlus.newDialog(this)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.btn_okn:
                                            dialog.dismiss();
                                            bindWx();
                                            break;
                                    }
                                }
                            })
                            .setContentHolder(new ViewHolder(R.layout.dialog_tixian_bindwx))
                            .setContentBackgroundResource(R.color.color_translucent)
                            .setGravity(Gravity.CENTER)
                            .setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create();
                    dialog.show();
                }
                break;
            case Connect.BIND_WECHAT:
                // Other codes are ignored. After binding, the driver must press withdraw again,
                // because the original request is not resent.
                if (getCode(result) == 1) {
                    ToastUtils.showShort(this, "绑定微信成功");
                }
                break;
        }
    }


    //绑定微信
    private void bindWx() {
        // Any existing authorization is removed first, so showUser asks for the account again
        // rather than reusing a stored one.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        boolean isAuthValid = weixin.isAuthValid();
        if (isAuthValid) {
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ----> " + " 登录成功");
                Log.d("ShareSDK", "onComplete ----> " + " getUserId" + platform.getDb().getUserId());
                // The id is kept in a field and announced as a String event. The binding request
                // is then made in onWeChatLogin on the main thread, not inside this callback.
                open_id = platform.getDb().getUserId();
                EventBus.getDefault().post("get_suss1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable t) {
                // Failures are only logged, so the driver gets no on-screen message.
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + t.toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + t.getStackTrace().toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ----> " + " 登录取消");

            }
        });
        weixin.SSOSetting(false);
        // Starts the authorization. Its result arrives in the listener set above, which must be
        // attached before this call.
        weixin.showUser(null);
    }

    /**
     * Every String posted on the default bus reaches this method, and only "get_suss1" acts.
     * open_id is read here and not passed in the event, so it must already be set by onComplete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(String s) {
        if ("get_suss1".equals(s)) {
            Connect.bindWeChat(this, open_id, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the same binding request as onWeChatLogin, but with a caller-supplied id instead of
     * the field.
     */
    private void bind(String open_id) {
        Log.d("ShareSDK", " bind(String open_id)");
        Connect.bindWeChat(this, open_id, this);
    }

    /**
     * Errors for both withdraw and bind are dropped without feedback.
     */
    @Override
    public void onError(String result, int actionId) {

    }
}
