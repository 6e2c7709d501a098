/*
 * Nested row of device name, check time, device status and repair info.
 */
package com.quasatia.yunzichan.entity.model.query;

public class MaintainUserDevicesInfo {

    public String deviceName;
    public String checkTime;
    public String deviceStatus;
    public String repairInfo;

}
