/*
 * One history row: device name, timestamp, status and note, all as text.
 */
package com.quasatia.yunzichan.entity.model.check;

public class CheckListForOnedeviceInfo {
	public String deviceName;
	public String timestamp;
	public String status;
	public String note;

}
