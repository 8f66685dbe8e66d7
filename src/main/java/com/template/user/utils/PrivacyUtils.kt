/*
 * Gives a fixed URL for the privacy policy page bundled with the app.
 */
package com.template.user.utils

import android.content.Context

object PrivacyUtils {
    /**
     * The android_asset path points into the app's packaged assets folder.
     */
    fun getUrl(context: Context) = "file:///android_asset/privacy_policy.html"
}
