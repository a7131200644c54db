package com.common.util

import com.orhanobut.hawk.Hawk

/**
 * The signed-in user's id and token, kept in Hawk so that they last across starts. loginInfo is
 * null when nobody is signed in.
 */
class SessionUtil private constructor() {

    class LoginInfo(val userId: String, val token: String)

    val loginInfo: LoginInfo?
        get() {
            val userId = Hawk.get<String>(KEY_USER_ID)
            val token = Hawk.get<String>(KEY_TOKEN)
            /**
             * Both values must be stored. If either one is missing, the user counts as signed out.
             */
            return if (userId == null || token == null) null else LoginInfo(userId, token)
        }

    /**
     * Stores the session; a null id or token clears it.
     */
    fun update(userId: String?, token: String?) {
        // Either null clears both, so a half-stored session never remains.
        if (userId == null || token == null) {
            Hawk.delete(KEY_USER_ID)
            Hawk.delete(KEY_TOKEN)
        } else {
            Hawk.put(KEY_USER_ID, userId)
            Hawk.put(KEY_TOKEN, token)
        }
    }

    companion object {
        private const val KEY_USER_ID = "session_user_id"
        private const val KEY_TOKEN = "session_token"
        /**
         * One eager instance. All state lives in Hawk, not in this object.
         */
        private val instance = SessionUtil()

        fun get(): SessionUtil = instance
    }
}
