/*
 * Robolectric tests that drive the account screens as a user would: open an activity, type into
 * fields, tap buttons, then check toasts, the next started activity, saved preferences and the
 * push alias. Server replies arrive asynchronously, so checks that depend on them poll with
 * waitUntil, and helpers such as toastAfter, smsCodeFrom and settle each wait for a visible sign
 * that a reply came back. choose and view chain the certificate flow: tap a slot, pick a source in
 * its bottom sheet, return the picker's result to the upload screen, wait for the upload and open
 * the preview. Static state, the push alias and SystemTools.TAKE_PICTURE, outlives a single test,
 * so it is reset or set explicitly.
 */
package com.selletec.shenmadriver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.OpenCameraActivity;
import com.luck.picture.lib.PictureHelperActivity;
import com.selletec.shenmadriver.activity.ExamineActivity;
import com.selletec.shenmadriver.activity.ForgetPswActivity;
import com.selletec.shenmadriver.activity.ImageActivity;
import com.selletec.shenmadriver.activity.LoginActivity;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.RegisterUploadActivity;
import com.selletec.shenmadriver.activity.WebViewActivity;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.tools.SystemTools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens: login, SMS code, quick login, register, agreement, password reset,
 * certificates, review, camera helper, and an expired login.
 */
public class AccountTest extends AppTestBase {

    /** No push alias is left from an earlier test. */
    @Before
    public void forgetPushAlias() {
        // Writing the static field directly means a later waitUntil on getAlias can only pass on
        // an alias set by the current test.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
    }

    @Test
    public void passwordLoginOpensMainAndSetsAlias() {
        // After signIn, the login reply's username and car number are expected in the preferences
        // file.
        signIn("13800000005");
        assertEquals("13800000005", PrefUtils.getString(RuntimeEnvironment.getApplication(), "username", ""));
        assertEquals("浙A12345", PrefUtils.getString(RuntimeEnvironment.getApplication(), "car_number", ""));
        // Polled, since the alias may be set after signIn returns.
        waitUntil(() -> "5".equals(JPushInterface.getAlias()));
    }

