package com.selletec.shenmadriver.bean;

/**
 * Register reply; data holds the new account's username.
 */
public class Register {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
