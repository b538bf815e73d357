package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.base.R;

import java.lang.ref.WeakReference;

/**
 * description ：局部的告示管理类
 */
public class FloatingTipManager {

    private static volatile FloatingTipManager instance;

    private static final int yOffset = SizeUtils.dp2px(100);

    private WeakReference<View> viewRef;

    private FloatingTipManager() {}

    private WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        return (WindowManager) activity.getSystemService(StringCipher.decrypt(""));
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = yOffset;
        params.gravity = Gravity.START | Gravity.TOP;
        params.windowAnimations = 0;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return params;
    }

    private void show(boolean showImageTip, CharSequence message, String imageUrl, @DrawableRes int image) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (showImageTip && TextUtils.isEmpty(imageUrl)) {
            return;
        }
        dismiss();
        Activity activity = ActivityUtils.getTopActivity();
        viewRef = new WeakReference<>(LayoutInflater.from(activity)
                .inflate(R.layout.huyi_window_video_tip, null));
        TextView tv_message = viewRef.get().findViewById(R.id.tv_message);
        tv_message.setText(message);
        ImageView iv = viewRef.get().findViewById(R.id.iv_icon);
        if (showImageTip) {
            Glide.with(activity).load(imageUrl).into(iv);
        } else {
            if (image != -1) {
                iv.setImageResource(image);
            }
        }

        viewRef.get().setLayoutParams(createLayoutParams());
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.addView(viewRef.get(), createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FloatingTipManager getInstance() {
        if (instance == null) {
            synchronized (FloatingTipManager.class) {
                if (instance == null) {
                    instance = new FloatingTipManager();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        if (viewRef == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        if (viewRef.get() != null) {
            if (viewRef.get().getParent() != null && windowManager != null) {
                try {
                    windowManager.removeView(viewRef.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //为了目标回收
        viewRef.clear();
    }

    public void showTip(CharSequence message, @DrawableRes int image) {
        show(false, message, "", image);
    }

    public void showImageTip(CharSequence message, String imageUrl) {
        show(true, message, imageUrl, -1);
    }
}
