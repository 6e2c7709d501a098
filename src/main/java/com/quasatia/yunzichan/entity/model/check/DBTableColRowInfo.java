/*
 * Wraps one table row as an array of column-name and value pairs.
 */
package com.quasatia.yunzichan.entity.model.check;

public class DBTableColRowInfo {
	public DBTableRowInfo[] row;// 一行中各列的值
}
