/*
 * Array sized to ENV.values() and indexed by ordinal, holding 1, 2 or 3 for TEST, PRERELEASE and
 * RELEASE; any other constant keeps the default 0.
 */
package app.cache.interceptor;

import com.dravotec.huixue.library.data.net.interceptor.ENV;

/**
 * Maps each ENV to its case number in EnvInterceptor.
 */
public final class EnvSwitchMap {
    public static final int[] $SwitchMap$com$dravotec$huixue$library$data$net$interceptor$ENV = new int[ENV.values().length];

    static {
        $SwitchMap$com$dravotec$huixue$library$data$net$interceptor$ENV[ENV.TEST.ordinal()] = 1;
        $SwitchMap$com$dravotec$huixue$library$data$net$interceptor$ENV[ENV.PRERELEASE.ordinal()] = 2;
        $SwitchMap$com$dravotec$huixue$library$data$net$interceptor$ENV[ENV.RELEASE.ordinal()] = 3;
    }
}
