/*
 * Shows the about-us screen. onCreate sets the layout and status bar colour, binds the annotated
 * views through xUtils, then init fills the title and version and requests the about-us data
 * through Connect. The reply comes back in onSuccess, which fills the phone, email and site fields
 * only when getCode reports status 1. Those filled fields then drive the click handlers: the phone
 * row opens the dialer and the email row opens the site in WebViewActivity. Errors are ignored, so
 * the fields keep their layout values.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.AboutUs;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.tools.UsualTools;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：关于我们类
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener,MyHttpUtils.MyHttpCallback {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_copyright)
    TextView tv_copyright;
    @ViewInject(R.id.tv_vername)
    TextView tv_vername;
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_email)
    TextView tv_email;
    @ViewInject(R.id.tv_web)
    TextView tv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

        // Must run after setContentView so the @ViewInject fields can be found, and before init,
        // which writes to tv_title and tv_vername.
        x.view().inject(this);

        init();
    }


    private void init() {

        SysApplication.getInstance().addActivity(this);

        tv_title.setText("关于我们");

        // 获取关于我们信息
        Connect.aboutUs(AboutUsActivity.this, this);

        // The label is the fixed prefix followed by the version string that UsualTools returns for
        // this context.
        tv_vername.setText("神马司机V" + UsualTools.getAppVersion(this));

    }

    /**
     * xUtils routes clicks on these three ids here; the onClick method below is not bound to them.
     */
    @Event(value = { R.id.iv_back,R.id.rl_email,R.id.rl_phone})
    private void onEventClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.rl_phone:
                // The number is whatever onSuccess last set, so a tap before a successful reply
                // finds it empty and does nothing.
                String num = tv_phone.getText().toString();
                if (!TextUtils.isEmpty(num)){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ num));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // Despite the id, this row opens the site URL from tv_web, not an email client.
            case R.id.rl_email:
                String site = tv_web.getText().toString();
                if (!TextUtils.isEmpty(site)){
                    Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "官网");
                    intent.putExtra("url",site);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onSuccess(String json, int requestCode) {

        if (requestCode == Connect.ABOUT_US){
            // getCode also shows the server's "msg" for any non-1 status, and for status 1000 it
            // logs out and opens the login screen.
            if (1 == getCode(json)) {
                Gson gson = new Gson();
                AboutUs aboutUs = gson.fromJson(json,AboutUs.class);
                tv_phone.setText(aboutUs.getData().getPhone());
                tv_email.setText(aboutUs.getData().getCompany_email());
                tv_web.setText(aboutUs.getData().getSite());
            }

        }
    }

    @Override
    public void onError(String error, int requestCode) {

    }
}
