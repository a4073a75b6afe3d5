/*
 * Kodein TypeReference subclass that captures AccountService for generic dependency lookup.
 */
package app.user.personal;

import app.service.AccountService;

import com.github.salomonbrys.kodein.TypeReference;

final public class PersonalInfoAvatarProvider extends TypeReference<AccountService> {
}
