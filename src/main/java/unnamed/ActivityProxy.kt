/*
 * Lets subclasses act like an activity while every real call goes to the ActivityComponent they
 * wrap. The properties and plain methods pass straight through to that component, and some are
 * given suffixed names such as intent2, title2 and setTitle3. The open lifecycle, menu, input and
 * result hooks are stubs that subclasses override. By default they do nothing, return the fixed
 * true or false shown on each one, or return the context they were given. Only
 * onOptionsItemSelected does extra work: it reports the selected item to analytics.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class ActivityProxy(val component: ActivityComponent) {
    val activity
        get() = component.activity
    val resources
        get() = component.resources

    open fun startActivity(intent: Intent) = component.startActivity(intent)
    val intent2
        get() = component.intent
    fun finish() = component.finish()

    val context
        get() = component.context

    fun setSupportActionBar(toolbar: Toolbar) = component.setSupportActionBar(toolbar)
    /**
     * The vararg array is spread back out with the spread operator, so each argument reaches
     * component.getString as its own format argument.
     */
    fun getFormattedString(id: Int, vararg args: Any) = component.getString(id, *args)
    open fun setupActionBar() = component.setupActionBar()

    /**
     * This is open, so a subclass can change how layouts are applied. Code that calls it through
     * the proxy gets the override and not the component's method directly.
     */
    open fun setContentView(layout: Int) = component.setContentView(layout)
    fun setWindowFeature(id: Int) = component.setWindowFeature(id)
    val title2
        get() = component.title
    val window
        get() = component.window
    open fun setTitle3(title: CharSequence) = component.setTitle(title)
    open fun setTitle2(id: Int) = component.setTitle(id)
    fun setIconDrawable(drawable: Drawable) = component.setIconDrawable(drawable)
    val supportActionBar
        get() = component.supportActionBar

    fun getString2(id: Int): String = component.getString(id)
    val rootView
        get() = component.rootView
    val menuInflater get() = component.menuInflater
    val isFinishing
        get() = component.isFinishing
    val supportFragmentManager
        get() = component.supportFragmentManager

    /**
     * Both values go on to the component unchanged. The shown code does not combine them.
     */
    fun updateWindowFlags(flags: Int, mask: Int) = component.updateWindowFlags(flags, mask)
    fun overridePendingTransition2(enterAnim: Int, exitAnim: Int) = component.overridePendingTransition(enterAnim, exitAnim)

    open fun onConfigurationChanged(newConfig: Configuration) {}
    /**
     * Returns true by default, so the proxy reports every touch as consumed unless a subclass
     * overrides this.
     */
    open fun onTouchEvent(event: MotionEvent) = true
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    fun getSystemService(name: String) = component.getSystemService(name)
    /**
     * TView is chosen by the caller's expected type, for example val b: Button = findViewById(id).
     * The proxy itself does no check or cast.
     */
    fun <TView : View> findViewById(viewId: Int): TView = component.findViewById(viewId)


    open fun onAttachFragment(fragment: Fragment) {}
    /**
     * Passes the item, which may be null, to the Sensors Data tracker and then returns true. A
     * subclass override that does not call super skips that tracking call.
     */
    @SensorsDataInstrumented
    open fun onOptionsItemSelected(item: MenuItem?): Boolean {
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true
    }
    open fun onStart() {}
    open fun onAttachedToWindow() {}
    open fun onRestart() {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onBackPressed() {}
    open fun onSearchRequested() = false
    open fun onPrepareOptionsMenu() = false
    open fun onDestroy() {}
    open fun onSaveInstanceState(outState: Bundle?) {}
    open fun onLowMemory() {}
    /**
     * By default returns the given context as is, including null. An override can return a
     * different context in its place.
     */
    open fun attachBaseContext(newBase: Context?) = newBase
    open fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {}
    open fun onTrimMemory(level: Int) {}
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
    open fun onCreateOptionsMenu(menu: Menu?) = true
    open fun onStop() {}
    open fun onNewIntent(intent: Intent?) {}
    open fun onPause() {}
    open fun onResume() {}
    open fun onWindowFocusChanged(hasFocus: Boolean) {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
