/*
 * One device's check entry: its status, result, meter reading as text, and photo paths.
 */
package com.quasatia.yunzichan.entity.model.check;

public class AddCheckInfosdeviceInfo {
	public String deviceStatus;// 设备运行状态
	public String checkResult;// 检查结果
	public String meter;// 电表度数
	public PicPathMessage[] picPaths;// 照片访问路径
}
