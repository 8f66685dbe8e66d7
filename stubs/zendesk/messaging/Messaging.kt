// Stand-in for the messaging SDK, which no registry here serves.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

interface Engine

class MessagingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("title") + "\n" + intent.getStringExtra("bot") })
    }

    class Builder : Intent() {
        /**
         * Engines are ignored here, while the real messaging SDK uses them to run the
         * conversation.
         */
        fun withEngines(vararg engines: Engine?) = this
        fun withToolbarTitle(title: String) = apply { putExtra("title", title) }
        fun withBotLabelString(label: String) = apply { putExtra("bot", label) }
        fun show(context: Context) = context.startActivity(setClass(context, MessagingActivity::class.java))
    }

    companion object {
        fun builder() = Builder()
    }
}
