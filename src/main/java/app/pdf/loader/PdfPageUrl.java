/*
 * Identifies one page of a PDF by file path and page number. The URL constructor reads a
 * Base64-encoded path and a decimal page number from query parameters. equals and hashCode use
 * both fields.
 */
package app.pdf.loader;

import android.net.Uri;
import android.util.Base64;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PdfPageUrl {
  public String path;
  public int page;

  public PdfPageUrl(String url) {
    if(url == null){
      Intrinsics.checkParameterIsNotNull(url, "url");
      throw null;
    }

     PdfPageUrl.this.path = "";
    Uri uri = Uri.parse(url);
    String queryParameter = uri.getQueryParameter("path");
      // A missing path parameter fails here, before decoding.
      Intrinsics.checkExpressionValueIsNotNull(queryParameter, "path");
    byte[] decode = Base64.decode(queryParameter, 0);
    Intrinsics.checkExpressionValueIsNotNull(decode, "decode");
    // The decoded bytes are read as UTF-8, so non-ASCII paths survive the round trip.
    PdfPageUrl.this.path = new String(decode, Charsets.UTF_8);
    String queryParameter2 = uri.getQueryParameter("page");
      Intrinsics.checkExpressionValueIsNotNull(queryParameter2, "uri.getQueryParameter(\"page\")");
    // A missing page parameter fails in the check above, and a non-numeric one throws
    // NumberFormatException.
    PdfPageUrl.this.page = Integer.parseInt(queryParameter2);
  }

  public PdfPageUrl(String path, int page) {
    if(path == null){
      Intrinsics.checkParameterIsNotNull(path, "path");
      throw null;
    }

    PdfPageUrl.this.path = "";
    this.path = path;
    PdfPageUrl.this.page = page;
  }

  @Override public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof PdfPageUrl)) {
      return false;
    }
    PdfPageUrl other = (PdfPageUrl) obj;
    if(Objects.equals(other.path, this.path) && other.page == (this.page)) {
      return true;
    }
    return false;
  }

  @Override public int hashCode() {
    // Path hash plus page number, consistent with equals.
    return path.hashCode() + page;
  }
}
