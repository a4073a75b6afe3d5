/*
 * RxJava mapping step that uploads a file through the presenter's cloud data source. Each upload
 * gets a fresh random UUID string. The file's extension is passed as the last argument, and a null
 * file fails the Kotlin parameter check before any upload.
 */
package app.user.personal;

import android.text.TextUtils;

import com.dravotec.huixue.library.data.repositories.impl.KSCloudRepository;
import com.dravotec.huixue.pad.user.personal.PersonalInfoPresenter;

import app.service.AccountService;

import kotlin.io.FilesKt;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

final public class AvatarUploadFunction<T, R> implements Function {
    final public PersonalInfoPresenter presenter;

    public AvatarUploadFunction(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) {
        File it = (File) o;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "");
            throw null;
        }
        AccountService ksCloudDataSource = this.presenter.ksCloudDataSource;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        // The data source is cast to KSCloudRepository. A file named photo.jpg passes "jpg". A
        // file without an extension passes an empty string.
        return ((KSCloudRepository) ksCloudDataSource).uploadFile(it, uuid, null, !TextUtils.isEmpty(FilesKt.getExtension(it)) ? "" + FilesKt.getExtension(it) : "");
    }
}
