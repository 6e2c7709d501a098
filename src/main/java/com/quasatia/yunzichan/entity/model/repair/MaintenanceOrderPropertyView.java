/*
 * Array of MaintenanceOrderProperty orders with request and response command strings.
 */
package com.quasatia.yunzichan.entity.model.repair;

public class MaintenanceOrderPropertyView {
	
	public MaintenanceOrderProperty[] items;
	public String requestCommand;
	public String responseCommand;

}
