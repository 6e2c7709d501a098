/*
 * Route search message carrying an account name and an array of matching check routes.
 */
package com.quasatia.yunzichan.entity.model.checkroute;

//检查路线报文——根据用户名返回对应的路线信息
public class CheckRouteSearchMessage {
	// 公用部分

	public String requestCommand;

	public String responseCommand;

	// 查询部分

	public String userAccountName;

	public CheckRouteItems[] item;


}
