/*
 * Launches the camera to save into an app-specific picture file and reads the device's Android ID.
 */
package com.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.OpenCameraActivity;
import com.yanzhenjie.permission.AndPermission;

import org.xutils.x;

import java.io.File;

public class SystemTools {

    // 为true时OpenCameraActivity打开相机
    public static boolean TAKE_PICTURE;

    // 拍照，照片存到应用外部目录下名为fileName的文件，结果请求码1001
    public static void takePicture(Activity activity, String fileName) {
        // The app-specific external directory needs no storage permission; the camera app writes
        // there through the URI built next.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera app where to store the full-size picture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(activity, file));
        activity.startActivityForResult(intent, OpenCameraActivity.TAKE_PICTURE_CODE);
    }

    // 设备标识
    public static String getPhoneId() {
        return Settings.Secure.getString(x.app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
