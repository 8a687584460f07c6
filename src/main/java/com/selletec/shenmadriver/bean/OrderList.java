/*
 * Reply for one page of orders. YiWanChengFragment appends each page's list to the list its
 * adapter reads, and keeps total_page to decide whether load-more may request another page.
 * is_select is the only field with a setter; the fragment's click handler flips it, and the
 * adapters draw the tick from it.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

/**
 * One page of the driver's orders. is_select is kept on the client only (false when parsed).
 */
public class OrderList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * status is text; YiWanChengFragment compares it with "5" to "8" to choose the screen
             * to open.
             */
            private String status;
            private String departure;
            private String destination;
            private int is_carpool;
            /**
             * is_book is a String but is_carpool an int, so the adapters test is_carpool == 0 and
             * "1".equals(is_book).
             */
            private String is_book;
            private int book_time;
            private int addtime;
            /**
             * Shown as received with 元 appended; no number parsing happens.
             */
            private String total_amount;
            private boolean is_select;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getDeparture() {
                return departure;
            }

            public String getDestination() {
                return destination;
            }

            public int getIs_carpool() {
                return is_carpool;
            }

            public String getIs_book() {
                return is_book;
            }

            public int getBook_time() {
                return book_time;
            }

            public int getAddtime() {
                return addtime;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
