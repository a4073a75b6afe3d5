/*
 * Holds one device identifier record and turns it into JSON in toString, which MidStorage.save
 * encodes and MidManager.loadRecord parses back. The mid starts as "0" and the timestamp as 0.
 */
package app.device.id;

import android.util.Log;

import app.common.util.MidUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MID 存储实体
 *
 */
public final class MidRecord {

    /**
     * IMEI
     */
    public String imei = null;

    /**
     * MAC地址
     */
    public String macAddress = null;

    /**
     * MID
     */
    public String mid = "0";

    /**
     * 保存时间戳
     */
    public long timestamp = 0L;

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        JSONObject json = new JSONObject();

        try {
            MidUtil.putJson(json, "", this.imei);
            MidUtil.putJson(json, "", this.macAddress);
            MidUtil.putJson(json, "mid", this.mid);
            json.put("", this.timestamp);
        }
        catch (JSONException jsonexception) {
            // A JSON failure is logged, and whatever was added before it is still returned.
            Log.w("MID", jsonexception);
        }

        return json.toString();
    }
}
