package com.quasatia.yunzichan.entity.model.check;

//根据设备ID请求对应的设备信息
public class CheckDeviceInfosByDeviceIdMessage {
	/**
	 * Carries only identifiers; this type defines no result array.
	 */
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String deviceId; // 设备ID
}
