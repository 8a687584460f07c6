/*
 * Shows a pull-to-refresh list of nearby orders and lets the driver grab one. The list is
 * requested through Connect.getCurrentOrderList with "1" and the static line_id: on first display,
 * on pull-down, every 10 seconds from a timer, after push events of type 1 or 2, and after each
 * grab attempt. Tapping an item, or a push of type 5 or 6, opens a grab dialog whose button calls
 * Connect.grabOrder. onSuccess then either rebuilds the list or acts on the grab status code. The
 * fields order_id, departure, destination and time are set by whichever dialog opened last and are
 * read when the grab response arrives.
 */
package com.selletec.shenmadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.adapter.CurrentOrderListAdapter;
import com.selletec.shenmadriver.bean.CurrentOrderList;
import com.selletec.shenmadriver.bean.JpushEvent;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.DateFormatterUtils;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.MyTimeTask;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.MyDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 附近订单
 */
@ContentView(R.layout.fragment_nearby_order)
public class NearbyOrderFragment extends Fragment implements MyHttpUtils.MyHttpCallback,View.OnClickListener {


    /**
     * Static, so every instance shares it; it is passed as the third argument of every list
     * request and starts as an empty string.
     */
    public static String line_id = "";
    /**
     * Message code used both by the timer task and by mHandler; messages with any other what value
     * are ignored.
     */
    private static final int TIMER = 999;
    /**
     * Set in onAttach; every request, inflation and dialog below uses it, so the fragment must be
     * attached before init runs.
     */
    private Activity mContext;
    /**
     * Created once in init around the same list instance; it is refreshed through
     * notifyDataSetChanged rather than replaced.
     */
    private CurrentOrderListAdapter mAdapter;
    /**
     * Backing data of the adapter; it is cleared and refilled in place, so the adapter always
     * holds this same reference.
     */
    private ArrayList<CurrentOrderList.DataBean> list;
    /**
     * Repeating task started by setTimer; onDestroy stops it through stopTimer.
     */
    private MyTimeTask task;
    /**
     * dialog is rebuilt on each item click. dialogFail is built once in init and handles only the
     * close button.
     */
    DialogPlus dialog, dialogFail;
    /**
     * Holds the 8002/8004 notice dialog, so that onClick can dismiss it when btn_chakan is
     * pressed.
     */
    MyDialog myDialog;
    /**
     * Last successfully parsed list response; item clicks index into its data. It stays null until
     * a request first returns status 1.
     */
    CurrentOrderList currentOrderList;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;
    /**
     * Order targeted by the next grab, taken from the tapped item or the push event; on status 1
     * it is passed on to MapActivity.
     */
    String order_id;
    /**
     * data.id from an 8002 or 8004 grab response; if that JSON lacks it, the previous value stays.
     */
    int id;
    /**
     * Built only for carpool items in the item click listener, so other clicks and push dialogs
     * leave the last carpool value in place.
     */
    String time = "";
    /**
     * 正在抢的订单的起点和终点，抢单失败的对话框显示
     */
    String departure, destination;
    /**
     * Alert player; it is replaced on each alert and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Tied to the thread that creates the fragment, so list requests from TIMER messages start
     * there and not on the timer's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                Connect.getCurrentOrderList(mContext, "1", line_id, NearbyOrderFragment.this);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; a recreated view does not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields rlEmpty and
        // xrvList, so both are set before onViewCreated calls init.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The adapter is attached before the first request, so onSuccess can notify it; the timer is
     * started last, after the initial load has been sent.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(space));
        xrvList.setLayoutManager(manager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        // Only pull-to-refresh is active, which is why onLoadMore has an empty body.
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setPullRefreshEnabled(true);
        LayoutInflater.from(mContext).inflate(R.layout.rl_empty, null);
        list = new ArrayList<>();
        // Item clicks reach the listener field below through this adapter.
        mAdapter = new CurrentOrderListAdapter(list, listener);
        xrvList.setAdapter(mAdapter);
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down sends the same request as the timer; onSuccess or onError ends the
                // spinner.
                Connect.getCurrentOrderList(mContext, "1", line_id, NearbyOrderFragment.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        Connect.getCurrentOrderList(mContext, "1", line_id, NearbyOrderFragment.this);

        dialogFail = DialogPlus.newDialog(mContext)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                dialogPlus.dismiss();
                                break;
                        }

                    }
                })
                .setContentHolder(new ViewHolder(R.layout.dialog_qiangdan_fail))
                .setContentBackgroundResource(R.color.color_translucent)
                .setGravity(Gravity.CENTER)
                .setExpanded(true, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        setTimer();
    }


    private void setTimer() {
        // The period is 10000 ms, so the list is requested every 10 seconds. run() only posts a
        // message, so the request is started on the thread that owns mHandler. A recreated view
        // stops the timer it started before.
        if (task != null) {
            task.stop();
        }
        task = new MyTimeTask(10000l, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Relies on init having created task; onDestroy calls it.
     */
    private void stopTimer() {
        task.stop();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The clicked view's id is used as the position into currentOrderList's data, so it
            // must match the item's index in the list last parsed in onSuccess. The order's
            // addresses are kept for the 8003/8001 dialog.
            order_id = "" + currentOrderList.getData().get(view.getId()).getId();
            departure = currentOrderList.getData().get(view.getId()).getDeparture();
            destination = currentOrderList.getData().get(view.getId()).getDestination();
            // A fresh dialog view is inflated on every click, so values from an earlier order do
            // not carry over.
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_qiangdan, null);
            // The tip row appears only when driver_tips is non-empty and not exactly "0.00". For
            // example, "5.00" shows "小费：5.00元", while "0" is not equal to "0.00" and is also
            // shown.
            if (!TextUtils.isEmpty(currentOrderList.getData().get(view.getId()).getDriver_tips())
                    &&!"0.00".equals(currentOrderList.getData().get(view.getId()).getDriver_tips())){
                v.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
                ((TextView)v.findViewById(R.id.tv_tips)).setText("小费："+ currentOrderList.getData().get(view.getId()).getDriver_tips() + "元");
            }else {
                v.findViewById(R.id.ll_tip).setVisibility(View.GONE);
            }
            // For a non-carpool order, is_book "0" shows addtime and any other value shows
            // book_time. INVISIBLE hides the seat row but keeps its space.
            if (currentOrderList.getData().get(view.getId()).getIs_carpool() == 0) {
                if ("0".equals(currentOrderList.getData().get(view.getId()).getIs_book())) {
                    ((TextView) v.findViewById(R.id.tv_time)).setText(DateFormatterUtils.getTodayOrYesterday(currentOrderList.getData().get(view.getId()).getAddtime()));
                } else {
                    ((TextView) v.findViewById(R.id.tv_time)).setText(DateFormatterUtils.getTodayOrYesterday(currentOrderList.getData().get(view.getId()).getBook_time()));
                }

                v.findViewById(R.id.ll_seat).setVisibility(View.INVISIBLE);
            } else {
                // For a carpool order, the date string is turned into a stamp, formatted, "00:00"
                // is removed and carpool_book_time is appended. On ParseException, tv_time stays
                // unset and time keeps its previous value.
                try {
                    time = DateFormatterUtils.getTodayOrYesterday(Long.parseLong(DateFormatterUtils.dateToStamp(currentOrderList.getData().get(view.getId()).getCarpool_book_date()))).replace("00:00", "") + currentOrderList.getData().get(view.getId()).getCarpool_book_time();
                    ((TextView) v.findViewById(R.id.tv_time)).setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                v.findViewById(R.id.ll_seat).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_seat_count)).setText("拼车人数:" + currentOrderList.getData().get(view.getId()).getCarpool_people_number());
            }
            ((TextView) v.findViewById(R.id.tv_juli)).setText(currentOrderList.getData().get(view.getId()).getDistance());
            ((TextView) v.findViewById(R.id.tv_start_addr)).setText(currentOrderList.getData().get(view.getId()).getDeparture());
            ((TextView) v.findViewById(R.id.tv_end_addr)).setText(currentOrderList.getData().get(view.getId()).getDestination());
            // The grab button sends the grab for the order_id captured above and closes the
            // dialog; the result comes back to onSuccess with GRAB_ORDER.
            dialog = DialogPlus.newDialog(mContext)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialogPlus, View view) {
                            switch (view.getId()) {
                                case R.id.btn_qiangdan:
                                    Connect.grabOrder(mContext, order_id, NearbyOrderFragment.this);
                                    dialogPlus.dismiss();
                                    break;

                                case R.id.iv_close:
                                    dialogPlus.dismiss();
                                    break;
                            }

                        }
                    })
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.color.color_translucent)
                    .setGravity(Gravity.CENTER)
                    .setExpanded(true, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .create();
            dialog.show();
        }
    };


    /**
     * Builds a DialogPlus with a content width of 700, a top margin of 100 and an expanded height
     * of 600; the adapter is applied only when it is non-null.
     */
    private void showDialogPlus(Holder holder, BaseAdapter adapter, int gravity, boolean isExpanded) {
        DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(gravity)
                .setExpanded(isExpanded, 600)
                .setCancelable(true)
                .setMargin(0, 100, 0, 0)
                .setOutMostMargin(0, 0, 0, 0)
                .setContentWidth(700)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setOverlayBackgroundResource(android.R.color.holo_blue_light)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out_center);
        if (adapter != null) {
            dialogPlusBuilder.setAdapter(adapter);
        }
        DialogPlus dialogPlus = dialogPlusBuilder.create();
        dialogPlus.show();
    }

    @Override
    public void onSuccess(String str, int flag) {
        // flag tells which request this response belongs to; the two Connect constants are
        // handled, and any other flag does nothing.
        switch (flag) {
            case Connect.GET_CURRENT_ORDER_LIST:
                // Ends the pull spinner for every list response, whatever its status.
                xrvList.refreshComplete();
                if (getCode(str) == 1) {
                    // The list is cleared only on status 1, so a failed response leaves the old
                    // items on screen.
                    list.clear();
                    currentOrderList = new Gson().fromJson(str, CurrentOrderList.class);
                    list.addAll(currentOrderList.getData());
                    if (list.size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        // The sound plays each time a non-empty list arrives, including each
                        // 10-second timer response, so it repeats while orders are listed.
                        openAssetMusics();
                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case Connect.GRAB_ORDER:
                // 只解析一次，服务器的提示只弹一次
                int status = getCode(str);
                if (status == 1) {
                    // For work_type "2" there is also a toast, and the carpool time goes along as
                    // an extra.
                    if ("2".equals(PrefUtils.getString(mContext, "work_type", ""))) {
                        ToastUtils.showLong(mContext, "抢单成功");
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("time", time).putExtra("order_id", order_id));
                    } else {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("order_id", order_id));
                    }

                } else if (status == 8002 || status == 8004) {
                    try {
                        id = new JSONObject(str).getJSONObject("data").getInt("id");
                    } catch (JSONException e) {
                    }
                    myDialog = new MyDialog();
                    if (status == 8002) {
                        myDialog.createNoticeDialog(mContext, "你已经有预约单了", this, true);
                    } else {
                        myDialog.createNoticeDialog(mContext, "当前存在进行中的订单", this, true);
                    }
                    myDialog.show();

                } else if (status == 8003 || status == 8001) {
                    MyDialog myDialog = new MyDialog();
                    myDialog.createQiangdanDialog(mContext, departure, destination, status == 8003 ? "已取消" : "已被抢", this, true);
                    myDialog.show();
                }
                // After any grab response the list is requested again, so it reflects the outcome.
                Connect.getCurrentOrderList(mContext, "1", line_id, NearbyOrderFragment.this);
                break;
        }
    }

    @Override
    public void onError(String str, int flag) {
        // 列表加载失败：停止下拉刷新
        if (flag == Connect.GET_CURRENT_ORDER_LIST) {
            xrvList.refreshComplete();
        }
    }

    /**
     * Sticky, so the last JpushEvent posted before registration is also delivered once
     * registration happens; it is always handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushEvent jpushEvent) {
        // Types 1 and 2 only reload the list.
        if ("1".equals(jpushEvent.getType())||"2".equals(jpushEvent.getType())) {
            if ("1".equals(jpushEvent.getType())) {
            }
            Connect.getCurrentOrderList(mContext, "1", line_id, NearbyOrderFragment.this);
        } else if ("5".equals(jpushEvent.getType())||"6".equals(jpushEvent.getType())) {
            openAssetMusics();
            // These overwrite the shared order fields, so a grab from this dialog, and its failure
            // dialog, use the pushed order.
            order_id = jpushEvent.getOrder_id();
            departure = jpushEvent.getDeparture();
            destination = jpushEvent.getDestination();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qiangdan_zhiding, null);

            ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormatterUtils.getTodayOrYesterday(Long.parseLong(jpushEvent.getBook_time())));
            ((TextView) view.findViewById(R.id.tv_juli)).setText(jpushEvent.getDistance());
            ((TextView) view.findViewById(R.id.tv_start_addr)).setText(jpushEvent.getDeparture());
            ((TextView) view.findViewById(R.id.tv_end_addr)).setText(jpushEvent.getDestination());
            // Type 5 is labelled "乘客指定" with a blue background, and type 6 "后台调度" with a green
            // one.
            if ("5".equals(jpushEvent.getType())) {
                ((TextView) view.findViewById(R.id.tv_order_type)).setText("乘客指定");
                view.findViewById(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.shape_order_date_blue));
            } else if ("6".equals(jpushEvent.getType())){
                ((TextView) view.findViewById(R.id.tv_order_type)).setText("后台调度");
                view.findViewById(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.shape_order_date_green));
            }
            // The pushed dialog never shows a tip row.
            view.findViewById(R.id.ll_tip).setVisibility(View.GONE);
            // A local dialog with the same buttons as the item dialog; it grabs the order_id set
            // from the event.
            DialogPlus dialog = DialogPlus.newDialog(mContext)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialogPlus, View view) {
                            switch (view.getId()) {
                                case R.id.btn_qiangdan:
                                    Connect.grabOrder(mContext, order_id, NearbyOrderFragment.this);
                                    dialogPlus.dismiss();
                                    break;

                                case R.id.iv_close:
                                    dialogPlus.dismiss();
                                    break;
                            }

                        }
                    })
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.color.color_translucent)
                    .setGravity(Gravity.CENTER)
                    .setExpanded(true, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .create();
            dialog.show();
        }
    }

    /**
     * Receives every String posted on the bus; only "clear_list" acts. It empties the displayed
     * list, but currentOrderList stays as it was, and the next timer response refills the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearList(String tag) {
        if ("clear_list".equals(tag)) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A response that is not valid JSON, or has no numeric status, falls through to return 0 and
     * is then treated as failure. Any status other than 1 shows the server's msg as a toast.
     */
    public int getCode(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (1 != object.getInt("status")) {
                ToastUtils.showShort(mContext, object.getString("msg"));
            }
            return object.getInt("status");
        } catch (JSONException e1) {
        }
        return 0;
    }

    /**
     * Unregisters from the bus, stops the timer and frees the player, undoing what onCreateView
     * and init set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Clicks from the notice dialog arrive here; btn_chakan opens MapActivity for the existing
     * order whose id came from the 8002/8004 response.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_chakan:
                myDialog.dismiss();
                startActivity(new Intent(mContext, MapActivity.class).putExtra("order_id", id + ""));
                break;
        }
    }
    /**
     * 播放
     */
    private void openAssetMusics() {
        try {

            // A player that is still playing is stopped before a new one is created, so repeated
            // alerts do not overlap, and the old player is released.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // AssetManager.openFd works only on assets stored uncompressed; if it fails, the
            // IOException is caught below and no sound plays.
            AssetFileDescriptor acc = mContext.getAssets().openFd("ling.mp3");//打开assets中音乐文件
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(acc.getFileDescriptor(), acc.getStartOffset(),
                    acc.getLength());//将音乐文件加入到播放其中
            acc.close();
            // prepare() is synchronous, so start() can follow at once.
            mediaPlayer.prepare();//准备
            mediaPlayer.start();//播放音乐
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
