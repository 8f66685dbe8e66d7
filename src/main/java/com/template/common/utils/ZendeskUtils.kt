/*
 * Opens the Zendesk messaging screen from the given context, backed by the chat engine, with fixed
 * Chinese toolbar and bot labels.
 */
package com.template.common.utils

import android.content.Context
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

object ZendeskUtils {


    fun init(context: Context) {
    }

    fun toChart(context: Context) {
        MessagingActivity.builder()
            .withEngines(null, null, ChatEngine.engine())
            .withToolbarTitle("在线客服")
            .withBotLabelString("客服小助手")
            .show(context)
    }
}
