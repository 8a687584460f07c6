// Stand-in for the PictureSelector library: the chained pick options; forResult starts
// PictureHelperActivity for the caller's request code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * Unlike PictureSelector, which shows its own gallery screen, only the camera flag, crop flag and
 * aspect ratio reach PictureHelperActivity here.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    // 以下六项属于图库界面本身，系统选择器不需要，每次只选一张
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureHelperActivity.class);
        intent.putExtra(PictureHelperActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureHelperActivity.EXTRA_CROP, enableCrop);
        intent.putExtra(PictureHelperActivity.EXTRA_ASPECT_X, aspectX);
        intent.putExtra(PictureHelperActivity.EXTRA_ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
