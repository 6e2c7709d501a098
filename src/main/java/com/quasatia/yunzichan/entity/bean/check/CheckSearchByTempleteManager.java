/*
 * Holds one record found by template as three public strings fixed at construction; nothing here
 * checks or formats them.
 */
package com.quasatia.yunzichan.entity.bean.check;

/**
 * 本地按模板查询的记录：设备ID、时间、检查人
 */
public class CheckSearchByTempleteManager {
    public String deviceID;
    public String time;
    public String checkUser;

    public CheckSearchByTempleteManager(String deviceID, String time, String checkUser) {
        this.deviceID = deviceID;
        this.time = time;
        this.checkUser = checkUser;
    }
}
