/*
 * Row of device number, name, type, manufacturer and check time, all strings.
 */
package com.quasatia.yunzichan.entity.model.maintenance;

public class lastMaintainInfosQuery {
	public String deviceNum;
	public String deviceName;
	public String deviceType;
	public String deviceManufacturer;
	public String checkTime;
}
