package com.quasatia.yunzichan.minterface;

/**
 * 简单的回调接口，常用于Dialog代表“确定”、“取消”等方法
 */
public interface DialogCallBack {
    /**
     * on click cancel
     */
    void cancel();

    /**
     * on click sure
     */
    void sure();
}
