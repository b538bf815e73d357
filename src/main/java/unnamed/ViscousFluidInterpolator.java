package unnamed;

import android.view.animation.Interpolator;

/**
 * Viscous fluid interpolator
 *
 */
public class ViscousFluidInterpolator implements Interpolator {

    private static final float VISCOUS_SCALE = 8.0f;
    private static final float normalizer = 1.0f / viscousFluid(1.0f);
    private static final float offset = 1.0f - normalizer * viscousFluid(1.0f);

    private static float viscousFluid(float x) {
        x *= VISCOUS_SCALE;
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        final float interpolated = normalizer * viscousFluid(input);
        if (interpolated > 0) {
            return interpolated + offset;
        }
        return interpolated;
    }
}
