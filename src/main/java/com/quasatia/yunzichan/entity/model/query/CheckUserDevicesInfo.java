/*
 * Nested row of device name, check time and device status strings.
 */
package com.quasatia.yunzichan.entity.model.query;

public class CheckUserDevicesInfo {

    public String deviceName;
    public String checkTime;
    public String deviceStatus;

}
