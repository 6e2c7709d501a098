/*
 * Upload message whose items carry table rows as column-value pairs; sum is text.
 */
package com.quasatia.yunzichan.entity.model.check;

//上传检查目录到服务器
public class CheckCataUploadMessage {
	public String requestCommand;// 请求指令名

	public String responseCommand;// 请求应答名

	public String userName; // 用户名

	public String sum; // 上传的记录点数

	public CheckTemplateMessageItem[] items;
}
