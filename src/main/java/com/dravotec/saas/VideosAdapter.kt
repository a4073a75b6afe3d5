/*
 * Binds MediaStreamModel entries to grid cells, showing each stream's video view or a placeholder,
 * a microphone state icon, a drawing marker and a name cut to five characters. convert does the
 * full bind. refreshUsers finds one entry by uid and either asks for a full rebind or patches only
 * the mic icon, marker and name on views already shown. The two mic drawables are shared by both
 * paths.
 */
package com.dravotec.saas

import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.cp.base.entity.MediaStreamModel

class VideosAdapter(): BaseQuickAdapter<MediaStreamModel,BaseViewHolder>(R.layout.adapter_yxcp_video){

    /**
     * Loaded once, on first use, and then the same drawable instance is set on every row's mic
     * icon.
     */
    val micOpenIcon by lazy { ContextCompat.getDrawable(mContext, R.drawable.mic_open_icon) }
    val micCloseIcon by lazy { ContextCompat.getDrawable(mContext, R.drawable.mic_close_icon) }

    /**
     * 刷新指定用户所在的条目
     * isAudio 为 true 时整条刷新，否则只更新音量图标、画笔标签和用户名
     */
    fun refreshUsers(userId: String, isAudio: Boolean){
        // A full rebind goes back through convert, including re-attaching the video view. Only the
        // first entry with a matching uid is used, and indexOf gives the first equal element.
        if(isAudio){
            val model = data.find { it.uid == userId }
            model?.run {
                notifyItemChanged(data.indexOf(this))
            }
        }else{
            val model = data.find { it.uid == userId }
            model?.run {
                //只存在音量变化
                val position = data.indexOf(this)
                // The looked-up views may be null, so each patch below is skipped when a view is
                // not found.
                val audio = getViewByPosition(position, R.id.audioIcon)
                if(audioStatus) {
                    audio?.run {
                        if(this is ImageView) {
                            this.setImageDrawable(micOpenIcon)
                        }
                    }
                }else{
                    audio?.run {
                        if(this is ImageView) {
                            this.setImageDrawable(micCloseIcon)
                        }
                    }
                }

                //刷新绘画标签
                val labelIcon = getViewByPosition(position, R.id.labelIcon)
                labelIcon?.run {
                    if(this is ImageView) {
                        this.visibility = if (isCanDraw) View.VISIBLE else View.GONE
                    }
                }
                //刷新用户名，超过5个字截断
                val labelImage = getViewByPosition(position, R.id.uid)
                labelImage?.run {
                    val username: String
                    // For example, "abcdefg" becomes "abcde..." while a five-character name is
                    // shown unchanged.
                    if(model.username.length>5){
                        username = model.username.substring(0,5) + "..."
                    }else{
                        username = model.username
                    }
                    if(this is TextView){
                        this.setText(username)
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaStreamModel) {
        item.run {
            //用于判断是否关闭视频
            if(item.videoCanvas!=null && videoStatus) {
                (helper.getView<LinearLayout>(R.id.videoLl)).visibility = View.VISIBLE
                (helper.getView<LinearLayout>(R.id.noVideo)).visibility = View.GONE
                // Clears whatever stream view a recycled holder still holds before this row's view
                // is added.
                helper.getView<LinearLayout>(R.id.videoLl).removeAllViews()

                // An Android view can have only one parent and addView throws otherwise, so the
                // stream view is detached from its previous container. Every child of that
                // container is removed, not just this view.
                if(item.videoCanvas!!.view.parent != null)
                    (item.videoCanvas!!.view.parent as ViewGroup).removeAllViews()
                helper.getView<LinearLayout>(R.id.videoLl).addView(item.videoCanvas!!.view)
            }else{
                (helper.getView<LinearLayout>(R.id.videoLl)).visibility = View.GONE
                // Emptying the container frees a previously attached stream view so another row
                // can add it.
                helper.getView<LinearLayout>(R.id.videoLl).removeAllViews()
                (helper.getView<LinearLayout>(R.id.noVideo)).visibility = View.VISIBLE
            }

            if(audioStatus) {
                (helper.getView<ImageView>(R.id.audioIcon)).setImageDrawable(micOpenIcon)
            }else{
                (helper.getView<ImageView>(R.id.audioIcon)).setImageDrawable(micCloseIcon)
            }

            //标签图标，是否显示绘画
            (helper.getView<ImageView>(R.id.labelIcon)).visibility = if(isCanDraw) View.VISIBLE else View.GONE
            //用户名，超过5个字截断
            val username = if(item.username.length>5){
                item.username.substring(0,5) + "..."
            }else{
                item.username
            }
            (helper.getView<TextView>(R.id.uid)).setText(username)
        }
    }
}
