/*
 * Callable that opens a PDF through the shared document pool and yields its page count. call first
 * writes fileName into the model's filePath, so the model passed in is changed as a side effect.
 * It then opens that same path.
 */
package app.pdf;

import com.dravotec.huixue.library.api.resource.model.PdfUrlModel;
import com.artifex.mupdf.MuPDFCore;

import app.pdf.loader.PdfDocumentPool;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PdfLoadTask implements Callable<Integer> {

    public final PdfUrlModel outer;
    public final String fileName;

    public PdfLoadTask(PdfUrlModel loader, String str) {
        this.outer = loader;
        this.fileName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        PdfUrlModel model = this.outer;
        String str = this.fileName;
        // A null fileName throws here, before the model is touched.
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "fileName");
        model.filePath = str;
        MuPDFCore open = PdfDocumentPool.INSTANCE.open(model.filePath);
        // countPages computes the count on the first call and reuses it later.
        return Integer.valueOf(open.countPages());
    }
}
