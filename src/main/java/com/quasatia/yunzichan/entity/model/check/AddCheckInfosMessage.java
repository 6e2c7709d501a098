/*
 * Message carrying user and device identity plus an array of per-device check entries.
 */
package com.quasatia.yunzichan.entity.model.check;

public class AddCheckInfosMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String deviceId; // 设备ID
	
	public AddCheckInfosdeviceInfo[] items;// 设备信息
}
