/*
 * Holds one device's details and check time for a single inspection as five strings, each with a
 * getter and setter, and each null until it is set.
 */
package com.quasatia.yunzichan.entity.bean.check;

/**
 * 现场督查中一台设备的一次检查
 */
public class CheckOneDevice {
    private String deviceName;
    private String deviceNum;
    private String deviceType;
    private String deviceManufacturer;
    /**
     * Kept as a String, so its format is whatever the caller stored.
     */
    private String checkTime;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
