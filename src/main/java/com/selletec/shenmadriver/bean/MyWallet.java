/*
 * Wallet reply: data holds the balance, the page count and one page of records, each with its
 * type, two amounts and an apply_time. Getters only.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

/**
 * One page of wallet records plus the balance. type: 1 taxi income, 2 carpool income,
 * 3 withdrawal.
 */
public class MyWallet {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        /**
         * Amounts are Strings, so they can be shown as sent but must be parsed before any
         * arithmetic.
         */
        private String amount;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public String getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * type is text, so compare it with "1", "2" or "3" as strings.
             */
            private String type;
            private String get_amount;
            private String apply_amount;
            private int apply_time;

            public String getType() {
                return type;
            }

            public String getGet_amount() {
                return get_amount;
            }

            public String getApply_amount() {
                return apply_amount;
            }

            public int getApply_time() {
                return apply_time;
            }
        }
    }
}
