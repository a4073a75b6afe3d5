/*
 * Turns a log file back into an upload record: a header line of user, device and app fields, then
 * one action per remaining line, all wrapped in a LogData. The whole file is read into memory and
 * split on newlines; the first line must be a "base:" header and every later line a "log:" line
 * with a known field count. Parsing is all or nothing: an unreadable or empty file, a bad header,
 * or any single bad line yields null rather than a partial result.
 */
package app.logparse;

import android.text.TextUtils;
import android.util.Log;
import app.log.upload.spi.LogStorage;
import app.logger.LogManager;
import com.allalix.commonlog.upload.decode.LogData;
import com.allalix.fudaolog.service.request.RtActions;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogParser implements LogStorage {
    /**
     * Returns null instead of throwing, both for I/O errors and for malformed content.
     */
    public LogData parse(File file) {
        String str;
        // Reads in 1 KB chunks until read returns -1, then decodes the bytes with the platform
        // default charset.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int len = fileInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
            byte[] result = outputStream.toByteArray();
            outputStream.flush();
            outputStream.close();
            fileInputStream.close();
            str = result != null ? new String(result) : null;
        } catch (IOException e) {
            if (LogManager.instance.debug) {
                Log.d("getContent", e.getMessage());
            }
            str = null;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] lines = str.split("\n");
        // A file holding only a header yields null, since there are no actions to send.
        if (lines.length < 2) {
            return null;
        }
        String baseInfoLine = lines[0];
        RtActions.BaseInfo baseInfo = null;
        if (!TextUtils.isEmpty(baseInfoLine)) {
            String[] split = baseInfoLine.split("￥");
            // Example: "base:acc￥1￥42￥dev￥os￥9￥model￥app￥2.0￥" splits into nine fields, because
            // String.split drops the trailing empty one. The account is whatever follows the first
            // colon of the head, "acc" here. Fields beyond the ninth are ignored.
            if (split.length >= 9) {
                String head = split[0];
                if (head.startsWith("base:")) {
                    String account = head.substring(head.indexOf(":") + 1);
                    RtActions.BaseInfo baseInfo2 = new RtActions.BaseInfo();
                    baseInfo2.setAccount(account);
                    baseInfo2.setUserType(split[1]);
                    baseInfo2.setUserId(split[2]);
                    baseInfo2.setDeviceId(split[3]);
                    baseInfo2.setOsName(split[4]);
                    baseInfo2.setOsVersion(split[5]);
                    baseInfo2.setDeviceModel(split[6]);
                    baseInfo2.setAppId(split[7]);
                    baseInfo2.setAppVersion(split[8]);
                    baseInfo = baseInfo2;
                }
            }
        }
        if (baseInfo == null) {
            return null;
        }
        RtActions actions = new RtActions();
        actions.setBase(baseInfo);
        List<RtActions.Action> arrayList = new ArrayList<>();
        // Every line after the header must parse; an empty line also leaves action null and fails
        // the whole file.
        for (int i = 1; i < lines.length; i++) {
            RtActions.Action action = null;
            String logInfoLine = lines[i];
            if (!TextUtils.isEmpty(logInfoLine)) {
                String[] split2 = logInfoLine.split("￥");
                if (split2.length >= 5) {
                    String head = split2[0];
                    if (head.startsWith("log:")) {
                        // A head of "log:1700" gives time 1700. An empty or non-numeric time
                        // becomes 0 after logging, and the line is still accepted.
                        String timeText = head.substring(head.indexOf(":") + 1);
                        action = new RtActions.Action();
                        long time = 0L;
                        if (!TextUtils.isEmpty(timeText)) {
                            try {
                                time = Long.parseLong(timeText);
                            } catch (NumberFormatException e) {
                                Log.d("parseString2Long", e.getMessage());
                            }
                        }
                        action.setTime(time);
                        action.setNetwork(split2[1]);
                        action.setLogType(split2[2]);
                        action.setSessionId(split2[3]);
                        // the remaining layout depends on the field count
                        if (split2.length == 5) {
                            action.setEventType("@");
                            action.setMsg(split2[4]);
                        } else if (split2.length == 6) {
                            action.setEventType(split2[4]);
                            action.setMsg(split2[5]);
                        } else if (split2.length != 8) {
                            action = null;
                        } else {
                            action.setRoomId(split2[4]);
                            action.setLiveId(split2[5]);
                            action.setEventType(split2[6]);
                            action.setMsg(split2[7]);
                        }
                    }
                }
            }
            if (action == null) {
                return null;
            }
            arrayList.add(action);
        }
        actions.setLog(arrayList);
        LogData logData = new LogData();
        logData.setData(actions);
        return logData;
    }
}
