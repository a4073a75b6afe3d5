/*
 * RxJava mapping function that discards its input value and emits a KSFileInfo built from the
 * configured bucket and the fixed file path.
 */
package app.service.impl;

import com.dravotec.huixue.library.data.channel.api.entities.respond.KSConfigData;
import com.dravotec.huixue.library.data.channel.api.entities.respond.KSFileInfo;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class KSFileInfoMapper<T, R> implements Function<T, R> {
    public final KSConfigData config;

    public final String filePath;

    @Override
    public Object apply(Object it) {
        // A null input still fails here, even though its value is unused.
        Intrinsics.checkParameterIsNotNull(it, "it");
        String bucket = this.config.getBucket();
        return new KSFileInfo(bucket, this.filePath);
    }

    public KSFileInfoMapper(KSConfigData config, String filePath) {
        super();
        this.config = config;
        this.filePath = filePath;
    }
}
