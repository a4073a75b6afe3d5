/*
 * Holds an enum that pairs a display name with an integer scene code.
 */
package com.dravotec.huixue.pay

class WxUtils {

    enum class Scene(val sceneName: String, val scene: Int) {
        SCENE_FU_DAO("关注辅导公众号", 100)
    }
}
