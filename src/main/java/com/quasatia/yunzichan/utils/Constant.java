/*
 * Shared flags for upload and network state, two fixed heights, and the service base address.
 */
package com.quasatia.yunzichan.utils;

public class Constant {
    public static final int HASUPLOAD=0;
    public static final int HASNOTUPLOAD=1;
    public static final int INDICATOR_HEIGHT=25;
    public static final int BOTTOMBAR_HEIGHT=60;
    public static final String IP="http://192.168.1.204:8080/DevOpsNoSpring/servlet/DevOpsService?cmd=";
    /**
     * The command name is appended to the base address, which ends in "cmd=", to form the full
     * request URL.
     */
    public static final String UploadCheck=IP+"CheckDataUploadByAppCmd";
    public static final int NETWORKOFF=1;
    public static final int NETWORKONLINE=0;
}
