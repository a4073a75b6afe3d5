/*
 * Kodein TypeReference subclass that captures HxCache so its generic type is available for
 * injection.
 */
package app.user.register;

import app.cache.api.HxCache;

import com.github.salomonbrys.kodein.TypeReference;

final public  class RegisterPresenterProvider extends TypeReference<HxCache>{
}
