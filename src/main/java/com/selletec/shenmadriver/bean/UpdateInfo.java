/*
 * Public-field holder for a login flag, message, status and one DataBean carrying content,
 * version_code, newversion, downloadurl and enforce.
 */
package com.selletec.shenmadriver.bean;

public class UpdateInfo {

    public int is_login;
    public String msg;
    public DataBean data;
    public int status;

    public static class DataBean {

        public String content;
        public int version_code;
        public String newversion;
        public String downloadurl;
        public int enforce;
    }
}
