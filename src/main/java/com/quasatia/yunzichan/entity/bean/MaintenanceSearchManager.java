/*
 * Holds one maintenance record row; DBUtils.getMaintain fills deviceName from the assetCode column
 * and time from checkTime.
 */
package com.quasatia.yunzichan.entity.bean;

/**
 * 维保记录列表的一行
 */
public class MaintenanceSearchManager {
    public String deviceName;
    public String time;
    public String repairInfo;

    public MaintenanceSearchManager(String deviceName, String time, String repairInfo) {
        this.deviceName = deviceName;
        this.time = time;
        this.repairInfo = repairInfo;
    }
}
