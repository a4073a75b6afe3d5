package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.respond.KSFileInfo;

import java.io.File;

import io.reactivex.Flowable;

/**
 * File uploads to the cloud store (bound to KSCloudRepository).
 */
public interface AccountService {
    Flowable<KSFileInfo> uploadFile(File file, String key, String configParam, String fileExt);
}
