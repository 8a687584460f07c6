/*
 * Collects seven driver documents for review and submits them. On start it asks the server for the
 * last rejection and fills each slot's image, address and red label from it. Tapping a slot stores
 * its code in type and opens a bottom sheet; the gallery or camera result shows the local image
 * and uploads it, and the upload reply saves the server address in the matching images field. All
 * three network replies arrive in onSuccess, told apart by request constant, and submit sends the
 * verify request only once all seven address fields are filled.
 */
package com.selletec.shenmadriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.FailBean;
import com.selletec.shenmadriver.bean.UploadImage;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.PopWinChooseCarType;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Passes itself as the callback to each Connect call it makes, so replies for uploads, rejection
 * data and submission all come back to onSuccess or onError.
 */
public class RegisterUploadActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {

    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_tips)
    TextView tv_tips;
    @ViewInject(R.id.iv_shenfenzheng)
    ImageView iv_shenfenzheng;
    @ViewInject(R.id.iv_hand_shenfenzheng)
    ImageView iv_hand_shenfenzheng;
    @ViewInject(R.id.iv_jiashizheng)
    ImageView iv_jiashizheng;
    @ViewInject(R.id.iv_xingshizheng)
    ImageView iv_xingshizheng;
    @ViewInject(R.id.iv_baoxiandan)
    ImageView iv_baoxiandan;
    @ViewInject(R.id.iv_zigezheng)
    ImageView iv_zigezheng;
    @ViewInject(R.id.iv_yunyingzigezheng)
    ImageView iv_yunyingzigezheng;
    /**
     * Stays hidden until rejection data arrives, then shows the review remark.
     */
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Labels tv_sfz through tv_yyzgz turn red when the rejection's fail_data names their document.
     */
    @ViewInject(R.id.tv_sfz)
    TextView tv_sfz;
    @ViewInject(R.id.tv_scsfz)
    TextView tv_scsfz;
    @ViewInject(R.id.tv_jsz)
    TextView tv_jsz;
    @ViewInject(R.id.tv_xsz)
    TextView tv_xsz;
    @ViewInject(R.id.tv_bxd)
    TextView tv_bxd;
    @ViewInject(R.id.tv_zgz)
    TextView tv_zgz;
    @ViewInject(R.id.tv_yyzgz)
    TextView tv_yyzgz;
    private PopWinChooseCarType poUtil;
    /**
     * Current bottom sheet; replaced on every showPop and set to null once closePopupWindow
     * dismisses it.
     */
    private PopupWindow pop;
    /**
     * Slot code of the image last tapped. It is read when the picker returns.
     */
    private int type;
    /**
     * 正在上传的图片的位置，上传返回时按它保存地址（之后再点别的位置也不变）
     */
    private int uploadType;
    /**
     * Request code of the system permission settings screen, which onActivityResult tells apart
     * from the picker's PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * Taken from the launching intent in init and passed to every Connect request; getStringExtra
     * gives null if the extra is absent.
     */
    String username = "";
    /**
     * Server addresses of the seven documents: images1 to images7 belong to slot codes 1, 3, 4, 5,
     * 6, 7 and 8. An empty string means not yet set, which both the submit checks and the view
     * links test.
     */
    String images1 = "";
    String images2 = "";
    String images3 = "";
    String images4 = "";
    String images5 = "";
    String images6 = "";
    String images7 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_upload);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Injection has to follow setContentView so the @ViewInject fields find their views and
        // the @Event handler is attached; init then relies on tv_title being set.
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("认证审核");
        tv_tips.setText(Html.fromHtml("温馨提示：您现在正在注册蓝鲸平台<font color='#f95459'>出租车服务</font>，请清晰拍摄并上传以下证件，以快速通过审核。"));
        poUtil = new PopWinChooseCarType(this);
        poUtil.initPopWindow(this);
        username = getIntent().getStringExtra("username");
        // The rejection request goes out right after username is read; its reply prefills all
        // seven slots.
        Connect.getRejectData(this, username, this);
    }

    /**
     * Asks for the given runtime permissions; after a denial it offers the settings dialog only
     * when the user chose never to be asked again, since the system no longer shows the prompt
     * then.
     */
    private void requestPermission(@NonNull String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(RegisterUploadActivity.this, "成功");
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        ToastUtils.showShort(RegisterUploadActivity.this, "失败");

                        // 这些权限被用户总是拒绝，这里可以引导用户去设置中授予。
                        if (AndPermission.hasAlwaysDeniedPermission(RegisterUploadActivity.this, permissions)) {
                            // 用Dialog询问用户是否去设置中授权。
                            showSettingDialog(RegisterUploadActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * 显示设置对话框
     *
     * @param context
     * @param permissions
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Puts the readable names of the denied permissions, one per line, into the resource's
        // message.
        final String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Not cancelable, so the user must pick a button; the negative one simply closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 设置权限
     */
    private void setPermission() {
        // Opens the app's system settings page; its return is matched by REQUEST_CODE_SETTING in
        // onActivityResult.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Event({R.id.iv_shenfenzheng, R.id.iv_hand_shenfenzheng, R.id.iv_jiashizheng, R.id.iv_xingshizheng
            , R.id.iv_baoxiandan, R.id.iv_back, R.id.btn_submit, R.id.iv_zigezheng, R.id.iv_yunyingzigezheng,
            R.id.tv_sfzck, R.id.tv_scsfzck, R.id.tv_jszck, R.id.tv_xszck, R.id.tv_bxdck, R.id.tv_zgzck,
            R.id.tv_yyzgzck})
    private void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Checks run in slot order and stop at the first empty address, so only one toast
                // shows. For example, with images1 and images2 set but images3 empty, only the
                // third document's prompt appears and nothing is sent.
                if (TextUtils.isEmpty(images1)) {
                    ToastUtils.showShort(this, "请上传身份证");
                } else if (TextUtils.isEmpty(images2)) {
                    ToastUtils.showShort(this, "请上传手持身份证");
                } else if (TextUtils.isEmpty(images3)) {
                    ToastUtils.showShort(this, "请上传驾驶证");
                } else if (TextUtils.isEmpty(images4)) {
                    ToastUtils.showShort(this, "请上传行驶证");
                } else if (TextUtils.isEmpty(images5)) {
                    ToastUtils.showShort(this, "请上传保险单");
                } else if (TextUtils.isEmpty(images6)) {
                    ToastUtils.showShort(this, "请上传资格证");
                } else if (TextUtils.isEmpty(images7)) {
                    ToastUtils.showShort(this, "请上传司机运营资格证");
                } else
                    Connect.submitVerify(this, username, this);
                break;
            case R.id.iv_shenfenzheng:
                // Slot codes run 1, 3, 4 to 8 with no 2; the same code is sent with the upload and
                // picks the images field in onSuccess.
                type = 1;
                showPop();
                break;
            case R.id.iv_hand_shenfenzheng:
                type = 3;
                showPop();
                break;
            case R.id.iv_jiashizheng:
                type = 4;
                showPop();
                break;
            case R.id.iv_xingshizheng:
                type = 5;
                showPop();
                break;
            case R.id.iv_baoxiandan:
                type = 6;
                showPop();
                break;
            case R.id.iv_zigezheng:
                type = 7;
                showPop();
                break;
            case R.id.iv_yunyingzigezheng:
                type = 8;
                showPop();
                break;
            case R.id.tv_sfzck:
                // A view link opens ImageActivity only once an upload reply or the rejection data
                // has set that slot's address.
                if (!images1.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images1));
                break;
            case R.id.tv_scsfzck:
                if (!images2.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images2));
                break;
            case R.id.tv_jszck:
                if (!images3.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images3));
                break;
            case R.id.tv_xszck:
                if (!images4.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images4));
                break;
            case R.id.tv_bxdck:
                if (!images5.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images5));
                break;
            case R.id.tv_zgzck:
                if (!images6.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images6));
                break;
            case R.id.tv_yyzgzck:
                if (!images7.equals(""))
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("url", images7));
                break;
            default:
                break;
        }
    }

    /**
     * 显示底部弹出的popupwindow
     */
    private void showPop() {
        // A fresh sheet is inflated on each call, so its listeners always belong to the window now
        // shown.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window gets a background drawable together with outside-touchable and focusable, so
        // that touches outside it or the back key can close it.
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity to half opacity; the dismiss listener below puts it back to 1
        // whichever way the sheet closes.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        //设置pop关闭监听，用于改变背景透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // Single-image pick; album and camera both use CHOOSE_REQUEST, so
                        // onActivityResult treats them alike.
                        PictureSelector.create(RegisterUploadActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        PictureSelector.create(RegisterUploadActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // The sheet closes after any of its buttons, including right after a picker is
                // launched.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(onClickListener);
        mCamera.setOnClickListener(onClickListener);
        mCancel.setOnClickListener(onClickListener);
    }

    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // The guard makes repeated calls do nothing once the sheet is gone.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    //这里获得了图片路径，返回了一个 List<LocalMedia>类型
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or settings screen returns another result code and changes nothing,
        // so type, uploadType and the images fields stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SETTING) {
                Toast.makeText(this, R.string.message_setting_comeback, Toast.LENGTH_SHORT).show();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Shows the picked local file at once, before the upload finishes; only the first
                // item of the result list is used.
                switch (type) {
                    case 1:
                        x.image().bind(iv_shenfenzheng, selectList.get(0).getPath());
                        break;
                    case 3:
                        x.image().bind(iv_hand_shenfenzheng, selectList.get(0).getPath());
                        break;
                    case 4:
                        x.image().bind(iv_jiashizheng, selectList.get(0).getPath());
                        break;
                    case 5:
                        x.image().bind(iv_xingshizheng, selectList.get(0).getPath());
                        break;
                    case 6:
                        x.image().bind(iv_baoxiandan, selectList.get(0).getPath());
                        break;
                    case 7:
                        x.image().bind(iv_zigezheng, selectList.get(0).getPath());
                        break;
                    case 8:
                        x.image().bind(iv_yunyingzigezheng, selectList.get(0).getPath());
                        break;

                    default:
                        break;
                }
                uploadType = type;
                // The slot code is sent as a string, e.g. type 6 becomes "6", along with the local
                // file path.
                Connect.driverUpload(this, username, "" + type, selectList.get(0).getPath(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(String data, int type) {
        // This parameter shadows the field. Below, uploadType is the uploaded slot's code and type
        // is the request kind.
        switch (type) {
            //上传证书
            case Connect.DRIVER_UPLOAD:
                // Each reply is acted on only when getCode returns 1; any other code is passed
                // over without a message.
                if (getCode(data) == 1) {
                    // The reply's data is a path; it is appended to the fixed server prefix and
                    // stored in the field for uploadType's slot.
                    UploadImage in = new Gson().fromJson(data, UploadImage.class);
                    switch (uploadType) {
                        case 1:
                            images1 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 3:
                            images2 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 4:
                            images3 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 5:
                            images4 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 6:
                            images5 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 7:
                            images6 = "https://www.taxi-service.example" + in.getData();
                            break;
                        case 8:
                            images7 = "https://www.taxi-service.example" + in.getData();
                            break;

                        default:
                            break;
                    }
                }
                break;
            //获取rejectData
            case Connect.GET_REJECT_DATA:
                if (getCode(data) == 1) {
                    // Rejection data replaces all seven images and addresses, so the form starts
                    // prefilled and the submit checks see every slot as set.
                    FailBean bean = new Gson().fromJson(data, FailBean.class);

                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("审核理由：" + bean.getData().getVerify_remark());

                    x.image().bind(iv_shenfenzheng, "https://www.taxi-service.example" + bean.getData().getIdent_zheng());
                    images1 = "https://www.taxi-service.example" + bean.getData().getIdent_zheng();

                    x.image().bind(iv_hand_shenfenzheng, "https://www.taxi-service.example" + bean.getData().getIdent_catch());
                    images2 = "https://www.taxi-service.example" + bean.getData().getIdent_catch();

                    x.image().bind(iv_jiashizheng, "https://www.taxi-service.example" + bean.getData().getDriver_license());
                    images3 = "https://www.taxi-service.example" + bean.getData().getDriver_license();

                    x.image().bind(iv_xingshizheng, "https://www.taxi-service.example" + bean.getData().getDriving_license());
                    images4 = "https://www.taxi-service.example" + bean.getData().getDriving_license();

                    x.image().bind(iv_baoxiandan, "https://www.taxi-service.example" + bean.getData().getInsurance());
                    images5 = "https://www.taxi-service.example" + bean.getData().getInsurance();

                    x.image().bind(iv_zigezheng, "https://www.taxi-service.example" + bean.getData().getQualification());
                    images6 = "https://www.taxi-service.example" + bean.getData().getQualification();

                    x.image().bind(iv_yunyingzigezheng, "https://www.taxi-service.example" + bean.getData().getRun_qualification());
                    images7 = "https://www.taxi-service.example" + bean.getData().getRun_qualification();

                    // fail_data is tested by substring, so one string can mark several labels.
                    if (bean.getData().getFail_data().contains("ident_zheng"))
                        tv_sfz.setTextColor(getResources().getColor(R.color.color_red));

                    if (bean.getData().getFail_data().contains("ident_catch"))
                        tv_scsfz.setTextColor(getResources().getColor(R.color.color_red));

                    if (bean.getData().getFail_data().contains("driver_license"))
                        tv_jsz.setTextColor(getResources().getColor(R.color.color_red));

                    if (bean.getData().getFail_data().contains("driving_license"))
                        tv_xsz.setTextColor(getResources().getColor(R.color.color_red));

                    if (bean.getData().getFail_data().contains("insurance"))
                        tv_bxd.setTextColor(getResources().getColor(R.color.color_red));

                    // run_qualification is cut out first because it contains qualification. For
                    // example, "run_qualification" alone leaves an empty string and marks only the
                    // operating label, while "qualification,run_qualification" leaves
                    // "qualification," and marks both.
                    if (bean.getData().getFail_data().replace("run_qualification", "").contains("qualification"))
                        tv_zgz.setTextColor(getResources().getColor(R.color.color_red));

                    if (bean.getData().getFail_data().contains("run_qualification"))
                        tv_yyzgz.setTextColor(getResources().getColor(R.color.color_red));

                }
                break;
            //提交审核
            case Connect.SUBMIT_VERIFY:
                if (getCode(data) == 1) {
                    // On success the review screen opens with status "2" and this screen finishes,
                    // so back does not return to the form.
                    startActivity(new Intent(this, ExamineActivity.class)
                            .putExtra("status", "2"));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(String error, int type) {

    }
}
