package com.quasatia.yunzichan.entity.model.download;

public class AppAccountItem {
	public int id; // 这条数据的索引
	public int roleID; // 角色的值
	public String roleNameCn; // 角色的名字
	public String account; // 账号名
	public String pwd; // 密码
	public String personName; // 使用者姓名
	public String company; // 所属公司名
	/**
	 * roleID and companyID are ints; unset values read as 0.
	 */
	public int companyID; // 所属公司的id值
}
