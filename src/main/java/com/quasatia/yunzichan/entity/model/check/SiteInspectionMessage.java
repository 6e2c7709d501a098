package com.quasatia.yunzichan.entity.model.check;

// 检查记录对应的结构体
public class SiteInspectionMessage {

	// 公用部分
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	/**
	 * Each item repeats company and deviceNum per record rather than keying on deviceId.
	 */
	public String deviceId; // 设备ID

	// 记录表个性化部分
	public SiteInspectionItem[] item;// 单个记录信息
}
