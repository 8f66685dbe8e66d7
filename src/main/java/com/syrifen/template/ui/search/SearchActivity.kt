/*
 * Shows one bundled image in a zoomable view and closes the screen from the title bar's back
 * button, by overriding the base activity's layout, view and listener hooks.
 */
package com.syrifen.template.ui.search

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_search

    override fun initView() {
        // This minimum scale makes the image cover the view in both directions and shows its
        // top-left corner.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
        imageView.setImage(ImageSource.resource(R.mipmap.banner2))
    }

    override fun initData() {
    }

    override fun setListener() {
        // The base class's listener setup runs before the back button gets its handler.
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

}
