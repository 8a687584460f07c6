/*
 * Login reply whose data carries the session token and the driver's profile alongside the account
 * status. The class has getters only. String fields read null and numeric fields read 0 when the
 * reply lacks them.
 */
package com.selletec.shenmadriver.bean;

/**
 * Login reply. data.status is the account state as a String: 0 disabled, 1 ID upload pending,
 * 2 under review, -1 rejected, anything else a normal account.
 */
public class LoginSuccess {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String username;
        private String token;
        private int id;
        private String realname;
        private String avatar;
        private String sex;
        private String car_number;
        /**
         * star is a float, so ratings such as 4.5 keep their fraction.
         */
        private float star;
        private int count_work;
        /**
         * is_work is text while is_busy and work_type are ints, so tests differ by field, e.g.
         * "1".equals(getIs_work()) but getIs_busy() == 1.
         */
        private String is_work;
        private int is_busy;
        private int work_type;

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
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
    }
}
