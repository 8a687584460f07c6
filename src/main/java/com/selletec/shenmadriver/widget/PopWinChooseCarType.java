/*
 * Inflates the car-type layout into a popup window as wide as its parent and as tall as its
 * content once initPopWindow is called.
 */
package com.selletec.shenmadriver.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selletec.shenmadriver.R;

/**
 * 选择车型弹窗：登录页和上传页创建它，但没有地方显示它。
 */
public class PopWinChooseCarType {

    private PopupWindow popupWindow;

    public PopWinChooseCarType(Activity activity) {
    }

    public void initPopWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_car_type, null);
        // The last argument makes the popup focusable, so it receives key events such as back
        // while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
}
