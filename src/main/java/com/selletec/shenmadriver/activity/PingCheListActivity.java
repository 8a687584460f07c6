/*
 * Lists the carpool orders for one booking date and time and routes each tapped order to the
 * screen for its status. init reads the date and time from the extras, builds a header showing
 * them with the start and end addresses, and binds an adapter to the shared list. onResume asks
 * Connect.refreshOrder for that slot each time the screen becomes visible, and the REFRESH_ORDER
 * reply replaces list and notifies the adapter. The click listener indexes list by the clicked
 * view's id and picks MapActivity, OrderFeeConfirmActivity or OrderDetailActivity by status.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.adapter.PingCheRefreshAdapter;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.MyMsg;
import com.selletec.shenmadriver.bean.RefreshOrder;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.DateFormatterUtils;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.ParseException;
import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PingCheListActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.rl_view)
    RelativeLayout rlView;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;

    /**
     * The booking slot from the extras. Each defaults to an empty string when its key is absent,
     * and both stay null when the intent has no extras at all.
     */
    String carpool_book_date, carpool_book_time;

    /*
            当前页码
        */
    int page = 1;
    /*
    总页码
 */
    int total_page;

    /**
     * Set to 2 by onRefresh so the next action-27 reply clears list, which then resets this to 1.
     */
    private int isOnRefresh = 1;//1:没有刷新，2：正常刷新

    /**
     * Created once in init and refilled in place by the REFRESH_ORDER reply; the click listener
     * indexes into it.
     */
    private ArrayList<RefreshOrder.DataBean> list;
    PingCheRefreshAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingche_list);
        StatusBarUtil.setColor(PingCheListActivity.this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            carpool_book_date = bundle.getString("carpool_book_date", "");
            carpool_book_time = bundle.getString("carpool_book_time", "");
        }
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("订单详情");
        rlView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(PingCheListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        xrvList.setLayoutManager(manager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        // Pull-to-refresh and load-more are both turned off, and rlEmpty is shown while the list
        // has no items.
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setPullRefreshEnabled(false);
        xrvList.setEmptyView(rlEmpty);

        // Inflated with the content view as parent only for its layout params, without attaching
        // it; it is added as the list header below.
        View view = LayoutInflater.from(PingCheListActivity.this).inflate(R.layout.item_pingche_header, (ViewGroup) this.findViewById(android.R.id.content), false);
        // The booking date is turned into a timestamp, formatted relative to today, stripped of
        // "00:00" and followed by the booking time. A ParseException leaves the header's time text
        // as laid out.
        try {
            ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormatterUtils.getTodayOrYesterday(Long.parseLong(DateFormatterUtils.dateToStamp(carpool_book_date))).replace("00:00", "") + carpool_book_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.tv_start_addr)).setText(getIntent().getStringExtra("start_addr"));
        ((TextView) view.findViewById(R.id.tv_end_addr)).setText(getIntent().getStringExtra("end_addr"));
        xrvList.addHeaderView(view);

        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isOnRefresh = 2;
            }

            @Override
            public void onLoadMore() {
                // Advances only while pages remain; at the last page it ends the loading indicator
                // and tells the user there is no more.
                if (page < total_page) {
                    page++;
                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(PingCheListActivity.this, "已经没有更多了");
                }
            }
        });
        list = new ArrayList<>();
        mAdapter = new PingCheRefreshAdapter(list, listener);
        xrvList.setAdapter(mAdapter);
        // list is still empty here; rows arrive with the first refresh in onResume.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from an order screen reloads the
        // slot.
        Connect.refreshOrder(this, carpool_book_date, carpool_book_time, this);
    }

    @Event({R.id.iv_back})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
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
            case 27:
                if (getCode(result) == 1) {
                    rlView.setVisibility(View.VISIBLE);
                    xrvList.loadMoreComplete();
                    xrvList.refreshComplete();
                    MyMsg myMsg = new Gson().fromJson(result, MyMsg.class);
                    if (isOnRefresh == 2) {
                        list.clear();
                        isOnRefresh = 1;
                    }
                }
                break;
            case Connect.REFRESH_ORDER:
                if (getCode(result) == 1) {
                    xrvList.refreshComplete();
                    RefreshOrder refreshOrder = new Gson().fromJson(result, RefreshOrder.class);
                    // The reply replaces the whole list; adding at index i in order is the same as
                    // appending.
                    list.clear();
                    for (int i = 0; i < refreshOrder.data.size(); i++) {
                        list.add(i, refreshOrder.data.get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void onError(String error, int action) {

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's id is used as its position in list, so each row view must carry
            // its row index as its id.
            String status = list.get(v.getId()).status;
            // Statuses 2, 3 and 4 open the map with the formatted booking time, 5 opens fee
            // confirmation and 6 opens details; any other status does nothing.
            if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
                String time = "";
                // Uses the same formatting as the header; on ParseException, time stays empty.
                try {
                    time = DateFormatterUtils.getTodayOrYesterday(Long.parseLong(DateFormatterUtils.dateToStamp(list.get(v.getId()).carpool_book_date))).replace("00:00", "") + list.get(v.getId()).carpool_book_time;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The numeric id is turned into a string by appending "", as
                // OrderFeeConfirmActivity and OrderDetailActivity read order_id with
                // getStringExtra.
                startActivity(new Intent(PingCheListActivity.this, MapActivity.class)
                        .putExtra("time", time)
                        .putExtra("order_id", list.get(v.getId()).id + ""));
            } else if ("5".equals(status)) {
                startActivity(new Intent(PingCheListActivity.this, OrderFeeConfirmActivity.class)
                        .putExtra("order_id", list.get(v.getId()).id + ""));
            } else if ("6".equals(status)) {
                startActivity(new Intent(PingCheListActivity.this, OrderDetailActivity.class)
                        .putExtra("order_id", list.get(v.getId()).id + ""));
            }
        }
    };

}
