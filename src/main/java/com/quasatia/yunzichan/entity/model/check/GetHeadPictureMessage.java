/*
 * Request and response command names plus a media id string, and nothing else.
 */
package com.quasatia.yunzichan.entity.model.check;

public class GetHeadPictureMessage {
	public String requestCommand;// 请求指令名
	public String responseCommand;
	public String mediaId;
}
