/*
 * One asset category row: a numeric id, a type code and a Chinese display name.
 */
package com.quasatia.yunzichan.entity.model.download;

public class APPAssetTypeItem {
	public int id; // 这条数据的索引
	public String typeCode; // 分类代码
	public String classifyNameCn; // 显示的中文名
}
