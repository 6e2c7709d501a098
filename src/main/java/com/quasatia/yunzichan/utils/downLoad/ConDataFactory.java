/*
 * Builds a download helper of the given class through its no-argument constructor, returning null
 * if that fails.
 */
package com.quasatia.yunzichan.utils.downLoad;

/**
 * 按传入的类生产下载工具
 */
public class ConDataFactory extends DataFactory {
    @Override
    public <T extends DataUtils> T createData(Class<T> clz) {
        try {
            return clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
