package com.quasatia.yunzichan.entity.model.checkroute;

public class DeviceBasicInfoItem {
	/**
	 * id is an int and reads 0 when never set.
	 */
	public int id;
	public String nameCn; // 设备名
	public String deviceNo; // 设备编号
	public String position; // 设备位置
	public String buildingCn; // 设备所属建筑
	public String labelQr; // 设备标签
	public String deviceClassifyCn; // 设备分类名
}
