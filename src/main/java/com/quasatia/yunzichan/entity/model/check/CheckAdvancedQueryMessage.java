package com.quasatia.yunzichan.entity.model.check;

//高级搜索返回报文——检查的历史记录 
public class CheckAdvancedQueryMessage {

	// 公用部分
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	/**
	 * sum is a String, and nothing here ties it to items.length.
	 */
	public String sum;// 查询到的记录点数

	// 记录表个性化部分
	public String startTime; // 起始时间
	public String endTime;// 结束时间
	public CheckListForOnedeviceInfo[] items;// 单个记录信息
}
