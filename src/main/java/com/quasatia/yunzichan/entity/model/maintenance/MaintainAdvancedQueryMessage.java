package com.quasatia.yunzichan.entity.model.maintenance;

/**
 * 保养高级查询消息体
 */
public class MaintainAdvancedQueryMessage {
	
	public String userName;//用户名
	public String sum;//总数
	public String endTime;//结束时间
	public String startTime;//开始时间
 	public InfosQueryItems[] items;
 	public String requestCommand;//请求命令
 	public String responseCommand;//返回信息
 

}
