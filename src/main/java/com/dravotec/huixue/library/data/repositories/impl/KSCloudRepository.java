/*
 * Uploads a file in two requests. It first fetches an upload policy through KsUploadApi and
 * unwraps the response into KSConfigData with KsConfigMapper. It then posts a multipart form
 * through uploadToKs3, carrying the object key, access key, signature, policy and file, to the
 * host the policy names. KSFileInfoMapper turns the upload response into a KSFileInfo, using that
 * config and object key. The KsUploadApi is either passed in or, when bit 0 of the constructor
 * mask is set, fetched from the shared Kodein container.
 */
package com.dravotec.huixue.library.data.repositories.impl;

import com.dravotec.huixue.library.data.channel.api.entities.respond.KSConfigData;
import com.dravotec.huixue.library.data.channel.api.entities.respond.KSFileInfo;
import app.kodein.config.KodeinHolder;
import d.a.a.a.m.f.api.KsUploadApi;
import app.service.AccountService;
import app.service.impl.KSFileInfoMapper;
import app.service.impl.TeacherRepoTypeRef;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Flowable;

public final class KSCloudRepository implements AccountService {
    /**
     * Serves both the policy fetch and the upload request, and is non-null once the constructor
     * returns.
     */
    public final KsUploadApi configService;

    /**
     * Carries an upload error message. A null message is rejected only after super has run.
     */
    public static final class KsUploadException extends RuntimeException {
        public KsUploadException(String msg) {
            super(msg);
            if (msg == null) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                throw null;
            }
        }
    }

    /**
     * Wraps a string as a request body with no media type, and is used for each plain form field
     * of the upload.
     */
    public final RequestBody toRequestBody(String value) {
        return RequestBody.create(null, value);
    }

    /**
     * configParam is not null-checked and goes straight to fetchUploadPolicy. An error from the
     * policy fetch, including null data rejected by KsConfigMapper, ends the stream before
     * uploadToKs3 is called.
     */
    @Override
    public Flowable<KSFileInfo> uploadFile(File file, String key, String configParam, String fileExt) {
        if (file == null) {
            Intrinsics.checkNotNullParameter(file, "file");
            throw null;
        }
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (fileExt == null) {
            Intrinsics.checkNotNullParameter(fileExt, "fileExt");
            throw null;
        }
        // The file part is built once, outside the flatMap, and reused by the upload. The file's
        // own name is sent as the form filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file));
        Flowable result = this.configService.fetchUploadPolicy(configParam).map(KsConfigMapper.INSTANCE).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                KSConfigData ksConfig = (KSConfigData) o;
                if (ksConfig == null) {
                    Intrinsics.checkNotNullParameter(ksConfig, "ksConfig");
                    throw null;
                }
                // Example: keyPrefix "img/", key "abc" and fileExt ".png" give the object key
                // "img/abc.png". The same key goes to KSFileInfoMapper so the result refers to the
                // uploaded object.
                String objectKey = ksConfig.getKeyPrefix() + key + fileExt;
                KsUploadApi api = KSCloudRepository.this.configService;
                // The policy's host gets an http scheme added in front, so a host value that
                // already held a scheme would end up with two.
                String host = "http://" + ksConfig.getHost();
                RequestBody objectKeyBody = KSCloudRepository.this.toRequestBody(objectKey);
                Intrinsics.checkExpressionValueIsNotNull(objectKeyBody, "objectKey.toRequestBody()");
                RequestBody signatureBody = KSCloudRepository.this.toRequestBody(ksConfig.getSignature());
                Intrinsics.checkExpressionValueIsNotNull(signatureBody, "ksConfig.signature.toRequestBody()");
                RequestBody policyBody = KSCloudRepository.this.toRequestBody(ksConfig.getPolicy());
                Intrinsics.checkExpressionValueIsNotNull(policyBody, "ksConfig.policy.toRequestBody()");
                RequestBody akBody = KSCloudRepository.this.toRequestBody(ksConfig.getAk());
                Intrinsics.checkExpressionValueIsNotNull(akBody, "ksConfig.ak.toRequestBody()");
                MultipartBody.Part part = filePart;
                Intrinsics.checkExpressionValueIsNotNull(part, "filePart");
                // The upload argument order is host, key, access key, signature, policy, file, so
                // akBody goes before signatureBody even though it is built later.
                return api.uploadToKs3(host, objectKeyBody, akBody, signatureBody, policyBody, part).map(new KSFileInfoMapper<>(ksConfig, objectKey));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "configService.getKSPostC\u2026          }\n            }");
        return result;
    }

    // Bit 0 of mask means the service is taken from Kodein
    public KSCloudRepository(KsUploadApi configService, int mask) {
        // With bit 0 set, the passed service is replaced by the Kodein instance bound for
        // TeacherRepoTypeRef.
        if ((mask & 1) != 0) {
            ConfigurableKodein configurableKodein = KodeinHolder.kodein;
            configurableKodein.getKodein();
            configService = configurableKodein.Instance(new TeacherRepoTypeRef(), null);
        }
        // Runs after the Kodein lookup as well, so a lookup that yields null also fails here.
        if (configService == null) {
            Intrinsics.checkNotNullParameter(configService, "configService");
            throw null;
        }
        this.configService = configService;
    }
}
