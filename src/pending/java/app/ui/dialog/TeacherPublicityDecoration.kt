/*
 * Spaces the items of a two-column RecyclerView by setting top and left offsets per adapter
 * position. Position 0 and the load-more row get none, and the row at position 5 gets none when
 * hasHeader is false. The rest are shifted down by one to find their column.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.data.channel.api.entities.respond.TeacherPublicityInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class TeacherPublicityDecoration(
    var context: Context,
    var adapter: BaseQuickAdapter<TeacherPublicityInfo, *>
) : RecyclerView.ItemDecoration() {
    var hasHeader: Boolean = false

    private val topSpace by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_30) }
    private val verticalSpace by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_20) }
    private val centerSpace by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_10) }

    private val halfScreenWidth by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_110) }
    private val itemWidth by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_120) }
    /**
     * For example, halfScreenWidth 300, centerSpace 20 and itemWidth 250 give 300 + 10 - 250 - 20
     * = 40.
     */
    private val leftColumnLeft by lazy { halfScreenWidth + centerSpace / 2 - itemWidth - centerSpace }
    private val columnCount = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemPosition == 0) {
            return
        }
        // Position 3 gives fixedPosition 2 and column 0, so it gets verticalSpace on top and
        // leftColumnLeft on its left.
        val fixedPosition = itemPosition - 1

        val column = fixedPosition % columnCount

        // The load-more row gets no offsets.
        if (adapter.loadMoreViewCount == 1 && itemPosition == adapter.loadMoreViewPosition) {
            // loadMore should show on line.
            return
        }
        if (!hasHeader && itemPosition == 5) {
            // no header
            return
        }

        // Only fixedPosition 0 and 1, the first row, get topSpace.
        outRect.top = if (fixedPosition < columnCount) topSpace else verticalSpace
        outRect.left = if (column == 0) leftColumnLeft  else centerSpace
    }
}
