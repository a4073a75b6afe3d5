/*
 * Opens the test settings screen from the account activity when the clicked view is tapped.
 */
package com.dravotec.huixue.pad.user.entrance

import android.content.Intent
import android.view.View
import com.dravotec.huixue.pad.user.test.TestSettingActivity

class TestSettingClickListener(private val activity: BaseUsersActivity): (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, TestSettingActivity::class.java))
    }
}
