/*
 * Mutable holder for an int status, a message and one DataBean describing a single record with
 * passenger and trip fields. The record has coordinates for both ends, departure and destination
 * text, fee and amount strings, passenger name, phone and avatar, counters and several int ids.
 * Each field is private and reached through a getter and setter that store and return it
 * unchanged, with no parsing or checks. Numbers are split across types: coordinates, fees,
 * distances and mileage are Strings, while addtime, book_time, timer_num, id, tid, trid and sid
 * are ints, so arithmetic on the String ones needs parsing first.
 */
package com.selletec.shenmadriver.bean;

public class OrderDetail {

    /**
     * Null until setData is called; getData returns that same object rather than a copy.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Longitude and latitude values are Strings, so they must be parsed to a number before any
         * numeric use, and that parse throws on null or non-numeric text.
         */
        private String dep_longitude;
        private int addtime;
        private String des_latitude;
        private String distance_num;
        private String timer_fee;
        /**
         * mileage_num is a String while timer_num is an int, so the two counters need different
         * handling before they can be combined with their fee fields.
         */
        private String mileage_num;
        /**
         * tid, trid and sid are ints that default to 0 when never set, the same as a real 0, so a
         * caller cannot tell an unset value from zero.
         */
        private int tid;
        private String evaluate_star;
        private String other_fee;
        private String item;
        private String departure;
        private String dep_latitude;
        private String destination;
        private String passenger_avatar;
        private String key;
        private int trid;
        private String mileage_fee;
        private String content;
        private String starting_fee;
        /**
         * Stored as its own String, not computed from starting_fee, mileage_fee, timer_fee and
         * other_fee; nothing here checks that it equals their sum.
         */
        private String total_amount;
        private String passenger_name;
        /**
         * The only camelCase field among snake_case names, so any code matching fields by name
         * must use this exact spelling.
         */
        private String distanceToDriver;
        private String passenger_phone;
        private int timer_num;
        private int sid;
        private String driver_tips;
        private String cancel_by;
        private String des_longitude;
        private String other_fee_remark;
        /**
         * A String here while the outer OrderDetail status is an int, so the two cannot be
         * compared directly.
         */
        private String status;
        private int id;
        private int book_time;
        private String is_book;

        public String getIs_book() {
            return is_book;
        }

        public void setIs_book(String is_book) {
            this.is_book = is_book;
        }

        public int getTrid() {
            return trid;
        }

        public void setTrid(int trid) {
            this.trid = trid;
        }

        public int getBook_time() {
            return book_time;
        }

        public void setBook_time(int book_time) {
            this.book_time = book_time;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getCancel_by() {
            return cancel_by;
        }

        public void setCancel_by(String cancel_by) {
            this.cancel_by = cancel_by;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDep_latitude() {
            return dep_latitude;
        }

        public void setDep_latitude(String dep_latitude) {
            this.dep_latitude = dep_latitude;
        }

        public String getDep_longitude() {
            return dep_longitude;
        }

        public void setDep_longitude(String dep_longitude) {
            this.dep_longitude = dep_longitude;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDes_latitude() {
            return des_latitude;
        }

        public void setDes_latitude(String des_latitude) {
            this.des_latitude = des_latitude;
        }

        public String getDes_longitude() {
            return des_longitude;
        }

        public void setDes_longitude(String des_longitude) {
            this.des_longitude = des_longitude;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDistanceToDriver() {
            return distanceToDriver;
        }

        public void setDistanceToDriver(String distanceToDriver) {
            this.distanceToDriver = distanceToDriver;
        }

        public String getDistance_num() {
            return distance_num;
        }

        public void setDistance_num(String distance_num) {
            this.distance_num = distance_num;
        }

        public String getDriver_tips() {
            return driver_tips;
        }

        public void setDriver_tips(String driver_tips) {
            this.driver_tips = driver_tips;
        }

        public String getEvaluate_star() {
            return evaluate_star;
        }

        public void setEvaluate_star(String evaluate_star) {
            this.evaluate_star = evaluate_star;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getMileage_fee() {
            return mileage_fee;
        }

        public void setMileage_fee(String mileage_fee) {
            this.mileage_fee = mileage_fee;
        }

        public String getMileage_num() {
            return mileage_num;
        }

        public void setMileage_num(String mileage_num) {
            this.mileage_num = mileage_num;
        }

        public String getOther_fee() {
            return other_fee;
        }

        public void setOther_fee(String other_fee) {
            this.other_fee = other_fee;
        }

        public String getOther_fee_remark() {
            return other_fee_remark;
        }

        public void setOther_fee_remark(String other_fee_remark) {
            this.other_fee_remark = other_fee_remark;
        }

        public String getPassenger_avatar() {
            return passenger_avatar;
        }

        public void setPassenger_avatar(String passenger_avatar) {
            this.passenger_avatar = passenger_avatar;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }

        public String getPassenger_phone() {
            return passenger_phone;
        }

        public void setPassenger_phone(String passenger_phone) {
            this.passenger_phone = passenger_phone;
        }

        public String getStarting_fee() {
            return starting_fee;
        }

        public void setStarting_fee(String starting_fee) {
            this.starting_fee = starting_fee;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimer_fee() {
            return timer_fee;
        }

        public void setTimer_fee(String timer_fee) {
            this.timer_fee = timer_fee;
        }

        public int getTimer_num() {
            return timer_num;
        }

        public void setTimer_num(int timer_num) {
            this.timer_num = timer_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
