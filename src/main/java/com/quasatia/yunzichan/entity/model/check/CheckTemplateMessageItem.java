/*
 * Names one database table and holds the rows that belong to it.
 */
package com.quasatia.yunzichan.entity.model.check;

// 对应的是检查模板的细化——单项
public class CheckTemplateMessageItem {
	public String dbTableName; // 数据库表名
	public DBTableColRowInfo[] items;
}
