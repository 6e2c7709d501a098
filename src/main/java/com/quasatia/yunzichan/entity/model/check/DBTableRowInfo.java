/*
 * One cell of a row: the column name and its value as text.
 */
package com.quasatia.yunzichan.entity.model.check;

public class DBTableRowInfo {
	public String colName;// 列名
	public String value;// 该列的值
}
