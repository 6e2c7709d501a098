/*
 * Message pairing a user name and device id with an array of lastMaintainInfosQuery rows and
 * command strings.
 */
package com.quasatia.yunzichan.entity.model.maintenance;

/**
 * 最近保养信息查询消息体
 */
public class MaintainlastMaintainInfosQueryMessage {

    public String userName;//用户名
    public lastMaintainInfosQuery[] maintainlastInfo;
    public String deviceId;
    public String requestCommand;//请求命令
    public String responseCommand;//返回信息

}
