/*
 * Reply listing ongoing carpool trips: data is a list of DataBean trips, each with its route ends,
 * booking date and time, passenger count and status. ListBean describes one passenger order, with
 * avatar, status, pickup and drop-off addresses and distances. All fields are read through getters
 * only.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

/**
 * Ongoing carpool trips. data is a list of trips (route, date, time); ListBean is one passenger
 * order of a trip.
 */
public class PingCheOrderList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String begin_address;
        private String end_address;
        /**
         * Date and time arrive as two separate strings, not as the int seconds OrderList uses for
         * book_time.
         */
        private String carpool_book_date;
        private String carpool_book_time;
        /**
         * An int, so it reads 0 when the reply lacks it.
         */
        private int carpool_people_number;
        private String status;

        public String getBegin_address() {
            return begin_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getCarpool_book_date() {
            return carpool_book_date;
        }

        public String getCarpool_book_time() {
            return carpool_book_time;
        }

        public int getCarpool_people_number() {
            return carpool_people_number;
        }

        public String getStatus() {
            return status;
        }

        public static class ListBean {
            private String avatar;
            /**
             * passenger_people is a String while carpool_people_number below is an int, so compare
             * each with its own type.
             */
            private String passenger_people;
            private String status;
            /**
             * Distances are kept as text and are not parsed here.
             */
            private String distance_to_departure;
            private String distance_to_destination;
            private String departure;
            private String destination;
            private int carpool_people_number;

            public String getAvatar() {
                return avatar;
            }

            public String getPassenger_people() {
                return passenger_people;
            }

            public String getStatus() {
                return status;
            }

            public String getDistance_to_departure() {
                return distance_to_departure;
            }

            public String getDistance_to_destination() {
                return distance_to_destination;
            }

            public String getDeparture() {
                return departure;
            }

            public String getDestination() {
                return destination;
            }

            public int getCarpool_people_number() {
                return carpool_people_number;
            }
        }
    }
}
