/*
 * Drives the driver app's main screen end to end under Robolectric: each test signs in, acts
 * through taps, simulated GPS fixes, connectivity changes and push broadcasts, then checks views,
 * saved preferences, started activities and the stub server's log. The private helpers wrap the
 * repeated steps: finding a fragment's list and its laid-out rows, locating the two kinds of
 * dialog, forging location and network events, and calling the server directly as a second client.
 * The tests share one piece of state, the log offset taken before each test, so the upload checks
 * see only their own test's lines.
 */
package com.selletec.shenmadriver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.NavigationActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.activity.PingCheListActivity;
import com.selletec.shenmadriver.bean.PointList;
import com.selletec.shenmadriver.fragment.NearbyOrderFragment;
import com.selletec.shenmadriver.fragment.OngoingOrderFragment;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its nearby and ongoing order lists, location and track, push messages. */
public class MainScreenTest extends AppTestBase {

    /**
     * Index in the stub server's log where the current test begins; the log outlives single tests,
     * so uploads() reads only from this index on.
     */
    private static int logStart;

    @Before
    public void markLog() {
        // Taken before every test, so each test's slice starts after everything earlier tests
        // wrote.
        logStart = stubserver.StubServer.log().size();
    }

    @Test
    public void goOnlineAsTaxiOrCarpoolAndOffline() {
        MainActivity main = signIn("13800000005");
        // Before going online the driver count reads 36 and the nearby list holds 4 orders;
        // tapping btn_taxi_chuche empties that list at once, which is why the count of 0 is
        // checked without a wait.
        waitUntil(() -> "36".equals(text(main, R.id.tv_online_jiedan_count)));
        RecyclerView nearby = list(main, NearbyOrderFragment.class);
        waitUntil(() -> nearby.getAdapter().getItemCount() == 4);
        assertShown(main, R.id.rl_outline, R.id.ll_chuche);

        tap(main, R.id.btn_taxi_chuche);
        assertEquals(0, nearby.getAdapter().getItemCount());
        waitUntil(() -> shown(main, R.id.fl_contanier));
        assertShown(main, R.id.ll_tab, R.id.btn_shouche);
        assertFalse(shown(main, R.id.rl_outline) || shown(main, R.id.ll_chuche) || shown(main, R.id.rl_choose));
        // Taxi mode stores is_work 1 and work_type 1, going offline sets is_work back to 0, and
        // carpool mode stores work_type 2 and starts the route label at zero routes.
        assertEquals("1/1", pref("is_work") + "/" + pref("work_type"));

        tap(main, R.id.btn_shouche);
        waitUntil(() -> shown(main, R.id.rl_outline));
        assertFalse(shown(main, R.id.fl_contanier) || shown(main, R.id.ll_tab) || shown(main, R.id.btn_shouche));
        assertEquals("0", pref("is_work"));

        tap(main, R.id.btn_pingche_chuche);
        waitUntil(() -> shown(main, R.id.rl_choose));
        assertShown(main, R.id.fl_contanier, R.id.ll_tab);
        assertEquals("1/2", pref("is_work") + "/" + pref("work_type"));
        assertEquals("已筛选0条路线", text(main, R.id.tv_luxian));
    }

    @Test
    public void carpoolRoutesFilterTheNearbyList() {
        MainActivity main = signIn("13800000006");
        View dialog = openRoutes(main);
        RecyclerView routes = dialog.findViewById(R.id.xrv_list);
        waitUntil(() -> routes.getAdapter().getItemCount() == 3);
        // Rows 1 and 2 are checked, confirming sets the label to 2 routes, and a refresh of the
        // nearby list then keeps just the 2 orders on those routes.
        tapView(row(routes, 1));
        tapView(row(routes, 2));
        assertTrue(((CheckBox) row(routes, 2).findViewById(R.id.cb_agreement)).isChecked());
        tapView(dialog.findViewById(R.id.btn_queding));
        assertEquals("已筛选2条路线", text(main, R.id.tv_luxian));

        RecyclerView nearby = list(main, NearbyOrderFragment.class);
        ((XRecyclerView) nearby).refresh();
        waitUntil(() -> nearby.getAdapter().getItemCount() == 2);
        assertEquals("武林广场地铁站", text(row(nearby, 0), R.id.tv_start_address));
        assertEquals("杭州武林广场-绍兴柯桥", text(row(nearby, 0), R.id.tv_xianlu));
        assertEquals("断桥", text(row(nearby, 1), R.id.tv_start_address));
    }

