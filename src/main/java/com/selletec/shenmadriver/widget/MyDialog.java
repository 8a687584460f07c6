package com.selletec.shenmadriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selletec.shenmadriver.R;

/**
 * 抢单结果提示框. Built with no Context; each create method makes the Dialog, show()/dismiss()
 * act on the last one made.
 */
public class MyDialog {

    private Dialog dialog;

    /**
     * 提示框: message, 查看 (btn_chakan, handled by l) and 取消 (closes).
     */
    public void showNoticeDialog(Context context, String message, View.OnClickListener l, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog_notice, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        view.findViewById(R.id.btn_chakan).setOnClickListener(l);
        view.findViewById(R.id.btn_cancel).setOnClickListener(closer);
        create(context, view, cancelable);
    }

    /**
     * 抢单失败框: the order's addresses and its state ("已取消"/"已被抢"). Its OK button closes
     * it, so l is not needed.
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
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
