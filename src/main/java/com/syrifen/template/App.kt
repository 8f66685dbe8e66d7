/*
 * Sets up the local user database and the chat helper once, when the app process starts.
 */
package com.syrifen.template

import android.app.Application
import com.template.common.manager.DBDataManager
import com.template.common.utils.ZendeskUtils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        DBDataManager.init(this)
        ZendeskUtils.init(this)
    }
}
