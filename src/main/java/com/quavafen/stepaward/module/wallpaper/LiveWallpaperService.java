package com.quavafen.stepaward.module.wallpaper;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.stepaward.base.utils.ScreenUtils2;
import com.obraren.step_obraren.StringCipher;

/**
 * 桌面-动态壁纸
 */
public class LiveWallpaperService extends WallpaperService {

    private static final String TAG = StringCipher.decrypt("");
    private Bitmap wallpaperBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, StringCipher.decrypt(""));
        wallpaperBitmap = WallpaperBitmapCache.getInstance().getBitmap();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, StringCipher.decrypt(""));
    }

    public class LiveEngine extends Engine {

        private final Context context;
        public Rect drawRect = new Rect();
        private SurfaceViewTemplate surfaceTemplate;
        private boolean surfaceDestroyed = false;
        private boolean canvasLocked = false;

        LiveEngine(@NonNull Context context){
            this.context = context;
        }

        private void recreateTemplate() {
            //release object first
            if(surfaceTemplate != null){
                surfaceTemplate.detachView();
                surfaceTemplate = null;
            }
            surfaceTemplate = new SurfaceViewTemplate(context);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
            recreateTemplate();
            if (!this.isPreview()) {
                WallpaperBitmapCache.getInstance().attach(LiveWallpaperService.this);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceDestroyed = false;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (surfaceTemplate != null && surfaceTemplate.lottieDrawable != null) {
                surfaceTemplate.lottieDrawable.cancelAnimation();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceDestroyed = true;
            LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt("") + visible);
            if (surfaceTemplate != null) {
                if(visible && !surfaceDestroyed) {
                    surfaceTemplate.lockAndDraw();
                }
            }
        }

        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {

            private LottieDrawable lottieDrawable;
            private Canvas canvas;


            private SurfaceHolder holder;

            public SurfaceViewTemplate(Context context) {
                this(context, null);
            }
            public SurfaceViewTemplate(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }
            public SurfaceViewTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            private void onAnimationFrame(ValueAnimator animation){
                if (isPreview() && LiveEngine.this.isVisible() && !surfaceDestroyed) {
                    drawLottieFrame();
                }
            }

            /**
             * draw bitmap in canvas
             * */
            private  void drawWallpaperBitmap() {
                wallpaperBitmap = WallpaperBitmapCache.getInstance().getBitmap();
                canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
            }

            private void drawLottieFrame(){
                if(canvas == null || holder == null){
                    return;
                }

                try {
                    if(!LiveEngine.this.canvasLocked){
                        canvas = holder.lockCanvas();
                        LiveEngine.this.canvasLocked = canvas != null;
                    }
                    wallpaperBitmap = WallpaperBitmapCache.getInstance().getBitmap();
                    canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
                    canvas.save();
                    // 如果手机是小米且是安卓8和安卓9控制一下位置
                    if (RomUtils.isXiaomi() && (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 28)) {
                        canvas.translate(ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(120), ScreenUtils2.dp2px(5));
                    } else {
                        canvas.translate(ScreenUtils2.dp2px(185), ScreenUtils.getScreenHeight() - ScreenUtils2.dp2px(120));
                    }
                    lottieDrawable.draw(canvas);
                    canvas.restore();
                    holder.unlockCanvasAndPost(canvas);
                    LiveEngine.this.canvasLocked = false;
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            private void drawBackground(Canvas canvas) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
                p.reset();
                wallpaperBitmap = WallpaperBitmapCache.getInstance().getBitmap();
                // 为空时直接取系统壁纸的图片
                if (wallpaperBitmap == null) {
                    // 获取壁纸的图片
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    Drawable mWallpaperDrawable = wallpaperManager.getDrawable();
                    wallpaperBitmap = ((BitmapDrawable) mWallpaperDrawable).getBitmap();
                }
                canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
            }


            private void startLottieAnimation(){
                canvas.save();
                if (RomUtils.isXiaomi() && (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 28)) {
                    canvas.translate(ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(120), ScreenUtils2.dp2px(5));
                } else {
                    canvas.translate(ScreenUtils2.dp2px(185), ScreenUtils.getScreenHeight() - ScreenUtils2.dp2px(120));
                }

                if (lottieDrawable != null) {
                    lottieDrawable.cancelAnimation();
                }
                lottieDrawable = new LottieDrawable();
                lottieDrawable.enableMergePathsForKitKatAndAbove(true);
                lottieDrawable.setCallback(this);
                lottieDrawable.setScale(0.5f);
                lottieDrawable.setBounds(0, 0, ScreenUtils2.dp2px(140), ScreenUtils2.dp2px(120));

                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), StringCipher.decrypt(""));
                lottieDrawable.setComposition(result.getValue());
                lottieDrawable.setRepeatCount(ValueAnimator.INFINITE);
                lottieDrawable.addAnimatorUpdateListener(animation -> {
                    LiveEngine.SurfaceViewTemplate.this.onAnimationFrame(animation);
                });
                lottieDrawable.draw(canvas);
                canvas.restore();
                lottieDrawable.start();
            }

            @Override
            public SurfaceHolder getHolder() {
                return LiveEngine.this.getSurfaceHolder();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            void lockAndDraw(){

                LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
                try {
                    holder = getHolder();
                    if(holder == null){
                        return;
                    }
                    holder.addCallback(this);
                    if(!LiveEngine.this.canvasLocked){
                        canvas = holder.lockCanvas();
                        LiveEngine.this.canvasLocked = canvas != null;
                    }
                    if(canvas == null){
                        return;
                    }

                    if(isPreview()){
                        LogUtils.d(StringCipher.decrypt(""), StringCipher.decrypt(""));
                        drawWallpaperBitmap();
                        startLottieAnimation();
                    }else {
                        drawBackground(canvas);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                } finally {
                    if(LiveEngine.this.canvasLocked && canvas != null && holder != null){
                        holder.unlockCanvasAndPost(canvas);
                        LiveEngine.this.canvasLocked = false;
                    }
                }

            }

            public  void detachView(){
                onDetachedFromWindow();
            }
        }
    }
}
