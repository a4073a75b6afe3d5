package app.service.impl;

import app.update.AppInfo2;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * The body is empty; it carries only the AppInfo2 type argument.
 */
public final class AppInfoTypeRef extends TypeReference<AppInfo2> {
}
