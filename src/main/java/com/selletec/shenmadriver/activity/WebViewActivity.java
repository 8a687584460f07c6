/*
 * Shows a web page in ProgressWebView under the title passed in the intent's "title" extra.
 * initData maps three fixed titles to fixed pages on the service's site. The title "官网" loads the
 * address from the "url" extra, and any other title loads nothing. Links followed inside the page
 * stay in this view. JavaScript is on and caching is off, so each load is fetched again.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.ProgressWebView;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {

    @ViewInject(R.id.tv_title)
    TextView tv_title;


    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;

    @ViewInject(R.id.baseweb_webview)
    ProgressWebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();

    }


    private void init() {
        SysApplication.getInstance().addActivity(this);

        // App cache and LOAD_NO_CACHE together make every load go to the network.
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);//允许使用js  
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the link in the same view keeps navigation inside this
            // screen, so no external browser is opened.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        initData();
    }

    private void initData() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText(getIntent().getStringExtra("title"));
        // A missing "title" extra makes the equals calls below throw a NullPointerException, so
        // every caller must supply it.
        String title = getIntent().getStringExtra("title");
        if (mWebView != null) {
            if (title.equals("司机专业指南")) {
                loadUrl("https://www.ride-service.example/index/index/driver_professional");
            } else if (title.equals("法律条例")) {
                loadUrl("https://www.ride-service.example/index/index/law");
            } else if (title.equals("平台协议")) {
                loadUrl("https://www.ride-service.example/index/index/platform");
            } else if (title.equals("官网")) {
                loadUrl(getIntent().getStringExtra("url"));
            }
        }

    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            if (url.contains("http")) {
                mWebView.loadUrl(url);

            } else {
                mWebView.loadUrl("http://" + url);
            }
        }
    }


    @Event({R.id.iv_back})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Action 28 with code 1 shows a toast and closes the page. Other ids or codes do nothing.
     */
    @Override
    public void onSuccess(String result, int actionId) {
        switch (actionId) {

            case 28:
                if (getCode(result) == 1) {
                    ToastUtils.showShort(this, "提交成功");
                    finish();
                }
                break;

        }
    }


    @Override
    public void onError(String result, int actionId) {

    }
}
