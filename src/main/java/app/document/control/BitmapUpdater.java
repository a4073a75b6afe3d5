/*
 * Runnable that puts the given bitmap into the container's document view when run. The view is
 * read at run time, so nothing happens if the container has no document view by then.
 */
package app.document.control;

import android.graphics.Bitmap;

import com.allalix.cp.document.DocumentContainerView;
import com.allalix.cp.document.DocumentView;

public final class BitmapUpdater implements Runnable {
    public final DocumentContainerView container;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        DocumentView documentView = this.container.documentView;
        if (documentView != null) {
            documentView.setImageBitmap(this.bitmap);
        }
    }

    public BitmapUpdater(DocumentContainerView container, Bitmap bitmap) {
        this.container = container;
        this.bitmap = bitmap;
    }
}
