package com.common.util

import java.util.regex.Pattern

/**
 * REGEX_PHONE must match the whole string. For example, 13800000000 passes.
 */
object RegexConstant {

    /** One upper-case letter, for camelCase to under_score. */
    val REGEX_CAMEL: Pattern = Pattern.compile("[A-Z]")

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    val REGEX_PHONE = Regex("^1[3-9]\\d{9}$")
}
