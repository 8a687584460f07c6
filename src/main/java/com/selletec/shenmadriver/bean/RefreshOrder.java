/*
 * Public-field holder for an int login flag, a message, an int status and a list of DataBean
 * entries. Each entry has an int id and addtime, string place, distance, passenger, status, avatar
 * and carpool fields, and an int carpool_people_number.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

public class RefreshOrder {

    public int is_login;
    public String msg;
    public int status;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int addtime;
        public String departure;
        public String destination;
        public String call_type;
        public String passenger_people;
        public String distance_to_destination;
        public String distance_to_departure;
        public String status;
        public String avatar;
        public String begin_address;
        public String end_address;
        public String carpool_book_time;
        public String carpool_book_date;
        public int carpool_people_number;
    }
}
