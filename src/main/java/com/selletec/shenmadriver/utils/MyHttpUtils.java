/*
 * Builds xUtils POST requests from a string map plus the stored token and hands the outcome to a
 * MyHttpCallback along with the caller's request code. The public methods differ only in what send
 * receives: whether a blocking progress dialog is shown, whether the body is multipart with a
 * file, and whether track-upload events bracket the request. params assembles the body; send runs
 * it, then closes the dialog and posts the closing event in onFinished.
 */
package com.selletec.shenmadriver.utils;

import android.app.ProgressDialog;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求（都是POST）：参数（跳过null）加上保存的token发给服务器，结果在主线程交给MyHttpCallback。
 */
public class MyHttpUtils {

    /**
     * requestCode comes back unchanged, so one callback object can tell several requests apart.
     */
    public interface MyHttpCallback {
        void onSuccess(String result, int requestCode);

        void onError(String result, int requestCode);
    }

    public static void xutilsPost(Context context, int requestCode, String url, HashMap<String, String> map, MyHttpCallback callback) {
        send(context, requestCode, params(context, url, map), true, false, callback);
    }

    public static void xutilsPostNoPb(Context context, int requestCode, String url, HashMap<String, String> map, MyHttpCallback callback) {
        send(context, requestCode, params(context, url, map), false, false, callback);
    }

    // 轨迹点上传：前后各发"upload_ing" / "upload_over"
    public static void xutilsPostNoPbGaode(Context context, int requestCode, String url, HashMap<String, String> map, MyHttpCallback callback) {
        // Posted before the request starts; its counterpart is posted in onFinished, so
        // subscribers see the pair once per request.
        EventBus.getDefault().post("upload_ing");
        send(context, requestCode, params(context, url, map), false, true, callback);
    }

    public static void xutilsPostUpload(Context context, int requestCode, String url, HashMap<String, String> map, String fileParamName, String filePath, MyHttpCallback callback) {
        RequestParams params = params(context, url, map);
        // Multipart is needed for the File parameter; the string parameters and the token go into
        // the same multipart body.
        params.setMultipart(true);
        params.addBodyParameter(fileParamName, new File(filePath));
        send(context, requestCode, params, true, false, callback);
    }

    public static void xutilsPostNoBody(Context context, int requestCode, String url, MyHttpCallback callback) {
        send(context, requestCode, params(context, url, null), false, false, callback);
    }

    private static RequestParams params(Context context, String url, Map<String, String> map) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // The token is added after the map's entries; with nothing stored it is the empty string,
        // and a call without a map sends only this field.
        params.addBodyParameter("token", PrefUtils.getString(context, "token", ""));
        return params;
    }

    private static void send(Context context, final int requestCode, RequestParams params,
                             boolean showProgress, final boolean gaode, final MyHttpCallback callback) {
        // A dialog needs a window, so context must be an Activity whenever showProgress is true.
        final ProgressDialog dialog = showProgress ? ProgressDialog.show(context, null, "加载中...") : null;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result, requestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Some exceptions carry no message, so toString at least gives the callback the
                // exception's class name.
                callback.onError(ex.getMessage() != null ? ex.getMessage() : ex.toString(), requestCode);
            }

            // A cancelled request reaches neither method of the callback.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (gaode) {
                    EventBus.getDefault().post("upload_over");
                }
            }
        });
    }
}
