// Stand-in for the AMap search SDK: result type of a route search the stand-in never performs.
package com.amap.api.services.route;

public class WalkRouteResult {
}
