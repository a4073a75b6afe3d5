package app.logger;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import b0.o_2;
import b0.q_2;

import com.allalix.commonlog.YxHttpLoggingInterceptor;

import d.q.b.j;

import app.json.GsonHolder2;
import app.log.template.BaseLogTemplate;
import app.logger.registry.Registry2;
import app.logger.registry.TagRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import x.a0_2;
import x.t_2;
import x.w_2;
import x.y_2;

public final class LogManager {
    public SharedPreferences prefs;

    public Registry2 registry = new Registry2();

    public d.m.a.c logger;

    public o_2 retrofit;

    public boolean upload;

    public boolean debug;

    public static final LogManager instance = new LogManager();

    public w_2 okHttpClient;

    public void init(Context context, final boolean debug, boolean upload, w_2
            okHttpClient) {
        // The global setup may throw IllegalStateException; it is only printed so that init still
        // continues.
        try {
            d.m.a.a.a_2 builder = new
                    d.m.a.a.a_2();
            // Debug logs everything; otherwise only errors pass.
            builder.a = debug ? Log.VERBOSE : Log.ERROR;
            builder.b = "YX_TAG";
            d.m.a.d_2.a(builder.a());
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
        // Both branches put the prefix handler first; debug builds also pass a printer alongside
        // the tag router.
        if (debug) {
            d.m.a.i.a printer = new d.m.a.i.a();
            d.m.a.c.a loggerBuilder = new d.m.a.c.a();
            loggerBuilder.b = "FUDAO_TAG";
            if (loggerBuilder.q == null) {
                loggerBuilder.q = new ArrayList<>();
            }
            loggerBuilder.q.add(tagPrefixHandler);
            loggerBuilder.a(printer, channel);
            logger = new d.m.a.c(loggerBuilder);
        } else {
            d.m.a.c.a loggerBuilder = new d.m.a.c.a();
            loggerBuilder.b = "FUDAO_TAG";
            if (loggerBuilder.q == null) {
                loggerBuilder.q = new ArrayList<>();
            }
            loggerBuilder.q.add(tagPrefixHandler);
            loggerBuilder.a(channel);
            logger = new d.m.a.c(loggerBuilder);
        }
        // A client passed in is used unchanged, so it gets none of the interceptors or timeouts
        // added below.
        if (this.okHttpClient == null) {
            w_2.b clientBuilder = new w_2.b();
            YxHttpLoggingInterceptor httpLoggingInterceptor = new YxHttpLoggingInterceptor();
            // Full bodies are logged only in debug.
            YxHttpLoggingInterceptor.Level level = debug ? YxHttpLoggingInterceptor.Level.BODY :
                    YxHttpLoggingInterceptor.Level.NONE;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            httpLoggingInterceptor.b = level;
            // All three timeouts are 30 seconds.
            clientBuilder.a(30L, TimeUnit.SECONDS);
            clientBuilder.a(new GzipRequestInterceptor());
            clientBuilder.a(new LogHostInterceptor());
            clientBuilder.b(httpLoggingInterceptor);
            clientBuilder.b(30L, TimeUnit.SECONDS);
            clientBuilder.c(30L, TimeUnit.SECONDS);
            this.okHttpClient = new w_2(clientBuilder);
        }
        o_2.b builder = new o_2.b();
        // Placeholder base; LogHostInterceptor swaps the scheme and host on every request.
        builder.a("http://portal.example");
        builder.a(this.okHttpClient);
        j gson = GsonHolder2.gson;
        // GsonHolder2.gson must be set before init, or init throws here.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        b0.s.a.a converterFactory = new b0.s.a.a(gson);
        List<b0.e.a> converterFactories = builder.d_4;
        q_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        retrofit = builder.a();
    }

    /**
     * Compresses only requests that have a body and already carry a Content-Encoding: gzip header;
     * all others pass through untouched.
     */
    public class GzipRequestInterceptor implements t_2 {
        @Override
        public a0_2 intercept(t_2.a chain) {
            y_2 originalRequest = ((x.f0.f.f) chain).f;
            if (originalRequest.d_4 == null || !TextUtils.equals(originalRequest
                    .c.a("Content-Encoding"), "gzip")) {
                return ((x.f0.f.f) chain).a(originalRequest);
            }
            y_2.a builder = new y_2.a(originalRequest);
            builder.c.d("Content-Encoding", "gzip");
            builder.a(originalRequest.b, new GzipRequestBody(this, originalRequest.d_4));
            return ((x.f0.f.f) chain).a(builder.a());
        }
    }

    /**
     * The first call reuses any existing .ing file in dir, so writing resumes in an unfinished
     * file after a restart. Later calls name files user&device-timestamp.ing, e.g. userId u1,
     * deviceId d9, timestamp 1700 gives "u1&d9-1700.ing".
     */
    public d.m.a.i.e.b.b createFileNamer(String dir,
                                          BaseLogTemplate template) {
        return new d.m.a.i.e.b.b() {
            public boolean firstCall = true;

            @Override
            public String a(int level, long timestamp) {
                String fileName = template.getUserId() + '&' + template.getDeviceId() + '-' +
                        timestamp + ".ing";
                if (firstCall) {
                    firstCall = false;
                    File dicFiles = new File(dir);
                    // The directory is created on the first call; if it cannot be, a new name is
                    // used.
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
