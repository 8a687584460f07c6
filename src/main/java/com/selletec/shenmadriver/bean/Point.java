package com.selletec.shenmadriver.bean;

/**
 * A track point. MapActivity only keeps a list of them, so it has no members.
 */
public class Point {
}
