package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类：显示、隐藏、切换软键盘，以及通过
 * {@link #addKeyboardListener(View, KeyboardVisibilityListener)} 监听软键盘显隐变化。
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideViewKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 软键盘变化监听
     */
    public interface KeyboardVisibilityListener {

        void onVisibilityChanged(int keyboardHeight, boolean isVisible);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void addKeyboardListener(final View view, final KeyboardVisibilityListener listener) {
        if (view == null || listener == null) {
            return;
        }

        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            private boolean isVisible = false;
            private int keyboardHeight = -1;
            Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                r.setEmpty();
                view.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                int rootHeight = view.getHeight();
                int keyboardHeight = rootHeight - visibleHeight;
                if (this.keyboardHeight == keyboardHeight) {
                    return;
                }
                this.keyboardHeight = keyboardHeight;

                // 该外层布局认为大于 0.75 则键盘不可见
                float visibleCoefficient = visibleHeight * 1.0f / rootHeight * 1.0f;
                boolean isVisible = visibleCoefficient < 0.75f;
                if (this.isVisible != isVisible) {
                    listener.onVisibilityChanged(keyboardHeight, isVisible);
                    this.isVisible = isVisible;
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 延迟唤起键盘
     * @param view 需要唤起键盘的 View
     * @param delayMillis 延迟毫秒数
     */
    public static void showKeyboardDelayed(final View view, long delayMillis) {
        if (view == null) {
            return;
        }

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, delayMillis);
    }

}
