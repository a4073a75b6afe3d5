/*
 * Central logging singleton that other classes reach through LogManager.instance. init configures
 * XLog and builds a logger whose lines pass through TagPrefixHandler to the TagRouter in the
 * shared LogRegistry, and also to logcat in debug mode. It stores the debug and upload flags and
 * builds the Retrofit client used for uploads. logger, prefs, retrofit and okHttpClient stay null
 * until init runs. GzipRequestInterceptor compresses request bodies, and createFileNamer builds
 * the names of log files.
 */
package app.logger;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.allalix.network.YxHttpLoggingInterceptor;

import com.google.gson.Gson;

import app.json.LogGsonHolder;
import app.log.template.BaseLogTemplate;
import app.logger.registry.LogRegistry;
import app.logger.registry.TagRouter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LogManager {
    public SharedPreferences prefs;

    public LogRegistry registry = new LogRegistry();

    public com.elvishew.xlog.Logger logger;

    public Retrofit retrofit;

    public boolean upload;

    public boolean debug;

    public static final LogManager instance = new LogManager();

    public OkHttpClient okHttpClient;

    public void init(Context context, final boolean debug, boolean upload, OkHttpClient
            okHttpClient) {
        // An IllegalStateException from XLog.init is caught and printed, so the rest of init still
        // runs.
        try {
            com.elvishew.xlog.LogConfiguration.Builder builder = new
                    com.elvishew.xlog.LogConfiguration.Builder();
            // In debug mode every level from VERBOSE passes; otherwise only ERROR and above pass.
            builder.logLevel(debug ? Log.VERBOSE : Log.ERROR);
            builder.tag("YX_TAG");
            com.elvishew.xlog.XLog.init(builder.build());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        context.getApplicationContext();
        prefs = context.getSharedPreferences("YxLoggerV3FDSP", Context.MODE_PRIVATE);
        this.debug = debug;
        this.upload = upload;
        this.okHttpClient = okHttpClient;

        TagPrefixHandler tagPrefixHandler = new TagPrefixHandler();
        TagRouter channel = registry.channel;
        if (debug) {
            com.elvishew.xlog.printer.AndroidPrinter printer = new com.elvishew.xlog.printer.AndroidPrinter();
            com.elvishew.xlog.Logger.Builder loggerBuilder = new com.elvishew.xlog.Logger.Builder();
            loggerBuilder.tag("FUDAO_TAG");
            loggerBuilder.addInterceptor(tagPrefixHandler);
            // In debug mode each line is printed to logcat as well as being routed by tag through
            // TagRouter to its LogWriter.
            loggerBuilder.printers(printer, channel);
            logger = loggerBuilder.build();
        } else {
            com.elvishew.xlog.Logger.Builder loggerBuilder = new com.elvishew.xlog.Logger.Builder();
            loggerBuilder.tag("FUDAO_TAG");
            loggerBuilder.addInterceptor(tagPrefixHandler);
            loggerBuilder.printers(channel);
            logger = loggerBuilder.build();
        }
        // A client supplied by the caller is used as is, without the gzip and host interceptors
        // added below.
        if (this.okHttpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            YxHttpLoggingInterceptor httpLoggingInterceptor = new YxHttpLoggingInterceptor();
            YxHttpLoggingInterceptor.Level level = debug ? YxHttpLoggingInterceptor.Level.BODY :
                    YxHttpLoggingInterceptor.Level.NONE;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            httpLoggingInterceptor.setLevel(level);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            // Application interceptors run in the order they are added: gzip wrapping first, then
            // the host rewrite. The logging interceptor is added as a network interceptor, so it
            // sees the final, compressed request.
            clientBuilder.addInterceptor(new GzipRequestInterceptor());
            clientBuilder.addInterceptor(new LogHostInterceptor());
            clientBuilder.addNetworkInterceptor(httpLoggingInterceptor);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            this.okHttpClient = clientBuilder.build();
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL; on the default client, LogHostInterceptor replaces its
        // scheme and host on every request.
        builder.baseUrl("http://portal.example");
        builder.client(this.okHttpClient);
        Gson gson = LogGsonHolder.gson;
        // LogGsonHolder.gson must be set before init, or init throws here.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        retrofit = builder.build();
    }

    /**
     * Compresses a request body only when the request has a body and already carries
     * Content-Encoding: gzip; every other request passes through unchanged. The HTTP method is
     * kept and the body is swapped for a GzipRequestBody.
     */
    public class GzipRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            if (originalRequest.body() == null || !TextUtils.equals(originalRequest
                    .header("Content-Encoding"), "gzip")) {
                return chain.proceed(originalRequest);
            }
            Request.Builder builder = originalRequest.newBuilder();
            builder.header("Content-Encoding", "gzip");
            builder.method(originalRequest.method(), new GzipRequestBody(this, originalRequest.body()));
            return chain.proceed(builder.build());
        }
    }

    /**
     * Returns a FileNameGenerator for dir whose names have the form userId&deviceId-timestamp.ing.
     * BackupStrategy parses the timestamp and checks the user prefix from names in this form.
     */
    public com.elvishew.xlog.printer.file.naming.FileNameGenerator createFileNamer(String dir,
                                          BaseLogTemplate template) {
        return new com.elvishew.xlog.printer.file.naming.FileNameGenerator() {
            public boolean firstCall = true;

            @Override
            public boolean isFileNameChangeable() {
                // Not read: the app's FilePrinter asks for a name only when it opens a file.
                return false;
            }

            @Override
            public String generateFileName(int level, long timestamp) {
                // Example: user 42, device d7 and timestamp 1000 give 42&d7-1000.ing.
                String fileName = template.getUserId() + '&' + template.getDeviceId() + '-' +
                        timestamp + ".ing";
                // Only on the first call, an existing .ing file in dir is reused, so a file left
                // by an earlier run keeps receiving lines. The first match in listFiles order
                // wins, and its name may carry a different user.
                if (firstCall) {
                    firstCall = false;
                    File dicFiles = new File(dir);
                    // If dir neither exists nor can be created, the fresh name is returned.
                    if (dicFiles.exists() || dicFiles.mkdirs()) {
                        File[] contents = dicFiles.listFiles();
                        String name;
                        if (contents != null) {
                            for (File f : contents) {
                                name = f.getName();
                                if (name.endsWith(".ing")) {
                                    fileName = name;
                                    break;
                                }
                            }
                        }
                    }
                }
                return fileName;
            }
        }
                ;
    }
}
