package com.quasatia.yunzichan.utils.downLoad;

/**
 * createData returns an instance of the DataUtils subtype passed as clz.
 */
public abstract class DataFactory {
    /**
     * @param <T> 泛型
     * @param clz 工厂就接收的类
     * @return 返回工厂可以生产产品
     */
    public abstract <T extends DataUtils> T createData(Class<T> clz);

}
