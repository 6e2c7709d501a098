package com.quasatia.yunzichan.minterface;

/**
 * 网络检测 接口
 */
public interface netWorkInterface {
    /**
     * 网络是否连接
     * @param isConnection
     */
    public void isNetConnection(boolean isConnection);

    /**
     * 返回当前网络连接类型
     * @param connectionType
     */
    public void NetType(int connectionType);
}
