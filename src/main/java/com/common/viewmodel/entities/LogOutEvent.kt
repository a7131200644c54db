package com.common.viewmodel.entities

/**
 * Posted to leave the account; msg, when set, is shown on the way out.
 */
class LogOutEvent(val msg: String? = null)
