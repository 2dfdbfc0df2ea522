/*
 * Holds the map SDK access token as a public, mutable static string.
 */
package com.landaren.taltavia.confing;

public class CommonSign {

    public static String MAPBOX_ACCESSTOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";//app通用的授权码

}
