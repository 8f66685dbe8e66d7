/*
 * Shows the web page named by the url extra; the title bar's back button closes the screen.
 */
package com.template.user.activity

import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        // The !! throws if the starting intent has no url extra.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    override fun initData() {
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }
}
