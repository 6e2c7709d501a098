/*
 * Holds one check record row with device name, time and state. The no-argument constructor leaves
 * every field null until its setter runs, and state has no setter, so only the three-argument
 * constructor can give it a value.
 */
package com.quasatia.yunzichan.entity.bean.check;

/**
 * 检查记录列表的一行
 */
public class CheckSearchManager {
    private String deviceName;
    private String time;
    private String state;

    public CheckSearchManager() {
    }

    public CheckSearchManager(String deviceName, String time, String state) {
        this.deviceName = deviceName;
        this.time = time;
        this.state = state;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }
}
