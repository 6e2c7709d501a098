/*
 * Message with keyword and start and end time strings, a string count, MaintainDevicesInfo rows
 * and command strings; it has no user name field.
 */
package com.quasatia.yunzichan.entity.model.query;

/**
 * 保养高级查询消息体
 */
public class AdminMaintainAdvancedQueryMessage {

    public String keyword;
    public String endTime;
    public String startTime;
    public String sum; //返回总数
    public MaintainDevicesInfo[] items;
    public String requestCommand;   //请求命令
    public String responseCommand; //返回信息
}
