package unnamed;

import android.view.View;

/** Shows, hides and clicks the views of the app's pages. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setOnClick(View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
