/*
 * Splash screen. It shows assets/splash.jpg and runs a 2000 ms alpha animation from 1 to 1, so the
 * image never fades and the animation serves only as a timer. When the animation ends,
 * jumpNextPage opens MainActivity if a non-empty "username" preference is stored, otherwise
 * LoginActivity, and then finishes. onError resends Connect.CURRENT requests a limited number of
 * times before restarting the timer.
 */
package com.selletec.shenmadriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 欢迎页
 */
public class WelcomeActivity extends Activity implements MyHttpUtils.MyHttpCallback, View.OnClickListener {
    @ViewInject(R.id.iv_splash)
    ImageView iv_splash;  //splash图片


    private long time1;

    private long time;

    private boolean hasorder = false;

    /**
     * Number of Connect.CURRENT resends made so far by onError.
     */
    private int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = System.currentTimeMillis();
        setContentView(R.layout.activity_welcome);
        x.view().inject(this);
        init();

    }

    private void init() {

        //加载splash图片
        x.image().bind(iv_splash, "assets://splash.jpg");
        startAnim(2000);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 动画开始
     *
     * @param duration 动画时间
     */
    private void startAnim(long duration) {
        //创建透明度的动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        // Both alpha values are 1, so nothing changes on screen. Only the duration and the end
        // callback matter.
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);

        //设置动画的监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // The only path out of the splash screen.
                jumpNextPage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        iv_splash.startAnimation(alphaAnimation);
    }


    private void jumpNextPage() {
        // A stored non-empty username counts as logged in. An absent key yields the "" default and
        // leads to the login screen.
        if (!TextUtils.isEmpty(PrefUtils.getString(WelcomeActivity.this, "username", ""))) {
            //已经登录过
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

        //跳转以后,关闭当前页面
        finish();
    }


    @Override
    public void onSuccess(String result, int actionId) {
    }

    @Override
    public void onError(String result, int actionId) {
        if (actionId == Connect.CURRENT) {

            // While the count is 0 to 4, each error sends one more request, so at most five
            // resends are made. The sixth error restarts the 2000 ms timer, which then leads to
            // jumpNextPage.
            if (retryCount < 5) {
                Connect.current(this, this);
                retryCount++;
            }else{
                startAnim(2000);
            }
        }
    }
}
