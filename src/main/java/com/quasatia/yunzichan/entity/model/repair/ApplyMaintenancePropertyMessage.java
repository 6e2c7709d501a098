/*
 * Holds keyword, account name, start and end time and address strings, plus an int status.
 */
package com.quasatia.yunzichan.entity.model.repair;

/**
 * 打开报修订单的申报单的消息体
 */
public class  ApplyMaintenancePropertyMessage {

    public String keyword;
    public String userAccountName;
    public String startTime;
    public String endTime;
    public String address;
    public int status ;//状态
}
