/*
 * Shows the driver's current orders in a pull-to-refresh list, using one of two list models chosen
 * by the "work_type" preference. Every load goes through Connect.getCurrentOrderList with this
 * fragment as callback. onSuccess parses the reply with Gson into the matching list, attaches that
 * list's adapter and shows or hides the empty view. Loads start from init, pull-to-refresh,
 * onResume after the first successful reply, a sticky push event of type "2" and the
 * "refresh_list" string event. Row taps use the tapped view's id as an index into the backing data
 * to open a follow-up screen.
 */
package com.selletec.shenmadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.activity.PingCheListActivity;
import com.selletec.shenmadriver.adapter.CurrentOrderListOnGoingAdapter;
import com.selletec.shenmadriver.adapter.CurrentOrderListPincheAdapter;
import com.selletec.shenmadriver.adapter.FanXingAdapter;
import com.selletec.shenmadriver.bean.CurrentOrderList;
import com.selletec.shenmadriver.bean.JpushEvent;
import com.selletec.shenmadriver.bean.PingCheOrderList;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_nearby_order)
public class OngoingOrderFragment extends Fragment implements MyHttpUtils.MyHttpCallback {
    /**
     * Filled by xUtils injection in onCreateView, so it is null until the view exists.
     */
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;
    /**
     * Created once in init. The adapters keep this same instance, so each reply clears and refills
     * it instead of replacing it.
     */
    private ArrayList<CurrentOrderList.DataBean> list;
    private CurrentOrderListOnGoingAdapter mAdapter;
    private CurrentOrderListPincheAdapter mAdapterPingche;
    private ArrayList<PingCheOrderList.DataBean> pingcheList;
    private Activity mContext;
    /**
     * Last parsed reply for the non-"2" work type. The row listener reads order status and id from
     * here, not from list.
     */
    CurrentOrderList currentOrderList;
    PingCheOrderList pingCheOrderList;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Stays true until the first successful list reply. Until then onResume sends nothing, so the
     * request made in init is not repeated by the first resume.
     */
    boolean isfirst=true;
    private FanXingAdapter fanXingAdapter;
    /**
     * Sent as the line id on every list request. It starts empty.
     */
    String line_id="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 视图重建时不再注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflates the layout named in @ContentView and fills the @ViewInject fields. This must
        // finish before init in onViewCreated touches xrvList.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity is kept as the context for requests, preference reads and intents.
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, once a first reply has
        // arrived.
        if (!isfirst){
            Connect.getCurrentOrderList(mContext,"2",line_id, this);
            Log.e("test","onResume的请求");
        }

    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        xrvList.setLayoutManager(layoutManager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        // Each reply replaces the whole list, so only pull-to-refresh is offered.
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setPullRefreshEnabled(true);
        list = new ArrayList<>();
        pingcheList = new ArrayList<>();
        // Both adapters get a click listener that indexes rows by the clicked view's id.
        mAdapter = new CurrentOrderListOnGoingAdapter(list, listener);
        mAdapterPingche = new CurrentOrderListPincheAdapter(pingcheList, listener2);
        fanXingAdapter = new FanXingAdapter(pingcheList, listener2);
        // The adapter is first chosen here. The driver may switch taxi/carpool while this fragment
        // lives, so each reply in onSuccess attaches the adapter of the work_type current then.
        if ("2".equals(PrefUtils.getString(mContext, "work_type", ""))) {
            xrvList.setAdapter(mAdapterPingche);
            Log.e("test","设置拼车的adapter");
        } else {
            xrvList.setAdapter(mAdapter);
            Log.e("test","设置出租车的adapter");
        }


        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same request as the first load. onSuccess or onError calls refreshComplete to
                // stop the spinner.
                Connect.getCurrentOrderList(mContext,"2",line_id, OngoingOrderFragment.this);

            }

