/*
 * Row of device name, check time, maintaining user and repair info, nesting its own
 * MaintainUserDevicesInfo rows.
 */
package com.quasatia.yunzichan.entity.model.query;

public class MaintainDevicesInfo {

    public String deviceName;
    public String checkTime;
    public String maintainUser;
    public String repairInfo;
    public MaintainUserDevicesInfo[]items;

}
