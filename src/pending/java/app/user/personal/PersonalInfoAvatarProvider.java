package app.user.personal;

import app.service.AccountService;

import d.p.c.a.n_2;

final public class PersonalInfoAvatarProvider extends n_2<AccountService> {
}
