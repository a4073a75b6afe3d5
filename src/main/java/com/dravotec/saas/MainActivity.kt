/*
 * Entry screen that collects a nickname, room id and password, logs into a classroom room and,
 * once user info arrives, requests runtime permissions before opening YxClassRoomActivity. The
 * click handler validates the trimmed fields. login then builds a NormalClassCall, stores it in
 * RtmRegistry.roomCache and starts the room login. Its callback fills UserSession before
 * requestPermissionsAndEnter runs on the UI thread. Every login uses the role held in the role
 * field, which the shown code never changes.
 */
package com.dravotec.saas

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.classroom.UserSession
import app.classroom.callback2.Callback
import app.common.permission.Permissions
import app.classroom.session.ErrorForwarder
import app.classroom.session.RtmRegistry
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.LoginRoomParam
import com.allalix.cp.base.entity.OnlineRole
import com.allalix.cp.base.entity.UserBaseInfo
import com.allalix.yxclassplatform.NormalClassCall

class MainActivity : AppCompatActivity() {

    private var role: OnlineRole = OnlineRole.TALKER

    /**
     * 申请权限并进入课堂
     */
    fun requestPermissionsAndEnter() {
        val request = Permissions.with(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        // Only the granted path is handled: onReady shows a success toast and starts the classroom
        // screen.
        request.grantedCallback = object : Callback {
            override fun onReady() {
                Toast.makeText(this@MainActivity, "加入房间成功",
                        Toast.LENGTH_SHORT).show()
                startActivity(Intent(this@MainActivity, YxClassRoomActivity::class.java))
            }
        }
        request.start()
    }

    /**
     * 进入房间
     */
    fun login(nickName: String = "", roomId: String = "", password: String = "123") {

        // The empty second argument and the role field go into the login parameters; the string
        // templates yield the same strings as the arguments.
        val loginParam = LoginRoomParam("$roomId", "", role, "$nickName", "$password")
        val loginCallback = object : RtmRegistry.UserInfoCallback {
            // runOnUiThread makes the error toast run on the main thread, whichever thread the
            // callback arrives on.
            override fun onError(error: YxCPError) {
                runOnUiThread { Toast.makeText(this@MainActivity, error.toString(), Toast.LENGTH_SHORT).show() }
            }

            override fun onUserInfo(userinfo: UserBaseInfo) {
                // Stores the user info and uses the room id as UserSession.userId, then moves the
                // permission request onto the UI thread.
                UserSession.userInfo = userinfo
                UserSession.userId = roomId
                runOnUiThread { requestPermissionsAndEnter() }
            }
        }
        // The call replaces any previous RtmRegistry.roomCache and the login is started on that
        // stored instance; 60 * 1000L evaluates to 60000 as a Long.
        RtmRegistry.roomCache = NormalClassCall(loginParam, RtmRegistry.rtm)
        RtmRegistry.roomCache!!.loginRoom(60 * 1000L, ErrorForwarder(loginCallback))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yxcp_main)

        val loginBtn = findViewById<Button>(R.id.loginBtn)
        loginBtn.setOnClickListener {
            val nickName = findViewById<EditText>(R.id.nickname).text.toString().trim()
            val roomId = findViewById<EditText>(R.id.roomId).text.toString().trim()
            val password = findViewById<EditText>(R.id.password).text.toString().trim()
            // Each field is checked in order after trimming, so a whitespace-only value counts as
            // empty; the first empty one shows its toast and ends the click without logging in.
            if (TextUtils.isEmpty(nickName)) {
                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(roomId)) {
                Toast.makeText(this, "房间号不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            login(nickName, roomId, password)
        }
    }
}
