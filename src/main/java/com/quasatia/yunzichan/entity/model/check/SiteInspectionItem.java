/*
 * Text fields describing one inspected device and the time it was checked.
 */
package com.quasatia.yunzichan.entity.model.check;

public class SiteInspectionItem {

	public String company;
	public String deviceName;
	public String deviceType;
	public String checkTime;
	public String deviceNum;

}
