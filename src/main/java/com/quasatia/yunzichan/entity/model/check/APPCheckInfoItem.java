/*
 * Pairs one template field name with the value entered for it.
 */
package com.quasatia.yunzichan.entity.model.check;

public class APPCheckInfoItem {
	public String nameEn;// 字段名（和检查模板中的字段名一致）
	public String defaultValue;// 字段值（检查指定资产时）
}