    @Test
    public void routeTextFiltersByEitherAddress() {
        MainActivity main = signIn("13800000006");
        View dialog = openRoutes(main);
        RecyclerView routes = dialog.findViewById(R.id.xrv_list);
        TextView query = dialog.findViewById(R.id.et_line);
        // The query matches either end of a route: the first term finds 1 route, the second all 3,
        // the third 1.
        query.setText("机场");
        waitUntil(() -> routes.getAdapter().getItemCount() == 1);
        query.setText("杭州");
        waitUntil(() -> routes.getAdapter().getItemCount() == 3);
        query.setText("嘉兴");
        waitUntil(() -> routes.getAdapter().getItemCount() == 1);
        // the route shown is the one checked
        tapView(row(routes, 0));
        assertTrue(((CheckBox) row(routes, 0).findViewById(R.id.cb_agreement)).isChecked());
        // A query of a single space lists all 3 routes again, and row 0 of the full list is
        // unchecked, so the checked route sits lower in it.
        query.setText(" ");
        waitUntil(() -> routes.getAdapter().getItemCount() == 3);
        assertFalse(((CheckBox) row(routes, 0).findViewById(R.id.cb_agreement)).isChecked());
        query.setText("嘉兴");
        // Cancelling with the third term typed keeps the one checked route: the label shows 1 and
        // NearbyOrderFragment.line_id holds "3".
        tapView(dialog.findViewById(R.id.rl_cancel));
        assertEquals("已筛选1条路线", text(main, R.id.tv_luxian));
        assertEquals("3", NearbyOrderFragment.line_id);
        // opened again, its search box empty: every route is listed
        waitUntil(() -> main.findViewById(R.id.et_line) == null);
        RecyclerView again = openRoutes(main).findViewById(R.id.xrv_list);
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
    }

    @Test
    public void fixesAreSentAndTrackedOnATrip() throws Exception {
        MainActivity main = signIn("13800000007");
        openTrip(main, 2);
        for (int i = 1; i <= 5; i++) {
            // Order 303 gets five fixes 5 s apart; they go up as one upload of 5 points tagged
            // with sid, tid and trid, and the point preference is left empty.
            fix(i, 30.2410, 120.1010);
        }
        waitUntil(() -> uploads().size() == 1);
        assertEquals("track upload sid=1001 tid=7 trid=303: 5 points", uploads().get(0));
        assertEquals("", pref("point"));
        // The server's record of order 303 is read through call, as another client would, and its
        // distanceToDriver field reads 0.0.
        String detail = call("get_order_detail", "token", pref("token"), "order_id", "303");
        assertTrue(detail, detail.contains("\"distanceToDriver\":\"0.0\""));
        // a batch the track server fails comes back and goes with the next fix
        stubserver.StubServer.down = true;
        for (int i = 6; i <= 10; i++) {
            fix(i, 30.2410, 120.1010);
        }
        // With the server down, the batch of fixes 6 to 10 fails and lands in the point
        // preference; the wait ends once that preference is non-empty.
        waitUntil(() -> !"".equals(pref("point")));
        stubserver.StubServer.down = false;
        // Fix 11 goes with the 5 stored points: 5 + 1 = 6 in the second upload.
        fix(11, 30.2410, 120.1010);
        waitUntil(() -> uploads().size() == 2);
        assertEquals("track upload sid=1001 tid=7 trid=303: 6 points", uploads().get(1));
    }

    @Test
    public void trackPointsWaitForTheNetworkAndGoInBatches() {
        List<PointList.DataBean> saved = new ArrayList<>();
        for (int i = 0; i < 248; i++) {
            saved.add(new PointList.DataBean(i, "120.1,30.2"));
        }
        // left by an earlier run
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "point", "{\"data\":" + saved + "}");
        MainActivity main = signIn("13800000007");
        openTrip(main, 2);
        // Dropping the network shows the no-network toast; fix 1 arrives offline and fix 2 after
        // the network returns.
        network(false);
        assertEquals("当前无网络", toast());
        fix(1, 30.2410, 120.1010);
        network(true);
        fix(2, 30.2411, 120.1011);
        waitUntil(() -> uploads().size() == 3);
        // 248 stored + 2 new = 250 points, sent as three uploads of 100, 100 and 50; counts()
        // sorts them, so the order of uploads does not matter.
        assertEquals("[50, 100, 100]", counts());

