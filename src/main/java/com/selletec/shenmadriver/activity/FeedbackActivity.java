/*
 * Collects free-text feedback and sends it through Connect.feedback. An empty box shows a prompt
 * instead of sending. A reply with code 1 shows a confirmation and closes the screen; any other
 * reply, or a failed request, leaves the screen open with no message.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener,MyHttpUtils.MyHttpCallback{
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
@ViewInject(R.id.et_feedback)
     EditText et_feedback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);

        tv_title.setText("意见反馈");

    }


    @Event({R.id.iv_back,R.id.btn_submit})
    private void onEventClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
                case R.id.btn_submit:
                    // Only a truly empty box is blocked; the text is not trimmed, so a box holding
                    // only spaces is sent.
                    if (!TextUtils.isEmpty(et_feedback.getText().toString())){
                        Connect.feedback(this,et_feedback.getText().toString(),this);
                    }else{
                        ToastUtils.showShort(this,"请输入反馈内容");
                    }

                break;

        }
    }

    /**
     * Taps are routed through onEventClick, so this interface method has no cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        switch (requestCode){
            case Connect.FEEDBACK:
                if (getCode(json) == 1) {
                    ToastUtils.showShort(this,"提交成功");
                    finish();
                }
                break;
        }
    }

    /**
     * Failed requests are not reported to the user, and the typed text stays in the box.
     */
    @Override
    public void onError(String json, int requestCode) {

    }
}
