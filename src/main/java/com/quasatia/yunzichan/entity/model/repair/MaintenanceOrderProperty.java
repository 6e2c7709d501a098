/*
 * One repair order record: an int id and int status, plus string fields for order code, account,
 * device, handling time, people involved, place, telephone, building and fault report.
 */
package com.quasatia.yunzichan.entity.model.repair;

public class MaintenanceOrderProperty {
	//报修订单的申报单
	public int id;
	public String orderCode;
	public String userAccountName;
	public String deviceNameCn;
	public String deviceId;
	public String disposeTime;
	public String receptionUser;
	public String position;
	public String reportPerson;
	public String telephone;
	public String building;
	public String faultReport;
	public String repairUser;
	public int status;
}
