/*
 * Accepts only whole 11-digit strings that start with 1, then 3–9.
 */
package com.template.common.utils

object RegularUtil {

    fun isMobile(mobile: String) = Regex("1[3-9]\\d{9}").matches(mobile)
}
