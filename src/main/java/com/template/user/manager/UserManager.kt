/*
 * Records a login by storing the user's phone in the private user preferences file.
 */
package com.template.user.manager

import android.content.Context
import com.template.common.data.db.User

object UserManager {

    fun login(context: Context, user: User) =
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("phone", user.phone).apply()
}
