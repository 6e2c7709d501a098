/*
 * One data point made of nameCn, nameEn, default value, data type and realdata strings.
 */
package com.quasatia.yunzichan.entity.model.realtime;

public class RealTimeDataItem {

    public String nameCn;
    public String nameEn;
    public String defaultValue;
    public String dataType;
    public String realdata;

}
