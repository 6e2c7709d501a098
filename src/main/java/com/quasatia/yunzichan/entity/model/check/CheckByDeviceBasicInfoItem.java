/*
 * Four text fields giving one device's company, name, number and type.
 */
package com.quasatia.yunzichan.entity.model.check;

public class CheckByDeviceBasicInfoItem {
	public String company;
	public String deviceName;
	public String deviceNum;
	public String deviceType;
}
