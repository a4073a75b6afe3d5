/*
 * Orders CropWindowMoveHandler.Type values by ascending priority, so lower numbers sort first. Any
 * other element type fails the cast with ClassCastException.
 */
package app.ui.crop;

import com.dravotec.huixue.library.widget.cropper.CropWindowMoveHandler;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T lhs, T rhs) {
        return ComparisonsKt.compareValues(
                Integer.valueOf(((CropWindowMoveHandler.Type) lhs).getPriority()),
                Integer.valueOf(((CropWindowMoveHandler.Type) rhs).getPriority()));
    }
}
