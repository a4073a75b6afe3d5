package app.upload;

import com.allalix.commonlog.upload.decode.LogData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import app.log.upload.LogUploadListener;
import app.logger.LogManager;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Posts one parsed log file (gzip) to the classroom log server and deletes it once taken. Returns
 * the downgrade time the server answers in data (files up to it are dropped by UploadTask), 0 when
 * none, -1 when the upload failed or is off.
 */
public class LogUploadTask implements LogUploadListener {
    interface Api {
        @POST("log/upload")
        Call<JsonObject> upload(@Header("LogTag") String logTag, @Header("Content-Encoding") String encoding,
                                @Body LogData logData);
    }

    @Override
    public long uploadFile(boolean forceUpload, File file, LogData logData) {
        if (!LogManager.instance.upload && !forceUpload) {
            return -1;
        }
        try {
            Response<JsonObject> response = LogManager.instance.retrofit.create(Api.class)
                    .upload("fd_do_not_be_evil", "gzip", logData).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return -1;
            }
            file.delete();
            JsonElement data = response.body().get("data");
            return data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isNumber() ? data.getAsLong() : 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
