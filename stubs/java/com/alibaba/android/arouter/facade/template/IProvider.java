// Stand-in for ARouter's IProvider (com.alibaba:arouter-api): a service found by path or by type.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    /** Called once, when the router first creates the service. */
    void init(Context context);
}
