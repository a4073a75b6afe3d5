/*
 * ARouter provider interface for resources that declares no methods.
 */
package com.dravotec.huixue.library.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ResourceApi extends IProvider {
}
