package app.pdf;

import com.dravotec.huixue.library.api.resource.model.PdfUrlModel;
import com.artifex.mupdf.MuPDFCore;

import app.pdf.loader.PdfDocumentPool;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Running it writes fileName into the outer model's filePath as a side effect, then opens that
 * path from the pool.
 */
public final class PdfLoadTask<V> implements Callable<Object> {

    public final PdfUrlModel.FileLoader outer;
    public final String fileName;

    public PdfLoadTask(PdfUrlModel.FileLoader loader, String str) {
        this.outer = loader;
        this.fileName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PdfUrlModel model = this.outer.this$0;
        String str = this.fileName;
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "fileName");
        model.filePath = str;
        MuPDFCore open = PdfDocumentPool.INSTANCE.open(this.outer.this$0.filePath);
        // countPages computes the count on the first call and reuses it later.
        return Integer.valueOf(open.countPages());
    }
}
