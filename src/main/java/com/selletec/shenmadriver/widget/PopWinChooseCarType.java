package com.selletec.shenmadriver.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selletec.shenmadriver.R;

/**
 * 选择车型 popup. Built by the login and upload screens; nothing shows it.
 */
public class PopWinChooseCarType {

    private PopupWindow popupWindow;

    public PopWinChooseCarType(Activity activity) {
    }

    public void initPopWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_car_type, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
}
