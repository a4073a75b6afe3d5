// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.doc;

import org.json.JSONObject;

/**
 * The page of a document the room shows: document, page, picture and its size, read from a page
 * change message or a page history entry.
 */
public class PageInfo {
    public String docId;
    public String fileName;
    public String pageUrl;
    public int pageIndex;
    public int docMode;
    public int with;
    public int height;
    public boolean useSDK;

    public PageInfo() {
    }

    public PageInfo(JSONObject page) {
        setHistoryPageInfo(page);
    }

    public void setHistoryPageInfo(JSONObject page) {
        docId = page.optString("docId", page.optString("docid"));
        fileName = page.optString("fileName");
        pageUrl = page.optString("url");
        pageIndex = page.optInt("page");
        docMode = page.optInt("mode");
        with = page.optInt("width");
        height = page.optInt("height");
        useSDK = page.optBoolean("useSDK");
    }

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getDocMode() {
        return docMode;
    }

    public int getWith() {
        return with;
    }

    public int getHeight() {
        return height;
    }

    public boolean isUseSDK() {
        return useSDK;
    }
}
