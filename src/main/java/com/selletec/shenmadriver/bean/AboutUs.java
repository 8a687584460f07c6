/*
 * Reply for the about page, where data wraps the phone, company_email and site strings; there are
 * getters and no setters, and any field the reply omits reads as null.
 */
package com.selletec.shenmadriver.bean;

/**
 * Company contact data shown on the about page.
 */
public class AboutUs {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String company_email;
        private String site;

        public String getPhone() {
            return phone;
        }

        public String getCompany_email() {
            return company_email;
        }

        public String getSite() {
            return site;
        }
    }
}
