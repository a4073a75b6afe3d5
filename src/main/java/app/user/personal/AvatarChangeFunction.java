/*
 * RxJava mapping step that turns a KSFileInfo into an avatar update. The info's string form
 * becomes the AvatarParams value and is sent through the user center service of the presenter's
 * user data source. The call's result is then wrapped by handleResult with false and
 * ChangeAvatarResult.
 */
package app.user.personal;

import com.dravotec.huixue.library.data.channel.api.entities.request.AvatarParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.KSFileInfo;
import com.dravotec.huixue.library.data.repositories.impl.UserRepository;
import com.dravotec.huixue.library.data.repositories.impl.ChangeAvatarResult;
import com.dravotec.huixue.pad.user.personal.PersonalInfoPresenter;

import com.app.common.net.result.ResultExtKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final public class AvatarChangeFunction<T, R> implements Function {
    final public PersonalInfoPresenter presenter;

    public AvatarChangeFunction(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) {
        KSFileInfo it = (KSFileInfo) o;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "");
            throw null;
        }
        // The presenter's data source is cast to UserRepository to reach its service. Any other
        // implementation throws ClassCastException at this point.
        UserRepository userRepository = (UserRepository) this.presenter.userDataSource;
        String avatar = it.toString();
        return ResultExtKt.handleResult(userRepository.userCenterService.updateAvatar(new AvatarParams(avatar)), false, ChangeAvatarResult.INSTANCE);
    }
}
