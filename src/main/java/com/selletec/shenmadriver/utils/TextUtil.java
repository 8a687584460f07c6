/*
 * Locks a verification-code button for 60 seconds and shows the remaining seconds once per second.
 */
package com.selletec.shenmadriver.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TextUtil {

    // 获取验证码按钮60秒倒计时，期间不可点击
    public void startCodeCountdown(Context context, final TextView view) {
        view.setClickable(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 29500 ms left shows 30.
                view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                view.setText("获取验证码");
                view.setClickable(true);
            }
        }.start();
    }
}
