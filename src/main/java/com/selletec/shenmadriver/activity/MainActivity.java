/*
 * Runs the driver's home screen. It shows either the off-duty panel or the order tabs from the
 * "is_work" and "work_type" preferences, and switches between them when the go-online and
 * go-offline requests succeed. While the activity lives, it takes continuous location fixes. Each
 * successful fix is uploaded, and while the stored "status" is "4" the fixes are also buffered as
 * track points and sent in batches. Route choices made in a bottom dialog are joined into
 * NearbyOrderFragment.line_id. Every server reply comes back through onSuccess, keyed by a Connect
 * request type, and connectivity broadcasts keep the network flag current.
 */
package com.selletec.shenmadriver.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.adapter.XianLuListAdapter;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.PointList;
import com.selletec.shenmadriver.bean.UpdateInfo;
import com.selletec.shenmadriver.bean.UserInfo;
import com.selletec.shenmadriver.bean.XianLu;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.fragment.NearbyOrderFragment;
import com.selletec.shenmadriver.fragment.OngoingOrderFragment;
import com.selletec.shenmadriver.utils.FragmentSwitchTool;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能：司机端首页
 */
public class MainActivity extends BaseActivity implements MyHttpUtils.MyHttpCallback, AMapLocationListener, TextWatcher {
    //  高德地图
    private AMapLocationClient locationClient = null;
    /**
     * Built by getDefaultOption in initLocation and cleared together with the client in
     * destroyLocation.
     */
    private AMapLocationClientOption locationOption = null;

    @ViewInject(R.id.tv_title)
    ImageView tv_title;
    @ViewInject(R.id.iv_mine)
    ImageView iv_mine;
    @ViewInject(R.id.btn_shouche)
    Button btn_shouche;
    @ViewInject(R.id.fl_contanier)
    FrameLayout fl_contanier;
    @ViewInject(R.id.rl_choose)
    RelativeLayout rl_choose;
    @ViewInject(R.id.rl_nearby_order)
    RelativeLayout rl_nearby_order;
    @ViewInject(R.id.rl_ongoing_order)
    RelativeLayout rl_ongoing_order;
    @ViewInject(R.id.tv_fj_order)
    TextView tv_fj_order;
    @ViewInject(R.id.tv_oggo_order)
    TextView tv_oggo_order;
    @ViewInject(R.id.rl_outline)
    RelativeLayout rl_outline;
    @ViewInject(R.id.tv_online_jiedan_count)
    TextView tv_online_jiedan_count;
    @ViewInject(R.id.tv_online_time)
    TextView tv_online_time;
    @ViewInject(R.id.ll_tab)
    LinearLayout ll_tab;
    @ViewInject(R.id.ll_chuche)
    LinearLayout ll_chuche;
    @ViewInject(R.id.tv_luxian)
    TextView tv_luxian;
    /**
     * Rows shown in the route dialog, shared by the filter, the adapter and the row click
     * listener. Its items are the same objects as in xianLu's data, so a check mark set through
     * this list is seen when the dialog counts checked routes over xianLu.
     */
    private List<XianLu.DataBean> list;
    /**
     * A new adapter is created each time the route dialog opens, so it always refers to the
     * current dialog's list view.
     */
    XianLuListAdapter mAdapter;
    /**
     * Reassigned to the search box of each newly inflated dialog; afterTextChanged reads it.
     */
    EditText et_line;
    FragmentSwitchTool tool;
    /**
     * Stays null until a GET_CURRENT_LINE reply with code 1 arrives; the route button checks this
     * before opening the dialog.
     */
    XianLu xianLu;
    public static String status;

    //  定位
    ArrayList<PointList.DataBean> points = new ArrayList<>();

