/*
 * Reports whether the app may draw overlay windows. From API 23 it asks Settings.canDrawOverlays.
 * On API 19 to 22 it calls AppOpsManager.checkOp through reflection, with the op code given below,
 * and counts MODE_ALLOWED as granted. A reflection failure is logged and then falls through to
 * true, the same result as on older API levels.
 */
package app.util.permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings
import java.lang.reflect.InvocationTargetException

object OverlayPermissionChecker {
    /**
     * @return 是否获得了悬浮窗权限
     */
    fun canDrawOverlays(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                try {
                    val dispatchMethod = AppOpsManager::class.java.getDeclaredMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
                    //AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24
                    val result = dispatchMethod.invoke(manager, 24, Process.myUid(), context.packageName) as Int
                    return result == AppOpsManager.MODE_ALLOWED
                } catch (e: NoSuchMethodException) {
                    timber.log.Timber.e(e)
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    timber.log.Timber.e(e)
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    timber.log.Timber.e(e)
                    e.printStackTrace()
                }
            }
        }
        //反射失败或低版本时按已获得权限处理
        return true
    }
}
