/*
 * Holds a request command name and a response name, and nothing else.
 */
package com.quasatia.yunzichan.entity.model.check;

public class RequestAndResponse {
	
	// 公用部分

	public String requestCommand;// 请求指令名
	
	public String responseCommand;

}
