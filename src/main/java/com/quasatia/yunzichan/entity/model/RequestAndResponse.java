/*
 * Carries only a request command name and a response name as public strings.
 */
package com.quasatia.yunzichan.entity.model;

public class RequestAndResponse {
	
	// 公用部分

	public String requestCommand;// 请求指令名
	
	public String responseCommand;

}
