package unnamed;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {
    float fraction;
    Class<?> valueType;
    private Interpolator interpolator = null;
    boolean valueSet = false;

    public static Keyframe ofInt(float fraction) {
        return new IntKeyframe(fraction);
    }

    public static Keyframe ofInt(float fraction, int value) {
        return new IntKeyframe(fraction, value);
    }

    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    public static Keyframe ofFloat(float fraction) {
        return new FloatKeyframe(fraction);
    }

    @SuppressWarnings("unchecked")
    public static Keyframe ofObject(float fraction) {
        return new ObjectKeyframe(fraction, null);
    }

    public static Keyframe ofObject(float fraction, Object value) {
        return new ObjectKeyframe(fraction, value);
    }

    public Class<?> getType() {
        return valueType;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public float getFraction() {
        return fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean hasValue() {
        return valueSet;
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);

    @Override
    public abstract Keyframe clone();

    @SuppressWarnings("unchecked")
    static class ObjectKeyframe extends Keyframe {
        Object objectValue;

        ObjectKeyframe(float fraction, Object obj) {
            this.fraction = fraction;
            this.objectValue = obj;
            valueSet = (obj != null);
            valueType = valueSet ? obj.getClass() : Object.class;
        }

        @Override
        public Object getValue() {
            return objectValue;
        }

        @Override
        public void setValue(Object value) {
            objectValue = value;
            valueSet = (value != null);
        }

        @Override
        public ObjectKeyframe clone() {
            ObjectKeyframe kfClone = new ObjectKeyframe(getFraction(), objectValue);
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }

    static class IntKeyframe extends Keyframe {
        int intValue;

        IntKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = int.class;
        }

        IntKeyframe(float fraction, int value) {
            this.fraction = fraction;
            this.intValue = value;
            valueType = int.class;
            valueSet = true;
        }

        public int getIntValue() {
            return intValue;
        }

        @Override
        public Object getValue() {
            return intValue;
        }

        @Override
        public void setValue(Object value) {
            if (value != null && value.getClass() == Integer.class) {
                intValue = ((Integer) value).intValue();
                valueSet = true;
            }
        }

        @Override
        public IntKeyframe clone() {
            IntKeyframe kfClone = new IntKeyframe(getFraction(), intValue);
            kfClone.valueSet = valueSet;
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }

    static class FloatKeyframe extends Keyframe {
        float floatValue;

        FloatKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = float.class;
        }

        FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            this.floatValue = value;
            valueType = float.class;
            valueSet = true;
        }

        public float getFloatValue() {
            return floatValue;
        }

        @Override
        public Object getValue() {
            return floatValue;
        }

        @Override
        public void setValue(Object value) {
            if (value != null && value.getClass() == Float.class) {
                floatValue = (float) ((Float) value);
                valueSet = true;
            }
        }

        @Override
        public FloatKeyframe clone() {
            FloatKeyframe kfClone = new FloatKeyframe(getFraction(), floatValue);
            kfClone.valueSet = valueSet;
            kfClone.setInterpolator(getInterpolator());
            return kfClone;
        }
    }
}
