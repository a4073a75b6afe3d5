// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), not served by Maven Central:
// the item providers of a MultipleItemRvAdapter, by view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }
}
