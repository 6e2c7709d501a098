/*
 * Summary of one device's latest check: its identity, maker, check time and status, all as text.
 */
package com.quasatia.yunzichan.entity.model.check;

public class lastCheckInfosQueryInfo {
	public String deviceName;
	public String deviceType;
	public String deviceNum;
	public String deviceManufacturer;
	public String checkTime;
	public String deviceStatus;
}