        network(false);
        for (int i = 3; i <= 7; i++) {
            fix(i, 30.2411, 120.1011);
        }
        network(true);
        fix(8, 30.2412, 120.1012);
        waitUntil(() -> uploads().size() == 4);
        // Five fixes offline and one after the network returns make 6 points in a fourth upload,
        // sorted to the front.
        assertEquals("[6, 50, 100, 100]", counts());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        signIn("13800000005");
        // The update dialog appears after sign-in with no tap, so the test waits for the newest
        // AlertDialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
        assertEquals("1.修复已知问题\n2.优化抢单体验", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void driverInfoComesOnResume() {
        MainActivity main = signIn("13800000005");
        waitUntil(() -> "36".equals(text(main, R.id.tv_online_jiedan_count)));
        // Driver info saved on resume: count_work 36, star 4.8, and is_work 0 while still offline.
        assertEquals("36/4.8/0", pref("count_work") + "/" + pref("star") + "/" + pref("is_work"));
    }

    @Test
    public void nearbyOrdersAreGrabbed() {
        MainActivity main = signIn("13800000005");
        RecyclerView nearby = online(main);
        // online() leaves 4 orders in the list, and their arrival has the fragment's mediaPlayer,
        // read by reflection, playing.
        MediaPlayer alert = ReflectionHelpers.getField(fragment(main, NearbyOrderFragment.class), "mediaPlayer");
        assertTrue(alert.isPlaying());
        // the next list's alert releases this one's player
        ((XRecyclerView) nearby).refresh();
        // The wait ends when the fragment holds a different player; the earlier one must then be
        // in the END state.
        waitUntil(() -> ReflectionHelpers.getField(fragment(main, NearbyOrderFragment.class), "mediaPlayer") != alert);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(alert).getState());
        assertEquals("实时", text(row(nearby, 0), R.id.tv_order_type));
        assertEquals("预约", text(row(nearby, 2), R.id.tv_order_type));

        // Tapping row 0 opens a DialogPlus with its start address and a distance of 0.9; grabbing
        // starts MapActivity for 101 and the list drops to 3.
        tapView(row(nearby, 0));
        assertEquals("西湖文化广场", text(dialogPlus(main), R.id.tv_start_addr));
        assertEquals("0.9", text(dialogPlus(main), R.id.tv_juli));
        tapView(dialogPlus(main).findViewById(R.id.btn_qiangdan));
        assertEquals("101", next(main, MapActivity.class).getIntent().getStringExtra("order_id"));
        waitUntil(() -> nearby.getAdapter().getItemCount() == 3);

        // the next grab while that order runs
        grab(main, nearby, 2);
        // A grab of row 2 while 101 runs brings the ongoing-order notice; its btn_chakan closes
        // the dialog and opens the map for 101 again.
        View notice = myDialog(R.id.btn_chakan);
        assertEquals("当前存在进行中的订单", text(notice, R.id.tv_content));
        tapView(notice.findViewById(R.id.btn_chakan));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("101", next(main, MapActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void grabRefusalsTellWhy() throws Exception {
        MainActivity main = signIn("13800000005");
        RecyclerView nearby = online(main);
        // 8002: a booking is taken already
        grab(main, nearby, 2);
        View notice = myDialog(R.id.btn_chakan);
        assertEquals("你已经有预约单了", text(notice, R.id.tv_content));
        tapView(notice.findViewById(R.id.btn_chakan));
        // The booking refusal's btn_chakan opens the map for the booking already held, order 401.
        assertEquals("401", next(main, MapActivity.class).getIntent().getStringExtra("order_id"));

        // 8003, 8001: another driver takes and cancels 101, then takes 102, while the list shows them
        String other = otherDriver();
        // The second account's grab and cancel go straight to the server, so the app's list still
        // shows 101 when row 0 is grabbed.
        call("grab_order", "token", other, "order_id", "101");
        call("cancel_order", "token", other, "order_id", "101");
        grab(main, nearby, 0);
        View cancelled = myDialog(R.id.btn_ok);
        // The refusal dialog shows the cancelled status with the order's start and end addresses;
        // btn_ok closes it and the list reloads to 3.
        assertEquals("已取消 西湖文化广场 杭州东站", text(cancelled, R.id.tv_status) + " "
                + text(cancelled, R.id.tv_start_addr) + " " + text(cancelled, R.id.tv_end_addr));
        tapView(cancelled.findViewById(R.id.btn_ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> nearby.getAdapter().getItemCount() == 3);
        call("grab_order", "token", other, "order_id", "102");
        grab(main, nearby, 0);
        // With 102 taken by the second account, the status reads as taken and the list drops to 2.
        assertEquals("已被抢", text(myDialog(R.id.btn_ok), R.id.tv_status));
        waitUntil(() -> nearby.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dispatchedOrderPushOffersTheOrder() {
        MainActivity main = signIn("13800000005");
        waitUntil(() -> list(main, NearbyOrderFragment.class).getAdapter().getItemCount() == 4);
        // one cancelled before the grab: the refusal names the pushed order
        push("6", "105");
        // A type 6 push for 105 opens a DialogPlus; grabbing it is refused, and the dialog's
        // addresses are the departure and destination that push() puts in every message.
        tapView(dialogPlus(main).findViewById(R.id.btn_qiangdan));
        View cancelled = myDialog(R.id.btn_ok);
        assertEquals("已取消 灵隐寺 武林广场", text(cancelled, R.id.tv_status) + " "
                + text(cancelled, R.id.tv_start_addr) + " " + text(cancelled, R.id.tv_end_addr));
        tapView(cancelled.findViewById(R.id.btn_ok));
        push("6", "101");
        View dialog = dialogPlus(main);
        // The dialog for 101 shows the dispatch label, the push's distance 1.2 and its
        // destination; grabbing it starts MapActivity for 101.
        assertEquals("后台调度 1.2 武林广场", text(dialog, R.id.tv_order_type) + " " + text(dialog, R.id.tv_juli)
                + " " + text(dialog, R.id.tv_end_addr));
        tapView(dialog.findViewById(R.id.btn_qiangdan));
        assertEquals("101", next(main, MapActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void pushTypesActWhereEachScreenSays() throws Exception {
        MainActivity main = signIn("13800000007");
        RecyclerView nearby = list(main, NearbyOrderFragment.class);
        waitUntil(() -> nearby.getAdapter().getItemCount() == 4);
        push("5", "104");
        // Type 5 opens a DialogPlus with the passenger-chosen label; iv_close shuts it before the
        // next push.
        assertEquals("乘客指定", text(dialogPlus(main), R.id.tv_order_type));
        tapView(dialogPlus(main).findViewById(R.id.iv_close));
        // 1: the list is reloaded
        call("grab_order", "token", otherDriver(), "order_id", "101");
        push("1", "105");
        waitUntil(() -> nearby.getAdapter().getItemCount() == 3);
        // 2: the passenger cancelled the order open on the map and in navigation
        MapActivity map = openTrip(main, 0);
        // rl_top_nav on the map opens NavigationActivity above it, so a cancel has two screens to
        // close.
        tap(map, R.id.rl_top_nav);
        NavigationActivity navigation = next(map, NavigationActivity.class);
        push("2", "302");
        assertFalse(map.isFinishing() || navigation.isFinishing());
        push("2", "301");
        // A type 2 push for 302 leaves both screens running; for 301, the order opened from row 0,
        // both finish and a toast reports the cancel.
        assertTrue(map.isFinishing() && navigation.isFinishing());
        assertEquals("用户取消了订单", toast());
    }

    @Test
    public void ongoingTaxiOrdersOpenByStatus() {
        MainActivity main = signIn("13800000007");
        tap(main, R.id.rl_ongoing_order);
        RecyclerView ongoing = list(main, OngoingOrderFragment.class);
        waitUntil(() -> ongoing.getAdapter().getItemCount() == 4);
        assertEquals("已接单", text(row(ongoing, 0), R.id.tv_status));
        assertEquals("到达目的地", text(row(ongoing, 3), R.id.tv_status));
        tapView(row(ongoing, 2));
        // Row 2, a trip under way, opens MapActivity for 303; row 3, at its destination, opens
        // OrderFeeConfirmActivity for 304.
        assertEquals("303", next(main, MapActivity.class).getIntent().getStringExtra("order_id"));
        tapView(row(ongoing, 3));
        assertEquals("304", next(main, OrderFeeConfirmActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void ongoingCarpoolTripsOpenTheirList() {
        MainActivity main = signIn("13800000006");
        tap(main, R.id.rl_ongoing_order);
        RecyclerView ongoing = list(main, OngoingOrderFragment.class);
        waitUntil(() -> ongoing.getAdapter().getItemCount() == 2);
        assertEquals("已接单", text(row(ongoing, 0), R.id.tv_status));
        assertEquals("前往目的地 3人", text(row(ongoing, 1), R.id.tv_status) + " " + text(row(ongoing, 1), R.id.tv_count));
        tapView(row(ongoing, 1));
        // Carpool row 1, under way with 3 riders, opens PingCheListActivity with the book time and
        // both addresses as extras.
        Intent intent = next(main, PingCheListActivity.class).getIntent();
        assertEquals("07:30 杭州武林广场 绍兴柯桥", intent.getStringExtra("carpool_book_time") + " "
                + intent.getStringExtra("start_addr") + " " + intent.getStringExtra("end_addr"));
    }

    @Test
    public void ongoingListFollowsASwitchFromCarpoolToTaxi() {
        MainActivity main = signIn("13800000005");
        tap(main, R.id.btn_pingche_chuche);
        waitUntil(() -> shown(main, R.id.rl_choose));
        tap(main, R.id.rl_ongoing_order);
        RecyclerView ongoing = list(main, OngoingOrderFragment.class);
        View empty = fragment(main, OngoingOrderFragment.class).getView().findViewById(R.id.rl_empty);
        // In carpool mode this account has no ongoing trips, shown by rl_empty.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        tap(main, R.id.rl_nearby_order);
        tap(main, R.id.btn_shouche);
        waitUntil(() -> shown(main, R.id.ll_chuche));
        tap(main, R.id.btn_taxi_chuche);
        waitUntil(() -> shown(main, R.id.btn_shouche));
        tap(main, R.id.rl_ongoing_order);
        ((XRecyclerView) ongoing).refresh();
        waitUntil(() -> ongoing.getAdapter().getItemCount() == 2);
        assertEquals("待支付", text(row(ongoing, 1), R.id.tv_status));
        tapView(row(ongoing, 1));
        assertEquals("402", next(main, OrderDetailActivity.class).getIntent().getStringExtra("order_id"));
    }

    // ------------------------------------------------------------------ helpers

    private static void tapView(View view) {
        // performClick returns true only when the view has a click listener, so a tap on a view
        // with no handler fails here.
        assertTrue(view.performClick());
        // The condition already holds; the call only gives waitUntil its own turn of processing
        // before the test goes on, and push, fix and network end the same way.
        waitUntil(() -> true);
    }

    private static String text(View root, int id) {
        // Throws when the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        // Both INVISIBLE and GONE count as not shown; a missing id throws instead of returning
        // false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, naming the hidden view.
            assertTrue(activity.getResources().getResourceEntryName(id), shown(activity, id));
        }
    }

    private static String pref(String key) {
        // An unset key gives null, which shows as "null" in the joined strings the tests compare.
        return PrefUtils.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    private static Fragment fragment(MainActivity main, Class<?> cls) {
        // Expects each fragment to be tagged with its class name; otherwise this returns null.
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    private static RecyclerView list(MainActivity main, Class<?> cls) {
        return fragment(main, cls).getView().findViewById(R.id.xrv_list);
    }

    /** The row's view once the list has laid out its latest data. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the row's holder exist even when it lies off screen.
        list.scrollToPosition(position);
        // No pending adapter updates and no requested layout means the holder shows the latest
        // data, not rows bound before a refresh.
        waitUntil(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The newest DialogPlus: it sits last in the activity's content view. */
    private static View dialogPlus(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the activity's own layout, so more than one child
        // means a DialogPlus view was added on top.
        assertTrue("no dialog", content.getChildCount() > 1);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The showing MyDialog that holds the view. */
    private static View myDialog(int id) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring the showing state and the given id skips a dialog that is closing or of
            // another kind.
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        // The decor view is returned so text() and findViewById search the whole dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Goes online (出车) as a taxi, then a pull on the emptied nearby list. */
    private static RecyclerView online(MainActivity main) {
        tap(main, R.id.btn_taxi_chuche);
        waitUntil(() -> shown(main, R.id.fl_contanier));
        RecyclerView nearby = list(main, NearbyOrderFragment.class);
        ((XRecyclerView) nearby).refresh();
        // Going online empties the list, so a pull is needed to bring back its 4 orders.
        waitUntil(() -> nearby.getAdapter().getItemCount() == 4);
        return nearby;
    }

    private static void grab(MainActivity main, RecyclerView nearby, int position) {
        tapView(row(nearby, position));
        // Tapping the row opens its DialogPlus, and btn_qiangdan there sends the grab.
        tapView(dialogPlus(main).findViewById(R.id.btn_qiangdan));
    }

    /** Ongoing tab, the row at position, its map screen with the order loaded. */
    private static MapActivity openTrip(MainActivity main, int position) {
        tap(main, R.id.rl_ongoing_order);
        RecyclerView ongoing = list(main, OngoingOrderFragment.class);
        // Expects 4 ongoing orders; a non-empty start address on the map shows its order has
        // loaded.
        waitUntil(() -> ongoing.getAdapter().getItemCount() == 4);
        tapView(row(ongoing, position));
        MapActivity map = next(main, MapActivity.class);
        waitUntil(() -> text(map, R.id.tv_start_addr).length() > 0);
        return map;
    }

    /** The route dialog; a tap before the routes came only fetches them. */
    private static View openRoutes(MainActivity main) {
        // The route picker exists only in carpool mode, where rl_choose shows.
        assertTrue(shown(main, R.id.rl_choose));
        waitUntil(() -> {
            // The tap repeats on each check until et_line appears, since a tap before the routes
            // arrived only fetches them.
            tap(main, R.id.ll_luxian_choose);
            return main.findViewById(R.id.et_line) != null;
        });
        // et_line's parent holds the route list, rl_cancel and btn_queding, so the tests search
        // from it.
        return (View) main.findViewById(R.id.et_line).getParent();
    }

    private static void push(String type, String orderId) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // Only type and order_id vary; distance, departure and destination are fixed, which is why
        // 1.2 and the same two addresses appear in the push dialogs.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"order_id\":\"" + orderId
                + "\",\"book_time\":\"1700000000\",\"distance\":\"1.2\",\"departure\":\"灵隐寺\",\"destination\":\"武林广场\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        waitUntil(() -> true);
    }

    /** The n-th GPS fix, 5 s (the main screen's interval) after the one before. */
    private static void fix(int n, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // n × 5,000,000,000 ns = n × 5 s; fix 3 is stamped at 15 s, fix 4 at 20 s.
        location.setElapsedRealtimeNanos(n * 5000_000_000L);
        Context app = RuntimeEnvironment.getApplication();
        // The shadow LocationManager hands the fix to the listeners registered with it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitUntil(() -> true);
    }

    private static void network(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network reads as offline; up means connected Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        // The connectivity broadcast lets receivers registered for it see the change.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitUntil(() -> true);
    }

    /** This test's track uploads as the server logged them. */
    private static List<String> uploads() {
        List<String> log = stubserver.StubServer.log();
        List<String> lines = new ArrayList<>();
        for (String line : log.subList(logStart, log.size())) {
            // Only lines starting with "track upload" count, from logStart on.
            if (line.startsWith("track upload")) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The point counts of the uploads, smallest first. */
    private static String counts() {
        List<Integer> counts = new ArrayList<>();
        for (String line : uploads()) {
            // The regex keeps the number before " points": "…: 6 points" gives 6.
            counts.add(Integer.parseInt(line.replaceAll(".*: (\\d+) points", "$1")));
        }
        // A null comparator sorts the integers in natural order.
        counts.sort(null);
        return counts.toString();
    }

    /** Driver 6 signs in on another phone; its token. */
    private static String otherDriver() throws Exception {
        // Pulls the token's word characters out of the login reply; with no match, replaceAll
        // returns the whole reply unchanged.
        return call("login", "username", "13800000006", "password", "123456").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
    }

    /** A driver call from another client (another phone, or a look at the server's record). */
    private static String call(String path, String... params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://www.service.example/api/driver/" + path).openConnection();
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        // params alternate name and value; an odd count throws on the last name, and the body
        // keeps a trailing '&'.
        for (int i = 0; i < params.length; i += 2) {
            // Values are URL-encoded as UTF-8 while names go in as given.
            body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        }
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // An error status makes getInputStream throw, so a failed call fails the test.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
