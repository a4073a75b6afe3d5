/*
 * Shows the list of lesson protocols and delegates navigation to a LessonProtocolNavigator parent.
 * onActivityCreated creates the ContractListPresenter, attaches its adapter and fills it with a
 * starter list plus a footer. showErrorPage and showEmptyPage put reusable pages into the
 * adapter's empty view; the error page's button reloads the first 20 protocols. onStart must find
 * a navigator before any protocol click is forwarded.
 */
package com.dravotec.huixue.lesson.contract.contractlist

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dravotec.common.ext.setOnClick
import com.dravotec.core.util.extensions.subscribe
import com.dravotec.huixue.lesson.R
import app.contract.list.ContractListPresenter
import app.contract.list.ProtocolPresenter
import app.contract.list.ProtocolView
import app.lesson.confirm.LessonProtocolNavigator
import com.dravotec.huixue.library.base.exception.NotImplementionException
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository
import com.allalix.page.YxPage1A
import com.allalix.page.YxPage2A
import com.allalix.yxdnaui.YxTitleBar1b

/**
 * Turns off the Kotlin Android Extensions view cache for this class, so views here are found with
 * findViewById on each call.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ContractListFragment : BaseFragment(), ProtocolView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_contractlist, container, false)

    /**
     * Looks the list up on every call; requireView throws outside the span between onCreateView
     * and onDestroyView.
     */
    override fun getRecyclerView(): RecyclerView = requireView().findViewById(R.id.contractlistRecycler)


    /**
     * Assigned in onActivityCreated, so any read before that throws. Code below casts it to
     * ContractListPresenter to reach the adapter and data source.
     */
    override lateinit var presenter: ProtocolPresenter

    /**
     * Both pages are built lazily and reused, then cleared in onDestroyView so a recreated view
     * builds new pages from its own context.
     */
    var errorPage: View? = null
    var emptyPage: View? = null

    /**
     * The first call builds the retry page. Later calls only refresh the adapter if its empty view
     * already holds this page, instead of setting it again.
     */
    override fun showErrorPage() {
        val adapter = (presenter as ContractListPresenter).adapter
        if (errorPage == null) {
            val context = requireContext()
            val page = YxPage2A(context)
            // The retry reloads offset 0 with page size 20 and replaces the adapter's data on
            // success.
            page.btnView.setOnClick {
                // Reload the first page of protocols
                val contractListPresenter = presenter as ContractListPresenter
                contractListPresenter.view.showProgress("正在加载...")
                // The cast throws unless lessonDataSource is a LessonRepository.
                val flowable = (contractListPresenter.lessonDataSource as LessonRepository).getLessonProtocolList(0, 20)
                // onError and onFail both toast and call showErrorPage again, which finds the
                // cached page already in place and just refreshes.
                contractListPresenter.subscribe(flowable,
                        onError = {
                            val protocolView = contractListPresenter.view
                            protocolView.toast("数据异常")
                            protocolView.showErrorPage()
                        },
                        onFinally = {
                            val protocolView = contractListPresenter.view
                            protocolView.dismissProgress()
                            if (contractListPresenter.adapter.data.isNullOrEmpty()) {
                                // With no rows, the empty or error page fills the list without top
                                // padding. Otherwise the list gets 7dp of top padding, for example
                                // 14px at density 2.0.
                                protocolView.recyclerView.setPadding(0, 0, 0, 0)
                            } else {
                                val resources = protocolView.context().resources
                                protocolView.recyclerView.setPadding(0, (7 * resources.displayMetrics.density).toInt(), 0, 0)
                            }
                        },
                        onFail = {
                            val protocolView = contractListPresenter.view
                            protocolView.toast("网络出错")
                            protocolView.showErrorPage()
                        },
                        onSuccess = {
                            if (it.isNotEmpty() && it.size < 20) {
                                // A page of 1 to 19 items is shorter than the 20 requested, so
                                // load-more ends. An empty page or a full page of 20 leaves it
                                // open.
                                contractListPresenter.adapter.loadMoreEnd(true)
                            }
                            val listAdapter = contractListPresenter.adapter
                            val list = it as ArrayList<LessonProtocol>
                            with(contractListPresenter) { list.addContractFooter() }
                            listAdapter.setNewData(list)
                        })
            }
            errorPage = page
        } else {
            // A non-zero count means an empty view is set. The cast expects its container to be a
            // FrameLayout whose first child is the page currently shown.
            if (adapter.emptyViewCount != 0) {
                val frameLayout = adapter.emptyView as FrameLayout
                if (frameLayout.getChildAt(0) == errorPage) {
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
        adapter.emptyView = errorPage
    }

    /**
     * Follows the same pattern as showErrorPage, but for the static page shown when there is
     * nothing to list.
     */
    fun showEmptyPage() {
        val adapter = (presenter as ContractListPresenter).adapter
        if (emptyPage == null) {
            val context = requireContext()
            val page = YxPage1A(context, null, 0)
            page.imageView.setImageResource(R.drawable.review_img_jl)
            page.textView.text = "你还没有购买课时，暂无记录~"
            emptyPage = page
        } else {
            if (adapter.emptyViewCount != 0) {
                val frameLayout = adapter.emptyView as FrameLayout
                if (frameLayout.getChildAt(0) == emptyPage) {
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
        adapter.emptyView = emptyPage
    }

    /**
     * 路由跳转
     */
    var callback: LessonProtocolNavigator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        errorPage = null
        emptyPage = null
    }

    /**
     * Resolves the navigator on every start, preferring the parent fragment over the activity. It
     * throws when neither implements LessonProtocolNavigator.
     */
    override fun onStart() {
        super.onStart()
        callback = (parentFragment as? LessonProtocolNavigator)
                ?: (activity as? LessonProtocolNavigator)
        if (callback == null) {
            throw NotImplementionException("parent container of LessonProtocolFragment must implement LessonCallback !")
        }
    }

    /**
     * Does nothing while callback is null, which only holds before the first onStart.
     */
    override fun gotoLessonProtocolPage(protocol: LessonProtocol) {
        callback?.gotoLessonProtocolPage(protocol)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<YxTitleBar1b>(R.id.contractTitleBar).run {
            (leftIconView).setOnClickListener {
                // When nested, this pops the parent's child back stack; otherwise it falls back to
                // the activity's back handling.
                val fragmentManager = parentFragment?.childFragmentManager
                if (fragmentManager != null) {
                    fragmentManager.popBackStack()
                } else {
                    requireActivity().onBackPressed()
                }
            }
        }

        // The presenter is created here, after the view exists. showErrorPage, showEmptyPage and
        // gotoLessonProtocolPage depend on this step having run.
        presenter = ContractListPresenter(this)
        getRecyclerView().setAdapter((presenter as ContractListPresenter).adapter)
        val contractListPresenter = presenter as ContractListPresenter
        val adapter = contractListPresenter.adapter
        // The list from createMockLessons(0) is shown before any network load.
        val list = contractListPresenter.createMockLessons(0)
        with(contractListPresenter) { list.addContractFooter() }
        // setNewData replaces the adapter contents, so a later successful load discards this
        // starter list.
        adapter.setNewData(list)
    }


}
