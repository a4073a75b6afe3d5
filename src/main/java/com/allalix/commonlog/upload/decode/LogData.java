package com.allalix.commonlog.upload.decode;

import com.allalix.fudaolog.service.request.RtActions;

/**
 * One parsed log file, as uploaded.
 */
public class LogData {
    private RtActions data;

    public RtActions getData() {
        return data;
    }

    public void setData(RtActions data) {
        this.data = data;
    }
}
