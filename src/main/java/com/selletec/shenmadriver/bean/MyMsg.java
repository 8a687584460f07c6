/*
 * Page of system messages: data.list holds the rows MyMsgAdapter shows, and total_page tells how
 * many pages exist. Getters only; list is null if the reply omits it.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

/**
 * One page of system messages. addtime is epoch seconds.
 */
public class MyMsg {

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
            private String title;
            private String content;
            /**
             * An int, read as 0 when absent; MyMsgAdapter converts it to text before formatting.
             */
            private int addtime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getAddtime() {
                return addtime;
            }
        }
    }
}
