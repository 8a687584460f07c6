/*
 * Splash screen that shows the image named by the launching intent's "url" extra, then moves on to
 * the main or login screen. When a Connect.CURRENT request fails, onError resends it up to five
 * times. Once those retries are used up, it starts a two-second hold. When the hold ends,
 * jumpNextPage picks the next screen from the saved "username" preference and closes the splash.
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

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 闪屏页面
 */
public class ImageActivity extends Activity implements MyHttpUtils.MyHttpCallback, View.OnClickListener {

    @ViewInject(R.id.iv_splash)
    ImageView iv_splash;

    /**
     * 是否存在订单
     */
    private boolean hasorder = false;

    /**
     * 页面启动时间
     */
    private long time, time1;
    /**
     * 当前尝试次数
     */
    private int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = System.currentTimeMillis();
        setContentView(R.layout.activity_image);
        // Views must be injected after setContentView and before init, because init binds the
        // image into the injected iv_splash.
        x.view().inject(this);
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        // GIFs are not ignored, so an animated splash image is loaded as an animation rather than
        // a single frame.
        ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.MATRIX).build();
        x.image().bind(iv_splash, getIntent().getStringExtra("url"), options);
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
     * 停留动画，结束后跳转到下一个页面
     *
     * @param time 动画时长
     */
    private void startAnim(long time) {
        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        // The alpha goes from 1 to 1, so nothing visibly changes; the animation only acts as a
        // timer whose end triggers jumpNextPage.
        alphaAnimation.setDuration(time);// 动画的执行时间
        // 动画停留在结束位置
        alphaAnimation.setFillAfter(true);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            /**
             * 动画执行结束的回调方法
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                jumpNextPage();// 跳转到下一个页面
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            /**
             * 动画执行开始的回调方法
             */
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        iv_splash.startAnimation(alphaAnimation);
    }

    private void jumpNextPage() {
        // 获取sp中是否登录标记
        String username = PrefUtils.getString(this, "username", "");
        // A non-empty saved username counts as logged in; LoginActivity writes this key only after
        // a login whose status is not one of the special values, so accounts still under review
        // return here to the login screen.
        if (!TextUtils.isEmpty(username)) {
            // 已登录，跳转到主页面
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // 未登录，跳转到登陆页面
            // 创建Intent页面跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // 关闭当前页面
        finish();
    }


    @Override
    public void onSuccess(String result, int requestCode) {
    }

    @Override
    public void onError(String errorMsg, int requestCode) {
        if (requestCode == Connect.CURRENT) {
            // retryCount starts at 0 and goes up after each resend. Failures one through five each
            // resend the request (the count reaches 5), and the sixth failure starts the 2000 ms
            // hold before leaving.
            if (retryCount < 5) {
                Connect.current(this, this);
                retryCount++;
            } else {
                startAnim(2000);
            }
        }
    }
}
