package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;
import com.obraren.step_obraren.StringCipher;

/**
 * 开屏广告点睛广告管理类
 */
public class SplashClickEyeManager {

    private static final String TAG = StringCipher.decode("");

    /** 左下角对齐 */
    private static final int ALIGN_LEFT = 0;
    /** 右下角对齐 */
    private static final int ALIGN_RIGHT = 1;

    private static volatile SplashClickEyeManager instance = null;

    private View clickEyeView;
    private TTSplashAd splashAd;

    private int[] clickEyeLocation = new int[2];

    /** 点睛广告或动画正在播放中 */
    private boolean animating = false;

    /** 容器的宽度 */
    private int containerWidth;

    /** 容器的高度 */
    private int containerHeight;

    /** 点晴广告的宽度 */
    private int clickEyeWidth;

    /** 点睛广告的高度 */
    private int clickEyeHeight;

    /** 点睛广告动画结束时，离容器左或右的间隙 */
    private int marginX;

    /** 点睛广告动画结束时离容器底部的距离 */
    private int marginBottom;

    /** 点睛广告的对齐方式 */
    private int alignMode;

    /** 点睛广告动画时长 */
    private int animDuration;

    public interface SplashClickEyeListener {
        /** 动画开始时调用 */
        void onAnimationStart(int duration);
        /** 动画结束时调用 */
        void onAnimationEnd2();
    }

    private SplashClickEyeManager() {
        computeClickEyeSize();

        this.marginX = PxUtils.dip2px(16);
        this.marginBottom = PxUtils.dip2px(100);
        this.alignMode = ALIGN_RIGHT;
        this.animDuration = 300;
    }

    private void computeClickEyeSize() {
        int minScreen = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        //宽度获取优先级 SDK提供getSplashClickEyeSizeToDp >> 客户端比例计算
        if (this.splashAd == null || this.splashAd.getSplashClickEyeSizeToDp() == null) {
            this.clickEyeWidth = Math.round(minScreen * 0.3f);
            this.clickEyeHeight = Math.round(this.clickEyeWidth * 16 / 9);
        } else {
            this.clickEyeWidth = PxUtils.dip2px(this.splashAd.getSplashClickEyeSizeToDp()[0]);
            this.clickEyeHeight = PxUtils.dip2px(this.splashAd.getSplashClickEyeSizeToDp()[1]);
        }
    }

    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        this.splashAd = null;
        this.clickEyeView = null;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * 动画方式移动点睛广告
     * @param video 要移动的点睛广告view
     * @param clickEyeContainer 动画过程中承载video的容器
     * @param showEyeParent 点睛广告最终显示的父布局
     * @param listener 动画开始和结束时回调，可为null
     */
    public ViewGroup animateToCorner(View video, ViewGroup clickEyeContainer,
            ViewGroup showEyeParent, SplashClickEyeListener listener) {
        if(video == null || showEyeParent == null) {
            return null;
        }

        int[] videoLocation = new int[2];
        video.getLocationOnScreen(videoLocation);
        Context context = showEyeParent.getContext();

        int videoWidth = video.getWidth();
        int videoHeight = video.getHeight();

        int containerWidth = clickEyeContainer.getWidth();
        int containerHeight = clickEyeContainer.getHeight();

        containerWidth = (containerWidth == 0) ? SplashClickEyeManager.this.containerWidth : containerWidth;
        containerHeight = (containerHeight == 0) ? SplashClickEyeManager.this.containerHeight : containerHeight;

        float scaleX = (float) this.clickEyeWidth / videoWidth;
        float scaleY = (float) this.clickEyeHeight / videoHeight;

        float targetX;
        if(alignMode == ALIGN_LEFT) {
            targetX = (float) marginX;
        } else {
            targetX = containerWidth - marginX - this.clickEyeWidth;
        }
        float targetY = containerHeight - marginBottom - this.clickEyeHeight;

        // 将video从原来的父布局移到container上
        TTSplashUtil.removeFromParent(video);
        clickEyeContainer.addView(video, new FrameLayout.LayoutParams(videoWidth, videoHeight));
        final FrameLayout clickEyeContainerCache = new FrameLayout(context);

        // 以左上角为缩放中心
        video.setPivotX(0f);
        video.setPivotY(0f);

        video.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
                .setInterpolator(new OvershootInterpolator(0f)).setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(listener != null) {
                    listener.onAnimationStart(animDuration);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 将video从container上移除并还原缩放和位置
                TTSplashUtil.removeFromParent(video);
                video.setScaleX(1f);
                video.setScaleY(1f);
                video.setX(0f);
                video.setY(0f);

                int[] parentLocation = new int[2];
                showEyeParent.getLocationOnScreen(parentLocation);
                float translateX = targetX - parentLocation[0] + videoLocation[0];
                float translateY = targetY - parentLocation[1] + videoLocation[1];

                // 显示点睛广告的view并做坐标修正
                clickEyeContainerCache
                        .addView(video, -1, -1);
                FrameLayout.LayoutParams parentLP = new FrameLayout.LayoutParams(
                        clickEyeWidth, clickEyeHeight);
                showEyeParent.addView(clickEyeContainerCache, parentLP);

                clickEyeContainerCache.setTranslationX(translateX);
                clickEyeContainerCache.setTranslationY(translateY);

                if(listener != null) {
                    listener.onAnimationEnd2();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return clickEyeContainerCache;
    }


    public void setSplashAd(TTSplashAd splashAd, View clickEyeView, View clickEyeContainer) {
        this.splashAd = splashAd;
        this.clickEyeView = clickEyeView;
        this.clickEyeView.getLocationOnScreen(this.clickEyeLocation);
        this.containerWidth = clickEyeContainer.getWidth();
        this.containerHeight = clickEyeContainer.getHeight();
        computeClickEyeSize();
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isAnimating() {
        return animating;
    }

    public ViewGroup showClickEye(ViewGroup clickEyeContainer, ViewGroup showEyeParent,
            SplashClickEyeListener listener) {
        if (clickEyeContainer != null && showEyeParent != null) {
            if (splashAd != null && clickEyeView != null) {
                return animateToCorner(clickEyeView, clickEyeContainer, showEyeParent, listener);
            }
        }
        return null;
    }
}
