/*
 * Result row of device name, check time and repair info strings.
 */
package com.quasatia.yunzichan.entity.model.maintenance;

public class InfosQueryItems {
	public String deviceName;
	public String checkTime;
	public String repairInfo;
}
