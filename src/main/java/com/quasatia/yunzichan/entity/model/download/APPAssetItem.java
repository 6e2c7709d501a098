package com.quasatia.yunzichan.entity.model.download;

public class APPAssetItem {
	public int id; // 这条数据的id
	public String nameCn; // 设备的名称
	public String lableCode; // 标签内容
	public int typeId; // 所属分类
	public String typeName; // 分类的显示名
	public String company; // 所属公司
	/**
	 * typeId and companyId are ints; unset values read as 0.
	 */
	public int companyId; // 所属公司的id
}
