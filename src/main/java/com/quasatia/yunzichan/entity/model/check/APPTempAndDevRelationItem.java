/*
 * Links an asset type code to a template code, with a numeric id.
 */
package com.quasatia.yunzichan.entity.model.check;

public class APPTempAndDevRelationItem {
	public int id;
	public String typeCode;
	public String templeteCode;
}
