/*
 * Splits a bitmap loaded at original size into horizontal strips and stacks them in the
 * LinearLayout container, each scaled to the container's measured width. The strip count comes
 * from the height the image would have at that width, in steps of 3000 pixels. A zero-size image
 * leaves the container unchanged. So does a container not yet measured, since its zero width
 * yields zero strips.
 */
package app.ui.image

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import app.replay.ui.toast.CommonUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * 长图Target，把过长图片切分成合理比例的子图增加到容器中
 */

internal class LongImageTarget(private val container: LinearLayout) : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (resource.width == 0 || resource.height == 0) {
            return
        }
        //图片按容器宽度显示时的总高度
        val adjustHeight = container.measuredWidth / (resource.width.toFloat() / resource.height)
        //子图的控件数量
        val adjustSize = CommonUtils.choose(adjustHeight % 3000 == 0f, adjustHeight / 3000, adjustHeight / 3000 + 1).toInt()
        if (adjustSize <= 0) return
        container.removeAllViews()
        //切割后，每个ImageView的宽
        val adjustWidth: Int = resource.width
        //切割后，每个ImageView的高
        val adjustContentHeight = resource.height / adjustSize
        for (i in 0 until adjustSize) {
            val imageView = ImageView(container.context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val result = Bitmap.createBitmap(resource, 0, adjustContentHeight * i, adjustWidth, adjustContentHeight)
            val aspectRatio = result.width.toFloat() / result.height
            val lpImg = imageView.layoutParams
            // Each strip keeps its own aspect ratio. A 1000x2500 strip shown at width 720 is 1800
            // high.
            lpImg.height = (container.measuredWidth / aspectRatio).toInt()
            imageView.layoutParams = lpImg
            imageView.setImageBitmap(result)
            container.addView(imageView)
        }
    }
}
