/*
 * Kodein TypeReference subclass that captures HxCache for generic dependency lookup.
 */
package app.user.login;

import app.cache.api.HxCache;

import com.github.salomonbrys.kodein.TypeReference;

final public class LoginPresenterModelProvider extends TypeReference<HxCache> {
}
