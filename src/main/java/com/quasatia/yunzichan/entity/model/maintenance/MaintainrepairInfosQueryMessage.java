/*
 * Message with a user name, a count kept as a string, InfosQueryItems rows and command strings.
 */
package com.quasatia.yunzichan.entity.model.maintenance;

/**
 * 维修信息查询消息体
 */
public class MaintainrepairInfosQueryMessage {

    public String userName;//用户名
    public String sum;//总数
    public InfosQueryItems[] items;
    public String requestCommand;//请求命令
    public String responseCommand;//返回信息

}
