// Stand-in for the layouts' title bar, whose library no registry here serves: one back button.
package titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class TitleBar(context: Context, attrs: AttributeSet?) : Button(context, attrs) {

    val leftImageButton = this

    init {
        text = "返回"
    }
}
