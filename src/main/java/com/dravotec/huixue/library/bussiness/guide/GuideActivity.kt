/*
 * Shows a three-page onboarding pager. The skip buttons on the first two pages and the start
 * button on the last all call the companion's onclick with the activity. onclick is static state
 * shared by the whole process, and each start call replaces it. Nothing here finishes the
 * activity, so leaving the guide is up to the callback.
 */
package com.dravotec.huixue.library.bussiness.guide

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.base.mvp.BaseActivity

@ContainerOptions(CacheImplementation.NO_CACHE)
class GuideActivity : BaseActivity() {
  companion object {
    /**
     * The default does nothing, so clicks before any start call are ignored.
     */
    var onclick: (GuideActivity) -> Unit = {}
    fun start(context: Context, onclick: (GuideActivity) -> Unit) {
      context.startActivity(Intent(context, GuideActivity::class.java))
      // The click lambdas read onclick only when clicked, so setting it after startActivity still
      // takes effect.
      this.onclick = onclick
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep the normal status
    // bar.
    if (Build.VERSION.SDK_INT >= 19) {
      val window = window
      window.attributes = window.attributes.apply {
        flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      }
    }

    setContentView(R.layout.activity_phoneguide)

    val guidePoints = ArrayList<View>()

    val guideView1 = View.inflate(this, R.layout.view_guide_phone_1, null)
    guideView1.findViewById<View>(R.id.skipTv)!!.setOnClickListener { onclick(this@GuideActivity) }
    guidePoints.add(guideView1)
    val guideView2 = View.inflate(this, R.layout.view_guide_phone_2, null)
    guideView2.findViewById<View>(R.id.skipTv)!!.setOnClickListener { onclick(this@GuideActivity) }
    guidePoints.add(guideView2)
    val guideView3 = View.inflate(this, R.layout.view_guide_phone_3, null)
    guideView3.findViewById<View>(R.id.startTv)!!.setOnClickListener { onclick(this@GuideActivity) }
    guidePoints.add(guideView3)
    findViewById<ViewPager>(R.id.guideView)!!.adapter = GuidePagerAdapter(guidePoints.toTypedArray())
  }

  class GuidePagerAdapter(private val mPage: Array<View>) : PagerAdapter() {

    override fun getCount() = mPage.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      container.removeView(`object` as View)
    }

    /**
     * The same inflated view is added each time. destroyItem removes it first, so it never has two
     * parents.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      container.addView(mPage[position])
      return mPage[position]
    }
  }
}
