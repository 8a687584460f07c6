/*
 * Shows one finished order's details: passenger, time, route, price, payment state and, for status
 * 8, the passenger's rating. init hides the content and requests the order by the intent's
 * order_id. onSuccess parses the reply into orderDetail, fills the views and reveals the content.
 * The fare-breakdown dialog and the dial button read what that reply stored, so both depend on the
 * request having succeeded first.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.OrderDetail;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.DateFormatterUtils;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.widget.CircularImage;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_pingjia)
    LinearLayout ll_pingjia;
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.ci_user_header)
    CircularImage ci_user_header;
    @ViewInject(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_start_address)
    TextView tv_start_address;
    @ViewInject(R.id.tv_end_address)
    TextView tv_end_address;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.et_beizhu)
    TextView et_beizhu;
    @ViewInject(R.id.tv_zhifu_status)
    TextView tv_zhifu_status;
    @ViewInject(R.id.ll_container)
    LinearLayout ll_container;
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @ViewInject(R.id.star_rating)
    SimpleRatingBar star_rating;
    /**
     * Set only by a reply to GET_ORDER_DETAIL whose code is 1; null until then.
     */
    OrderDetail orderDetail;
    /**
     * Passenger phone from the same reply; it stays null until the reply arrives, which the call
     * button checks before dialing.
     */
    private String phone_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Must run after setContentView so the @ViewInject fields and the @Event handler bind to
        // the inflated views.
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("订单详情");
        // INVISIBLE keeps the layout's space but hides the empty fields until onSuccess sets the
        // container VISIBLE.
        ll_container.setVisibility(View.INVISIBLE);
        // The reply is delivered to onSuccess with action Connect.GET_ORDER_DETAIL.
        Connect.getOrderDetail(this, getIntent().getStringExtra("order_id"), this);
    }

    @Event({R.id.iv_back, R.id.ll_mingxi, R.id.iv_call})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                if (!TextUtils.isEmpty(phone_num)){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.ll_mingxi:
                // Builds a centered, wrap-content fare-breakdown dialog and fills its starting,
                // mileage, time, tip and total rows from orderDetail, so this branch relies on
                // orderDetail already being set by onSuccess.
                DialogPlus dialog = DialogPlus.newDialog(OrderDetailActivity.this)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                // The OK button and the close icon both dismiss the dialog; other
                                // taps inside it are ignored.
                                if (view.getId() == R.id.btn_ok || view.getId() == R.id.iv_close) {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setContentHolder(new ViewHolder(R.layout.dialog_chefei_mingxi))
                        .setContentBackgroundResource(R.color.color_translucent)
                        .setGravity(Gravity.CENTER)
                        .setExpanded(true, WindowManager.LayoutParams.WRAP_CONTENT)
                        .create();
                ((TextView) dialog.findViewById(R.id.tv_qibujia)).setText(orderDetail.getData().getStarting_fee() + "元");
                ((TextView) dialog.findViewById(R.id.tv_lichengfei)).setText("里程(" + orderDetail.getData().getMileage_num() + "公里)");
                ((TextView) dialog.findViewById(R.id.tv_lichengjia)).setText(orderDetail.getData().getMileage_fee() + "元");
                ((TextView) dialog.findViewById(R.id.tv_shichangfei)).setText("时长(" + orderDetail.getData().getTimer_num() + "分钟)");
                ((TextView) dialog.findViewById(R.id.tv_shichangjia)).setText(orderDetail.getData().getTimer_fee() + "元");
                ((TextView) dialog.findViewById(R.id.tv_xiaofei)).setText(orderDetail.getData().getDriver_tips() + "元");
                ((TextView) dialog.findViewById(R.id.tv_zongji)).setText(orderDetail.getData().getTotal_amount() + "元");
                dialog.show();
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
                // Only a reply whose getCode is 1 is parsed; any other code leaves the content
                // hidden.
                if (getCode(result) == 1) {
                    ll_container.setVisibility(View.VISIBLE);
                    orderDetail = new Gson().fromJson(result, OrderDetail.class);
                    // The avatar field holds a path that is appended to the server's base address.
                    x.image().bind(ci_user_header, "https://www.app-server.example" + orderDetail.getData().getPassenger_avatar());
                    tv_user_name.setText(orderDetail.getData().getPassenger_name());
                    tv_time.setText(DateFormatterUtils.getTodayOrYesterday(orderDetail.getData().getAddtime()));
                    phone_num=orderDetail.getData().getPassenger_phone();
                    tv_start_address.setText(orderDetail.getData().getDeparture());
                    tv_end_address.setText(orderDetail.getData().getDestination());
                    // The payment label and rating section follow the order status. Status "6"
                    // shows unpaid in red with no rating. Status "7" shows paid with no rating.
                    // Status "8" shows paid with the star rating, note and tags. Any other status
                    // leaves the label as laid out and the rating section untouched.
                    if ("6".equals(orderDetail.getData().getStatus())) {
                        tv_zhifu_status.setText("未支付");
                        tv_zhifu_status.setTextColor(getResources().getColor(R.color.color_red));
                        ll_pingjia.setVisibility(View.GONE);
                    } else if ("7".equals(orderDetail.getData().getStatus())) {
                        tv_zhifu_status.setText("已支付");
                        tv_zhifu_status.setTextColor(getResources().getColor(R.color.color_999999));
                        ll_pingjia.setVisibility(View.GONE);
                    } else if ("8".equals(orderDetail.getData().getStatus())) {
                        tv_zhifu_status.setText("已支付");
                        tv_zhifu_status.setTextColor(getResources().getColor(R.color.color_999999));
                        ll_pingjia.setVisibility(View.VISIBLE);
                        // evaluate_star arrives as a string; parseFloat throws on text that is not
                        // a number.
                        star_rating.setRating(Float.parseFloat(orderDetail.getData().getEvaluate_star()));
                        et_beizhu.setText(orderDetail.getData().getContent());
                        // The regex [,] matches a single comma, so "a,b,c" gives three tags; split
                        // drops any trailing empty strings.
                        final String[] list = orderDetail.getData().getItem().split("[,]");
                        mFlowLayout.setAdapter(new TagAdapter<String>(list) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                // Inflated with mFlowLayout as parent only for its layout params
                                // (attachToRoot false), one view per tag.
                                RelativeLayout view = (RelativeLayout) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_pingjia, mFlowLayout, false);
                                ((TextView) view.findViewById(R.id.tv_content)).setText(o);
                                return view;
                            }
                        });
                    }
                    // The total is shown as received, without the 元 suffix used in the dialog.
                    tv_price.setText(orderDetail.getData().getTotal_amount());

                }
                break;
        }
    }

    @Override
    public void onError(String error, int action) {

    }

}
