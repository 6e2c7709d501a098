/*
 * One check route: its id, its name, its combined device ids and the device details.
 */
package com.quasatia.yunzichan.entity.model.checkroute;

public class CheckRouteItems {
	public int id; // 路线索引
	public String routeName; // 路线名字
	public String deviceIds; // 路线上设备标识的组合内容
	public DeviceBasicInfoItem[] item; // 路线上设备的详细信息
}
