/*
 * Shows a driver's in-progress order on an AMap map and moves it through its stages. Opening the
 * screen fetches the order detail, and the callback keeps the status string, fills the bottom
 * panel and calls setOrderUI. In status "2" or "4", setOrderUI starts a driving-route search, and
 * each location fix repeats it; onDriveRouteSearched redraws the route and puts distance and
 * minutes on a marker's info window. The status button, navigation, cancel popup and push events
 * send further Connect requests whose results come back through onSuccess. In status "4" a Timer
 * asks the main-thread Handler every 30 seconds to refresh the order amount.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.JpushEvent;
import com.selletec.shenmadriver.bean.OrderDetail;
import com.selletec.shenmadriver.bean.Point;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.DateFormatterUtils;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.CircularImage;
import com.selletec.shenmadriver.widget.maputils.DrivingRouteOverlay;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单行程地图页
 */
public class MapActivity
        extends BaseActivity
        implements View.OnClickListener
                , MyHttpUtils.MyHttpCallback
                , AMap.OnMyLocationChangeListener
                , RouteSearch.OnRouteSearchListener
                , AMap.InfoWindowAdapter
{

    @ViewInject(R.id.map)
    MapView mMapView;
    AMap aMap;
    @ViewInject(R.id.iv_zhankai_or_shouqi)
    ImageView iv_zhankai_or_shouqi;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.view_line)
    View view_line;
    @ViewInject(R.id.rl_top_nav)
    RelativeLayout rl_top_nav;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.ci_user_header)
    CircularImage ci_user_header;
    @ViewInject(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_start_addr)
    TextView tv_start_addr;
    @ViewInject(R.id.tv_end_addr)
    TextView tv_end_addr;
    @ViewInject(R.id.btn_status)
    Button btn_status;
    @ViewInject(R.id.iv_call)
    ImageView iv_call;
    @ViewInject(R.id.rl_pop)
    RelativeLayout rl_pop;


    /**
     * Read from the "order_id" intent extra in init; sent with every Connect request and compared
     * with the order id of each push event.
     */
    String order_id;
    OrderDetail orderDetail;
    /**
     * Status string from the latest order detail. It decides what the status button does, where
     * navigation goes and whether a route is searched ("2" and "4" search, "3" clears the map).
     */
    String status;
    String phone_num;
    /**
     * Kept as the server's strings and parsed with Double.parseDouble only when a route or
     * navigation target is needed. The destination pair is filled only when a detail arrives with
     * status "4".
     */
    String dep_latitude, dep_longitude;
    String des_latitude, des_longitude;
    /**
     * Overwritten by every location callback; both stay 0.0 until the first fix arrives.
     */
    double lat_mine, lng_mine;

    //订单轨迹相关参数
    String key;
    /**
     * Copied from the order detail only in status "4", then persisted through PrefUtils under the
     * same names.
     */
    int sid;
    int tid;
    int trid;

    /**
     * 底部信息栏状态：1展开，2收起
     */
    private int viewState = 1;

    /**
     * 是否第一次获取到定位信息
     */
    boolean is_first = true;
    boolean isGenggai = false;

    /**
     * 定时刷新订单金额
     */
    private Timer timer;
    private TimerTask task;


    /**
     * Created in init on the main thread, so messages posted from the Timer thread are handled
     * there; what == 1 triggers an amount refresh.
     */
    private Handler handler;
    /**
     * Filled from getMapScreenMarkers right after a route is drawn; handlerCarWindowUi writes the
     * distance and minutes onto its first entry.
     */
    List<Marker> markers;

    /**
     * Mirrors the last track-upload String event: false after "upload_ing", true after
     * "upload_over".
     */
    boolean is_upload_over = true;
    /**
     * Kept as a field so the popup's click listener can dismiss it before acting.
     */
    CustomPopWindow popWindow;

    ArrayList<Point> points = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        StatusBarUtil.setColor(MapActivity.this,getResources().getColor(R.color.white));
        // xUtils injection must run before any @ViewInject field, mMapView included, is used.
        x.view().inject(this);
        // MapView must receive onCreate before getMap and the other lifecycle forwards below.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null)
        {
            aMap = mMapView.getMap();
            // Zoom buttons, rotation and tilt are turned off, which leaves pan and pinch zoom.
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
        }
        // init runs before EventBus registration, so order_id is already set when a sticky
        // JpushEvent is delivered during register and compared in onJpushEvent.
        init();
        EventBus.getDefault().register(this);
    }

    private void init()
    {
        SysApplication.getInstance().addActivity(this);
        // Hidden at start because viewState starts at 1 (panel expanded); the toggle button swaps
        // the panel and this top bar.
        rl_top_nav.setVisibility(View.GONE);

        //得到传输过来的值，日后用
        order_id = getIntent().getStringExtra("order_id");

        //请求接口
        Connect.getOrderDetail(this, order_id, this);
        /**
         * 以下是地图显示信息
         */
        MyLocationStyle myLocationStyle;
        // With a 3000 ms interval the location callback fires about every 3 s, and in status "2"
        // or "4" each call starts a new route search.
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(3000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(4);//设置定位模式
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色，完全透明。
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.car));//设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Location updates come to onMyLocationChange and info-window views come from
        // getInfoWindow in this class.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setInfoWindowAdapter(this);


        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Only what == 1 is handled; the Timer task sends nothing else.
                switch (msg.what)
                {
                    case 1:
                        //定时刷新订单金额
                        Connect.getOrderDetailAmount(MapActivity.this, order_id, MapActivity.this);
                        break;
                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * 点击事件处理。
     */
    @Event({
            // xUtils sends clicks on these views to onEventClick.
            R.id.iv_zhankai_or_shouqi, R.id.rl_top_nav, R.id.iv_back, R.id.btn_status
            , R.id.rl_pop, R.id.rl_bottom_nav, R.id.iv_call
    })
    private void onEventClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_status://状态按钮
                // Each action depends on the current status; the request results come back in
                // onSuccess, where departure and passenger confirmations reload the order detail
                // so the status and UI move on.
                if ("2".equals(status))
                {//前往，的确认到达
                    Connect.departureConfirm(this, order_id, this);
                }
                else if ("3".equals(status))
                {//接到乘客
                    Connect.getPassenger(this, order_id, this);
                }
                else if ("4".equals(status))
                {//到达目的地
                    // Arrival is confirmed through a dialog; only btn_okn sends arriveConfirm, and
                    // btn_cancel only closes the dialog.
                    DialogPlus
                            .newDialog(this)
                            .setOnClickListener(new OnClickListener()
                            {
                                @Override
                                public void onClick(DialogPlus dialog, View view)
                                {
                                    if (view.getId() == R.id.btn_okn)
                                    {
                                        Connect.arriveConfirm(MapActivity.this, order_id, MapActivity.this);
                                        dialog.dismiss();
                                    }
                                    else if (view.getId() == R.id.btn_cancel)
                                    {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setContentHolder(new ViewHolder(R.layout.dialog_queren_daoda))
                            .setContentBackgroundResource(R.color.color_translucent)
                            .setGravity(Gravity.CENTER)
                            .setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create()
                            .show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                // With no phone number from the order detail, the tap does nothing.
                if (!TextUtils.isEmpty(phone_num))
                {
                    //系统电话界面。
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
                    //系统默认的action，用来打开默认的电话界面
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //需要添加这个标记，否则会报错
                    startActivity(intent);
                }
                break;
            case R.id.iv_zhankai_or_shouqi://展开收起按钮
                // Toggles between expanded (1) and collapsed (2): collapsing hides the bottom
                // panel and call icon and shows the top navigation bar, and expanding restores
                // them.
                if (viewState == 1)
                {
                    viewState = 2;
                    rl_bottom.setVisibility(View.GONE);
                    iv_zhankai_or_shouqi.setImageDrawable(getResources().getDrawable(R.mipmap.control_down));
                    rl_top_nav.setVisibility(View.VISIBLE);
                    iv_call.setVisibility(View.GONE);
                }
                else
                {
                    viewState = 1;
                    rl_bottom.setVisibility(View.VISIBLE);
                    iv_zhankai_or_shouqi.setImageDrawable(getResources().getDrawable(R.mipmap.control_up));
                    rl_top_nav.setVisibility(View.GONE);
                    iv_call.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_bottom_nav://前往乘客地址，小导航。
            case R.id.rl_top_nav://前往乘客地址，大导航。
                // Statuses "2" and "3" navigate from the current position to the departure point
                // and pass order_id; status "4" goes to the destination without order_id. Other
                // statuses do nothing.
                if ("2".equals(status) || "3".equals(status))
                {
                    Intent it_navi = new Intent(this, NavigationActivity.class);
                    it_navi.putExtra("order_id", order_id);

                    it_navi.putExtra("slat", lat_mine);
                    it_navi.putExtra("slng", lng_mine);
                    // Double.parseDouble throws if the coordinate string is null or not numeric,
                    // so these taps rely on a loaded order detail.
                    it_navi.putExtra("elat", Double.parseDouble(dep_latitude));
                    it_navi.putExtra("elng", Double.parseDouble(dep_longitude));
                    startActivity(it_navi);
                }
                else if ("4".equals(status))
                {
                    Intent it_navi = new Intent(this, NavigationActivity.class);
                    it_navi.putExtra("slat", lat_mine);
                    it_navi.putExtra("slng", lng_mine);
                    it_navi.putExtra("elat", Double.parseDouble(des_latitude));
                    it_navi.putExtra("elng", Double.parseDouble(des_longitude));
                    startActivity(it_navi);
                }
                break;
            case R.id.rl_pop://订单取消。
                // The cancel popup is offered only while heading to or waiting for the passenger
                // (status "2" or "3").
                if ("2".equals(status) || "3".equals(status))
                {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout_cancel, null);
                    handleLogic(contentView);
                    // Shown under rl_pop, offset 100 px left and 30 px down.
                    popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(contentView)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(rl_pop, -100, 30);
                }
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {

            default:
                break;
        }
    }

    /**
     * 监听取消行程弹框
     *
     * @param contentView
     */
    private void handleLogic(View contentView)
    {
        // The popup is dismissed on any click before the id check; only rl_cancel sends
        // cancelOrder, and CANCEL_ORDER in onSuccess closes the screen on success.
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (popWindow != null)
                {
                    popWindow.dissmiss();
                }
                int id = v.getId();
                if (id == R.id.rl_cancel)
                {
                    Connect.cancelOrder(MapActivity.this, order_id, MapActivity.this);
                }
            }
        };
        contentView.findViewById(R.id.rl_cancel).setOnClickListener(listener);
    }

    /**
     * 地图api，生命周期。
     */
    @Override
    protected void onDestroy()
    {
        // Stops the amount Timer and removes the EventBus subscriptions after the map is released,
        // so no refresh or push event reaches a finished screen.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (task != null)
        {
            task.cancel();
            task = null;
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);

    }
    /**
     * 网络请求回调
     */

    @Override
    public void onSuccess(String result, int requestCode)
    {
        // Each request code belongs to one Connect call; getCode(result) == 1 counts as success,
        // and other codes leave the screen as it is.
        switch (requestCode)
        {
            case Connect.GET_ORDER_DETAIL://订单详情
                if (getCode(result) == 1)
                {
                    // The whole response becomes a new OrderDetail each time, replacing the
                    // previous one that setOrderUI reads titles from.
                    orderDetail = new Gson().fromJson(result, OrderDetail.class);
                    status = orderDetail.getData().getStatus();
                    // The current status is also saved under "status"; ARRIVE_CONFIRM later
                    // overwrites it with "5".
                    PrefUtils.setString(MapActivity.this, "status", status);
                    x.image().bind(ci_user_header, "https://www.app-host.example" + orderDetail.getData().getPassenger_avatar());
                    tv_user_name.setText(orderDetail.getData().getPassenger_name());
                    phone_num = orderDetail.getData().getPassenger_phone();
                    // When the saved work_type is "2" the time comes from the "time" intent extra.
                    // Otherwise is_book "0" shows addtime and any other value shows book_time,
                    // both through getTodayOrYesterday.
                    if ("2".equals(PrefUtils.getString(this, "work_type", "")))//驾驶员类型
                    {
                        tv_time.setText(getIntent().getStringExtra("time"));
                    }
                    else
                    {//下单时间
                        if ("0".equals(orderDetail.getData().getIs_book()))
                        {//0，即时；1，预约。
                            tv_time.setText(DateFormatterUtils.getTodayOrYesterday(orderDetail.getData().getAddtime()));
                        }
                        else
                        {
                            tv_time.setText(DateFormatterUtils.getTodayOrYesterday(orderDetail.getData().getBook_time()));
                        }
                    }
                    tv_start_addr.setText(orderDetail.getData().getDeparture());
                    tv_end_addr.setText(orderDetail.getData().getDestination());

                    // Departure coordinates are read in every status: setOrderUI and the
                    // navigation buttons parse them in status 2 and 3.
                    dep_longitude = orderDetail.getData().getDep_longitude();
                    dep_latitude = orderDetail.getData().getDep_latitude();
                    // In status "2" the price is hidden and the cancel entry is shown.
                    if ("2".equals(status))
                    {//已接直接去出发地
                        tv_price.setVisibility(View.GONE);

                        rl_pop.setVisibility(View.VISIBLE);
                    }
                    // In status "4" the destination and track fields are loaded and the 30-second
                    // amount refresh starts. sendHandlerEveryMin creates the Timer only once, so a
                    // repeated detail load does not add a second one.
                    if ("4".equals(status))
                    {
                        //开始行程
                        des_longitude = orderDetail.getData().getDes_longitude();
                        des_latitude = orderDetail.getData().getDes_latitude();
                        //开始定时刷新订单金额
                        sendHandlerEveryMin();
                        rl_pop.setVisibility(View.INVISIBLE);
                        tv_end_addr.setText(orderDetail.getData().getDestination());
                        key = orderDetail.getData().getKey();
                        sid = orderDetail.getData().getSid();
                        tid = orderDetail.getData().getTid();
                        trid = orderDetail.getData().getTrid();
                        // Only whether key is present is logged, not its value.
                        Log.e("test", "key=" + (TextUtils.isEmpty(key) ? "" : "***"));
                        Log.e("test", "sid=" + sid);
                        Log.e("test", "tid=" + tid);
                        Log.e("test", "trid=" + trid);
                        PrefUtils.setString(this, "key", key);
                        PrefUtils.setInt(this, "sid", sid);
                        PrefUtils.setInt(this, "tid", tid);
                        PrefUtils.setInt(this, "trid", trid);
                    }
                    // A second pass on the status sets the views that differ per stage: status "3"
                    // shows the cancel entry and status "4" shows the total amount in 元.
                    if ("2".equals(status))
                    {//已接直接去出发地
                    }
                    else if ("3".equals(status))
                    {//已到达
                        rl_pop.setVisibility(View.VISIBLE);
                    }
                    else if ("4".equals(status))
                    {//开始行程
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText(orderDetail.getData().getTotal_amount() + "元");
                    }
                    // Called last because it reads orderDetail and the coordinates set above.
                    setOrderUI(status);
                }
                break;
            case Connect.DEPARTURE_CONFIRM://到达确认
                if (getCode(result) == 1)
                {
                    // A confirmed arrival at the departure point changes the order's status, so
                    // the detail is fetched again and that callback redraws the screen.
                    Connect.getOrderDetail(this, order_id, this);
                }
                else
                {
                    getCode(result);
                }
                break;
            case Connect.GET_PASSENGER://接到乘客
                if (getCode(result) == 1)
                {
                    Connect.getOrderDetail(this, order_id, this);
                }
                else
                {
                    getCode(result);
                }
                break;
            // Only the amount is taken from this response; the other fields and status are left as
            // they are.
            case Connect.GET_ORDER_DETAIL_AMOUNT://订单价格
                if (getCode(result) == 1)
                {
                    OrderDetail orderAmount = new Gson().fromJson(result, OrderDetail.class);
                    //开始行程
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText(orderAmount.getData().getTotal_amount() + "元");
                }
                break;
            case Connect.ARRIVE_CONFIRM://已到目的地
                if (getCode(result) == 1)
                {
                    // Writes status "5" locally, opens the fee confirmation for this order and
                    // closes the map.
                    PrefUtils.setString(this, "status", "5");//状态已改变
                    startActivity(new Intent(this, OrderFeeConfirmActivity.class).putExtra("order_id", order_id));
                    finish();
                }
                break;
            case Connect.CANCEL_ORDER:
                if (getCode(result) == 1)
                {//取消成功，退出
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(String result, int requestCode)
    {

    }

    /**
     * 设置订单ui
     *
     * @param status 乘客状态：2前往，3等待上车，4开始行程
     */
    private void setOrderUI(String status)
    {
        // Status "2" plans a route from the current position to the departure point, "4" to the
        // destination, and "3" clears the map. Other values change nothing.
        if ("2".equals(status))
        {//前往
            String str = "现在去<font color='#fd7704'>" + orderDetail.getData().getDeparture() + "</font>接乘客";
            tv_title.setText(Html.fromHtml(str));

            btn_status.setText("到达乘客起点");

            // A new RouteSearch is made on every call; its result comes asynchronously to
            // onDriveRouteSearched.
            RouteSearch mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat_mine, lng_mine),
                    new LatLonPoint(
                            Double.parseDouble(dep_latitude)
                            , Double.parseDouble(dep_longitude)
                    )
            );
            // Drive mode 1 with no waypoints, no avoid areas and an empty avoid-road string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");
            //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);
            //异步路径规划驾车模式查询
        }
        else if ("3".equals(status))
        {//等待上车
            tv_title.setText("等候乘客上车");
            btn_status.setText("接到乘客");
            // Removes the route drawn for status "2"; the true argument keeps the my-location
            // marker, so the car icon stays.
            aMap.clear(true);
        }
        else if ("4".equals(status))
        {//开始行程
            String str = "送乘客去<font color='#fd7704'>" + orderDetail.getData().getDestination() + "</font>";
            tv_title.setText(Html.fromHtml(str));
            btn_status.setText("到达目的地");
            RouteSearch mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat_mine, lng_mine),
                    new LatLonPoint(Double.parseDouble(des_latitude)
                            , Double.parseDouble(des_longitude)));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");
            //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);
            //异步路径规划驾车模式查询
        }
    }

    /**
     * 地图更改位置信息回调接口。
     *
     * @param location
     */
    @Override
    public void onMyLocationChange(Location location)
    {
        // Each fix updates lat_mine/lng_mine, which the route search and navigation extras use as
        // the start point.
        Log.e("test", "location.getLatitude()" + location.getLatitude());
        lat_mine = location.getLatitude();
        lng_mine = location.getLongitude();

        //移动到当前位置
        if (is_first)
        {
            is_first = false;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
        }
        // Re-planning on each fix keeps the drawn route and distance/time label current while
        // moving; status "3" has no route.
        if ("2".equals(status) || "4".equals(status))//只有在前往或者开始行程时候刷新
        {
            setOrderUI(status);
        }


    }

    /**
     * 线路计算回调接口。
     *
     * @param driveRouteResult
     * @param rCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode)
    {
        //1000为查询成功
        if (rCode == 1000)
        {
            // AMap reports success as rCode 1000; any other code, or a null or empty path list,
            // leaves the current drawing unchanged.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null)
            {
                if (driveRouteResult.getPaths().size() > 0)
                {
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);

                    if (drivePath == null)
                    {
                        return;
                    }
                    // is_qianwang is true only in status "2" (heading to the departure point) and
                    // is passed to DrivingRouteOverlay.
                    boolean is_qianwang;
                    if ("2".equals(status))//前往起点
                    {
                        is_qianwang = true;
                    }
                    else
                    {
                        is_qianwang = false;
                    }
                    // The map is cleared before each redraw so routes from earlier fixes don't
                    // pile up; the location marker is kept.
                    aMap.clear(true);

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            MapActivity.this,
                            aMap,
                            is_qianwang,
                            drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(),
                            null);

                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    // Route node icons and traffic colouring are turned off before the route is
                    // added.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    markers = aMap.getMapScreenMarkers();

                    // Distance becomes kilometres and duration whole minutes: 2400 m and 150 s
                    // give 2.4 and 2.
                    handlerCarWindowUi(drivePath.getDistance() / 1000, (int) (drivePath.getDuration() / 60));
                }
            }
        }
    }

    private void handlerCarWindowUi(float distance, int duration)
    {
        // One decimal place, e.g. 2.4f becomes "2.4"; the string is stored as the marker title.
        DecimalFormat df = new DecimalFormat("0.0");
        String juli = df.format(distance);

        if ("2".equals(status) || "4".equals(status))
        {
            // Integer division rounds short trips to 0 minutes; with a 45 s duration and a
            // non-zero distance the snippet is "1", not "0".
            if (distance > 0 && duration == 0)
            {//不足一分钟按1分钟显示
                markers.get(0).setSnippet(1 + "");
            }
            else
            {
                markers.get(0).setSnippet(duration + "");
            }

            //前方某公里
            markers.get(0).setTitle(juli);
            // Showing the window makes AMap call getInfoWindow, which builds the view from this
            // title and snippet.
            markers.get(0).showInfoWindow();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i)
    {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i)
    {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i)
    {

    }

    /*直接返回null，则使用默认窗口*/
    @Override
    public View getInfoWindow(Marker marker)
    {
        // Snippet holds the minutes and title the kilometres, both set by handlerCarWindowUi.
        String snippet = marker.getSnippet();//预计分钟数
        String title = marker.getTitle();//公里数
        // Returning null lets AMap use its default window for markers without these values.
        if (TextUtils.isEmpty(snippet) && TextUtils.isEmpty(title))
        {
            return null;
        }
        View infoWindow = LayoutInflater.from(MapActivity.this).inflate(
                R.layout.marker_info_window, null);
        TextView tv_car = infoWindow.findViewById(R.id.tv_car);//车
        TextView tv_juli = infoWindow.findViewById(R.id.tv_juli);//距离
        /* 设置标题内容 */
        if (!TextUtils.isEmpty(title))
        {
            // In status "2" the text names the distance to the passenger and in status "4" the
            // distance to the destination; the numbers are wrapped in an orange font tag for
            // Html.fromHtml.
            if ("2".equals(status))
            {
                String str = "距乘客<";
                String str2 = "font color='#fd7704'>";
                String str3 = str + str2 + title + "</font>公里" + "<" + str2;
                tv_juli.setText(Html.fromHtml(str3));

                String str4 = "预计<";
                String str5 = "分钟<";
                String str6 = str4 + str2 + snippet + "</font>" + str5 + str2;
                tv_car.setText(Html.fromHtml(str6));
            }
            else if ("4".equals(status))
            {
                String str5 = "离终点<";
                String str2 = "font color='#fd7704'>";
                String str3 = str5 + str2 + title + "</font>公里" + "<" + str2;
                tv_juli.setText(Html.fromHtml(str3));

                String str = "预计离终点<";
                String str4 = "分钟<";
                String str6 = str + str2 + snippet + "</font>" + str4 + str2;
                tv_car.setText(Html.fromHtml(str6));
            }
        }
        else
        {
            // Without a title the time line is hidden and the distance line keeps its layout text.
            tv_car.setVisibility(View.GONE);
        }
        return infoWindow;

    }

    /*InfoWindowAdapter返回的value值*/
    @Override
    public View getInfoContents(Marker marker)
    {
        // Only called when getInfoWindow returns null; returning null here keeps AMap's default
        // content.
        return null;
    }

    private void sendHandlerEveryMin()
    {
        // The timer check makes the call idempotent; onDestroy cancels the timer and nulls it.
        if (timer == null)
        {//只有为空才能执行初始化
            timer = new Timer();
            task = new TimerTask()
            {
                @Override
                public void run()
                {
                    Message message = new Message();
                    message.what = 1;
                    // TimerTask.run executes on the Timer's background thread, so the request is
                    // passed to the main-thread handler and not made from here.
                    handler.sendMessage(message);
                }
            };
            // The first run is immediate (delay 0), then every 30 000 ms.
            timer.schedule(task, 0, 30 * 1000);
        }
    }


    /**
     * 服务器推送消息(订单消息，用户确认消息)
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushEvent event)
    {
        // Sticky, so the last JpushEvent posted before registration is delivered once register is
        // called in onCreate. Type "2" closes the screen and type "4" reloads the detail, both
        // only when the event's order id matches this order.
        if ("2".equals(event.getType()))
        {//用户取消了订单。
            if (order_id.equals(event.getOrder_id()))
            {
                ToastUtils.showShort(this, "用户取消了订单");
                finish();
            }
        }
        else if ("4".equals(event.getType()))
        {//更改订单
            if (order_id.equals(event.getOrder_id()))
            {
                // A reloaded detail goes through GET_ORDER_DETAIL in onSuccess, which refreshes
                // the panel, status and route.
                isGenggai = true;
                Connect.getOrderDetail(this, order_id, this);
            }
        }
    }

    /**
     * 轨迹上传状态回调
     *
     * @param uploadTrackPointsEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpload(String uploadTrackPointsEvent)
    {
        // Receives every String posted on the default EventBus; strings other than these two are
        // ignored.
        if ("upload_over".equals(uploadTrackPointsEvent))
        {
            is_upload_over = true;
            Log.e("test", "可以点");
        }
        else if ("upload_ing".equals(uploadTrackPointsEvent))
        {
            is_upload_over = false;
            Log.e("test", "不可以点");
        }
    }
}
