/*
 * Shows the driver's profile from saved preferences and lets the driver change the avatar and bind
 * or unbind a WeChat account on the server. init fills the views from PrefUtils keys, and taps go
 * through onEventClick, which opens the photo sheet, starts WeChat authorization or asks to
 * confirm an unbind. A successful authorization stores the id in open_id and posts the string
 * "get_suss" on EventBus. onWeChatLogin picks that up on the main thread and sends the bind
 * request. Server replies arrive in onSuccess or onError with a Connect request code, and they
 * update preferences, labels and the enabled state of the bind row.
 */
package com.selletec.shenmadriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.UploadImage;
import com.selletec.shenmadriver.bean.UserInfo;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.PlatformAuthorizeUserInfoManager;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.CircularImage;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The PlatformActionListener methods at the end are empty, because the listener that handles
 * authorization is the anonymous one that bindWx sets on the platform.
 */
public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback, PlatformActionListener {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.ci_user_header)
    CircularImage ci_user_header;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_name)
    TextView tv_name;
    @ViewInject(R.id.tv_sex)
    TextView tv_sex;
    @ViewInject(R.id.tv_car_num)
    TextView tv_car_num;
    @ViewInject(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @ViewInject(R.id.ll_bind_wx)
    LinearLayout ll_bind_wx;
    @ViewInject(R.id.tv_bind_wx)
    TextView tv_bind_wx;

    private PlatformAuthorizeUserInfoManager platAuth;

    /**
     * Holds the popup shown by showPop or showPopSex; each call replaces it, and closePopupWindow
     * dismisses it and sets it back to null.
     */
    private PopupWindow pop;

    /**
     * ShareSDK WeChat platform, fetched once in init and reused both for authorization and for
     * removing the cached account.
     */
    Platform wechat;

    /**
     * WeChat user id from the last successful authorization; it is written in the authorization
     * callback, read when the bind request is sent, and saved to preferences only after the server
     * accepts the bind.
     */
    String open_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Injection has to run after setContentView so the annotated fields find their views, and
        // before init, which uses them.
        x.view().inject(this);
        init();
    }

    private void init() {
        // Registration is needed for onWeChatLogin to receive the post from the authorization
        // callback; onDestroy undoes it.
        EventBus.getDefault().register(this);
        wechat = ShareSDK.getPlatform(Wechat.NAME);
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("个人资料");
        x.image().bind(ci_user_header, PrefUtils.getString(this, "avatar", ""));
        tv_name.setText(PrefUtils.getString(this, "realname", ""));
        // A stored sex of "0" shows as female and any other value as male; a missing key defaults
        // to "0", so it also shows female.
        tv_sex.setText("0".equals(PrefUtils.getString(this, "sex", "0")) ? "女" : "男");
        tv_car_num.setText(PrefUtils.getString(this, "car_number", ""));
        tv_bind_phone.setText(PrefUtils.getString(this, "username", ""));
        // A non-empty saved open_id means an account is already bound; otherwise the label keeps
        // the text from the layout.
        if (!TextUtils.isEmpty(PrefUtils.getString(this, "open_id", "")))tv_bind_wx.setText("已绑定");
    }

    @Event({2131296465, 2131296547, 2131296550, 2131296566, 2131296525, 2131296521, 2131296545, 2131296535, 2131296522,
            2131296536})
    private void onEventClick(View view) {
        // Ids that match no case do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_modify_psw:
                startActivity(new Intent(this, ModifyPswActivity.class));
                break;
            case R.id.ll_my_header:
                showPop();
                break;
            case R.id.ll_bind_wx:
                // With an account already bound, the tap asks to confirm an unbind instead of
                // binding again, and the return skips the disabling below, so the row stays
                // enabled while the dialog is open.
                if (!TextUtils.isEmpty(PrefUtils.getString(this, "open_id", ""))) {
                    final DialogPlus dialog = DialogPlus.newDialog(this)
                            .setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    if (view.getId() == R.id.btn_okn) {
                                        // Drops the locally cached authorization before asking the
                                        // server to unbind; the reply comes back to onSuccess or
                                        // onError as UNBIND_WECHAT.
                                        if (wechat.isAuthValid()) wechat.removeAccount(true);
                                        Connect.unbindWeChat(EditUserInfoActivity.this, EditUserInfoActivity.this);
                                        dialog.dismiss();
                                    } else if (view.getId() == R.id.btn_cancel) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setContentHolder(new ViewHolder(R.layout.dialog_queren_daoda))
                            .setContentBackgroundResource(R.color.color_translucent)
                            .setGravity(Gravity.CENTER)
                            .setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT).create();
                    // This local tv_title hides the activity's title field and only retitles the
                    // reused confirmation layout.
                    TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                    tv_title.setText("你确定要取消绑定吗?");
                    dialog.show();
                    return;
                }
                bindWx();
                // Disabled so repeated taps do not start a second authorization. A failed or
                // cancelled authorization, and the bind and unbind replies, enable it again.
                ll_bind_wx.setEnabled(false);

                break;
            // Sends whatever open_id holds; before any authorization has succeeded that is the
            // empty string it starts with.
            case R.id.ll_erweima1:
                Connect.bindWeChat(this, open_id, this);
                break;

        }
    }

    // 授权失败或取消后，绑定按钮可以再点
    private final Runnable enableBind = new Runnable() {
        @Override
        public void run() {
            ll_bind_wx.setEnabled(true);
        }
    };

    /**
     * The result of authorization comes back only through the listener set here, and each callback
     * reaches the views through EventBus in MAIN thread mode or through runOnUiThread.
     */
    private void bindWx() {

        wechat.isClientValid();
        // Clears a cached authorization before asking for a new one.
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");
                Log.d("ShareSDK", "onComplete ---->  getUserId" + platform.getDb().getUserId());
                // Set before the post below, so onWeChatLogin reads the new id when it sends the
                // bind request.
                open_id = platform.getDb().getUserId();
                // The string has to match the one onWeChatLogin compares against, or the bind
                // request is never sent.
                EventBus.getDefault().post("get_suss");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
                // Enables the bind row again, since onEventClick disabled it before authorization
                // began.
                runOnUiThread(enableBind);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
                runOnUiThread(enableBind);
            }
        });
        wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
        wechat.showUser(null);//授权并获取用户信息

    }

    /**
     * Taps are handled in onEventClick, so this switch has no cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Opens a bottom sheet to pick a new avatar from the gallery or the camera; both routes crop
     * to a square and return to onActivityResult with CHOOSE_REQUEST.
     */
    private void showPop() {
        View bottomView = View.inflate(EditUserInfoActivity.this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Transparent background; together with the outside-touchable and focusable flags, it lets
        // a tap outside the sheet or the back key close it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置其他属性

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //设置屏幕透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to half opacity while the sheet is up; the dismiss listener sets it
        // back to 1 however the sheet closes: by a choice, by cancel or by an outside tap.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //设置屏幕透明度恢复
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:
                        // The minimum and maximum are both 1, so the result list read in
                        // onActivityResult holds exactly one entry, at index 0.
                        PictureSelector.create(EditUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .isCamera(false)
                                .enableCrop(true)
                                .rotateEnabled(false)
                                .withAspectRatio(1, 1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        PictureSelector.create(EditUserInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .rotateEnabled(false)
                                .withAspectRatio(1, 1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }

                // Runs for every button, cancel included, so the sheet closes after any tap on it.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * Uses the same sheet pattern as showPop to pick a sex; a choice only changes the label text
     * and is neither saved to preferences nor sent to the server.
     */
    private void showPopSex() {
        View bottomView = View.inflate(EditUserInfoActivity.this, R.layout.layout_bottom_dialog_sex, null);
        TextView mMan = bottomView.findViewById(R.id.tv_man);
        TextView mWoman = bottomView.findViewById(R.id.tv_woman);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //设置屏幕透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //设置屏幕透明度恢复
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        //showAtLocation(View parent, int gravity, int x, int y), Gravity.BOTTOM底部居中
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_man:
                        tv_sex.setText("男");
                        break;
                    case R.id.tv_woman:
                        tv_sex.setText("女");
                        break;
                }

                closePopupWindow();
            }
        };
        mMan.setOnClickListener(listener);
        mWoman.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    //关闭popupWindow
    public void closePopupWindow() {
        // Does nothing when no popup is showing; clearing the field lets the next sheet be built
        // fresh.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    // 处理回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Shows the cropped local file at once; the saved avatar address changes only
                    // after the upload reply reports success.
                    x.image().bind(ci_user_header, localMedias.get(0).getCutPath());
                    // Uploads the cropped file for the saved username with the fixed type "9", and
                    // the reply arrives in onSuccess as DRIVER_UPLOAD.
                    Connect.driverUpload(this, PrefUtils.getString(this, "username", ""), "9", localMedias.get(0).getCutPath(), this);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(String tip) {
        if ("get_suss".equals(tip)) {
            Connect.bindWeChat(this, open_id, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the finished activity no longer receives EventBus posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        Log.d("ShareSDK", "onComplete ---->  ParameterEncryptUtils.getSign(map,true)" + requestCode);
        switch (requestCode) {
            case Connect.BIND_WECHAT:
                // Enabled again whatever the result code, so a rejected bind can be retried.
                ll_bind_wx.setEnabled(true);
                if (getCode(json) == 1) {
                    ToastUtils.showShort(this, "绑定微信成功");
                    // open_id is saved only here, after the server accepts it, and this saved
                    // value is what init and the unbind check read.
                    PrefUtils.setString(this, "open_id", open_id);
                    tv_bind_wx.setText("已绑定");
                }

                break;
            case Connect.UNBIND_WECHAT:
                ll_bind_wx.setEnabled(true);
                if (getCode(json) == 1) {
                    ToastUtils.showShort(this, "解绑微信成功");
                    PrefUtils.setString(this, "open_id", "");
                    // Clears the bound label so the row no longer reads as bound.
                    tv_bind_wx.setText("");
                }

                break;
            case Connect.DRIVER_UPLOAD:

                if (getCode(json) == 1) {
                    UploadImage uploadImage = new Gson().fromJson(json, UploadImage.class);
                    // The reply carries a path; it is saved with a fixed host prefix, while the
                    // header already shows the local cropped file.
                    PrefUtils.setString(this, "avatar", "https://www.server.example" + uploadImage.getData());
                }
                break;
            case Connect.SUBMIT_VERIFY:
                getCode(json);
                break;
            case Connect.GET_USER_INFO:
                // Refreshes each cached profile key from the server's user record, with the same
                // host prefix on the avatar; views already on screen stay as they are, because
                // they read these keys only in init.
                if (getCode(json) == 1) {
                    UserInfo user = new Gson().fromJson(json, UserInfo.class);
                    PrefUtils.setString(this, "username", user.getData().getUsername());
                    PrefUtils.setString(this, "id", user.getData().getId()+"");
                    PrefUtils.setString(this, "realname", user.getData().getRealname());
                    PrefUtils.setString(this, "avatar", "https://www.server.example" + user.getData().getAvatar());
                    PrefUtils.setString(this, "sex", user.getData().getSex());
                    PrefUtils.setString(this, "car_number", user.getData().getCar_number());
                    PrefUtils.setString(this, "star", user.getData().getStar() + "");
                    PrefUtils.setString(this, "count_work", user.getData().getCount_work() + "");
                    PrefUtils.setString(this, "is_work", user.getData().getIs_work());
                    PrefUtils.setString(this, "is_busy", user.getData().getIs_busy() + "");
                    PrefUtils.setString(this, "work_type", user.getData().getWork_type() + "");
                    PrefUtils.setString(this, "open_id", user.getData().getOpen_id());
                }
                break;
        }
    }

    /**
     * Failures of any request other than bind and unbind produce no message and change nothing.
     */
    @Override
    public void onError(String json, int requestCode) {
        // 绑定、解绑请求失败：按钮可以再点
        if (requestCode == Connect.BIND_WECHAT || requestCode == Connect.UNBIND_WECHAT) {
            ll_bind_wx.setEnabled(true);
            ToastUtils.showShort(this, requestCode == Connect.BIND_WECHAT ? "绑定微信失败" : "解绑微信失败");
        }
    }

    /**
     * Empty because this activity is never set as the platform listener; bindWx installs its own
     * anonymous listener.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
