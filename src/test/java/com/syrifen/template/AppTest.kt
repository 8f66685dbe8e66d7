/*
 * Robolectric tests that drive the screens end to end, sharing one lazily launched login screen in
 * most tests. They cover both launcher screens with saved screenshots, login checks and success,
 * the agreement links, registration feeding back to login, the chat screen, and Parcel round
 * trips. Results are read back through shadows: the latest toast and dialog, started intents,
 * loaded URLs, and the database and preferences the app wrote.
 */
package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils.stringForQuery
import android.graphics.*
import android.os.Parcel
import android.text.Spanned
import android.text.style.ClickableSpan
import com.syrifen.template.ui.search.SearchActivity
import com.template.common.data.json.*
import com.template.common.utils.ZendeskUtils
import com.template.user.activity.*
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_search.imageView
import kotlinx.android.synthetic.main.activity_web.webView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import zendesk.messaging.MessagingActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {

    /**
     * setup runs create, start, resume and visible, so BaseActivity's onCreate chain has finished
     * and the views exist.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * JUnit makes a new test instance for each test, so each test gets its own login screen, built
     * on first use.
     */
    private val login by lazy { launch(LoginActivity::class.java) }

    // The README's start: screens go to target/.
    @Test
    fun start() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.syrifen.template")
        // Launches every launcher activity in the package; the destructuring and the asserts below
        // expect exactly two, search first and login second.
        val (search, login) = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(main, 0).map {
            val activity = launch(Class.forName(it.activityInfo.name) as Class<Activity>)
            val bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)
            // Redraws up to 51 times, 100 ms apart with the main looper idled, until the search
            // screen's image has loaded; other screens break after one draw.
            for (i in 0..50) {
                activity.window.decorView.draw(Canvas(bitmap))
                if (activity !is SearchActivity || activity.imageView.isImageLoaded) break
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            // Each screenshot is saved as target/<class name>.png; PNG is lossless, so the quality
            // value 0 has no effect.
            File("target/${activity.javaClass.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 0, it) }
            activity
        }
        assertTrue(login is LoginActivity)
        // The view's top-left point must map to source y 0 within half a pixel, so the image is
        // shown from its top edge.
        assertEquals(0f, (search as SearchActivity).imageView.viewToSourceCoord(0f, 0f)!!.y, 0.5f)
        search.titleBar.leftImageButton.performClick()
        assertTrue(search.isFinishing)
    }

    /**
     * Fills the phone and password fields, presses login or register depending on the screen, and
     * returns the latest toast text.
     */
    private fun Activity.submit(phone: String, password: String): String? {
        edtPhone.setText(phone)
        edtPassword.setText(password)
        (if (this is LoginActivity) btnLogin else btnRegister).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun login() {
        val phone = "13800138000"
        // Each case trips one check in turn: 12… fails the mobile regex, then an empty password,
        // then valid input with the agreement box unticked.
        assertEquals("请输入正确的手机号！", login.submit("12800138000", "pw"))
        assertEquals("密码不可以为空！", login.submit(phone, ""))
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", login.submit(phone, "pw"))
        login.ivChoose.isChecked = true
        login.btnLogin.performClick()
        // The loading dialog stays up until delayed UI tasks run, and only then are the success
        // toast and finish observed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        // Success is checked in both stores: the user table in template.db and the phone in the
        // user preferences.
        assertEquals(phone, stringForQuery(login.openOrCreateDatabase("template.db", 0, null), "SELECT phone FROM user", null))
        assertEquals(phone, login.getSharedPreferences("user", 0).getString("phone", null))
    }

    @Test
    fun agreementLinks() {
        // The two clickable links lie within the first 20 characters, in the order user agreement
        // then privacy policy.
        val spans = (login.tvPolicy.text as Spanned).getSpans(0, 20, ClickableSpan::class.java)
        for ((span, page) in spans.zip(listOf("user_agreement", "privacy_policy"))) {
            span.onClick(login.tvPolicy)
            // Robolectric only records the started intent, so it is launched by hand to check
            // which asset page loads.
            val web = launch(WebActivity::class.java, shadowOf(login).nextStartedActivity)
            assertEquals("file:///android_asset/$page.html", shadowOf(web.webView).lastLoadedUrl)
        }
        login.titleBar.leftImageButton.performClick()
        assertTrue(login.isFinishing)
    }

    @Test
    fun register() {
        login.btnRegister.performClick()
        val register = launch(RegisterActivity::class.java, shadowOf(login).nextStartedActivity)
        // A valid registration closes the screen and hands the number back to the waiting login
        // screen.
        register.submit("13900139000", "pw")
        assertTrue(register.isFinishing)
        assertEquals("13900139000", login.edtPhone.text.toString())
    }

    @Test
    fun chat() {
        // The messaging screen shows the toolbar title and the bot label, one per line.
        ZendeskUtils.toChart(login)
        val chat = launch(MessagingActivity::class.java, shadowOf(login).nextStartedActivity)
        assertEquals("在线客服\n客服小助手", shadowOf(chat.window.decorView).innerText())
    }

    @Test
    fun parcel() = Parcel.obtain().run {
        Anli("a", "b", "c").writeToParcel(this, 0)
        Data1("d", "e", "f").writeToParcel(this, 0)
        setDataPosition(0)
        assertEquals(Anli("a", "b", "c"), Anli.CREATOR.createFromParcel(this))
        assertEquals(Data1("d", "e", "f"), Data1.CREATOR.createFromParcel(this))
    }
}