    @Test
    public void passwordLoginByAccountStatus() {
        // A disabled account only gets a toast and starts nothing.
        LoginActivity disabled = login("13800000001", "123456");
        waitUntil(() -> "您的账号已禁用".equals(toast()));
        assertEquals(null, shadowOf(disabled).getNextStartedActivity());

        // An account under review opens the review screen with the in-progress panel shown and the
        // failure panel hidden, and it still gets its alias.
        ExamineActivity review = next(login("13800000003", "123456"), ExamineActivity.class);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_ing).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.rl_fail).getVisibility());
        waitUntil(() -> "3".equals(JPushInterface.getAlias()));
    }

    @Test
    public void loginErrors() {
        LoginActivity login = open(LoginActivity.class);
        // Checks run in order, phone then password, and only then the server, which rejects the
        // wrong password.
        assertEquals("请输入手机号", toastAfter(() -> tap(login, R.id.btn_login)));
        type(login, R.id.et_psw_login_account, "13800000005");
        assertEquals("请输入密码", toastAfter(() -> tap(login, R.id.btn_login)));
        type(login, R.id.et_psw_login_psw, "654321");
        assertEquals("密码错误", toastAfter(() -> tap(login, R.id.btn_login)));

        tap(login, R.id.tv_code_login);
        // The code button also needs a phone number before it sends anything.
        assertEquals("请输入手机号", toastAfter(() -> tap(login, R.id.tv_get_code)));
        type(login, R.id.et_code_login_account, "13800000005");
        assertEquals("请输入验证码", toastAfter(() -> tap(login, R.id.btn_code_login)));
        String code = smsCodeFrom(login, R.id.tv_get_code, "13800000005");
        // Whichever of two fixed codes differs from the real one is typed, so this attempt is
        // always wrong.
        type(login, R.id.et_code_login_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> tap(login, R.id.btn_code_login)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeCountsDownThenQuickLogin() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_code_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code_login).getVisibility());
        type(login, R.id.et_code_login_account, "13800000007");
        String code = smsCodeFrom(login, R.id.tv_get_code, "13800000007");
        assertEquals("60s后重新获取", text(login, R.id.tv_get_code));
        // After 30 simulated seconds the remaining time rounds up to 30; 31 more seconds pass the
        // 60-second end, restoring both the label and the click.
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", text(login, R.id.tv_get_code));
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
        assertTrue(login.findViewById(R.id.tv_get_code).isClickable());

        // The code still works after the countdown ends, and the quick login saves the driver's
        // real name.
        type(login, R.id.et_code_login_code, code);
        tap(login, R.id.btn_code_login);
        next(login, MainActivity.class);
        assertEquals("刘师傅", PrefUtils.getString(login, "realname", ""));
    }

    @Test
    public void registerOpensCertificateUpload() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.ll_register);
        type(login, R.id.et_reg_account, "13900000001");
        String code = smsCodeFrom(login, R.id.tv_reg_get_code, "13900000001");
        type(login, R.id.et_reg_code, code);
        type(login, R.id.et_reg_psw, "abc123");
        type(login, R.id.et_reg_psw_again, "abc123");
        type(login, R.id.et_reg_name, "孙新");
        check(login, R.id.rb_woman);
        // Typed in lower case; the assertion below reads the displayed transformation, which shows
        // it in upper case.
        type(login, R.id.et_reg_car_num, "浙b8k123");
        EditText plate = login.findViewById(R.id.et_reg_car_num);
        assertEquals("浙B8K123", plate.getTransformationMethod().getTransformation(plate.getText(), plate).toString());
        check(login, R.id.cb_agreement);
        // Next needs the agreement box checked; the new phone number reaches the upload screen as
        // the username extra.
        tap(login, R.id.btn_reg_next);
        RegisterUploadActivity upload = next(login, RegisterUploadActivity.class);
        assertEquals("13900000001", upload.getIntent().getStringExtra("username"));

        // the new account signs in with its password and lands on the upload screen again
        next(login("13900000001", "abc123"), RegisterUploadActivity.class);
    }

    @Test
    public void registerErrors() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.ll_register);
        int[] fields = {R.id.et_reg_account, R.id.et_reg_code, R.id.et_reg_psw, R.id.et_reg_psw_again,
                R.id.et_reg_name, R.id.et_reg_car_num};
        String[] toasts = {"请输入手机号", "请输入验证码", "请输入密码", "请重复输入密码", "请输入姓名", "请输入车牌号"};
        // Before field i is filled, the next tap must report that field's toast; filling all six
        // with one string also makes the two passwords match.
        for (int i = 0; i < fields.length; i++) {
            assertEquals(toasts[i], toastAfter(() -> tap(login, R.id.btn_reg_next)));
            type(login, fields[i], "13900000002");
        }
        // With every field filled, only the unchecked agreement blocks the step.
        assertEquals("请勾选平台协议", toastAfter(() -> tap(login, R.id.btn_reg_next)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensPlatformPage() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.ll_register);
        tap(login, R.id.tv_reg_agreement);
        WebViewActivity web = next(login, WebViewActivity.class);
        // The page title and the URL loaded into the page's WebView show which document the link
        // opens.
        assertEquals("平台协议", text(web, R.id.tv_title));
        assertEquals("https://www.ride-service.example/index/index/platform",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
    }

    @Test
    public void resetPasswordThenLogin() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget_psw);
        ForgetPswActivity reset = next(login, ForgetPswActivity.class);
        // Reset checks phone, code, password and repeat in that order, each blocking submit with
        // its own toast.
        assertEquals("请输入手机号", toastAfter(() -> tap(reset, R.id.btn_submit)));
        type(reset, R.id.et_phone, "13800000006");
        assertEquals("请输入验证码", toastAfter(() -> tap(reset, R.id.btn_submit)));
        type(reset, R.id.et_code, smsCodeFrom(reset, R.id.tv_get_code, "13800000006"));
        assertEquals("请输入密码", toastAfter(() -> tap(reset, R.id.btn_submit)));
        type(reset, R.id.et_new_psw, "newpass");
        assertEquals("请重复输入密码", toastAfter(() -> tap(reset, R.id.btn_submit)));
        type(reset, R.id.et_new_psw_again, "newpass");
        assertEquals("密码重置成功", toastAfter(() -> tap(reset, R.id.btn_submit)));
        // Success finishes the reset screen, leaving the login screen opened at the start to sign
        // in with the new password.
        assertTrue(reset.isFinishing());

        type(login, R.id.et_psw_login_account, "13800000006");
        type(login, R.id.et_psw_login_psw, "newpass");
        tap(login, R.id.btn_login);
        next(login, MainActivity.class);
    }

    @Test
    public void rejectedDriverRetakesOnePhotoAndResubmits() throws IOException {
        // This account's review failed, so the failure panel shows instead of the in-progress one.
        ExamineActivity failed = next(login("13800000004", "123456"), ExamineActivity.class);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.rl_fail).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ll_ing).getVisibility());
        tap(failed, R.id.btn_re_upload);
        RegisterUploadActivity upload = next(failed, RegisterUploadActivity.class);
        // Re-upload replaces the review screen instead of stacking on top of it.
        assertTrue(failed.isFinishing());

        // The hint appears once the rejection details arrive; the two rejected certificates get
        // red labels, the others keep their colour.
        waitUntil(() -> upload.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        assertEquals("审核理由：手持身份证照片不清晰，运营资格证已过期", text(upload, R.id.tv_hint));
        assertEquals(red(upload), color(upload, R.id.tv_scsfz));
        assertEquals(red(upload), color(upload, R.id.tv_yyzgz));
        assertNotEquals(red(upload), color(upload, R.id.tv_sfz));
        assertNotEquals(red(upload), color(upload, R.id.tv_zgz));
        // Waits for a previously uploaded photo to load into its slot.
        waitUntil(() -> ((ImageView) upload.findViewById(R.id.iv_yunyingzigezheng)).getDrawable() != null);

        // the 手持身份证 photo, retaken with the camera
        PictureHelperActivity camera = choose(upload, R.id.iv_hand_shenfenzheng, R.id.tv_camera);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera app: the picture goes into the cache-dir file named by the last segment
        // of the output URI before the OK result is delivered.
        try (FileOutputStream out = new FileOutputStream(new File(camera.getCacheDir(), output.getLastPathSegment()))) {
            out.write(png());
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // view returns the preview opened from the upload screen; its URL must follow the server's
        // upload naming with a numeric suffix.
        ImageActivity image = view(upload, camera, R.id.tv_scsfzck);
        assertTrue(image.getIntent().getStringExtra("url").matches("https://www.taxi-service.example/uploads/4_3_\\d+\\.jpg"));

        tap(upload, R.id.btn_submit);
        ExamineActivity review = next(upload, ExamineActivity.class);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_ing).getVisibility());
        // Signing in again still shows the review in progress, so the resubmission was kept by the
        // server, not only by this screen.
        review = next(login("13800000004", "123456"), ExamineActivity.class);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_ing).getVisibility());
    }

    @Test
    public void newDriverPicksFromAlbumAndMissesTheRest() throws IOException {
        RegisterUploadActivity upload = next(login("13800000002", "123456"), RegisterUploadActivity.class);
        assertEquals("13800000002", upload.getIntent().getStringExtra("username"));
        // Once the loading dialog closes, a new driver with no photos must have seen no toast.
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("请上传身份证", toastAfter(() -> tap(upload, R.id.btn_submit)));

        PictureHelperActivity album = choose(upload, R.id.iv_shenfenzheng, R.id.tv_album);
        Intent pick = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picker reads the chosen content URI through the content resolver, so the PNG bytes
        // are registered under that URI first.
        shadowOf(album.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        ImageActivity image = view(upload, album, R.id.tv_sfzck);
        assertTrue(image.getIntent().getStringExtra("url").matches("https://www.taxi-service.example/uploads/2_1_\\d+\\.jpg"));
        assertTrue(((ImageView) upload.findViewById(R.id.iv_shenfenzheng)).getDrawable() != null);

        // One uploaded certificate is not enough; submit now stops at the next missing one.
        assertEquals("请上传手持身份证", toastAfter(() -> tap(upload, R.id.btn_submit)));
    }

    @Test
    public void cameraHelperTakesOnePicture() {
        SystemTools.TAKE_PICTURE = true;
        OpenCameraActivity camera = open(OpenCameraActivity.class);
        ShadowActivity.IntentForResult started = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivity().getAction());
        assertEquals(OpenCameraActivity.TAKE_PICTURE_CODE, started.requestCode);
        assertTrue(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        // The helper clears the flag after launching, so a second open starts nothing.
        assertFalse(SystemTools.TAKE_PICTURE);
        assertEquals(null, shadowOf(open(OpenCameraActivity.class)).getNextStartedActivity());

        // Returning OK from the camera finishes the helper with RESULT_OK.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void expiredLoginReturnsToLogin() throws IOException {
        MainActivity main = signIn("13800000005");
        // After the reset the saved token is unknown to the server, so the next request comes back
        // as an expired login.
        stubserver.StubServer.reset(); // the server no longer knows the token
        assertEquals("登录已失效，请重新登录", toastAfter(() -> tap(main, R.id.btn_taxi_chuche)));
        assertTrue(main.isFinishing());
        // The expired login clears the saved preferences and goes back to the login screen.
        assertEquals("", PrefUtils.getString(main, "username", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps a radio button or check box (no click listener of its own) and sees it checked. */
    private static void check(Activity activity, int id) {
        CompoundButton box = activity.findViewById(id);
        // For a check box the click toggles, so the box must start unchecked for the assertion to
        // hold.
        box.performClick();
        assertTrue(box.isChecked());
    }

    /**
     * Returns the still-open login screen so callers can read its toast or the activity it
     * started.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_psw_login_account, phone);
        type(login, R.id.et_psw_login_psw, password);
        tap(login, R.id.btn_login);
        return login;
    }

    /** The toast shown by the action, or the next one the app shows (a server reply). */
    private static String toastAfter(Runnable action) {
        // The count taken before the action is the baseline; the wait ends at the first toast past
        // it, and the latest toast's text is returned.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** Taps 获取验证码, waits for its countdown (the server has sent the code) and reads the code. */
    private static String smsCodeFrom(Activity activity, int button, String phone) {
        tap(activity, button);
        // The button turns unclickable when its countdown starts, which is the sign the wait looks
        // for.
        waitUntil(() -> !activity.findViewById(button).isClickable());
        return smsCode(phone);
    }

    private static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private static int red(Activity activity) {
        // The colour the upload screen uses to flag a rejected certificate, read from the
        // resources.
        return activity.getResources().getColor(R.color.color_red);
    }

    /** Taps a certificate slot and the choice in its bottom sheet; returns the picker it opens. */
    private static PictureHelperActivity choose(RegisterUploadActivity upload, int slot, int choice) {
        tap(upload, slot);
        // The bottom sheet is the most recent popup window; performClick returns true only when
        // the option has a click listener.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(sheet.findViewById(choice).performClick());
        return next(upload, PictureHelperActivity.class);
    }

    /** Hands the picker's answer back to the upload screen, waits for the upload and opens 查看. */
    private static ImageActivity view(RegisterUploadActivity upload, Activity picker, int look) {
        assertTrue(picker.isFinishing());
        // The picker's own intent is the one the upload screen started for a result, so
        // Robolectric can match it to that request code.
        shadowOf(upload).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        settle();
        tap(upload, look);
        ImageActivity image = next(upload, ImageActivity.class);
        waitUntil(() -> ((ImageView) image.findViewById(R.id.iv_splash)).getDrawable() != null);
        return image;
    }

    /** Waits for the app's 加载中 dialog to close (the server has answered). */
    private static void settle() {
        // Passes when no dialog was ever shown or when the latest one is closed.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static byte[] png() throws IOException {
        // A small RGB image with one pixel set gives real PNG bytes that image decoders accept.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff8c1a);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
