package app.common.util

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

/**
 * The pool the PDF page renderer takes its bitmaps from and gives them back to.
 */
object RefreshHelper {
    object CodecUtils {
        @JvmField
        val bitmapPool: BitmapPool = LruBitmapPool(32L * 1024 * 1024)

        /** Empties the pool when a page bitmap can't be allocated. */
        @JvmStatic
        fun trimPool() = bitmapPool.clearMemory()
    }
}
