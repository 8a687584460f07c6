/*
 * Drives a driver's order screens end to end through AppTestBase helpers, against the server the
 * app's own client talks to. Most tests place a GPS fix, sign a driver in, open an order row from
 * a list and follow the screen it starts, asserting view texts and finally the server's copy of
 * the order through order(). Rows are found by exact text after a forced layout, and taps climb to
 * the nearest clickable ancestor. Dialogs are reached through the window's decor view and popups
 * through Robolectric's latest popup. Replies arrive asynchronously on the main looper, so checks
 * wait with waitUntil rather than read at once.
 */
package com.selletec.shenmadriver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.MineActivity;
import com.selletec.shenmadriver.activity.MyOrderActivity;
import com.selletec.shenmadriver.activity.NavigationActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.activity.PingCheListActivity;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An accepted order driven on the map, navigation, fee confirmation, order detail, carpool list. */
public class TripTest extends AppTestBase {

    // ---------------------------------------------------------------- map

    @Test
    public void acceptedOrderIsDrivenFromPickupToFeeConfirm() {
        placeDriver(30.2400, 120.1640);
        MapActivity map = openFromOngoing(signIn("13800000007"), "湖滨银泰", MapActivity.class);
        // The status button gets its first label only after the order has loaded, so each step
        // waits for the label before asserting the other texts.
        waitUntil(() -> text(map, R.id.btn_status).equals("到达乘客起点"));
        assertEquals("许先生", text(map, R.id.tv_user_name));
        assertTrue(text(map, R.id.tv_time).startsWith("今天 "));
        assertEquals("现在去湖滨银泰接乘客", text(map, R.id.tv_title));
        assertEquals("杭州植物园", text(map, R.id.tv_end_addr));

        // Each tap sends one step; the relabelled button is the signal that the step went through
        // before the title is checked.
        tap(map, R.id.btn_status);
        waitUntil(() -> text(map, R.id.btn_status).equals("接到乘客"));
        assertEquals("等候乘客上车", text(map, R.id.tv_title));

        tap(map, R.id.btn_status);
        waitUntil(() -> text(map, R.id.btn_status).equals("到达目的地"));
        assertEquals("送乘客去杭州植物园", text(map, R.id.tv_title));
        // The pattern accepts exactly 10.00元 or 10.50元; the failure message shows the actual price
        // text.
        assertTrue(text(map, R.id.tv_price), text(map, R.id.tv_price).matches("10\\.[05]0元"));
        Context app = RuntimeEnvironment.getApplication();
        // By the time the passenger is aboard, preferences hold key and trid with exactly these
        // values.
        assertEquals("stub-track-key", PrefUtils.getString(app, "key", ""));
        assertEquals(301, PrefUtils.getInt(app, "trid", 0));

        tap(map, R.id.btn_status);
        // The arrival tap opens a DialogPlus confirmation inside the map's window; confirming it
        // is what starts fee confirmation.
        tapIn(map, R.id.btn_okn);
        OrderFeeConfirmActivity fee = next(map, OrderFeeConfirmActivity.class);
        // The map screen finishes itself when it hands over to fee confirmation, so going back
        // does not return to it.
        assertTrue(map.isFinishing());
        waitUntil(() -> text(fee, R.id.tv_user_name).equals("许先生"));
    }

