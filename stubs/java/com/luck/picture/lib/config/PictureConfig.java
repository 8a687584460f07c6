// Stand-in for the PictureSelector library: the selection mode and the request code the app uses.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
