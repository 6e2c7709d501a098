/*
 * Message with a user name, a string count, MaintainDevicesInfo rows and request and response
 * command strings.
 */
package com.quasatia.yunzichan.entity.model.query;

/**
 * 保养设备信息查询消息体
 */
public class AdminMaintainDeviceInfoMessage {

    public String userName; //用户名称
    public String sum; //返回总数
    public MaintainDevicesInfo[] items;
    public String requestCommand;   //请求命令
    public String responseCommand; //返回信息
}
