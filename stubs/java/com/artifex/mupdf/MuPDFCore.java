// Stand-in for MuPDF's document core (com.artifex.mupdf.MuPDFCore): MuPDF is native code served by no
// registry here. This core reads the PDF file itself: it finds the page objects by a plain scan (also inside
// Flate-compressed object streams) with their MediaBox sizes (a page without one takes the first box of the
// file, else US Letter), and draws each page as a blank white bitmap; it renders no page content.
package com.artifex.mupdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class MuPDFCore {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern OBJECT_STREAM = Pattern.compile("/Type\\s*/ObjStm");
    private static final Pattern INT = Pattern.compile("/(N|First)\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    /** Page sizes in points, in file order; a null entry takes the document's default box. */
    private final List<PointF> pages = new ArrayList<>();
    private PointF defaultBox;
    public boolean destroyed;

    public MuPDFCore(String path) {
        String text;
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new RuntimeException("cannot open document " + path, e);
        }
        if (!text.startsWith("%PDF")) {
            throw new RuntimeException("not a PDF document: " + path);
        }
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            if (OBJECT_STREAM.matcher(body).find()) {
                scanObjectStream(body);
            } else {
                scanObject(body);
            }
        }
        if (defaultBox == null) {
            defaultBox = new PointF(612, 792);
        }
    }

    private void scanObject(String body) {
        PointF box = mediaBox(body);
        if (defaultBox == null) {
            defaultBox = box;
        }
        if (PAGE.matcher(body).find()) {
            pages.add(box);
        }
    }

    /** Inflates a compressed object stream and scans each object in it (its header gives their offsets). */
    private void scanObjectStream(String body) {
        int start = body.indexOf("stream");
        int end = body.lastIndexOf("endstream");
        if (!body.contains("/FlateDecode") || start < 0 || end < start) {
            return;
        }
        start += body.charAt(start + 6) == '\r' ? 8 : 7;
        byte[] data = body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return;
        } finally {
            inflater.end();
        }
        String objects = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        int count = 0;
        int first = 0;
        Matcher value = INT.matcher(body.substring(0, start));
        while (value.find()) {
            if (value.group(1).equals("N")) {
                count = Integer.parseInt(value.group(2));
            } else {
                first = Integer.parseInt(value.group(2));
            }
        }
        String[] header = objects.substring(0, Math.min(first, objects.length())).trim().split("\\s+");
        for (int i = 0; i < count && 2 * i + 1 < header.length; i++) {
            int from = first + Integer.parseInt(header[2 * i + 1]);
            int to = 2 * i + 3 < header.length ? first + Integer.parseInt(header[2 * i + 3]) : objects.length();
            if (from <= to && to <= objects.length()) {
                scanObject(objects.substring(from, to));
            }
        }
    }

    private static PointF mediaBox(String body) {
        Matcher box = MEDIA_BOX.matcher(body);
        if (!box.find()) {
            return null;
        }
        float x0 = Float.parseFloat(box.group(1));
        float y0 = Float.parseFloat(box.group(2));
        return new PointF(Math.abs(Float.parseFloat(box.group(3)) - x0), Math.abs(Float.parseFloat(box.group(4)) - y0));
    }

    public int countPages() {
        return pages.size();
    }

    public PointF getPageSize(int page) {
        PointF size = pages.get(page);
        return new PointF(size != null ? size.x : defaultBox.x, size != null ? size.y : defaultBox.y);
    }

    /** Draws the given patch of the page, scaled to pageWidth x pageHeight, into the bitmap: a blank page. */
    public void drawPage(int page, Bitmap bitmap, int pageWidth, int pageHeight,
                         int patchX, int patchY, int patchWidth, int patchHeight) {
        if (page < 0 || page >= pages.size()) {
            throw new IndexOutOfBoundsException("page " + page + " of " + pages.size());
        }
        bitmap.eraseColor(Color.WHITE);
    }

    public void onDestroy() {
        destroyed = true;
        pages.clear();
    }
}
