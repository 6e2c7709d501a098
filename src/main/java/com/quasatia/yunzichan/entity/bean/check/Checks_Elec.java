/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.quasatia.yunzichan.entity.bean.check;

public class Checks_Elec {
    /*
    *电气检查
    * */
}
