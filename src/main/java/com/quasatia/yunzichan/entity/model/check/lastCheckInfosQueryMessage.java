/*
 * Carries a user name, device id and template code together with an array of last-check summaries;
 * the array is named lastCheckInfo rather than items.
 */
package com.quasatia.yunzichan.entity.model.check;

//返回最后一次检查的详细信息
public class lastCheckInfosQueryMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String deviceId; // 设备ID

	public String templateCode; // 模板代码

	public lastCheckInfosQueryInfo[] lastCheckInfo;

}
