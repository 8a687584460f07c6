/*
 * Holds a list of DataBean points, each pairing a long locatetime with a location string, and
 * prints them in a brace-and-colon text form.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

public class PointList {

    @Override
    public String toString() {
        // Relies on List.toString, so entries appear in square brackets joined by commas, for
        // example {data:[{locatetime:5, location:'a'}]}; a null list prints as {data:null}.
        return "{data:" + data + "}";
    }

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long locatetime;
        private String location;

        /**
         * The only constructor requires both values; the setters can still replace them
         * afterwards.
         */
        public DataBean(long locatetime, String location) {
            this.locatetime = locatetime;
            this.location = location;
        }

        @Override
        public String toString() {
            return "{locatetime:" + locatetime + ", location:'" + location + "'}";
        }

        public long getLocatetime() {
            return locatetime;
        }

        public void setLocatetime(long locatetime) {
            this.locatetime = locatetime;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