    //  网络状态
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Starts true and is updated only by NetworkChangeReceiver; while it is false, track points
     * are buffered but not uploaded.
     */
    boolean network = true;
    /**
     * Lets the points saved under "point" by an earlier run be loaded into memory once, on the
     * first in-service fix.
     */
    boolean isfirst = true;
    /**
     * Views are injected before init because init reads them to set visibility. The connectivity
     * receiver is registered here and unregistered in onDestroy, so both calls stay paired to this
     * activity's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        x.view().inject(this);
        init();
        isfirst = true;
        initLocation();
        intentFilter = new IntentFilter();
        // The system connectivity-change broadcast; each delivery reruns the availability check in
        // NetworkChangeReceiver.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * Starts continuous positioning; from then on the client calls onLocationChanged on this
     * activity for each fix until destroyLocation stops it.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Builds continuous high-accuracy positioning with one fix about every 5 seconds and address
     * data included. setLocationProtocol is a static call, so it sets the protocol for every
     * client, not just this option object.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//不设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(5000);//设置定位间隔为5秒
        mOption.setNeedAddress(true);//返回逆地址信息
        mOption.setOnceLocation(false);//持续定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * Filters the dialog's rows against the full xianLu data. An empty or whitespace-only query
     * restores every route. Otherwise a route is kept when its begin or end address contains the
     * typed text. For example, typing "East" keeps a route from "East Gate" to "Harbor" and drops
     * one from "Mall" to "Harbor". The list is refilled in place, because the adapter holds this
     * same list object.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(et_line.getText().toString().trim())) {
            list.clear();
            list.addAll(xianLu.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            list.clear();
            for (int i = 0; i < xianLu.getData().size(); i++) {
                if (xianLu.getData().get(i).getBegin_address().contains(et_line.getText().toString()) || xianLu.getData().get(i).getEnd_address().contains(et_line.getText().toString())) {
                    list.add(xianLu.getData().get(i));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }


    /**
     * Sets the screen from stored preferences alone, because fresher profile data only arrives
     * later through onResume's user-info request. An "is_work" of "1" shows the order tabs and the
     * go-offline button. In that case a "work_type" of "2" also shows the route filter and fetches
     * the routes. Any other "is_work" value shows the off-duty panel with the go-online buttons.
     */
    private void init() {
        list = new ArrayList<>();
        SysApplication.getInstance().addActivity(this);
        initFragment();
        if ("1".equals(PrefUtils.getString(this, "is_work", ""))) {
            fl_contanier.setVisibility(View.VISIBLE);
            rl_outline.setVisibility(View.GONE);
            ll_tab.setVisibility(View.VISIBLE);
            btn_shouche.setVisibility(View.VISIBLE);
            ll_chuche.setVisibility(View.GONE);
            if ("2".equals(PrefUtils.getString(this, "work_type", ""))) {
                rl_choose.setVisibility(View.VISIBLE);
                Connect.getCurrentLine(this, this);
                // count is still its initial 0 at this point, so the label starts at zero selected
                // routes.
                tv_luxian.setText("已筛选" + count + "条路线");
            } else {
                rl_choose.setVisibility(View.GONE);
            }
        } else {
            rl_outline.setVisibility(View.VISIBLE);
            rl_choose.setVisibility(View.GONE);
            fl_contanier.setVisibility(View.GONE);
            ll_tab.setVisibility(View.GONE);
            ll_chuche.setVisibility(View.VISIBLE);
            btn_shouche.setVisibility(View.GONE);
        }
        UpdateBuilder.create(createNewConfig()).check();
    }


