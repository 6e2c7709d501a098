package com.quasatia.yunzichan.entity.model.download;

public class APPTempleteItem {
	public int id; // 这条数据的id
	public String nameCn; // 模板项的中文名
	public String dataType; // 数据类型
	public String defaultValue; // 默认值
	public String nameEn; // 模板项的英文名
	public String viewType; // 显示类型
	public String templeteCode; // 模板代码
	/**
	 * Every option sits in one String; no splitting rule is defined here.
	 */
	public String allValue; // 所有可选的值
}
