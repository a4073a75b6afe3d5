package app.service.impl;

import app.update.AppInfo2;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the AppInfo2 type argument.
 */
public final class AppInfoTypeRef extends n_2<AppInfo2> {
}
