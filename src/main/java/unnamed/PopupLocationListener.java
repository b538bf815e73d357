package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

public interface PopupLocationListener<P extends BasePopupWindow> {
    boolean onBeforeShow(P popup, View anchor, int offsetX, int offsetY);

    @Deprecated
    void onPositionComputed(P popup, View anchor, Point offsetPoint, int windowPositionX, int windowPositionY);

    @Deprecated
    Point computeOffset(P popup, View anchor, int parentWidth, int parentHeight);

    boolean onWindowShow(P popup, PopupWindow realWindow, View anchor, int eventX, int eventY, int gravity);

    int adjustMargin(int originMargin, boolean horizontal, int gravity);
}
