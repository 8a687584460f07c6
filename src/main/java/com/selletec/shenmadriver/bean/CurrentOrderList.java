/*
 * Mutable holder for an integer login flag, a message, an integer status and a list of DataBean
 * entries. Each entry carries departure and destination text, addresses, booking, carpool,
 * distance and tip fields. Every field is private and reached only through a matching getter and
 * setter that store and return the value unchanged, with no checks or conversions. Nothing is
 * initialised: until a setter runs, the ints read as 0 and the strings and the list read as null,
 * so callers must handle null before iterating or comparing.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

public class CurrentOrderList {

    private int is_login;
    private String msg;
    private int status;

    /**
     * Null until setData is called; getData returns the same list object that was set, so changes
     * made to it by a caller are visible here too.
     */
    private List<DataBean> data;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list, with mixed types kept exactly as declared: book_time and addtime are
     * ints while carpool_book_date and carpool_book_time are strings, so a reader must not assume
     * the date and time fields share a format or type.
     */
    public static class DataBean {
        private String departure;
        private int book_time;
        /**
         * Unlike the outer int status, this one is a String, so comparisons need equals rather
         * than ==, and a null value must be checked first.
         */
        private String status;
        private String begin_address;
        private int addtime;
        private String end_address;
        private String destination;
        private int id;
        /**
         * Held as a String rather than a boolean or int, so callers compare text values; the same
         * applies to is_instead below.
         */
        private String is_book;
        /**
         * Kept as text; any arithmetic needs parsing first, and that parse throws on null or
         * non-numeric content.
         */
        private String distance;
        private String driver_tips;
        /**
         * An int, unlike the String flags is_book and is_instead beside it, so the two kinds of
         * flag cannot be tested the same way.
         */
        private int is_carpool;
        private String carpool_book_date;
        private String is_instead;
        /**
         * Defaults to 0 when never set, which reads the same as an explicit zero.
         */
        private int carpool_people_number;
        private String carpool_book_time;

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public int getBook_time() {
            return book_time;
        }

        public void setBook_time(int book_time) {
            this.book_time = book_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public void setBegin_address(String begin_address) {
            this.begin_address = begin_address;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIs_book() {
            return is_book;
        }

        public void setIs_book(String is_book) {
            this.is_book = is_book;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDriver_tips() {
            return driver_tips;
        }

        public void setDriver_tips(String driver_tips) {
            this.driver_tips = driver_tips;
        }

        public int getIs_carpool() {
            return is_carpool;
        }

        public void setIs_carpool(int is_carpool) {
            this.is_carpool = is_carpool;
        }

        public String getCarpool_book_date() {
            return carpool_book_date;
        }

        public void setCarpool_book_date(String carpool_book_date) {
            this.carpool_book_date = carpool_book_date;
        }

        public String getIs_instead() {
            return is_instead;
        }

        public void setIs_instead(String is_instead) {
            this.is_instead = is_instead;
        }

        public int getCarpool_people_number() {
            return carpool_people_number;
        }

        public void setCarpool_people_number(int carpool_people_number) {
            this.carpool_people_number = carpool_people_number;
        }

        public String getCarpool_book_time() {
            return carpool_book_time;
        }

        public void setCarpool_book_time(String carpool_book_time) {
            this.carpool_book_time = carpool_book_time;
        }
    }
}
