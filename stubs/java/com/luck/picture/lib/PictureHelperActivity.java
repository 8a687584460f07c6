// Stand-in for the PictureSelector library: a transparent activity that runs the system image picker
// or camera (the photo written through PictureFileProvider into a cache file), turns the answer into
// file path (a content URI copied to the cache, optional centre crop saved as JPEG) and returns it
// to the caller with RESULT_OK.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureHelperActivity extends Activity {
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_ASPECT_X = "picture_aspect_x";
    static final String EXTRA_ASPECT_Y = "picture_aspect_y";
    static final String EXTRA_PATH = "picture_path";
    static final String EXTRA_CUT_PATH = "picture_cut_path";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // 相机通过PictureFileProvider写入缓存目录里的这个文件
            cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("content://" + getPackageName() + ".picture/" + cameraFile.getName()));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path;
        String cutPath;
        try {
            path = requestCode == REQUEST_CAMERA ? cameraFile.getPath() : toPath(data.getData());
            cutPath = getIntent().getBooleanExtra(EXTRA_CROP, false) ? crop(path) : null;
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_PATH, path);
        result.putExtra(EXTRA_CUT_PATH, cutPath);
        setResult(RESULT_OK, result);
        finish();
    }

    // content:// 的图片复制到缓存目录得到文件路径
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return file.getPath();
    }

    // 按aspectX:aspectY居中裁剪，另存为JPEG
    private String crop(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        Bitmap source = BitmapFactory.decodeStream(in);
        in.close();
        if (source == null) {
            throw new IOException("not an image: " + path);
        }
        int w = source.getWidth(), h = source.getHeight();
        int ax = getIntent().getIntExtra(EXTRA_ASPECT_X, 0), ay = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        if (ax <= 0 || ay <= 0) {
            ax = w;
            ay = h;
        }
        int cw = w, ch = h;
        // The library lets the user move and scale a crop frame, but here the crop is automatic:
        // the largest centred rectangle of the ratio, e.g. 4000x3000 at 1:1 gives cw = 3000 and ch
        // = 3000, cut from x = 500.
        if ((long) w * ay > (long) h * ax) {
            cw = (int) ((long) h * ax / ay);
        } else {
            ch = (int) ((long) w * ay / ax);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        File file = new File(getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }
}
