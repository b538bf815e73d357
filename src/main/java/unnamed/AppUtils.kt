/*
 * Gathers Android helper functions in one singleton: starting activities from any context,
 * checking display, permissions, device lock and process, reading package info, and drawing
 * drawables into bitmaps. Some results are memoized after the first successful lookup. The version
 * code and name are kept in this object's private fields. The install time, process id and gesture
 * flag are kept in TransientStore. Many system calls are wrapped so that a failure becomes a
 * default such as false, 0, null or an empty string instead of an exception. The nested Throttle
 * reads and writes a last-shown timestamp in a PreferenceStore under its key, and throttle()
 * builds one with the app's default store.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bx.xmsdk.ProcessUtils
import com.quavafen.stepaward.business.utils.PreferenceStore
import net.app.BaseApp
import net.app.TransientStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object AppUtils {
    private const val DATE_PATTERN = "yyyy-MM-dd"
    /**
     * Shared formatter for isToday; its pattern keeps only year, month and day, so two instants
     * match when they fall on the same calendar day in the default time zone.
     */
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
    /**
     * Filled by getVersionCode on its first successful lookup and returned directly afterwards; it
     * stays null after a failure, so the next call tries again.
     */
    private var cachedVersionCode: Int? = null
    private var cachedVersionName: String? = null
    private val random = Random(System.currentTimeMillis())
    /**
     * Scratch rectangle reused by toBitmapWithSize to hold a drawable's bounds while the drawable
     * is drawn at another size.
     */
    private val tmpBounds = Rect()

    @JvmStatic
    fun getActivity(view: View): Activity? {
        // Walks down the wrapper chain through baseContext, so a view inflated with a wrapped
        // context still finds its Activity; reaching a context that is not a wrapper ends the loop
        // with null.
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent): Boolean {
        var intentToStart = intent
        return try {
            // The flag is added only when context is not an Activity; any exception from
            // startActivity, such as no matching activity, is reported as false.
            if (context !is Activity) {
                intentToStart = intentToStart.addFlags(268435456)
            }
            context.startActivity(intentToStart)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun startActivitiesSafely(context: Context, intents: Array<Intent>): Boolean {
        return try {
            // addFlags changes each passed intent in place, so the caller's intents carry the flag
            // afterwards.
            if (context !is Activity) {
                for (intent in intents) {
                    intent.addFlags(268435456)
                }
            }
            context.startActivities(intents)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isExpired(timestamp: Long, expireInterval: Long): Boolean {
        // Counts as expired when more than expireInterval ms have passed or when timestamp lies in
        // the future, as after a clock change; a non-positive interval never expires. Example: a
        // timestamp 5000 ms ago with interval 3000 gives 5000 > 3000, so true.
        val timeDiff = System.currentTimeMillis() - timestamp
        return expireInterval > 0 && (timeDiff < 0 || timeDiff > expireInterval)
    }

    fun isWithinRandomPercent(percent: Int): Boolean {
        val randomValue = random.nextInt(101)
        return randomValue in 1..(percent - 1)
    }

    fun drawableToBitmap(drawable: Drawable, size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // mutate() gives this drawable state of its own, so setting bounds for the bitmap doesn't
        // change other drawables loaded from the same resource; the bounds are left at size by
        // size afterwards.
        val mutableDrawable = drawable.mutate()
        try {
            mutableDrawable.setBounds(0, 0, size, size)
        } catch (e: Exception) {
        }
        mutableDrawable.draw(canvas)
        return bitmap
    }

    fun clearCaches() {
    }

    fun isFreshInstall(context: Context): Boolean {
        return try {
            val packageInfo = context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            val installTime = packageInfo.firstInstallTime
            val lastUpdateTime = packageInfo.lastUpdateTime
            // Treats the app as freshly installed when no update time is known or when first
            // install and last update are under 3 seconds apart: 10000 and 12000 give 2000 < 3000,
            // so true, while an update a day later gives false. A failed lookup also gives false.
            lastUpdateTime <= 0L || abs(installTime - lastUpdateTime) < 3000L
        } catch (e: Exception) {
            false
        }
    }

    /**
     * JvmOverloads adds a Java overload without isLong, which then shows a short toast.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String, isLong: Boolean = false) {
        Toast.makeText(
            context,
            message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }

    fun isEmpty(text: String?): Boolean = text?.let { str ->
        str.length == 0
    } ?: false

    /**
     * Returns default for null, for empty text and for anything toInt rejects, such as "12a" or
     * "3000000000", which exceeds Int range.
     */
    fun parseIntOrDefault(
        text: String?,
        default: Int
    ): Int {
        return text?.let { str ->
            if (str.length == 0) {
                default
            } else {
                try {
                    str.toInt()
                } catch (e: Exception) {
                    default
                }
            }
        } ?: default
    }

    fun formatDate(timestamp: Long) : String {
        return ""
    }

    fun formatTime(timestamp: Long) : String {
        return ""
    }

    fun formatDuration(ms: Long) : String {
        return ""
    }

    fun getLanguage() : String {
        // If reading the default locale throws, the error is logged and the English language code
        // is returned.
        return try {
            Locale.getDefault().language
        } catch (e: Exception) {
            Log.e("core.utils.common", "ERROR", e)
            Locale.ENGLISH.language
        }
    }

    fun formatSize(bytes: Long) : String {
        return ""
    }

    fun getFirstInstallTime(context: Context): Long {
        // The install time is cached in TransientStore; a failed lookup leaves it null, so 0 is
        // returned and the next call tries again.
        if (TransientStore.timestamp == null) {
            try {
                val packageInfo = context.applicationContext.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )

                TransientStore.timestamp = packageInfo.firstInstallTime
            } catch (e: Exception) {
            }
        }

        return TransientStore.timestamp ?: 0
    }

    fun setDebugMode(isDebugMode: Boolean) {
    }

    private fun hasSystemGestureInset(context: Context, insets: WindowInsets): Boolean {
        if (Build.VERSION.SDK_INT < 29) {
            return false
        }

        val displayMetrics = getRealDisplayMetrics(context)
        // whole-number ratio of the longer to the shorter side
        val screenAspectRatio =
            max(displayMetrics!!.widthPixels, displayMetrics.heightPixels) /
                    min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val result = if (screenAspectRatio <= 16f / 9f) {
            false
        } else {
            insets.systemGestureInsets.bottom < UnitUtils.dpToPx(40)
        }
        return result
    }

    fun isDisplayOn(context: Context): Boolean {
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val displayState = display.state

            // From Android O on, a display in VR state also counts as on; any throwable falls back
            // to the PowerManager check, where an unknown result (null) counts as off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                displayState == Display.STATE_ON || displayState == Display.STATE_VR
            } else {
                displayState == Display.STATE_ON
            }
        } catch (t: Throwable) {
            isScreenInteractiveOrNull(context) == true
        }
    }

    fun getVersionCode(): Int {
        // Returns the cached value once a lookup has succeeded; on failure 0 is returned without
        // caching.
        cachedVersionCode?.let { return it }
        return try {
            val pi = BaseApp.get().applicationContext.packageManager
                .getPackageInfo(BaseApp.get().packageName, 0)
            val value = pi.versionCode
            cachedVersionCode = value
            value
        } catch (t: Throwable) {
            0
        }
    }

    fun getVersionName(): String {
        cachedVersionName?.let { return it }
        return try {
            val pi = BaseApp.get().applicationContext.packageManager
                .getPackageInfo(BaseApp.get().packageName, 0)
            // A null versionName throws at !!, is caught, and yields an empty string that isn't
            // cached.
            val value = pi.versionName!!
            cachedVersionName = value
            value
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * getRealMetrics reports the full display size without subtracting system decorations, unlike
     * getMetrics in getDisplayMetrics.
     */
    fun getRealDisplayMetrics(context: Context): DisplayMetrics? {
        var displayMetrics: DisplayMetrics? = null
        displayMetrics = DisplayMetrics()
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = wm.defaultDisplay!!
            d.getRealMetrics(displayMetrics)
            return displayMetrics
        } catch (e: Exception) {
            displayMetrics.widthPixels = 100
            displayMetrics.heightPixels = 100
            return null
        }
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics? {
        var displayMetrics: DisplayMetrics? = null
        displayMetrics = DisplayMetrics()
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = wm.defaultDisplay!!
            d.getMetrics(displayMetrics)
            return displayMetrics
        } catch (e: Exception) {
            displayMetrics.widthPixels = 100
            displayMetrics.heightPixels = 100
            return null
        }
    }

    /**
     * Decides once whether something stored under key may be shown. Callers chain a check method,
     * read isTriggered, then call recordShown so the current time starts the next period.
     */
    class Throttle(
        private val key: String,
        private val store: PreferenceStore
    ) {
        /**
         * Once true it stays true for this instance, and both check methods return early without
         * checking again.
         */
        private var allowed = false
        private var interval = 0L
        private var resetOnRestart = false

        /**
         * Read once at construction from the app's first install time, not from the moment this
         * Throttle was created.
         */
        private val startTime =
            AppUtils.getFirstInstallTime(
                BaseApp.get()
            )

        fun expireSinceLastShown(periodMs: Long): Throttle {
            resetOnRestart = true
            if (allowed) {
                return this
            }

            // True only while between zero and secondsToMillis(1) ms have passed since startTime;
            // a startTime in the future makes isExpired true and this false.
            val isFreshSession =
                !AppUtils.isExpired(startTime, UnitUtils.secondsToMillis(1))

            // With nothing stored, the default 0 places the last showing at the epoch, so any
            // positive periodMs counts as elapsed; a periodMs of 0 or less never does.
            val isPeriodExpired =
                AppUtils.isExpired(store.getLong(key, 0L), periodMs)

            if (isFreshSession && isPeriodExpired) {
                allowed = true
                setDebugMode(interval == 0L)
                interval = UnitUtils.secondsToMillis(1)
            }

            return this
        }

        /**
         * Stores the current time, which both check methods read back as the start of the current
         * period.
         */
        fun recordShown() {
            store.putLong(key, System.currentTimeMillis())
        }

        val isTriggered: Boolean
            get() = allowed

        fun expireIfDue(
            period: Long
        ): Throttle {
            resetOnRestart = true
            if (allowed) return this

            // interval is 0 on a new instance, and isExpired treats 0 as never expired, so this
            // stays false until interval has been set.
            val freshSession =
                AppUtils.isExpired(startTime, interval)

            val due =
                AppUtils.isExpired(store.getLong(key, 0L), period)

            if (freshSession && due) {
                allowed = true
                setDebugMode(interval == 0L)
                interval = Long.MAX_VALUE
            }

            return this
        }
    }

    /**
     * Returns null rather than false when PowerManager can't be reached, so callers can tell an
     * unknown state from a screen that is off.
     */
    fun isScreenInteractiveOrNull(context: Context): Boolean? {
        return try {
            val pm =
                context.getSystemService(
                    Context.POWER_SERVICE
                ) as PowerManager

            pm.isScreenOn
        } catch (t: Throwable) {
            null
        }
    }

    fun toBitmapWithSize(drawable: Drawable, size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        val mutableDrawable = drawable.mutate()

        // bounds may return the drawable's own Rect, which setBounds then overwrites, so its
        // values are copied into tmpBounds first and restored after drawing, leaving the
        // drawable's bounds unchanged.
        val original = mutableDrawable.bounds

        tmpBounds.set(original)

        mutableDrawable.setBounds(0, 0, size, size)

        mutableDrawable.draw(canvas)

        mutableDrawable.bounds = tmpBounds

        return bitmap
    }

    /** 判断Activity是否Alive, 即未Finishing */
    fun isAlive(context: Activity): Boolean = !(context.isFinishing)

    /**
     * Only a context that is itself an Activity counts; a null view or a wrapped context gives
     * false, because nothing here unwraps the context the way getActivity does.
     */
    fun isActivityAlive(view: View?): Boolean = view?.context.let { ctx ->
        when (ctx) {
            is Activity -> isAlive(ctx)
            else -> false
        }
    }

    fun isFragmentValid(fragment: Fragment): Boolean {
        // The checks run left to right, so activity!! is reached only after activity has been seen
        // as non-null.
        return !fragment.isDetached && fragment.activity != null && isAlive(fragment.activity!!)
    }

    fun isValid(fragment: Fragment): Boolean = isFragmentValid(fragment)

    fun resolveColor(context: Context, attrResId: Int, defaultColorResId: Int): Int {
        // Reads one theme attribute; the color resource is used only when the theme doesn't set
        // it, and the TypedArray is recycled before returning.
        val a = context.obtainStyledAttributes(intArrayOf(attrResId))

        val defaultColor = context.resources.getColor(defaultColorResId)

        val color = a.getColor(0, defaultColor)

        a.recycle()
        return color
    }

    fun resolveDimensionPixelSize(context: Context, attrResId: Int, defaultDimen: Int): Int {
        // A default of 0 stays 0 without calling UnitUtils.toPixels.
        val defaultSize = if (defaultDimen == 0) 0 else UnitUtils.toPixels(defaultDimen)
        val a = context.obtainStyledAttributes(intArrayOf(attrResId))
        val size = a.getDimensionPixelSize(0, defaultSize)
        a.recycle()
        return size
    }

    fun getProcessId(): Int {
        // Stores Process.myPid() in TransientStore on the first call; later calls return the
        // stored id.
        if (TransientStore.pid == null) {
            TransientStore.pid = Process.myPid()
        }
        return TransientStore.pid!!
    }

    /**
     * When store is omitted, the default expression runs on every call and passes the application
     * from BaseApp.get() into PreferenceStore.getInstance.
     */
    fun throttle(key: String, store: PreferenceStore = PreferenceStore.getInstance(BaseApp.get())): Throttle {
        return Throttle(key, store)
    }

    fun areAllPermissionsGranted(grantResults: IntArray): Boolean {
        // Below API 23 permissions are granted at install time, so any results count as granted;
        // an empty array also gives true.
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    fun isDeviceSecure(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // isDeviceSecure exists from API 23; older versions use isKeyguardSecure. A missing
            // service or any exception gives false.
            if (Build.VERSION.SDK_INT >= 23) {
                manager.isDeviceSecure
            } else {
                manager.isKeyguardSecure
            }
        } catch (e: Exception) {
            false
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        // Below API 23 this is true without any check.
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stops at the first permission that isn't granted; an empty array gives true.
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    fun isToday(timestamp: Long): Boolean {
        val format = dateFormat
        // Example: 23:59 yesterday and 00:01 today format to different dates, so the result is
        // false even though they are two minutes apart.
        return format.format(Date(timestamp)) == format.format(Date(System.currentTimeMillis()))
    }

    fun isMainProcess(context: Context = BaseApp.get().applicationContext): Boolean {
        // Compares the name from ProcessUtils.getProcessName with the package name, which Android
        // uses as the name of an app's default process.
        return ProcessUtils.getProcessName(context) == context.packageName
    }

    fun isPortrait(): Boolean {
        // Stays false for landscape and undefined orientations, and also when the resources can't
        // be read.
        var portrait = false
        try {
            val resources = BaseApp.get().resources
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                portrait = true
            }
        } catch (e: Exception) {
        }
        return portrait
    }

    fun checkGestureNavigation(context: Context, insets: WindowInsets) {
        // Only ever sets the flag to true; a false result leaves any earlier value in
        // TransientStore untouched.
        if (hasSystemGestureInset(context, insets)) {
            TransientStore.gestureNavigation = true
        }
    }

    fun isPrimaryModeEnabled(): Boolean {
        // Both mode checks read TransientStore directly and add no caching of their own.
        return TransientStore.isPrimaryModeEnabled()
    }

    fun isSecondaryModeEnabled(): Boolean {
        return TransientStore.isSecondaryModeEnabled()
    }

    fun resetState() {
    }

    fun logMessage(enabled: Boolean, message: String) {
    }

    fun logException(enabled: Boolean, e: Exception) {
    }

    fun logMessageWithException(enabled: Boolean, message: String, e: Exception) {
    }
}
