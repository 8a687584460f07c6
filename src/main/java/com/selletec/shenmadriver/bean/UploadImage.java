package com.selletec.shenmadriver.bean;

/**
 * Upload reply; data is the stored image's relative path, e.g. "/uploads/a.jpg".
 */
public class UploadImage {

    private String data;

    public String getData() {
        return data;
    }
}
