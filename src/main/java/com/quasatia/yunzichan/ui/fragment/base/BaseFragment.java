/*
 * Abstract fragment base whose subclasses must implement onLoad to load their data.
 */
package com.quasatia.yunzichan.ui.fragment.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * 加载数据
     */
    protected abstract void onLoad();
}
