// Stand-in for the chat SDK, which no registry here serves.
package zendesk.chat

import zendesk.messaging.Engine

object ChatEngine : Engine {

    fun engine(): Engine = this
}
