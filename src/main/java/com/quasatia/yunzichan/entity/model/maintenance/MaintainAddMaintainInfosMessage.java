package com.quasatia.yunzichan.entity.model.maintenance;

/**
 * 保养新增消息体
 */
public class MaintainAddMaintainInfosMessage {

	public String userName;//用户名
	public String deviceId;//设备ID
	public String repairInfos;//保养信息
	public String requestCommand;//请求命令
	public String responseCommand;//返回信息
}
