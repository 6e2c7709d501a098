package com.quasatia.yunzichan.entity.model.check;

/**
 * Fields are public and unvalidated; any of them, items included, may be null.
 */
public class APPCheckInfoMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String deviceId; // 设备ID
	
	public String templateCode; // 模板代码

	public String picPath;// 照片访问路径

	public APPCheckInfoItem[] items;// 检查信息
}
