/*
 * Base screen that runs one fixed startup order inside onCreate: set the layout, then initView,
 * initData, setListener and initLiveDataBus. It also owns a single lazily built progress dialog,
 * shown and hidden through the two helpers.
 */
package com.template.common.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    private val dialogLoading by lazy { ProgressDialog(this) }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun setListener() {}

    open fun initLiveDataBus() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first, so views exist when initView runs.
        setContentView(getLayoutId())
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }

    fun showDialogLoading() = dialogLoading.show()

    fun hideDialogLoading() = dialogLoading.dismiss()
}
