package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedScrollHelper {

    public static void attach(View contentView, RefreshKernel controller, CoordinatorLayoutListener attacher) {
        try {
            if (contentView instanceof CoordinatorLayout) {
                controller.getRefreshLayout().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) contentView, attacher);
            }
        } catch (Throwable t) {
        }
    }

    private static void attachOffsetListeners(ViewGroup contentView, CoordinatorLayoutListener listener) {
        for (int i = contentView.getChildCount() - 1; i >= 0; i--) {
            View view = contentView.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        listener.onCoordinatorUpdate(verticalOffset >= 0, (verticalOffset + appBarLayout.getTotalScrollRange()) <= 0);
                    }
                });
            }
        }
    }

}
