/*
 * Driver profile screen. init fills the avatar, name, star rating and order count from values
 * cached in preferences. Each onResume asks for fresh user info; onSuccess writes those values
 * back to preferences and calls init again to redraw. The rows listed in onEventClick each open
 * another screen. The DialogPlus click handler maps a tapped row to a share platform for
 * showShare.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.UserInfo;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.widget.CircularImage;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MineActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback, OnClickListener {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ci_user_header)
    CircularImage ci_user_header;
    @ViewInject(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(R.id.tv_star_count)
    TextView tv_star_count;
    @ViewInject(R.id.star_rating)
    SimpleRatingBar star_rating;
    @ViewInject(R.id.tv_jiedan_count)
    TextView tv_jiedan_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    /**
     * Reads only from preferences, so it can run before any network reply and shows cached or
     * default values. onSuccess calls it again after storing new values.
     */
    private void init() {
        tv_title.setText("个人中心");
        SysApplication.getInstance().addActivity(this);
        x.image().bind(ci_user_header, PrefUtils.getString(this, "avatar", ""));
        tv_user_name.setText(PrefUtils.getString(this, "realname", ""));
        // Parsing needs a numeric string. The default "1" gives a rating of 1.0, and onSuccess
        // stores the star value as the text of a number.
        star_rating.setRating(Float.parseFloat(PrefUtils.getString(this, "star", "1")));
        tv_star_count.setText(PrefUtils.getString(this, "star", "1"));
        // The order count is shown with the suffix " 单"; it is "1" until a reply has been cached.
        tv_jiedan_count.setText(PrefUtils.getString(this, "count_work", "1") + " 单");
    }

    /**
     * Asks for user info each time the screen comes to the foreground, so the profile is refreshed
     * after returning from any screen opened below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Connect.getUserInfo(this,this);
    }

    /**
     * xUtils binds this private method to clicks on each listed id; views not listed never reach
     * it.
     */
    @Event({R.id.iv_back, R.id.ll_my_order, R.id.ll_my_wallet, R.id.ll_msg_center, R.id.ll_setting, R.id.ll_share_app, R.id.iv_edit})
    private void onEventClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //我的订单
            case R.id.ll_my_order:
                startActivity(new Intent(MineActivity.this, MyOrderActivity.class));
                break;
            //我的钱包
            case R.id.ll_my_wallet:
                startActivity(new Intent(MineActivity.this, MyWalletActivity.class));
                break;
            //消息中心
            case R.id.ll_msg_center:
                startActivity(new Intent(MineActivity.this, MessageActivity.class));
                break;
            //设置
            case R.id.ll_setting:
                startActivity(new Intent(MineActivity.this, SettingActivity.class));
                break;
            //分享应用
            case R.id.ll_share_app:
                startActivity(new Intent(MineActivity.this, ShareAppActivity.class));
                break;
            case R.id.iv_edit:
                startActivity(new Intent(MineActivity.this, EditUserInfoActivity.class));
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
        // Only a user-info reply with code 1 is handled. Any other reply leaves the cached values
        // on screen.
        if (requestCode == Connect.GET_USER_INFO){
            if (getCode(response) == 1){
                UserInfo info = new Gson().fromJson(response,UserInfo.class);
                // Every field is stored as a string. Numeric fields are turned into text with +""
                // so that init and other readers can use getString.
                PrefUtils.setString(MineActivity.this,"username",info.getData().getUsername());
                PrefUtils.setString(MineActivity.this,"id",info.getData().getId()+"");
                PrefUtils.setString(MineActivity.this,"realname",info.getData().getRealname());
                // The avatar path from the server gets the host put in front of it, so the stored
                // value can be bound by init as it is.
                PrefUtils.setString(MineActivity.this,"avatar","https://www.app-host.example"+ info.getData().getAvatar());
                PrefUtils.setString(MineActivity.this,"sex",info.getData().getSex());
                PrefUtils.setString(MineActivity.this,"car_number",info.getData().getCar_number());
                PrefUtils.setString(MineActivity.this,"star",info.getData().getStar()+"");
                PrefUtils.setString(MineActivity.this,"count_work",info.getData().getCount_work()+"");
                PrefUtils.setString(MineActivity.this,"is_work",info.getData().getIs_work());
                PrefUtils.setString(MineActivity.this,"is_busy",info.getData().getIs_busy()+"");
                PrefUtils.setString(MineActivity.this,"work_type",info.getData().getWork_type()+"");
                PrefUtils.setString(MineActivity.this,"open_id",info.getData().getOpen_id());
                // Redraws the views from the values just stored.
                init();

            }
        }

    }

    /**
     * Failures are ignored, and the values already drawn stay as they are.
     */
    @Override
    public void onError(String message, int requestCode) {

    }

    //------------------------------分享模块----------------------------------

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // The dialog closes before any share, even for a row id not listed below.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.ll_weixin:
                showShare(Wechat.NAME);
                break;
            case R.id.ll_pengyouquan:
                showShare(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                showShare(QQ.NAME);
                break;
            case R.id.ll_qq_zone:
                showShare(QZone.NAME);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a OnekeyShare request with a fixed title, text, image and links. A null platform
     * skips setPlatform; the callers here always pass one of the four platform NAME constants.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("我正在使用神马约车!");
        // titleUrl 标题跳转链接
        oks.setTitleUrl("http://driver.app-host.example");
        // text是分享文本
        oks.setText("神马约车!一起约起来");
        //分享网络图片
        oks.setImageUrl("https://cdn.vendor-host.example/uploads/share.png");
        // url 分享链接
        oks.setUrl("http://driver.app-host.example");
        // comment是对这条分享的评论
        oks.setComment("神马约车!一起约起来");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://driver.app-host.example");
        // Starts the share with everything set above, so all the settings must come before this
        // call.
        oks.show(this);
    }
}