    @Test
    public void pickupScreenDrawsRouteCallsFoldsAndCancels() {
        placeDriver(30.2400, 120.1640);
        MainActivity main = signIn("13800000007");
        MapActivity map = openFromOngoing(main, "湖滨银泰", MapActivity.class);
        // Two markers are expected: the driver's fix at index 0 and the pickup at index 1, whose
        // latitudes differ by 0.018°.
        waitUntil(() -> markers(map).size() == 2);
        assertEquals(30.2400, markers(map).get(0).getPosition().latitude, 1e-9);
        assertEquals(30.2580, markers(map).get(1).getPosition().latitude, 1e-9);

        // ACTION_DIAL only opens the dialer prefilled with the passenger's number; no call is
        // placed.
        tap(map, R.id.iv_call);
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000301", dial.getDataString());

        // One icon toggles both panels: the first tap hides the bottom panel and shows the top bar
        // with the down arrow, the second restores both with the up arrow.
        tap(map, R.id.iv_zhankai_or_shouqi);
        assertEquals(View.GONE, map.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_top_nav).getVisibility());
        assertTrue(shows(map, R.id.iv_zhankai_or_shouqi, R.mipmap.control_down));
        tap(map, R.id.iv_zhankai_or_shouqi);
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.rl_top_nav).getVisibility());
        assertTrue(shows(map, R.id.iv_zhankai_or_shouqi, R.mipmap.control_up));

        // Cancelling from the pickup screen closes the popup, finishes the map and leaves order
        // 301 at status 0 on the server.
        PopupWindow pop = cancelPopup(map);
        pop.getContentView().findViewById(R.id.rl_cancel).performClick();
        assertFalse(pop.isShowing());
        waitUntil(map::isFinishing);
        assertEquals("0", order(main, "301").get("status").getAsString());
    }

    // ---------------------------------------------------------------- navigation

    @Test
    public void navigationRoutesToPickupAndStartsGpsUntilCancelled() {
        placeDriver(30.2450, 120.1480);
        MapActivity map = openFromOngoing(signIn("13800000007"), "宝石山", MapActivity.class);
        waitUntil(() -> text(map, R.id.btn_status).equals("接到乘客"));
        tap(map, R.id.rl_bottom_nav);
        NavigationActivity nav = next(map, NavigationActivity.class);
        AMapNavi navi = AMapNavi.getInstance(nav);
        // naviStarted and routeLength are read by reflection because no accessor is used. Trace of
        // the expected length: 0.018° × about 111,195 m per degree of latitude = 2001.5 m, and the
        // delta of 1 absorbs rounding.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(navi, "naviStarted"));
        // 0.018° of latitude from the driver to the pickup of 302
        assertEquals(2001.5, ReflectionHelpers.<Float>getField(navi, "routeLength"), 1);

        // A push whose extra names type 2 and order 302 is delivered as the message broadcast;
        // navigation must close and show the cancellation toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"order_id\":\"302\"}"));
        waitUntil(nav::isFinishing);
        assertEquals("用户取消了订单", toast());
    }

    // ---------------------------------------------------------------- fee confirm

    @Test
    public void feeConfirmSendsExtraFeeAndNote() {
        MainActivity main = signIn("13800000007");
        OrderFeeConfirmActivity fee = openFromOngoing(main, "六和塔", OrderFeeConfirmActivity.class);
        // Fee data arrives asynchronously, so the passenger name serves as the sign that every fee
        // field is filled.
        waitUntil(() -> text(fee, R.id.tv_user_name).equals("施女士"));
        // 8.6 km and 30 minutes on trip
        assertEquals("46.50", text(fee, R.id.tv_price));
        // Trace of the total: start 10.00 + mileage 21.50 (8.60 km × 2.50) + time 15.00 (30 min ×
        // 0.50) + extra 0.00 = 46.50.
        assertEquals("10.00元", text(fee, R.id.tv_qibujia));
        assertEquals("里程(8.60公里)", text(fee, R.id.tv_licheng));
        assertEquals("21.50元", text(fee, R.id.tv_lichengjia));
        assertEquals("时长费(30分钟)", text(fee, R.id.tv_shichang));
        assertEquals("15.00元", text(fee, R.id.tv_shichangjia));
        assertEquals("0.00元", text(fee, R.id.tv_xiaofei));
        tap(fee, R.id.iv_call);
        assertEquals("tel:13900000304", shadowOf(fee).getNextStartedActivity().getDataString());

        // The extra-fee field starts at 0.00. Typing 05.678 yields 5.67, so the leading zero is
        // dropped and the third decimal is cut, not rounded (rounding would give 5.68).
        assertEquals("0.00", text(fee, R.id.et_other_price));
        type(fee, R.id.et_other_price, "05.678");
        assertEquals("5.67", text(fee, R.id.et_other_price));
        type(fee, R.id.et_beizhu, "高速费");
        // Collecting opens a DialogPlus confirmation; the wait is for its button to be attached to
        // the window before tapping it.
        tap(fee, R.id.btn_shoukuan);
        waitUntil(() -> fee.getWindow().getDecorView().findViewById(R.id.btn_ok) != null);
        tapIn(fee, R.id.btn_ok);
        assertTrue(fee.isFinishing());

        // The server total is 46.50 + 5.67 = 52.17, so the extra fee is added to the fare; the
        // order also moves to status 6 with the typed note.
        JsonObject order = order(main, "304");
        assertEquals("6", order.get("status").getAsString());
        assertEquals("高速费", order.get("other_fee_remark").getAsString());
        assertEquals("52.17", order.get("total_amount").getAsString());
    }

    // ---------------------------------------------------------------- order detail

    @Test
    public void orderDetailShowsPaymentStateRatingFeesAndCall() {
        // The order list has two fragment pages: page 0 holds the unpaid order and page 1 the paid
        // ones.
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_my_order);
        MyOrderActivity orders = next(mine, MyOrderActivity.class);

        OrderDetailActivity unpaid = openRow(orders, page(orders, 0), "西湖文化广场", OrderDetailActivity.class);
        waitUntil(() -> text(unpaid, R.id.tv_zhifu_status).equals("未支付"));
        // Unpaid status is drawn in color_red, and the rating block stays gone while the order has
        // no rating.
        assertEquals(unpaid.getResources().getColor(R.color.color_red), ((TextView) unpaid.findViewById(R.id.tv_zhifu_status)).getCurrentTextColor());
        assertEquals("34.75", text(unpaid, R.id.tv_price));
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_pingjia).getVisibility());

        OrderDetailActivity paid = openRow(orders, page(orders, 1), "武林广场", OrderDetailActivity.class);
        waitUntil(() -> text(paid, R.id.tv_zhifu_status).equals("已支付"));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_pingjia).getVisibility());

        // Only the rated order shows the rating block, with its 4.5 stars, comment and two tags.
        OrderDetailActivity rated = openRow(orders, page(orders, 1), "南宋御街", OrderDetailActivity.class);
        waitUntil(() -> text(rated, R.id.tv_zhifu_status).equals("已支付"));
        assertEquals(View.VISIBLE, rated.findViewById(R.id.ll_pingjia).getVisibility());
        assertEquals(4.5f, ((RatingBar) rated.findViewById(R.id.star_rating)).getRating(), 0);
        assertEquals("路线熟悉", text(rated, R.id.et_beizhu));
        TagFlowLayout tags = rated.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());
        // Each tag's text sits in the tv_content child of the tag view; index 1 is the second tag.
        assertEquals("驾驶平稳", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        // The fee breakdown opens as a dialog in the same window, so its views are looked up
        // through the decor view; after OK they are no longer found there.
        tap(rated, R.id.ll_mingxi);
        View dialog = rated.getWindow().getDecorView();
        assertEquals("里程(3.20公里)", ((TextView) dialog.findViewById(R.id.tv_lichengfei)).getText().toString());
        assertEquals("时长(15分钟)", ((TextView) dialog.findViewById(R.id.tv_shichangfei)).getText().toString());
        assertEquals("25.50元", ((TextView) dialog.findViewById(R.id.tv_zongji)).getText().toString());
        tapIn(rated, R.id.btn_ok);
        assertTrue(dialog.findViewById(R.id.tv_zongji) == null);

        tap(rated, R.id.iv_call);
        assertEquals("tel:13900000406", shadowOf(rated).getNextStartedActivity().getDataString());
    }

    // ---------------------------------------------------------------- carpool list

    @Test
    public void carpoolListOpensEachRowByStatus() {
        // The fix is placed before the list opens so that the map opened later starts from it.
        placeDriver(30.2906, 120.2126);
        PingCheListActivity list = openFromOngoing(signIn("13800000006"), "杭州武林广场", PingCheListActivity.class);
        View rows = list.findViewById(R.id.xrv_list);
        waitUntil(() -> find(rows, "潘先生") != null && find(rows, "葛女士") != null);
        assertTrue(find(rows, "今天 07:30") != null && find(rows, "绍兴柯桥") != null);
        assertTrue(find(rows, "前往目的地") != null && find(rows, "待支付") != null);

        // The row that opens order detail and the in-trip row that opens the map show that the
        // target screen follows each order's status.
        OrderDetailActivity detail = openRow(list, rows, "葛女士", OrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_user_name).equals("葛女士"));

        MapActivity map = openRow(list, rows, "潘先生", MapActivity.class);
        waitUntil(() -> text(map, R.id.btn_status).equals("到达目的地"));
        assertEquals("今天 07:30", text(map, R.id.tv_time));
        tap(map, R.id.btn_status);
        tapIn(map, R.id.btn_okn);
        next(map, OrderFeeConfirmActivity.class);

        // back on the list, it reloads: 潘先生 has arrived
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitUntil(() -> find(rows, "到达目的地") != null);
        // After arrival, the same row opens fee confirmation instead of the map.
        openRow(list, rows, "潘先生", OrderFeeConfirmActivity.class);
    }

    // ---------------------------------------------------------------- rules

    /** Two screens of one order: the one left behind can neither repeat a step nor cancel a trip. */
    @Test
    public void stepOrCancelOutOfOrderIsRefused() {
        // Two map screens of order 302 are opened, and both must show the same status before
        // either acts.
        MainActivity main = signIn("13800000007");
        MapActivity first = openFromOngoing(main, "宝石山", MapActivity.class);
        MapActivity stale = openFromOngoing(main, "宝石山", MapActivity.class);
        waitUntil(() -> text(stale, R.id.btn_status).equals("接到乘客") && text(first, R.id.btn_status).equals("接到乘客"));

        // The first screen moves the order on; once the passenger is aboard, its cancel entry
        // rl_pop turns invisible.
        tap(first, R.id.btn_status);
        waitUntil(() -> text(first, R.id.btn_status).equals("到达目的地"));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.rl_pop).getVisibility());

        // The stale screen still sends the old step; the refusal arrives as a toast, and its
        // button keeps the old label.
        tap(stale, R.id.btn_status);
        waitUntil(() -> "订单状态已改变".equals(toast()));
        assertEquals("接到乘客", text(stale, R.id.btn_status));

        cancelPopup(stale).getContentView().findViewById(R.id.rl_cancel).performClick();
        waitUntil(() -> "当前状态不能取消订单".equals(toast()));
        assertFalse(stale.isFinishing());
        // The server keeps status 4 from the first screen's step, so neither refused request
        // changed the order.
        assertEquals("4", order(main, "302").get("status").getAsString());
    }

    /** The route's info window: km and minutes to the passenger (2) or to the destination (4). */
    @Test
    public void infoWindowTellsDistanceAndMinutes() {
        placeDriver(30.2400, 120.1640);
        MainActivity main = signIn("13800000007");
        MapActivity pickup = openFromOngoing(main, "湖滨银泰", MapActivity.class);
        // window() returns null until a marker and its info window exist, so this waits for both.
        waitUntil(() -> window(pickup, R.id.tv_car) != null);
        // The 2001.5 m from the driver to the pickup shows as 2.0 km with one decimal.
        assertEquals("距乘客2.0公里", window(pickup, R.id.tv_juli));
        assertEquals("预计3分钟", window(pickup, R.id.tv_car));

        // 0.0018° from the destination of 303: 0.2 km, under a minute shows as 1
        placeDriver(30.2699, 120.1637);
        // For an order already under way, the window measures to the destination instead of the
        // pickup and uses a different prefix.
        MapActivity trip = openFromOngoing(main, "灵隐寺", MapActivity.class);
        waitUntil(() -> window(trip, R.id.tv_car) != null);
        assertEquals("离终点0.2公里", window(trip, R.id.tv_juli));
        assertEquals("预计离终点1分钟", window(trip, R.id.tv_car));
    }

    // ---------------------------------------------------------------- helpers

    /** A last known GPS position, which the map reports first. */
    private static void placeDriver(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow returns this fix from getLastKnownLocation for the
        // GPS provider only.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens the ongoing tab of the main screen and taps the row showing the text. */
    private static <T extends Activity> T openFromOngoing(MainActivity main, String rowText, Class<T> expected) {
        // Tapping the ongoing tab fills fl_contanier, which is then searched for the row.
        tap(main, R.id.rl_ongoing_order);
        return openRow(main, main.findViewById(R.id.fl_contanier), rowText, expected);
    }

    /** Waits for a row showing the text in the list, taps it and opens the screen it starts. */
    private static <T extends Activity> T openRow(Activity from, View list, String rowText, Class<T> expected) {
        waitUntil(() -> find(list, rowText) != null);
        View view = find(list, rowText);
        // The matched text view usually has no listener of its own, so parents are climbed to the
        // row that has one; this needs such an ancestor to exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, so the started intent is recorded before next
        // reads it.
        ShadowLooper.idleMainLooper();
        return next(from, expected);
    }

    private static View page(FragmentActivity activity, int index) {
        // The index follows the order in which the support fragment manager lists the pages, and
        // the chosen fragment's view must already be created.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView();
    }

    /** Taps a view of a dialog that DialogPlus put in the activity's window. */
    private static void tapIn(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        // performClick returns true only when a listener ran, so a view that is found but not
        // clickable also fails, with its id in the message.
        assertTrue("no view " + id, view != null && view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow cancelPopup(MapActivity map) {
        tap(map, R.id.rl_pop);
        // getLatestPopupWindow gives the most recently shown popup, which is the one the rl_pop
        // tap just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    private static List<Marker> markers(MapActivity map) {
        // Markers are read from the map inside the map view, in the order getMapScreenMarkers
        // lists them.
        return ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers();
    }

    /** A text of the info window shown on the route's first marker, null while none is shown. */
    private static String window(MapActivity map, int id) {
        List<Marker> markers = markers(map);
        // Only the first marker is checked for an info window.
        View window = markers.isEmpty() ? null : markers.get(0).getInfoWindowView();
        return window == null ? null : ((TextView) window.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, int id, int drawable) {
        // Drawables loaded from the same resource share one ConstantState, so an identity
        // comparison tells which mipmap the ImageView shows.
        return ((ImageView) activity.findViewById(id)).getDrawable().getConstantState()
                == activity.getResources().getDrawable(drawable).getConstantState();
    }

    /** The order as the server now has it, asked through the app's own client. */
    private static JsonObject order(Activity context, String id) {
        // A one-slot array lets the anonymous callback hand the reply back to this method.
        String[] reply = new String[1];
        Connect.getOrderDetail(context, id, new MyHttpUtils.MyHttpCallback() {
            @Override
            public void onSuccess(String result, int requestCode) {
                reply[0] = result;
            }

            @Override
            public void onError(String result, int requestCode) {
                // An error reply fills the slot too, so the wait ends on either outcome.
                reply[0] = result;
            }
        });
        waitUntil(() -> reply[0] != null);
        // Only the data object of the reply is returned; callers read fields such as status from
        // it.
        return new JsonParser().parse(reply[0]).getAsJsonObject().getAsJsonObject("data");
    }

    /** The first text view under root showing the text; lays root out first so that lists bind their rows. */
    private static TextView find(View root, String text) {
        // The tree is measured and laid out on every call, so rows that loaded since the previous
        // call are bound before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return search(root, text);
    }

    private static TextView search(View view, String text) {
        // Matching compares the whole text exactly; the depth-first walk returns the earliest
        // match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells waitUntil callers that no view shows the text yet.
        return null;
    }
}
