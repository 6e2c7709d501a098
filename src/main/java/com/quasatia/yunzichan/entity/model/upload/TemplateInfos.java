/*
 * Holds two public maps, one keyed by Integer and one by String.
 */
package com.quasatia.yunzichan.entity.model.upload;

import java.util.HashMap;

public class TemplateInfos {
	
	public HashMap<Integer,String>map1;
	public HashMap<String,Object>map;

}
