/*
 * Lets the driver review an order's fare breakdown, add an extra charge and a note, and submit
 * them to collect payment. init loads the order by the intent's order_id, and the GET_ORDER_DETAIL
 * reply fills the passenger and fee views. The collect button sends Connect.feeConfirm, and a
 * successful FEE_CONFIRM reply shows a dialog that closes this screen. Both replies come back
 * through onSuccess, told apart by action.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.OrderDetail;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MoneyTextWatcher;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.widget.CircularImage;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderFeeConfirmActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.et_other_price)
    EditText et_other_price;
    @ViewInject(R.id.et_beizhu)
    EditText et_beizhu;
    @ViewInject(R.id.ci_user_header)
    CircularImage ci_user_header;
    @ViewInject(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_qibujia)
    TextView tv_qibujia;
    @ViewInject(R.id.tv_licheng)
    TextView tv_licheng;
    @ViewInject(R.id.tv_lichengjia)
    TextView tv_lichengjia;
    @ViewInject(R.id.tv_shichang)
    TextView tv_shichang;
    @ViewInject(R.id.tv_shichangjia)
    TextView tv_shichangjia;
    @ViewInject(R.id.tv_xiaofei)
    TextView tv_xiaofei;
    /**
     * Set from the order reply; the call button does nothing while it is null or empty.
     */
    private String phone_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_fee_queren);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Injection must follow setContentView so the annotated fields find their views.
        x.view().inject(this);
        init();
    }

    private void init() {
        tv_title.setText("订单详情");
        SysApplication.getInstance().addActivity(this);
        // Places the cursor at character offset 4 of the field's text before the money watcher is
        // attached.
        et_other_price.setSelection(4);
        et_other_price.addTextChangedListener(new MoneyTextWatcher(et_other_price));

        // The reply returns to onSuccess as Connect.GET_ORDER_DETAIL.
        Connect.getOrderDetail(this, getIntent().getStringExtra("order_id"), this);
    }

    @Event({R.id.iv_back, R.id.iv_call, R.id.btn_shoukuan})
    private void onEventClick(View view) {
        // These handlers are bound by x.view().inject through @Event; the View.OnClickListener
        // onClick below has no cases.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                if (!TextUtils.isEmpty(phone_num)){
                    // ACTION_DIAL opens the dialer with the passenger's number filled in and does
                    // not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.btn_shoukuan:
                // Submits the order id, the extra-charge text as typed and the note, with a blank
                // note sent as an empty string; the result comes back as Connect.FEE_CONFIRM.
                Connect.feeConfirm(this, getIntent().getStringExtra("order_id"), et_other_price.getText().toString(),
                        TextUtils.isEmpty(et_beizhu.getText().toString()) ? "" : et_beizhu.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onSuccess(String result, int action) {
        switch (action) {
            case Connect.GET_ORDER_DETAIL:
                // A reply with any code other than 1 leaves the views as laid out.
                if (getCode(result) == 1) {
                    // Parsed into a local, because only this branch reads it.
                    OrderDetail orderDetail = new Gson().fromJson(result, OrderDetail.class);
                    // The avatar path is appended to the server's base address.
                    x.image().bind(ci_user_header, "https://www.app-server.example" + orderDetail.getData().getPassenger_avatar());
                    tv_user_name.setText(orderDetail.getData().getPassenger_name());
                    phone_num = orderDetail.getData().getPassenger_phone();
                    // The total is shown without a unit; the breakdown rows below add 元 and put
                    // mileage in 公里 and time in 分钟 in their labels.
                    tv_price.setText(orderDetail.getData().getTotal_amount());
                    tv_qibujia.setText(orderDetail.getData().getStarting_fee() + "元");
                    tv_licheng.setText("里程(" + orderDetail.getData().getMileage_num() + "公里)");
                    tv_lichengjia.setText(orderDetail.getData().getMileage_fee() + "元");
                    tv_shichang.setText("时长费(" + orderDetail.getData().getTimer_num() + "分钟)");
                    tv_shichangjia.setText(orderDetail.getData().getTimer_fee() + "元");
                    tv_xiaofei.setText(orderDetail.getData().getDriver_tips() + "元");
                }
                break;
            case Connect.FEE_CONFIRM:
                // The confirmation dialog appears only for code 1.
                if (getCode(result) == 1) {
                    DialogPlus dialog = DialogPlus.newDialog(OrderFeeConfirmActivity.this)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    // Only the OK button reacts: it dismisses the dialog and
                                    // finishes this activity.
                                    if (view.getId() == R.id.btn_ok) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }
                            })
                            .setContentHolder(new ViewHolder(R.layout.dialog_send_order_success))
                            .setContentBackgroundResource(R.color.color_translucent)
                            .setGravity(Gravity.CENTER)
                            .setExpanded(true, WindowManager.LayoutParams.WRAP_CONTENT)
                            .create();
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onError(String error, int action) {

    }

}
