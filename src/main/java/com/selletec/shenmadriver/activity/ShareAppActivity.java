/*
 * Share screen for the app: the button opens a centered dialog with four platform rows, and
 * tapping a row dismisses it and opens the one-key share sheet for that platform. The shared
 * content is fixed: title, text, comment, image, and one download page that serves as the title
 * link, the main link and the site link.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements both the View and the DialogPlus click interfaces; passing this to setOnClickListener
 * picks the DialogPlus one, and the View one stays empty.
 */
public class ShareAppActivity extends BaseActivity implements View.OnClickListener, OnClickListener {

    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.iv_erweima)
    ImageView iv_erweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("分享APP");
    }

    @Event({R.id.iv_back, R.id.btn_share})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_share:
                // setExpanded with WRAP_CONTENT sizes the dialog to its content, and the
                // translucent content background sits behind the share rows.
                DialogPlus.newDialog(this)
                        .setOnClickListener(this)
                        .setContentHolder(new ViewHolder(R.layout.dialog_share))
                        .setContentBackgroundResource(R.color.color_translucent)
                        .setGravity(Gravity.CENTER).setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // The dialog is dismissed before the switch, so it closes for any clicked view, even one
        // that no case matches.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.ll_weixin://微信
                showShare(Wechat.NAME);
                break;
            case R.id.ll_qq://QQ好友
                showShare(QQ.NAME);
                break;
            case R.id.ll_qq_zone://qq空间
                showShare(QZone.NAME);
                break;
            case R.id.ll_pengyouquan://微信朋友圈
                showShare(WechatMoments.NAME);
                break;
        }
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // With null the platform stays unset; every caller here passes one of the four platform
        // constants.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.setTitle("我正在使用蓝鲸约车!");
        oks.setTitleUrl("http://driver.taxi-service.example/dl.html");
        oks.setText("蓝鲸约车!一起约起来");
        oks.setImageUrl("http://driver.taxi-service.example/images/download/D1.png");

        oks.setUrl("http://driver.taxi-service.example/dl.html");
        oks.setComment("蓝鲸约车!一起约起来");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://driver.taxi-service.example/dl.html");

        // 启动分享GUI
        oks.show(this);
    }
}
