/*
 * Binds course introduction entries to one of two row layouts: a text row that shows a title and
 * content, and an image row whose content string is loaded as a bitmap. The constructor maps item
 * type 1 to the image layout and type 2 to the content layout. convert then switches on the
 * holder's view type to fill whichever layout the base adapter inflated for that entry.
 */
package com.dravotec.huixue.lesson.course.courseIntro;

import android.widget.LinearLayout;

import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.course.DrawableIds;
import app.course.LayoutRes2;
import app.course.ViewIds;
import app.ui.image.LongImageTarget;
import app.glide.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/*
 * 课程介绍 adapter
 */
public final class CourseIntroAdapter extends BaseMultiItemQuickAdapter<CourseIntroMultiItemEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, CourseIntroMultiItemEntity entity) {
        // The view type comes from the mapping made in the constructor. Any other type leaves the
        // row as inflated, with nothing bound.
        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(ViewIds.courseIntroTitleTv, entity.getTitle())
                        .setText(ViewIds.courseContentTv, entity.getContent());
                return;
            case 1:
                LinearLayout imgParentll = helper.getView(ViewIds.imgParentLl);
                // For type 1 items the content field holds the image source, not text. The loaded
                // image is given to a target built on the parent layout rather than to a single
                // ImageView.
                GlideApp.with(mContext).asBitmap().load(entity.getContent())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(DrawableIds.img_lesson_plan_detail_banner_placeholder)
                        .into(new LongImageTarget(imgParentll));
                return;
            default:
                // no-op
        }
    }

    public CourseIntroAdapter(List<CourseIntroMultiItemEntity> data) {
        super(data);
        // These type numbers must match the cases in convert. A type registered here without a
        // case would be inflated but never filled.
        addItemType(1, LayoutRes2.item_course_intro_img);
        addItemType(2, LayoutRes2.item_course_intro_content);
    }

}
