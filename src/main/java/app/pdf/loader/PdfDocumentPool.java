/*
 * Keeps open MuPDF documents by path so that repeated page renders reuse one parsed document. open
 * holds the instance lock while it reads the map, closes documents and adds new ones; closeAll
 * takes no lock of its own.
 */
package app.pdf.loader;

import com.artifex.mupdf.MuPDFCore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PdfDocumentPool {
  public static final PdfDocumentPool INSTANCE = new PdfDocumentPool();
  public static final Map<String, MuPDFCore> documents = new LinkedHashMap<>();

  // Reuses an open document; asking for a path that is not open closes all others first.
  public final MuPDFCore open(String path) {
    synchronized (this) {
      if(path == null){
        Intrinsics.checkParameterIsNotNull(path, "path");
        throw null;
      }
      // With an empty map there is nothing to reuse or close, so a new core is opened directly.
      if (!documents.isEmpty()) {
        MuPDFCore core = documents.get(path);
        if (core != null) {
          // A destroyed core is dropped and reopened without closing the other documents.
          if (!core.destroyed) {
            return core;
          }
          documents.remove(path);
        } else {
          closeAll();
        }
      }

      MuPDFCore core = new MuPDFCore(path);
      documents.put(path, core);
      return core;
    }
  }

  public final void closeAll() {
    for (Map.Entry<String, MuPDFCore> entry : documents.entrySet()) {
      entry.getValue().onDestroy();
    }
    documents.clear();
  }
}
