/*
 * Runs a login screen. initView builds the agreement text with two tappable links that open
 * WebActivity. login checks the input, then fakes a server round trip: after a delay it stores the
 * user, hands it to UserManager and closes. A "register_success" event from the register screen
 * fills in the phone field.
 */
package com.template.user.activity

import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.template.common.base.BaseActivity
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.common.utils.LiveDataBus
import com.template.common.utils.RegularUtil
import com.template.user.R
import com.template.user.manager.UserManager
import com.template.user.utils.PrivacyUtils
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 文件说明：登录
 */

class LoginActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        // The string has 20 characters. Index 7 up to but not including 13 is 《用户协议》, and index 14
        // up to 20 is 《隐私政策》, which matches the two span ranges below.
        val builder = SpannableString("我已阅读并同意《用户协议》和《隐私政策》")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebActivity::class.java)
                // The user agreement comes from a bundled asset page, while the privacy link asks
                // PrivacyUtils for its URL.
                intent.putExtra("url", "file:///android_asset/user_agreement.html")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
                // Link text takes the theme colour and drops the default underline.
                ds.isUnderlineText = false
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebActivity::class.java)
                intent.putExtra("url", PrivacyUtils.getUrl(this@LoginActivity))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
                ds.isUnderlineText = false
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvPolicy.text = builder
        // Without LinkMovementMethod the ClickableSpans would draw but not react to taps.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initData() {
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        btnLogin.setOnClickListener { login() }
        btnRegister.setOnClickListener { view ->
            view.context.startActivity(Intent(view.context, RegisterActivity::class.java))
        }
    }

    override fun initLiveDataBus() {
        // Subscribes, for this activity's lifecycle, to the bus channel keyed "register_success"
        // that carries a User. The phone field is filled with that user's id as text.
        with(LiveDataBus.get().with("register_success", User::class.java)) {
            observe(this@LoginActivity, Observer {
                edtPhone.setText(it.id.toString())
            })
        }
    }


    private fun login() {
        val phoneNumber = edtPhone.text.toString()
        // Checks run in a fixed order: phone format, then a non-empty password, then the agreement
        // checkbox. The first check that fails shows its toast and stops the login.
        if (!RegularUtil.isMobile(phoneNumber)) {
            AppToastMgr.shortToast(this, "请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(edtPassword.text.toString())) {
            AppToastMgr.shortToast(this, "密码不可以为空！")
            return
        }
        if (!ivChoose.isChecked) {
            AppToastMgr.shortToast(this, "请阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // The loading dialog is hidden only inside the delayed task.
        showDialogLoading()
        //模拟登陆
        // The login is simulated: after 1.5 s the user is built locally and stored. The password
        // is read when this runs, not when the button was tapped.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                hideDialogLoading()
                val user = User(null, phoneNumber, edtPassword.text.toString(), "多米", "", 0, "")
                // The user is stored through DBDataManager first and then passed to
                // UserManager.login. finish runs after both.
                DBDataManager.updateUser(user)

                AppToastMgr.shortToast(this@LoginActivity, "登录成功")
                UserManager.login(this@LoginActivity, user)
                finish()
            }
        }, 1500L)

    }
}
