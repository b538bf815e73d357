/*
 * Builds and runs view animations. The create methods return AnimationSets (fade-and-scale in and
 * out, slide up and down, and a scale-only bounce-in) that the caller must attach to a view and
 * start. shake, animateHeight and animateIcon start their animations on the given view at once.
 * animateHeight drives the view's layout height from an animator callback, and animateIcon runs a
 * rotation before a paired scale on a TextView using the static interpolator fields.
 * makeTransitionBundle turns an optional shared view into scene-transition options for starting an
 * activity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Construction always throws, so the class can only be used through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringCipher.decode("1oiK0Im31Yi/25SxXlFF0bmg"));
    }

    public static AnimationSet createBounceInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        // Pivot values of 0.5 relative to self put the scale origin at the view's centre, so the
        // view grows outward evenly from half size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        // Only the scale goes into the set, so the result grows from half size to full over three
        // seconds with a bounce, and fill-after keeps it at full size once it ends.
        set.addAnimation(scaleAnimation);
        return set;
    }

    public static void shake(View view) {
        // Three repeats in REVERSE mode give four 100 ms passes (left 5 px, back, left, back), so
        // the view ends where it started after about 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(translateAnimation);
    }

    public static AnimationSet createFadeScaleInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // The fade lasts 100 ms and the scale 150 ms, so the view is fully opaque before it
        // reaches full size.
        alpha.setDuration(100);

        scale.setDuration(150);

        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {

        AnimationSet set = new AnimationSet(context, null);
        // With relative-to-self values, a Y that runs from 0 to 1 moves the view down by its own
        // height over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);

        set.addAnimation(translateAnimation);
        return set;
    }

    /**
     * The animator counts from 1 to 100, and each update divides the value by 100 and interpolates
     * between the start and target heights. For example, a start of 200, a target of 400 and a
     * value of 50 give a fraction of 0.5 and a height of 300. The start height is read once,
     * before the animation, so the view should already be laid out. A null listener is skipped.
     */
    public static void animateHeight(final View view, final int targetHeight, final long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (int) animation.getAnimatedValue() / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Changing the layout params alone does not re-measure the view, so requestLayout
                // is needed for each new height to show.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }


    public static AnimationSet createFadeScaleOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Mirrors the fade-scale-in set: the view fades out in 100 ms while it shrinks to 0.8
        // about its centre over 150 ms, under an overshoot interpolator.
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0);
        ScaleAnimation scale = new ScaleAnimation(
            1.0f, 0.8f, 1.0f, 0.8f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Starts one own height below the view's place and slides up into it over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1,
            Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    @SuppressWarnings("unchecked")
    public static Bundle makeTransitionBundle(Activity activity, View view, String name) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (view != null) pairs.add(Pair.create(view, name));
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
            pairs.toArray(new Pair[pairs.size()]));
        return activityOptionsCompat.toBundle();
    }

    public static void animateIcon(TextView textView, AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Each property name is produced by StringCipher.decode at run time and must name a float
        // property setter on the TextView, or the animator cannot drive it.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(textView, StringCipher.decode("QF9EVUZeXl8="), 0.0f, 360.0f);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, StringCipher.decode("QVNRWFdv"), 0.2f, 1.0f);
        scaleX.setDuration(250);
        scaleX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, StringCipher.decode("QVNRWFdu"), 0.2f, 1.0f);
        scaleY.setDuration(250);
        scaleY.setInterpolator(overshootInterpolator);
        // The listener goes only on the Y scale, which starts with the X scale and runs the same
        // 250 ms, so its end marks the end of the whole sequence.
        scaleY.addListener(listenerAdapter);

        // The rotation runs first for 250 ms, then both scales run together, for about 500 ms in
        // all.
        animatorSet.play(scaleX).with(scaleY).after(rotate);
        animatorSet.start();

    }
}
