/*
 * Bundles one account's downloadable data in a single message: the accounts, assets, asset types,
 * template items and template-device relations. Its command names sit in a nested object instead
 * of top-level fields.
 */
package com.quasatia.yunzichan.entity.model.download;

import com.quasatia.yunzichan.entity.model.RequestAndResponse;
import com.quasatia.yunzichan.entity.model.check.APPTempAndDevRelationItem;

public class APPDataUpdateMessage {
	public String accountName; // 账户名的内容
	public AppAccountItem[] account; // 账户信息
	public APPAssetItem[] assets; // 资产信息
	public APPAssetTypeItem[] assetsType; // 资产分类信息
	public APPTempleteItem[] templete; // 模板表信息
	public APPTempAndDevRelationItem[] relation;// 模板和设备的对应关系
	public RequestAndResponse resp;
}
