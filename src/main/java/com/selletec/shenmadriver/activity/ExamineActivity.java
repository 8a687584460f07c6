/*
 * Shows the review state of a driver's registration, taking status and username from the Intent
 * that started it. Status "2" shows the in-progress panel and "-1" shows the failure panel with
 * its re-upload button; any other value, or a missing extra, leaves both panels as the layout sets
 * them. Re-uploading opens RegisterUploadActivity for the same username and closes this screen.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ExamineActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
 @ViewInject(R.id.ll_ing)
     LinearLayout ll_ing;
    @ViewInject(R.id.iv_icon)
    ImageView iv_icon;
    @ViewInject(R.id.rl_fail)
    RelativeLayout rl_fail;

    String status;
    String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("审核验证");
        status = getIntent().getStringExtra("status");
        username = getIntent().getStringExtra("username");
        // Calling equals on the constant means a null status simply matches neither branch.
        if ("2".equals(status)){
            ll_ing.setVisibility(View.VISIBLE);
            rl_fail.setVisibility(View.GONE);
        }else if("-1".equals(status)){
            ll_ing.setVisibility(View.GONE);
            rl_fail.setVisibility(View.VISIBLE);

        }

    }


    @Event({R.id.iv_back,R.id.btn_re_upload})
    private void onEventClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_re_upload:
                // Passes the username on so the upload screen works on the same account; finish
                // keeps this screen off the back stack.
                startActivity(new Intent(this, RegisterUploadActivity.class).putExtra("username",username));
                finish();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
