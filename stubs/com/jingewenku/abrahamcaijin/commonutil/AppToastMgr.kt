// Stand-in for a utility library that no registry here serves.
package com.jingewenku.abrahamcaijin.commonutil

import android.content.Context
import android.widget.Toast

object AppToastMgr {

    fun shortToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