            @Override
            public void onLoadMore() {
            }
        });
        Connect.getCurrentOrderList(mContext,"2",line_id, this);
        Log.e("test","init的请求");
    }

    @Override
    public void onSuccess(String params, int flag) {
        switch (flag) {
            case Connect.GET_CURRENT_ORDER_LIST:
                // Any status other than 1, including unparseable text, goes to onError, which only
                // stops the refresh spinner.
                if (getCode(params) == 1) {
                    if ("2".equals(PrefUtils.getString(mContext, "work_type", ""))){
                        isfirst = false;
                        xrvList.refreshComplete();
                        pingCheOrderList = new Gson().fromJson(params, PingCheOrderList.class);
                        pingcheList.clear();
                        pingcheList.addAll(pingCheOrderList.getData());
                        // The empty view is shown exactly when the parsed data list has no
                        // entries.
                        if (pingcheList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                        // Attached again on every reply, so a work_type change since the last
                        // reply takes effect here.
                        xrvList.setAdapter(mAdapterPingche);
                        mAdapterPingche.notifyDataSetChanged();
                    } else {
                        isfirst = false;
                        xrvList.refreshComplete();
                        currentOrderList = new Gson().fromJson(params, CurrentOrderList.class);
                        list.clear();
                        list.addAll(currentOrderList.getData());
                        if (list.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                        xrvList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    onError(params, flag);
                }
                break;
        }

    }

    @Override
    public void onError(String error, int flag) {
        // 列表加载失败：停止下拉刷新
        if (flag == Connect.GET_CURRENT_ORDER_LIST) {
            xrvList.refreshComplete();
        }
    }

    /**
     * Returns the integer "status" field, or 0 when the text cannot be read as JSON or the field
     * is missing or not an integer.
     */
    public int getCode(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("status");
            return code;
        } catch (JSONException e) {
            return 0;
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's id serves as the row position in currentOrderList's data. Status
            // "0" and any status not listed below do nothing. "2", "3" and "4" open the map, "5"
            // opens fee confirmation and "6" opens order details, each with the order id as a
            // string extra.
            String status = currentOrderList.getData().get(v.getId()).getStatus();
            if ("0".equals(status)) {
            } else if ("2".equals(status) || ("3".equals(status)) || ("4".equals(status))) {
                startActivity(new Intent(mContext, MapActivity.class).putExtra("order_id", currentOrderList.getData().get(v.getId()).getId() + ""));
            } else if ("5".equals(status)) {
                startActivity(new Intent(mContext, OrderFeeConfirmActivity.class).putExtra("order_id", currentOrderList.getData().get(v.getId()).getId() + ""));
            } else if ("6".equals(status)) {
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", currentOrderList.getData().get(v.getId()).getId() + ""));
            }
        }
    };
    View.OnClickListener listener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Bundle bundle = new Bundle();
            // Reads the row picked by the view id from pingcheList. Its booking date and time and
            // its begin and end addresses go to PingCheListActivity as extras.
            bundle.putString("carpool_book_date", pingcheList.get(v.getId()).getCarpool_book_date());
            bundle.putString("carpool_book_time", pingcheList.get(v.getId()).getCarpool_book_time());
            bundle.putString("start_addr", pingcheList.get(v.getId()).getBegin_address());
            bundle.putString("end_addr", pingcheList.get(v.getId()).getEnd_address());

            Intent intent = new Intent(mContext, PingCheListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    };

    /**
     * Because the subscription is sticky, an already-posted JpushEvent is delivered as soon as the
     * fragment registers. It is delivered on the main thread, and only type "2" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onJpushEvent(JpushEvent event) {
        if ("2".equals(event.getType())) {
            Connect.getCurrentOrderList(mContext,"2",line_id, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(String event) {
        if ("refresh_list".equals(event)) {
            Log.e("test","eventbus的请求");
            Connect.getCurrentOrderList(mContext,"2",line_id, this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the bus holds this fragment only while
        // it lives.
        EventBus.getDefault().unregister(this);
        Log.e("test","OngoingOrderFragment的onDestroy方法走了");
    }
}
