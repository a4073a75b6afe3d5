package app.request.info;

import app.cache.api.UserCacheSource;

import typeref.model.BaseModel;

/**
 * A named subclass, so the UserCacheSource type argument stays recorded in the class signature.
 */
public final class UserSpTypeToken extends BaseModel<UserCacheSource> {
}
