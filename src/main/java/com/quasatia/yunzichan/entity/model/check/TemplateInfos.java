/*
 * One template field with English and Chinese names, a data type, a default value and its allowed
 * values.
 */
package com.quasatia.yunzichan.entity.model.check;

public class TemplateInfos {
	public String nameEn; // 本成员的英文名
	public String nameCn; // 本成员的中文名
	public String templateCode; // 本成员所属的模板代码
	public String dataType;
	public String defaultValue;
	public String allValue;
}
