/*
 * Holds the base URIs that EnvInterceptor picks from by environment, plus the host test that
 * decides whether a request's host belongs to this set.
 */
package app.cache.interceptor;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class EnvHosts implements EnvHostConfig {
    public final Uri releaseUri = Uri.parse("https://api.example/");

    public final Uri prereleaseUri = Uri.parse("http://prerelease.api.example/");

    public final Uri testUri = Uri.parse("http://test.api.example/");

    public final Uri releaseMirrorUri = Uri.parse("https://api.example/");

    public boolean matchesHost(String originHost) {
        Intrinsics.checkParameterIsNotNull(originHost, "originHost");
        return false;
    }
}
