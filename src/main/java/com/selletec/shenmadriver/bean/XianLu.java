package com.selletec.shenmadriver.bean;

import java.util.List;

/**
 * Carpool routes. data is a list; is_check is kept on the client only (false when parsed).
 */
public class XianLu {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String begin_address;
        private String end_address;
        private boolean is_check;

        public int getId() {
            return id;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
