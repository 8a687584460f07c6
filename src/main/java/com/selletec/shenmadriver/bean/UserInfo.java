/*
 * Profile reply with getters only. Each field shares its name and type with LoginSuccess.DataBean,
 * so code can read either class the same way, e.g. is_work as text and is_busy as an int. Numeric
 * fields read 0 and Strings null when the reply omits them.
 */
package com.selletec.shenmadriver.bean;

/**
 * Driver profile reply: the login fields without status and token, plus the bound WeChat open_id.
 */
public class UserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private int id;
        private String realname;
        private String avatar;
        private String sex;
        private String car_number;
        private float star;
        private int count_work;
        private String is_work;
        private int is_busy;
        private int work_type;
        /**
         * Only this class carries open_id; it reads null when the reply omits it.
         */
        private String open_id;

        public String getUsername() {
            return username;
        }

        public int getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getCar_number() {
            return car_number;
        }

        public float getStar() {
            return star;
        }

        public int getCount_work() {
            return count_work;
        }

        public String getIs_work() {
            return is_work;
        }

        public int getIs_busy() {
            return is_busy;
        }

        public int getWork_type() {
            return work_type;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}
