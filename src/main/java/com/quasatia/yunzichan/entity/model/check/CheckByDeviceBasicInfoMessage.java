package com.quasatia.yunzichan.entity.model.check;

//根据设备ID返回对应的设备基本信息
public class CheckByDeviceBasicInfoMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	/**
	 * Text key; the item field below is an array despite its singular name.
	 */
	public String deviceId; // 设备ID

	// 记录表个性化部分
	public CheckByDeviceBasicInfoItem[] item;// 单个记录信息
}
