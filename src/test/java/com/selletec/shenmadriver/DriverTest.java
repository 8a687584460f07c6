/*
 * Robolectric tests that use the driver screens the way a person would. Each test signs in as a
 * seeded phone number, reaches a screen by taps, waits for the stub server's replies and then
 * checks views, toasts, started intents or the server's log. The private helpers at the end build
 * the routes, each starting from 我的 (tixian goes through wallet, modifyPsw through edit). They
 * also find a tab's list and its rows and simulate outages: down() raises the server's static down
 * flag and returns a log mark, and dropped() lowers the flag once the call shows up as dropped
 * after that mark.
 */
package com.selletec.shenmadriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureHelperActivity;
import com.selletec.shenmadriver.activity.AboutUsActivity;
import com.selletec.shenmadriver.activity.EditUserInfoActivity;
import com.selletec.shenmadriver.activity.FeedbackActivity;
import com.selletec.shenmadriver.activity.LoginActivity;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.MessageActivity;
import com.selletec.shenmadriver.activity.MineActivity;
import com.selletec.shenmadriver.activity.ModifyPswActivity;
import com.selletec.shenmadriver.activity.MyOrderActivity;
import com.selletec.shenmadriver.activity.MyWalletActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.activity.SettingActivity;
import com.selletec.shenmadriver.activity.ShareAppActivity;
import com.selletec.shenmadriver.activity.TiXianActivity;
import com.selletec.shenmadriver.activity.WebViewActivity;
import com.selletec.shenmadriver.fragment.JinXingZhongFragment;
import com.selletec.shenmadriver.fragment.YiQuXiaoFragment;
import com.selletec.shenmadriver.fragment.YiWanChengFragment;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's own screens, from 我的 and 消息 on the main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverTest extends AppTestBase {

    @Test
    public void profileShowsDriverAndOpensEachScreen() {
        // Signs in, waits until the main screen's avatar is stored, then opens 我的 and waits for
        // the driver's name to appear.
        MineActivity mine = mine("13800000005");
        // the profile's own get_user_info answer rewrites the stored login (its avatar host is Mine's)
        waitUntil(() -> PrefUtils.getString(mine, "avatar", "").equals("https://www.app-host.example/uploads/avatar_5.png"));
        // the served avatar_5.png (solid #3f7fbf), decoded by xUtils as RGB_565
        ImageView header = mine.findViewById(R.id.ci_user_header);
        // RGB_565 keeps 5, 6 and 5 bits. Red 0x3f keeps 7 and widens back to 0x39, green 0x7f
        // keeps 31 and becomes 0x7d, and blue 0xbf keeps 23 and becomes 0xbd, which gives
        // 0xff397dbd. Until the loaded bitmap replaces whatever drawable the view held, the
        // condition stays false.
        waitUntil(() -> header.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(0, 0) == 0xff397dbd);
        assertEquals("张师傅", text(mine, R.id.tv_user_name));
        assertEquals("4.8", text(mine, R.id.tv_star_count));
        // The 0.25 tolerance accepts any rating from 4.55 to 5.05, so a bar that snaps to a step
        // still passes.
        assertEquals(4.8f, ((SimpleRatingBar) mine.findViewById(R.id.star_rating)).getRating(), 0.25f);
        assertEquals("36 单", text(mine, R.id.tv_jiedan_count));
        // Parallel to screens: the link at index i must start the screen at the same index.
        int[] links = {R.id.ll_my_order, R.id.ll_my_wallet, R.id.ll_msg_center, R.id.ll_setting, R.id.ll_share_app, R.id.iv_edit};
        Class<?>[] screens = {MyOrderActivity.class, MyWalletActivity.class, MessageActivity.class, SettingActivity.class,
                ShareAppActivity.class, EditUserInfoActivity.class};
        for (int i = 0; i < links.length; i++) {
            // The screens are only started, never opened, so 我的 stays the activity that is tapped.
            // tap() clears xUtils's last-click time, so six quick taps are not dropped.
            tap(mine, links[i]);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own tap started.
            assertEquals(screens[i].getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editProfileShowsFieldsAndBindsThenUnbindsWeChat() {
        EditUserInfoActivity edit = edit();
        assertEquals("张师傅", text(edit, R.id.tv_name));
        assertEquals("男", text(edit, R.id.tv_sex));
        assertEquals("浙A12345", text(edit, R.id.tv_car_num));
        assertEquals("13800000005", text(edit, R.id.tv_bind_phone));
        // An empty label means no WeChat account is bound yet.
        assertEquals("", text(edit, R.id.tv_bind_wx));
        tap(edit, R.id.ll_bind_wx);
        waitUntil(() -> "已绑定".equals(text(edit, R.id.tv_bind_wx)));
        assertEquals("绑定微信成功", toast());
        // With an account bound, the same row asks to unbind, and btn_okn confirms it.
        tap(edit, R.id.ll_bind_wx);
        tap(edit, R.id.btn_okn);
        waitUntil(() -> text(edit, R.id.tv_bind_wx).isEmpty());
        assertEquals("解绑微信成功", toast());
        tap(edit, R.id.ll_modify_psw);
        next(edit, ModifyPswActivity.class);
    }

    @Test
    public void avatarFromAlbumIsCroppedSquareAndUploaded() throws Exception {
        EditUserInfoActivity edit = edit();
        tap(edit, R.id.ll_my_header);
        // The header row opens a popup rather than a screen, so its album entry is reached through
        // the latest popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.tv_album).performClick());
        PictureHelperActivity picker = next(edit, PictureHelperActivity.class);
        // An 80 x 40 photo, wider than it is tall, so the crop has something to cut.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plays the reply of the screen the picker started, handing it the photo's file URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Hands the picker's own result back to the edit screen as the answer to the picker's
        // intent.
        shadowOf(edit).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The prefix shows the stored avatar now points at an upload made after the crop.
        waitUntil(() -> PrefUtils.getString(edit, "avatar", "").startsWith("https://www.server.example/uploads/5_9_"));
        // the stored avatar is the server's copy of the square crop
        try (InputStream in = new URL(PrefUtils.getString(edit, "avatar", "")).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // An 80 x 40 image cropped square keeps its shorter side, so 40 x 40.
            assertEquals(40, uploaded.getWidth());
            assertEquals(40, uploaded.getHeight());
        }
    }

    @Test
    public void changePasswordShowsServerMessageAndCloses() {
        ModifyPswActivity psw = modifyPsw();
        type(psw, R.id.et_old_psw, "123456");
        type(psw, R.id.et_new_psw, "654321");
        type(psw, R.id.et_new_psw_again, "654321");
        tap(psw, R.id.btn_submit);
        // The screen closes only after the server's reply, so the test waits for it before reading
        // the toast.
        waitUntil(psw::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void changePasswordChecksFieldsAndOldPassword() {
        ModifyPswActivity psw = modifyPsw();
        // Columns are old, new and repeated password, then the expected toast. Each of the first
        // three cases empties one field, and the fourth sets two new passwords that differ.
        String[][] cases = {{"", "1", "1", "请输入旧密码"}, {"1", "", "1", "请输入新密码"}, {"1", "1", "", "请再次输入新密码"},
                {"1", "1", "2", "两次输入的新密码不一致,请重新输入"}};
        for (String[] c : cases) {
            type(psw, R.id.et_old_psw, c[0]);
            type(psw, R.id.et_new_psw, c[1]);
            type(psw, R.id.et_new_psw_again, c[2]);
            tap(psw, R.id.btn_submit);
            // Read right after the tap with no wait, so these checks are made on the click itself.
            assertEquals(c[3], toast());
        }
        // The fields still hold "1", "1" and "2". Setting the old one to 000000 and the repeat to
        // "1" leaves only the old password wrong.
        type(psw, R.id.et_old_psw, "000000");
        type(psw, R.id.et_new_psw_again, "1");
        tap(psw, R.id.btn_submit);
        // This refusal comes asynchronously, so the test waits for it.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertTrue(!psw.isFinishing());
    }

    @Test
    public void myOrdersPageRefreshAndOpenByStatus() {
        MyOrderActivity orders = myOrders();
        SlidingTabLayout tabs = orders.findViewById(R.id.tl_tab);
        String titles = "";
        // Every title is followed by a space, which is why the expected string ends with one.
        for (int i = 0; i < tabs.getChildCount(); i++) titles += ((TextView) tabs.getChildAt(i)).getText() + " ";
        assertEquals("进行中 已完成 已取消 ", titles);
        RecyclerView going = list(orders, JinXingZhongFragment.class);
        waitUntil(() -> going.getAdapter().getItemCount() == 2);
        // Both failed pulls leave the two rows in place, because rows 0 and 1 are opened next.
        refreshWhileDown(going);
        // The status of a row chooses the screen: the first ongoing order opens the map, the
        // second its detail.
        assertEquals(MapActivity.class.getName(), openRow(orders, going, 0).getComponent().getClassName());
        Intent detail = openRow(orders, going, 1);
        assertEquals(OrderDetailActivity.class.getName() + " 402", detail.getComponent().getClassName() + " " + detail.getStringExtra("order_id"));
        tabs.getChildAt(1).performClick();
        RecyclerView done = list(orders, YiWanChengFragment.class);
        waitUntil(() -> done.getAdapter().getItemCount() == 10);
        // One page of 10 rows plus a second page of 2 gives 12.
        loadMoreAfterAFailure(done, "get_driver_order_list", 12);
        // refreshes that fail leave the rows; the next one replaces them
        refreshWhileDown(done);
        ((XRecyclerView) done).refresh();
        waitUntil(() -> done.getAdapter().getItemCount() == 10);
        assertEquals("403", openRow(orders, done, 0).getStringExtra("order_id"));
    }

    @Test
    public void editSelectsFinishedOrdersAndDeleteRemovesThem() {
        MyOrderActivity orders = myOrders();
        ((SlidingTabLayout) orders.findViewById(R.id.tl_tab)).getChildAt(1).performClick();
        RecyclerView done = list(orders, YiWanChengFragment.class);
        waitUntil(() -> done.getAdapter().getItemCount() == 10);
        tap(orders, R.id.tv_edit);
        assertEquals("删除", text(orders, R.id.tv_edit));
        assertEquals(R.mipmap.tick_no, tick(done, 0));
        // In edit mode, the content views (whose ids are their positions) select rows instead of
        // opening them.
        holder(done, 0).itemView.findViewById(0).performClick();
        holder(done, 1).itemView.findViewById(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.tick_yes, tick(done, 1));
        // Nothing was started, which confirms the taps selected rows rather than opening orders.
        assertNull(shadowOf(orders).getNextStartedActivity());
        tap(orders, R.id.tv_edit);
        // 删除 removes both selected rows: 10 − 2 = 8.
        waitUntil(() -> done.getAdapter().getItemCount() == 8);
        assertEquals("编辑", text(orders, R.id.tv_edit));
        // Order 405 now heads the list in place of the deleted 403.
        assertEquals("405", openRow(orders, done, 0).getStringExtra("order_id"));
        ((XRecyclerView) done).refresh();
        waitUntil(() -> done.getAdapter().getItemCount() == 10);
        // After the deletion, the pull at the end brings no further page, so the count stays at
        // 10.
        scrollToEnd(done);
        waitUntil(() -> "已经没有更多了".equals(toast()));
        assertEquals(10, done.getAdapter().getItemCount());
        // the last tab, 已取消, deletes the same way
        SlidingTabLayout tabs = orders.findViewById(R.id.tl_tab);
        tabs.getChildAt(2).performClick();
        RecyclerView first = list(orders, YiQuXiaoFragment.class);
        waitUntil(() -> first.getAdapter().getItemCount() == 10);
        // The cancelled tab has one row beyond its first page: 10 + 1 = 11.
        loadMoreAfterAFailure(first, "get_driver_order_list", 11);
        // away to the first tab and back: the tab's new view loads from the first page again
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(2).performClick();
        // Polls until the fragment shows a new view, so the stale list is not read.
        waitUntil(() -> list(orders, YiQuXiaoFragment.class) != first);
        RecyclerView cancelled = list(orders, YiQuXiaoFragment.class);
        waitUntil(() -> cancelled.getAdapter().getItemCount() == 10);
        // 编辑 on 已完成, then 删除 on 已取消 ends 已完成's mode; the next 编辑 acts on 已取消
        tabs.getChildAt(1).performClick();
        tap(orders, R.id.tv_edit);
        assertEquals(R.mipmap.tick_no, tick(list(orders, YiWanChengFragment.class), 0));
        tabs.getChildAt(2).performClick();
        tap(orders, R.id.tv_edit);
        assertEquals("编辑", text(orders, R.id.tv_edit));
        // Ending edit mode hides the select ticks on 已完成.
        assertEquals(View.GONE, holder(list(orders, YiWanChengFragment.class), 0).itemView.findViewById(R.id.iv_select).getVisibility());
        tap(orders, R.id.tv_edit);
        assertEquals(R.mipmap.tick_no, tick(cancelled, 2));
        // Selects the third row by the id that equals its position.
        holder(cancelled, 2).itemView.findViewById(2).performClick();
        tap(orders, R.id.tv_edit);
        // One selected row deleted: 10 − 1 = 9.
        waitUntil(() -> cancelled.getAdapter().getItemCount() == 9);
    }

    @Test
    public void ongoingRowsOpenMapOrFeeConfirmByStatus() {
        // A second driver, whose ongoing orders cover more statuses than those of 13800000005.
        MineActivity mine = mine("13800000007");
        tap(mine, R.id.ll_my_order);
        MyOrderActivity orders = next(mine, MyOrderActivity.class);
        RecyclerView going = list(orders, JinXingZhongFragment.class);
        waitUntil(() -> going.getAdapter().getItemCount() == 4);
        assertEquals(MapActivity.class.getName(), openRow(orders, going, 0).getComponent().getClassName());
        Intent fee = openRow(orders, going, 3);
        // The fourth ongoing order opens the fee confirmation, carrying order id 304.
        assertEquals(OrderFeeConfirmActivity.class.getName() + " 304", fee.getComponent().getClassName() + " " + fee.getStringExtra("order_id"));
    }

    @Test
    public void walletShowsBalanceAndPagedRecords() {
        MyWalletActivity wallet = wallet("13800000005");
        RecyclerView records = wallet.findViewById(R.id.xrv_list);
        waitUntil(() -> records.getAdapter().getItemCount() == 10);
        assertEquals("179.85", text(wallet, R.id.tv_account_yue));
        assertEquals("+28.50", ((TextView) holder(records, 0).itemView.findViewById(R.id.tv_price)).getText().toString());
        // One page of 10 records plus a page of 5 gives 15. The end-of-list toast then shows there
        // is no third page.
        loadMoreAfterAFailure(records, "get_driver_wallet", 15);
        scrollToEnd(records);
        waitUntil(() -> "已经没有更多了".equals(toast()));
    }

    @Test
    public void withdrawBindsWeChatFirstThenSucceeds() {
        TiXianActivity tixian = tixian("13800000005");
        type(tixian, R.id.et_tixian_count, "50");
        tap(tixian, R.id.btn_tixian);
        // The dialog's button exists only after the server's answer, so its presence is awaited.
        waitUntil(() -> tixian.findViewById(R.id.btn_okn) != null);
        // The first attempt offers 去绑定 because this driver has no WeChat account bound.
        assertEquals("去绑定", text(tixian, R.id.btn_okn));
        tap(tixian, R.id.btn_okn);
        waitUntil(() -> "绑定微信成功".equals(toast()));
        tap(tixian, R.id.btn_tixian);
        // After binding, the same tap leads to a confirmation whose button reads 确定.
        waitUntil(() -> tixian.findViewById(R.id.btn_okn) != null && "确定".equals(text(tixian, R.id.btn_okn)));
        tap(tixian, R.id.btn_okn);
        assertTrue(tixian.isFinishing());
        // The server logs the amount with two decimals: "50" typed becomes "50.00".
        assertTrue(String.join("\n", stubserver.StubServer.log()).contains("withdraw 50.00 by 13800000005"));
    }

    @Test
    public void withdrawRefusesEmptyAmountAndMoreThanBalance() {
        TiXianActivity tixian = tixian("13800000006");
        // An empty amount is refused on the tap itself, before any request.
        tap(tixian, R.id.btn_tixian);
        assertEquals("请输入提现金额", toast());
        type(tixian, R.id.et_tixian_count, "95.01");
        tap(tixian, R.id.btn_tixian);
        // The over-balance refusal arrives later, so it is awaited rather than read right away.
        waitUntil(() -> "余额不足".equals(toast()));
    }

    @Test
    public void messagesPageAndRefresh() {
        MainActivity main = signIn("13800000005");
        tap(main, R.id.iv_news);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.xrv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The empty-state view is hidden once rows are shown.
        assertEquals(View.GONE, messages.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("版本更新", ((TextView) holder(rows, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // A first page of 10 messages plus a second page of 5 gives 15.
        loadMoreAfterAFailure(rows, "get_system_message", 15);
        ((XRecyclerView) rows).refresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void settingsOpenPagesAndLogOut() {
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        tap(settings, R.id.ll_law);
        // Each settings entry opens the same web screen with a different address.
        assertEquals("https://www.ride-service.example/index/index/law", loaded(next(settings, WebViewActivity.class)));
        tap(settings, R.id.ll_driver_guide);
        assertEquals("https://www.ride-service.example/index/index/driver_professional", loaded(next(settings, WebViewActivity.class)));
        tap(settings, R.id.ll_help);
        next(settings, FeedbackActivity.class);
        tap(settings, R.id.ll_about_us);
        next(settings, AboutUsActivity.class);
        tap(settings, R.id.btn_logout);
        next(settings, LoginActivity.class);
        // Logging out clears the stored username, which every screen reads from the same
        // preferences.
        assertEquals("", PrefUtils.getString(mine, "username", ""));
        // Logging out also finishes the earlier screens, not just settings.
        assertTrue(mine.isFinishing() && settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndClosesEmptyIsRefused() {
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        tap(settings, R.id.ll_help);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_feedback, "后视镜需要维修");
        tap(feedback, R.id.btn_submit);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // The server logs the sender's phone number together with the text exactly as typed.
        assertTrue(stubserver.StubServer.log().contains("feedback from 13800000005: 后视镜需要维修"));
    }

    @Test
    public void aboutUsShowsServerContactsDialsAndOpensSite() {
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        tap(settings, R.id.ll_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The version name is shown at once, while the phone number comes from the server and is
        // waited for.
        assertEquals("神马司机V1.0", text(about, R.id.tv_vername));
        waitUntil(() -> "400-800-1234".equals(text(about, R.id.tv_phone)));
        assertEquals("service@ride-service.example", text(about, R.id.tv_email));
        tap(about, R.id.rl_phone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        // Tapping the phone row starts a dial intent with the served number and makes no call.
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getData());
        tap(about, R.id.rl_email);
        assertEquals("https://www.ride-service.example/", loaded(next(about, WebViewActivity.class)));
    }

    @Test
    public void shareHandsTitleTextAndLinkToShareSheet() {
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_share_app);
        ShareAppActivity share = next(mine, ShareAppActivity.class);
        tap(share, R.id.btn_share);
        tap(share, R.id.ll_weixin);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the title and the text with its link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我正在使用蓝鲸约车!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("蓝鲸约车!一起约起来\nhttp://driver.taxi-service.example/dl.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------- the way there

    private static EditUserInfoActivity edit() {
        // Each helper below starts with a fresh sign-in, so a test that uses two of them signs in
        // twice.
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.iv_edit);
        return next(mine, EditUserInfoActivity.class);
    }

    /**
     * Password change is reached only through the profile editor.
     */
    private static ModifyPswActivity modifyPsw() {
        EditUserInfoActivity edit = edit();
        tap(edit, R.id.ll_modify_psw);
        return next(edit, ModifyPswActivity.class);
    }

    private static MyOrderActivity myOrders() {
        MineActivity mine = mine("13800000005");
        tap(mine, R.id.ll_my_order);
        return next(mine, MyOrderActivity.class);
    }

    private static MyWalletActivity wallet(String phone) {
        MineActivity mine = mine(phone);
        tap(mine, R.id.ll_my_wallet);
        return next(mine, MyWalletActivity.class);
    }

    /**
     * Withdrawal is reached through the wallet, so the wallet's screen is opened first.
     */
    private static TiXianActivity tixian(String phone) {
        MyWalletActivity wallet = wallet(phone);
        tap(wallet, R.id.btn_tixian);
        return next(wallet, TiXianActivity.class);
    }

    /** The list of the order tab held by the fragment of that class, once the ViewPager made it. */
    private static RecyclerView list(MyOrderActivity orders, Class<? extends Fragment> page) {
        // A one-element array lets the lambda hand out the list it finds.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // Matches by the fragment's class and needs a created view, because the ViewPager
                // builds pages lazily.
                if (page.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(R.id.xrv_list);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The scroll lays out the row on a later looper pass, so the holder is polled for.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row (the adapters give each row's content view its position as id) and returns the screen it starts. */
    private static Intent openRow(Activity activity, RecyclerView list, int position) {
        // Finds the row's content view by the id equal to its position and checks that it accepts
        // a click.
        assertTrue(holder(list, position).itemView.findViewById(position).performClick());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started != null);
        return started;
    }

    private static int tick(RecyclerView list, int position) {
        ImageView tick = holder(list, position).itemView.findViewById(R.id.iv_select);
        assertEquals(View.VISIBLE, tick.getVisibility());
        // The resource id the drawable was created from tells tick_yes apart from tick_no.
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    /** A user's fling to the end of the list: the last row shows and the scroll comes to rest. */
    private static void scrollToEnd(RecyclerView list) {
        // Index of the last row: 10 rows give position 9.
        int last = list.getAdapter().getItemCount() - 1;
        holder(list, last);
        // XRecyclerView decides on load-more when scrolling comes to rest with the last row in
        // view.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A load-more that the server fails (503); once it answers again, the next pull at the end
     * loads that same page.
     */
    private static void loadMoreAfterAFailure(RecyclerView list, String call, int after) {
        // The mark is taken before the scroll, so only drops caused by this pull are counted.
        int mark = down();
        scrollToEnd(list);
        dropped(mark, call);
        waitUntil(() -> {
            // Pulls again on every poll until the page arrives and the row count reaches the given
            // total.
            scrollToEnd(list);
            return list.getAdapter().getItemCount() == after;
        });
    }

    /** Two pulls on an order list while the server is down: the first one's failure lets the second go. */
    private static void refreshWhileDown(RecyclerView list) {
        // Two rounds: the second refresh goes out only after the first one has failed.
        for (int i = 0; i < 2; i++) {
            // A new mark each round, so the second round cannot match the first round's drop.
            int mark = down();
            ((XRecyclerView) list).refresh();
            dropped(mark, "get_driver_order_list");
        }
    }

    /** Takes the server down; the size of its log then. */
    private static int down() {
        // A static field of the server's class, which Runner keeps outside the sandbox, so app and
        // test see the same flag.
        stubserver.StubServer.down = true;
        // Log entries before this index belong to earlier steps.
        return stubserver.StubServer.log().size();
    }

    /** Waits for the server, down since the mark, to drop that driver call, then brings it up. */
    private static void dropped(int mark, String call) {
        // The log is read again on every poll, and only lines after the mark count, so an older
        // drop of the same call is ignored.
        waitUntil(() -> stubserver.StubServer.log().subList(mark, stubserver.StubServer.log().size())
                .contains("dropped /api/driver/" + call));
        // The server comes back only after the intended request has been dropped, so the retry is
        // the one answered.
        stubserver.StubServer.down = false;
    }

    private static String loaded(WebViewActivity page) {
        // The shadow reports the last URL the screen's WebView was asked to load.
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.baseweb_webview)).getLastLoadedUrl();
    }
}
