/*
 * RxJava mapper that unwraps an HxResult into the KSConfigData it carries. One shared INSTANCE
 * serves every call.
 */
package com.dravotec.huixue.library.data.repositories.impl;

import com.dravotec.huixue.library.data.channel.api.entities.respond.KSConfigData;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class KsConfigMapper<T, R> implements Function<T, R> {
    public static final KsConfigMapper INSTANCE = new KsConfigMapper<>();

    public KsConfigMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T t) {
        HxResult<?> hxResult = (HxResult<?>) t;
        if (hxResult == null) {
            Intrinsics.checkNotNullParameter(hxResult, "it");
            throw null;
        }
        // Casts the data to KSConfigData without looking at the result code. Null data makes
        // Intrinsics.throwNpe throw instead of returning.
        KSConfigData configData = (KSConfigData) hxResult.getData();
        if (configData != null) {
            return (R) configData;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
