// Stand-in for the PictureSelector library: starts a gallery or camera pick for the given
// activity (through PictureHelperActivity) and reads the picked file back from the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return Collections.singletonList(new LocalMedia(data.getStringExtra(PictureHelperActivity.EXTRA_PATH),
                data.getStringExtra(PictureHelperActivity.EXTRA_CUT_PATH)));
    }
}
