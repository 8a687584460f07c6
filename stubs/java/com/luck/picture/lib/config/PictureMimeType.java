// Stand-in for the PictureSelector library: the media kind to pick (only images are supported).
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static final int IMAGE = 1;

    public static int ofImage() {
        return IMAGE;
    }
}
