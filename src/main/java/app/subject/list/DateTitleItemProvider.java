/*
 * Renders date header rows in the lesson list: the adapter picks this provider for items of view
 * type 1, inflates the date title layout, and writes the lesson's date title into its text view.
 */
package app.subject.list;

import android.view.View;
import android.widget.TextView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import app.course.LayoutRes2;
import app.course.ViewIds;

public final class DateTitleItemProvider extends BaseItemProvider<Lesson, BaseViewHolder> {
    public DateTitleItemProvider() {
    }

    public int viewType() {
        // Type 1 keeps header rows apart from LessonItemProvider's lesson rows, which use type 2.
        return 1;
    }

    public int layout() {
        return LayoutRes2.item_lessonlist_datetitle;
    }

    public void convert(BaseViewHolder helper, Lesson info, int position) {
        View dateView = helper.getView(ViewIds.tv_date_item_lessonlist);
        TextView tv_date = (TextView) dateView;
        tv_date.setText(String.valueOf(info != null ? info.getDateTitle() : null));
    }
}
