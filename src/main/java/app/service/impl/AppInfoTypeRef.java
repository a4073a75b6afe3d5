package app.service.impl;

import com.github.salomonbrys.kodein.TypeReference;
import com.dravotec.huixue.library.data.AppInfo;

/**
 * The body is empty; it carries only the AppInfo type argument.
 */
public final class AppInfoTypeRef extends TypeReference<AppInfo> {
}
