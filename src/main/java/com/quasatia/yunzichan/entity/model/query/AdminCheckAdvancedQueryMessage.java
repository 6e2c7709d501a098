/*
 * Message holding a user name, a keyword and start and end time strings, plus a string count,
 * CheckDevicesInfo rows and command strings.
 */
package com.quasatia.yunzichan.entity.model.query;

/**
 * 巡检高级查询消息体
 */
public class AdminCheckAdvancedQueryMessage {

    public String userName; //用户名称
    public String keyword;
    public String endTime;
    public String startTime;
    public String sum; //返回总数
    public CheckDevicesInfo[] items;
    public String requestCommand;   //请求命令
    public String responseCommand; //返回信息
}
