/*
 * Builds one of two result dialogs from a layout, fills its text views and keeps it in a single
 * field that show and dismiss act on. A create method must run before show or dismiss. The shared
 * closer listener dismisses whichever dialog the field holds when its button is tapped.
 */
package com.selletec.shenmadriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selletec.shenmadriver.R;

/**
 * 抢单结果提示框：创建时不需要Context，每个create方法新建一个Dialog，show()/dismiss()
 * 作用于最后建的那个。
 */
public class MyDialog {

    private Dialog dialog;

    /**
     * 提示框：显示message，查看（btn_chakan）交给l处理，取消关闭提示框。
     */
    public void createNoticeDialog(Context context, String message, View.OnClickListener l, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog_notice, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        view.findViewById(R.id.btn_chakan).setOnClickListener(l);
        view.findViewById(R.id.btn_cancel).setOnClickListener(closer);
        create(context, view, cancelable);
    }

    /**
     * 抢单失败框：显示订单的起终点和状态（"已取消"/"已被抢"），确定按钮关闭提示框，不需要l。
     */
    public void createQiangdanDialog(Context context, String departure, String destination, String stateText, View.OnClickListener l, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog_qiangdan, null);
        ((TextView) view.findViewById(R.id.tv_start_addr)).setText(departure);
        ((TextView) view.findViewById(R.id.tv_end_addr)).setText(destination);
        ((TextView) view.findViewById(R.id.tv_status)).setText(stateText);
        view.findViewById(R.id.btn_ok).setOnClickListener(closer);
        create(context, view, cancelable);
    }

    private void create(Context context, View view, boolean cancelable) {
        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android rejects it; dropping
        // the title leaves only the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // When cancelable is false, back and outside taps do not close the dialog, so the layout's
        // buttons are the way out.
        dialog.setCancelable(cancelable);
    }

    private View.OnClickListener closer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