    /**
     * Configures the update check started at the end of init.
     */
    private UpdateConfig createNewConfig() {
        return UpdateConfig.createConfig()
                .setUrl("https://www.driver.example/api/driver/checkVersion")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String json) throws Exception {
                        Log.e("test", json);
                        UpdateInfo info = new Gson().fromJson(json, UpdateInfo.class);
                        Update update = new Update();
                        update.setUpdateUrl("https://www.driver.example" + info.data.downloadurl);
                        update.setVersionCode(info.data.version_code);
                        update.setVersionName(info.data.newversion);
                        update.setUpdateContent(info.data.content);
                        update.setForced(info.data.enforce == 1);
                        update.setIgnore(false);
                        return update;
                    }
                });
    }

    /**
     * Registers the two tab rows as click targets, their two label views for selection state and
     * the two fragment classes, then opens the nearby-order tab first.
     */
    private void initFragment() {
        tool = new FragmentSwitchTool(this, getSupportFragmentManager(), R.id.fl_contanier, rl_choose);
        tool.setClickableViews(rl_nearby_order, rl_ongoing_order);
        tool.addSelectedViews(tv_fj_order).addSelectedViews(tv_oggo_order);
        tool.setFragments(NearbyOrderFragment.class, OngoingOrderFragment.class);
        tool.changeTag(rl_nearby_order);
    }

    /**
     * Requests the driver profile each time the screen returns to the front. The reply refreshes
     * the stored preferences, including "is_work" and "work_type". The visible panels are not
     * rearranged here; only the order count label is updated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Connect.getUserInfo(this, this);
    }

    /**
     * Public so other code can move the driver to the ongoing-order tab.
     */
    public void changeFragment() {
        tool.changeTag(rl_ongoing_order);
    }

    /**
     * xUtils binds this handler to the listed view ids.
     */
    @Event({R.id.btn_shouche, R.id.iv_mine, R.id.ll_luxian_choose, R.id.iv_news, R.id.btn_taxi_chuche, R.id.btn_pingche_chuche})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine:   //  我的
                startActivity(new Intent(MainActivity.this, MineActivity.class));
                break;
            case R.id.btn_shouche:  //  收车
                // Returns to the nearby-order tab before the go-offline request is sent; the
                // off-duty panel only appears once the server confirms.
                tool.changeTag(rl_nearby_order);
                Connect.driverOffline(MainActivity.this, this);
                break;
            case R.id.btn_taxi_chuche:  //  出车
                // Posts the "clear_list" event on the EventBus before either go-online request, so
                // subscribers can drop stale orders.
                EventBus.getDefault().post("clear_list");
                Connect.driverOnline(MainActivity.this, this);
                break;
            case R.id.btn_pingche_chuche:  //  出车
                EventBus.getDefault().post("clear_list");
                Connect.driverCarpoolWorking(MainActivity.this, this);
                break;
            case R.id.ll_luxian_choose:  //  选择路线
                // With no routes loaded yet, this only requests them and returns; the driver has
                // to tap again after the reply arrives to get the dialog.
                if (xianLu == null) {
                    Connect.getCurrentLine(MainActivity.this, this);
                    return;
                }
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_line, null);
                XRecyclerView xrv_list = dialogView.findViewById(R.id.xrv_list);
                et_line = dialogView.findViewById(R.id.et_line);
                et_line.addTextChangedListener(this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
                xrv_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
                xrv_list.setLayoutManager(manager);
                // 设置刷新样式
                xrv_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
                xrv_list.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
                xrv_list.setLoadingMoreEnabled(false);
                xrv_list.setPullRefreshEnabled(false);
                // 新的对话框搜索框是空的，列出全部路线
                list.clear();
                list.addAll(xianLu.getData());
                mAdapter = new XianLuListAdapter(list, listener);
                xrv_list.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                DialogPlus dialog = DialogPlus.newDialog(this)
                        .setOnClickListener(new OnClickListener() {
                            // Confirm and cancel both recount the selection over all of xianLu's
                            // routes, not the filtered rows, so routes hidden by the search still
                            // count. For example, with routes 3 and 7 checked, count becomes 2 and
                            // line_id becomes "3,7"; with none checked, line_id stays "". Because
                            // the dialog is not cancelable, these two buttons are the only way to
                            // close it.
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                if (view.getId() == R.id.btn_queding || view.getId() == R.id.rl_cancel) {
                                    count = 0;
                                    NearbyOrderFragment.line_id = "";
                                    for (int i = 0; i < xianLu.getData().size(); i++) {
                                        if (xianLu.getData().get(i).isIs_check()) {
                                            count++;
                                            if (TextUtils.isEmpty(NearbyOrderFragment.line_id)) {
                                                NearbyOrderFragment.line_id = xianLu.getData().get(i).getId() + "";
                                            } else {
                                                NearbyOrderFragment.line_id = NearbyOrderFragment.line_id + "," + xianLu.getData().get(i).getId();
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(NearbyOrderFragment.line_id) && ",".equals(NearbyOrderFragment.line_id.endsWith(","))) {
                                        NearbyOrderFragment.line_id = NearbyOrderFragment.line_id.substring(0, NearbyOrderFragment.line_id.length() - 1);
                                    }
                                    tv_luxian.setText("已筛选" + count + "条路线");
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setContentHolder(new ViewHolder(dialogView))
                        .setContentBackgroundResource(R.color.color_translucent)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(false)
                        .setExpanded(true, -1)
                        .create();
                dialog.show();
                break;
            case R.id.iv_news:  //  消息
                startActivity(new Intent(MainActivity.this, MessageActivity.class));
                break;
        }
    }

    /**
     * Number of routes that were checked when the route dialog was last closed; it feeds the "已筛选
     * … 条路线" label.
     */
    int count = 0;

    /**
     * Toggles the check mark of the tapped row and redraws; the row's id must stay a valid index
     * into list, or get throws.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view's id is the row's index into the shown (filtered) list, whose items
            // are xianLu's own.
            if (list.get(view.getId()).isIs_check()) {
                list.get(view.getId()).setIs_check(false);
            } else {
                list.get(view.getId()).setIs_check(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Dispatches every reply by its Connect request type. Each case acts only when getCode(data)
     * is 1, and all other replies are ignored except location-upload failures. The go-offline
     * reply stores "is_work" 0. The go-online reply stores work type 1, and the carpool reply
     * stores work type 2 and shows the route filter. The stored values then drive init on the next
     * launch.
     */
    @Override
    public void onSuccess(String data, int type) {
        switch (type) {
            case Connect.DRIVER_OUT_WORK:  //收车
                if (getCode(data) == 1) {
                    rl_outline.setVisibility(View.VISIBLE);
                    fl_contanier.setVisibility(View.GONE);
                    rl_choose.setVisibility(View.GONE);
                    ll_tab.setVisibility(View.GONE);
                    PrefUtils.setString(MainActivity.this, "is_work", "0");
                    ll_chuche.setVisibility(View.VISIBLE);
                    btn_shouche.setVisibility(View.GONE);
                }
                break;
            case Connect.DRIVER_WORKING:  //出车
                if (getCode(data) == 1) {
                    fl_contanier.setVisibility(View.VISIBLE);
                    rl_outline.setVisibility(View.GONE);
                    rl_choose.setVisibility(View.GONE);
                    ll_tab.setVisibility(View.VISIBLE);
                    PrefUtils.setString(MainActivity.this, "is_work", "1");
                    PrefUtils.setString(MainActivity.this, "work_type", "1");
                    btn_shouche.setVisibility(View.VISIBLE);
                    ll_chuche.setVisibility(View.GONE);
                }
                break;
            case Connect.DRIVER_CARPOOL_WORKING:  //出车
                if (getCode(data) == 1) {
                    fl_contanier.setVisibility(View.VISIBLE);
                    rl_choose.setVisibility(View.VISIBLE);
                    rl_outline.setVisibility(View.GONE);
                    ll_tab.setVisibility(View.VISIBLE);
                    PrefUtils.setString(MainActivity.this, "is_work", "1");
                    PrefUtils.setString(MainActivity.this, "work_type", "2");
                    btn_shouche.setVisibility(View.VISIBLE);
                    ll_chuche.setVisibility(View.GONE);
                    tv_luxian.setText("已筛选" + count + "条路线");
                }
                break;
            case Connect.GET_CURRENT_LINE:  //路线列表
                if (getCode(data) == 1) {
                    // Keeps the parsed routes as the master copy and fills the shared list with
                    // them; the check flags live on these objects.
                    xianLu = new Gson().fromJson(data, XianLu.class);
                    list.clear();
                    list.addAll(xianLu.getData());
                }
                break;
            case Connect.GET_USER_INFO:  //司机信息
                if (getCode(data) == 1) {
                    UserInfo info = new Gson().fromJson(data, UserInfo.class);
                    PrefUtils.setString(this, "username", info.getData().getUsername());
                    PrefUtils.setString(this, "id", info.getData().getId() + "");
                    PrefUtils.setString(this, "realname", info.getData().getRealname());
                    // The avatar is stored as a full address by prefixing the server host to the
                    // returned path.
                    PrefUtils.setString(this, "avatar", "https://www.driver.example" + info.getData().getAvatar());
                    PrefUtils.setString(this, "sex", info.getData().getSex());
                    PrefUtils.setString(this, "car_number", info.getData().getCar_number());
                    PrefUtils.setString(this, "star", info.getData().getStar() + "");
                    PrefUtils.setString(this, "count_work", info.getData().getCount_work() + "");
                    PrefUtils.setString(this, "is_work", info.getData().getIs_work());
                    PrefUtils.setString(this, "is_busy", info.getData().getIs_busy() + "");
                    PrefUtils.setString(this, "work_type", info.getData().getWork_type() + "");
                    PrefUtils.setString(this, "open_id", info.getData().getOpen_id());
                    tv_online_jiedan_count.setText(info.getData().getCount_work() + "");
                }
                break;
            case Connect.DRIVER_UPLOAD_LOCATION:
                if (getCode(data) != 1) {
                    showMsg(data);
                }
                break;
        }
    }

    /**
     * Failures of every request type made with this activity as callback are ignored; track-point
     * uploads use pointCallback instead.
     */
    @Override
    public void onError(String data, int type) {

    }

    /**
     * получение изменения местоположения
     * @param location 地址信息的封装类
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a successful fix, and only such fixes are reported through
        // driverUploadLocation. The track-point buffering below runs for every non-null fix,
        // including failed ones.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                Connect.driverUploadLocation(MainActivity.this, location.getLatitude() + "", location.getLongitude() + "", this);
            }
            if ("4".equals(PrefUtils.getString(MainActivity.this, "status", "1"))) {   //  在服务状态
                // On the first in-service fix, points left under "point" by an earlier run are
                // loaded into memory so that they are sent along with the new ones.
                String temp = PrefUtils.getString(MainActivity.this, "point", "");
                if (!TextUtils.isEmpty(temp) && isfirst) {
                    PointList point = new Gson().fromJson(temp, PointList.class);
                    points.addAll(point.getData());
                    isfirst = false;
                }
                // Later fixes find this run's own points in the preference; they are in memory already.
                isfirst = false;
                points.add(new PointList.DataBean(System.currentTimeMillis(), location.getLongitude() + "," + location.getLatitude()));
                // The whole buffer is persisted after each fix, so unsent points are kept in the
                // preference until an upload clears them.
                PrefUtils.setString(MainActivity.this, "point", "{\"data\":" + points.toString() + "}");
                if (network) {  //  有网络的情况下
                    // point1 is parsed back from the preference, so it is a separate list from
                    // points; later removals from point1 leave points untouched.
                    PointList point1 = new Gson().fromJson(PrefUtils.getString(MainActivity.this, "point", ""), PointList.class);
                    Log.e("test", "定位点数量point1=" + point1.getData().size());
                    // Fewer than 5 points are not sent and keep accumulating. Exactly 5, or 6 to
                    // 100, go in a single upload, while more than 100 are split into chunks of
                    // 100. With fixes about 5 seconds apart, a batch of 5 takes roughly 25 seconds
                    // to collect.
                    if (point1.getData().size() == 5) {  //  刚刚好
                        Connect.uploadPoint(MainActivity.this, PrefUtils.getString(MainActivity.this, "key", ""), PrefUtils.getInt(MainActivity.this, "sid", 0) + "", PrefUtils.getInt(MainActivity.this, "tid", 0) + "", PrefUtils.getInt(MainActivity.this, "trid", 0) + "", point1.getData().toString(), pointCallback(point1.getData()));
                        Log.e("test", "point1.getData().toString()=" + point1.getData().toString());
                        // The buffer and the preference are cleared as soon as the upload is sent;
                        // if it fails, pointCallback puts the batch back.
                        points.clear();
                        PrefUtils.setString(MainActivity.this, "point", "");
                    } else if (point1.getData().size() > 5 && point1.getData().size() < 101) {   //  大于5 小于101
                        Connect.uploadPoint(MainActivity.this, PrefUtils.getString(MainActivity.this, "key", ""), PrefUtils.getInt(MainActivity.this, "sid", 0) + "", PrefUtils.getInt(MainActivity.this, "tid", 0) + "", PrefUtils.getInt(MainActivity.this, "trid", 0) + "", point1.getData().toString(), pointCallback(point1.getData()));
                        points.clear();
                        PrefUtils.setString(MainActivity.this, "point", "");
                        Log.e("test", "大于10条 小于100条");
                    }else if(point1.getData().size() > 100){
                        Log.e("test", "大于100条point1.getData().size()=" + point1.getData().size());
                        // For example, 250 points give num = ceil(2.5) = 3. The first two passes
                        // each send the first 100 and remove them, leaving 150 and then 50, and
                        // the last pass sends the remaining 50.
                        int num = (int) Math.ceil(point1.getData().size() / 100.0);
                        for (int i = 0; i < num; i++) {
                            if (i != num - 1) {
                                // The chunk is copied into a new ArrayList because removing from
                                // point1 right after would invalidate a subList view, while the
                                // callback may need the points later.
                                Connect.uploadPoint(MainActivity.this, PrefUtils.getString(MainActivity.this, "key", ""), PrefUtils.getInt(MainActivity.this, "sid", 0) + "", PrefUtils.getInt(MainActivity.this, "tid", 0) + "", PrefUtils.getInt(MainActivity.this, "trid", 0) + "", point1.getData().subList(0, 100).toString(), pointCallback(new ArrayList<>(point1.getData().subList(0, 100))));
                                // Removing index 0 a hundred times shifts the rest to the front,
                                // so the next subList(0, 100) is the next chunk.
                                for (int j = 0; j < 100; j++) {
                                    point1.getData().remove(0);
                                }
                                Log.e("test", "point1.getData().size()=" + point1.getData().size());
                            } else {
                                Log.e("test", "剩余后的point1.getData().size()=" + point1.getData().size());
                                Connect.uploadPoint(MainActivity.this, PrefUtils.getString(MainActivity.this, "key", ""), PrefUtils.getInt(MainActivity.this, "sid", 0) + "", PrefUtils.getInt(MainActivity.this, "tid", 0) + "", PrefUtils.getInt(MainActivity.this, "trid", 0) + "", point1.getData().toString(), pointCallback(point1.getData()));
                            }
                        }
                        points.clear();
                        PrefUtils.setString(MainActivity.this, "point", "");
                    }
                }
            }
        }
    }

    /**
     * 轨迹点上传的回调：上传失败时这批点放回内存和"point"，随下一次定位再传
     */
    private MyHttpUtils.MyHttpCallback pointCallback(final List<PointList.DataBean> batch) {
        return new MyHttpUtils.MyHttpCallback() {
            @Override
            public void onSuccess(String result, int requestCode) {
            }

            @Override
            public void onError(String result, int requestCode) {
                // Failed points are inserted at the front, so they stay ahead of points buffered
                // since; the next in-service fix resends them when the count rule allows.
                points.addAll(0, batch);
                PrefUtils.setString(MainActivity.this, "point", "{\"data\":" + points.toString() + "}");
            }
        };
    }

    /**
     * Stops positioning and the connectivity listener that onCreate started; no fixes or network
     * changes are handled after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
        unregisterReceiver(networkChangeReceiver);   //    取消网络状态监听广播
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes a second call do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 网络状态监听广播
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Reads the active network each time connectivity changes. When there is no network, it
         * clears the flag that gates track uploads in onLocationChanged and shows a short "no
         * network" toast.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {   //网络可用
                network = true;
            } else {    //无网络
                network = false;
                ToastUtils.showShort(MainActivity.this, "当前无网络");
            }
        }
    }
}
