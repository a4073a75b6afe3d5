package app.network

import com.allalix.network.AccessibleCheckResult
import com.allalix.network.YxHttpResult

/**
 * Looks at every parsed result before it reaches the caller.
 */
interface ResultChecker {
    fun checkResult(result: YxHttpResult<Any>): AccessibleCheckResult
}
