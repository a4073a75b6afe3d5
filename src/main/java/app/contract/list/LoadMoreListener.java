/*
 * Bridges the list adapter's load-more request to the contract list presenter: each time the
 * adapter asks for more rows, presenter.loadMore runs.
 */
package app.contract.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 上拉加载更多 Listener
 */
public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final ContractListPresenter presenter;

    public LoadMoreListener(ContractListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadMoreRequested() {
        presenter.loadMore();
    }
}
