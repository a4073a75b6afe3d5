/*
 * Turns a JSON response string into a DocInfo, branching on its result field. OK builds the
 * document record with a thumbnail URL and one image URL per page. FAIL throws an ApiException
 * carrying the first non-empty error text it finds. CONVERT yields null, and any other value
 * throws with the raw body.
 */
package app.docview;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DocInfoParser {

    static {
        new ArrayList<>();
    }

    /**
     * 解析文档信息
     */
    public static DocInfo parseDocInfo(String data) throws JSONException, ApiException {
        // Null or empty input fails with a JSONException naming parseRoomDoc, before anything is
        // logged or parsed.
        if (TextUtils.isEmpty(data)) {
            throw new JSONException("[ " + "parseRoomDoc" + " ] json data is empty");
        }
        LogUtil.i("d.f.a.d", data);
        JSONObject jsonObj = new JSONObject(data);
        // getString throws JSONException when result is missing, so such a body never reaches the
        // switch.
        String res = jsonObj.getString("result");
        switch (res) {
            case "OK":
                // These getters, like the useSDK and size reads below, throw JSONException when
                // their key is missing; mode is the one field allowed to be absent.
                String picDomain = jsonObj.getString("picDomain");
                JSONObject doc = jsonObj.getJSONObject("doc");
                String docId = doc.getString("id");
                String name = doc.getString("name");
                String md5 = doc.getString("md5");
                int pageSize = doc.getInt("pageSize");
                String roomId = doc.getString("roomId");
                // mode stays 0 when the key is missing or not an int, and that failure is only
                // logged.
                int mode = 0;
                try {
                    mode = doc.getInt("mode");
                } catch (JSONException e){
                    Log.i("d.f.a.d","parseLogin: "+e);
                }
                int useSdk = doc.getInt("useSDK");
                long size = doc.getLong("size");

                DocInfo docInfo = new DocInfo();
                docInfo.setDocId(docId);
                docInfo.setName(name);
                docInfo.setMD5(md5);
                docInfo.setPageTotalNum(pageSize);
                docInfo.setRoomId(roomId);
                // Any nonzero useSDK value counts as true.
                docInfo.setUseSDK(useSdk != 0);
                docInfo.setSize(size);
                docInfo.setDocMode(mode);

                // The thumbnail is page 0's image, picDomain/image/roomId/docId/0.jpg; for
                // example, domain d, room r and doc x give d/image/r/x/0.jpg.
                StringBuilder builder = new StringBuilder();
                builder.append(picDomain)
                        .append("/image/")
                        .append(roomId)
                        .append("/")
                        .append(docId)
                        .append("/0.jpg");
                docInfo.setThumbnailsUrl(builder.toString());

                ArrayList<String> list = new ArrayList<>();
                // Pages are numbered from 0, so a pageSize of 3 gives 0.jpg, 1.jpg and 2.jpg. A
                // pageSize of 0 or less leaves the list empty, while the thumbnail URL is still
                // set.
                for (int i = 0; i < pageSize; i++) {
                    builder = new StringBuilder();
                    builder.append(picDomain)
                            .append("/image/")
                            .append(roomId)
                            .append("/")
                            .append(docId)
                            .append("/")
                            .append(i)
                            .append(".jpg");
                    list.add(builder.toString());
                }
                docInfo.setAllImgUrls(list);
                return docInfo;
            case "FAIL":
                // optString gives empty text for a missing key, so the checks fall through
                // errorMsg, then data, then reason, and finally the whole raw body.
                String errorMsg = jsonObj.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)){
                    errorMsg = jsonObj.optString("data");
                }
                if (TextUtils.isEmpty(errorMsg)){
                    errorMsg = jsonObj.optString("reason");
                }
                if (TextUtils.isEmpty(errorMsg)){
                    errorMsg = data;
                }
                throw new ApiException(errorMsg);
            case "CONVERT":
                // A CONVERT result returns null instead of throwing, so callers must accept a null
                // DocInfo.
                return null;
            default:
                throw new ApiException("unkown error : " + data);
        }
    }
}
