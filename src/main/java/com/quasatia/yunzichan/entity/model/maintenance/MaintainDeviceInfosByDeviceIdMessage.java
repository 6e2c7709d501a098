/*
 * Message carrying a user name and a device id, with request and response command strings.
 */
package com.quasatia.yunzichan.entity.model.maintenance;

/**
 * 按设备ID查询设备信息的消息体
 */
public class MaintainDeviceInfosByDeviceIdMessage {

    public String userName;//用户名
    public String deviceId;//设备ID
    public String requestCommand; //请求命令
    public String responseCommand;//返回信息
}
