package com.quasatia.yunzichan.entity.model.check;

//按照用户名返回最后检查的设备信息
public class CheckLastInfoByUserMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	/**
	 * sum is text; nothing here keeps it equal to items.length.
	 */
	public String sum; // 含有的记录数

	public String templateCode; // 模板代码

	public CheckListForOnedeviceInfo[] items; // 记录的详细信息
}
