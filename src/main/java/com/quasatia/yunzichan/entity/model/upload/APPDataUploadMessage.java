/*
 * Upload message bundling a user name, a string count, a nested request and response command pair,
 * CheckTemplateMessageItem entries and MaintenanceOrderProperty orders.
 */
package com.quasatia.yunzichan.entity.model.upload;

import com.quasatia.yunzichan.entity.model.RequestAndResponse;
import com.quasatia.yunzichan.entity.model.check.CheckTemplateMessageItem;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;

public class APPDataUploadMessage {

	public String userName;
	public String sum;
	public RequestAndResponse resp;
	public CheckTemplateMessageItem[]checkItems;
	public MaintenanceOrderProperty[]orderItems;
	
}
