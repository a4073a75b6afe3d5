/*
 * Gson TypeToken that captures HashMap<String, LoginParam>, so the full generic type is available
 * when parsing.
 */
package app.user.login;

import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam;

import java.util.HashMap;

final public class LoginParamMapType extends com.google.gson.reflect.TypeToken<HashMap<String, LoginParam>> {
}
