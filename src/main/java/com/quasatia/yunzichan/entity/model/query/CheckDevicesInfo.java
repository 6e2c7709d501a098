/*
 * Row of device name, check time, checking user and device status, nesting its own
 * CheckUserDevicesInfo rows.
 */
package com.quasatia.yunzichan.entity.model.query;

public class CheckDevicesInfo {

    public String deviceName;
    public String checkTime;
    public String checkUser;
    public String deviceStatus;
    public CheckUserDevicesInfo[]items;

}
