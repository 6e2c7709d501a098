package com.quasatia.yunzichan.entity.model.check;

// 对应的是检查模板的有关信息
public class CheckTemplateMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String deviceId; // 设备ID
	
	public String deviceName; // 设备名
	
	public String company; // 公司名

	/**
	 * Each TemplateInfos entry also carries its own templateCode field.
	 */
	public TemplateInfos[] items;// 单个模板项目
}
