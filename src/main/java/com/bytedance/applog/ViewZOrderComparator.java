/*
 * Orders Views by the ViewNode stored as each view's tag. A higher zIndex comes first, and at
 * equal zIndex the smaller area width×height comes first: 10×10 (100) sorts before 20×20 (400).
 * Every tag must be a non-null ViewNode.
 */
package com.bytedance.applog;

import android.view.View;

import java.util.Comparator;

public class ViewZOrderComparator implements Comparator {
    public ViewZOrderComparator(ViewTagHolder holder) { }

    @Override
    public int compare(Object o1, Object o2) {
        View lhs = (View) o1;
        View rhs = (View) o2;
        ViewNode ln = (ViewNode) lhs.getTag();
        ViewNode rn = (ViewNode) rhs.getTag();
        int result = 0;
        if (ln.zIndex > rn.zIndex) {
            result = -1;
        } else if (ln.zIndex < rn.zIndex) {
            result = 1;
        } else {
            int lSize = ln.width * ln.height;
            int rSize = rn.width * rn.height;
            if (lSize < rSize) {
                result = -1;
            } else if (lSize > rSize) {
                result = 1;
            }
        }
        return result;
    }
}
