/*
 * Settings screen that sends each row to its own screen and handles logout. Two rows open the same
 * web view screen, told apart only by their title extra. Logout clears stored preferences, calls
 * SysApplication's exit, and then starts the login screen.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        // Registers with SysApplication, as the other screens shown do, before any button can call
        // exit on it.
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("设置");
    }

    @Event({R.id.ll_law, R.id.ll_help, R.id.ll_about_us, R.id.iv_back, R.id.btn_logout, R.id.ll_driver_guide})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_law://法律条例
                // WebViewActivity receives only a title; the driver guide row below uses the same
                // key with another title.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "法律条例"));
                break;
            case R.id.ll_help://帮助与反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_logout:
                // Preferences are cleared before exit runs and before the login screen is started.
                PrefUtils.clear(this);
                SysApplication.getInstance().exit();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_driver_guide://司机专业指南
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "司机专业指南"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
