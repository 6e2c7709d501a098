/*
 * Bare pair of request and response command strings with nothing else.
 */
package com.quasatia.yunzichan.entity.model.repair;

public class RequestAndResponse {
	public String requestCommand;//请求命令
 	public String responseCommand;//返回信息
}
