/*
 * Holds the base service address that command names are appended to.
 */
package com.quasatia.yunzichan.utils;

public class GlobalDefine {
    public class CmdPath
    {
        public static final String cmdPath="http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=";
    }
}
