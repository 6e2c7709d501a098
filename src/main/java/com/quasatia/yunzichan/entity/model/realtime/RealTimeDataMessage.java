/*
 * Message describing one device by int id, type, name, company, picture path and qr string, with
 * RealTimeDataItem values, a user name and command codes.
 */
package com.quasatia.yunzichan.entity.model.realtime;

public class RealTimeDataMessage {

    public String  userName ;//用户名
    public int id;
    public String deviceType;
    public String deviceName;
    public String company;
    public String picturePath;
    public String qr;
    public RealTimeDataItem[] items;
    public String requestCommand;//请求命令码
    public String responseCommand; //返回命令码

}
