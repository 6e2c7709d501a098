/*
 * Holds one row of a maintenance record list as four strings set once through the constructor; the
 * fields are public and have no accessors.
 */
package com.quasatia.yunzichan.entity.bean.check;

/**
 * 领导督查中维保记录的一行
 */
public class CheckMaintenanceSearchTwoManager {
    public String deviceID;
    public String time;
    public String note;
    public String account;

    public CheckMaintenanceSearchTwoManager(String deviceID, String time, String note, String account) {
        this.deviceID = deviceID;
        this.time = time;
        this.note = note;
        this.account = account;
    }
}
