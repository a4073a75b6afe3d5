// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.doc.PageInfo;
import org.json.JSONArray;
import org.json.JSONObject;

public interface IDocView {

    void setDocBackground(PageInfo pageInfo);

    void setWebViewData(JSONObject data);

    void setHistoryData(JSONObject data);

    void drawContent(JSONObject data);

    void drawContent(JSONArray data);
}
