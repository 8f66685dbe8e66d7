/*
 * Registration screen that checks the phone and password and saves a new user. It then posts that
 * user on LiveDataBus under register_success and closes.
 */
package com.template.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.template.common.base.BaseActivity
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.common.utils.LiveDataBus
import com.template.common.utils.RegularUtil
import com.template.user.R
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_register

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        btnRegister.setOnClickListener {
            val phone = edtPhone.text.toString()
            val password = edtPassword.text.toString()
            // Checks run in order, so only the first failure is toasted; a bad phone number is
            // reported before an empty password.
            when {
                !RegularUtil.isMobile(phone) -> AppToastMgr.shortToast(this, "请输入正确的手机号！")
                password.isEmpty() -> AppToastMgr.shortToast(this, "密码不可以为空！")
                else -> {
                    // The phone number doubles as the id, so registering the same number again
                    // replaces the earlier row; the regex above ensures it is 11 digits for
                    // toLong.
                    val user = User(phone.toLong(), phone, password, "", "", 0, "")
                    DBDataManager.updateUser(user)
                    // Observers of this key get the new user; in the tests, the login screen's
                    // phone field then shows the number.
                    LiveDataBus.get().with("register_success", User::class.java).value = user
                    finish()
                }
            }
        }
    }
}
