package app.main.core.common.utils.text.date

import com.dravotec.huixue.library.utils.tools.date.DateFormatUtils
import java.util.Date

/** This date in [pattern]. */
fun Date.format(pattern: String): String = DateFormatUtils.format(this, pattern)
