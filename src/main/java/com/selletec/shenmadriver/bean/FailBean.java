/*
 * Mutable holder for an integer login flag, a message, an integer status and one DataBean made
 * entirely of String fields. Getters and setters store and return each value unchanged, with no
 * validation. The inner DataBean holds username, verify_remark and fail_data text together with
 * ident_zheng, ident_catch, insurance, driver_license, driving_license, qualification and
 * run_qualification strings. Unset fields read as null, and 0 for the ints.
 */
package com.selletec.shenmadriver.bean;

public class FailBean {

    private int is_login;
    private String msg;
    /**
     * Null until setData runs; getData returns the very object that was set, so edits made through
     * it are seen by every holder of this FailBean.
     */
    private DataBean data;
    private int status;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field is a String that stays null until its setter runs; nothing here checks which
     * fields are filled or whether their text is well-formed, so callers must test each for null
     * before use.
     */
    public static class DataBean {

        private String ident_zheng;
        private String ident_catch;
        private String username;
        private String insurance;
        private String verify_remark;
        private String driver_license;
        private String fail_data;
        private String qualification;
        private String driving_license;
        private String run_qualification;

        public String getIdent_zheng() {
            return ident_zheng;
        }

        public void setIdent_zheng(String ident_zheng) {
            this.ident_zheng = ident_zheng;
        }

        public String getIdent_catch() {
            return ident_catch;
        }

        public void setIdent_catch(String ident_catch) {
            this.ident_catch = ident_catch;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getVerify_remark() {
            return verify_remark;
        }

        public void setVerify_remark(String verify_remark) {
            this.verify_remark = verify_remark;
        }

        public String getDriver_license() {
            return driver_license;
        }

        public void setDriver_license(String driver_license) {
            this.driver_license = driver_license;
        }

        public String getFail_data() {
            return fail_data;
        }

        public void setFail_data(String fail_data) {
            this.fail_data = fail_data;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getDriving_license() {
            return driving_license;
        }

        public void setDriving_license(String driving_license) {
            this.driving_license = driving_license;
        }

        public String getRun_qualification() {
            return run_qualification;
        }

        public void setRun_qualification(String run_qualification) {
            this.run_qualification = run_qualification;
        }
    }
}
