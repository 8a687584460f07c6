package com.selletec.shenmadriver.bean;

/**
 * Extras of a push message. type: 1 new order, 2 passenger cancelled, 4 order changed,
 * 5 passenger-assigned, 6 dispatcher-assigned. book_time is epoch seconds as a String.
 */
public class JpushEvent {

    private String type;
    private String order_id;
    private String book_time;
    private String distance;
    private String departure;
    private String destination;

    public String getType() {
        return type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getBook_time() {
        return book_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }
}
