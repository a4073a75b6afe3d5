/*
 * Builds a ContractListAdapter whose item clicks reach the presenter's view. The view gets the
 * LessonProtocol at the clicked position so it can open that protocol's page.
 */
package com.dravotec.huixue.lesson.contract.contractlist

import android.view.View
import app.contract.list.ContractListPresenter
import com.chad.library.adapter.base.BaseQuickAdapter

class ContractListAdapterFactory(private val presenter: ContractListPresenter) : (() -> ContractListAdapter) {
    override fun invoke(): ContractListAdapter {
        val contractListAdapter = ContractListAdapter()
        contractListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The item is read from the adapter's own data list by position, so a footer entry
                // added to that list is passed along too.
                presenter.view.gotoLessonProtocolPage(contractListAdapter.data[position])
            }
        })
        return contractListAdapter
    }
}
