package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.Flowable;

/**
 * The user's account data (bound to UserRepository).
 */
public interface UploadService {
    Flowable<HxResult<ExtendInfo>> getExtendInfo();
}
