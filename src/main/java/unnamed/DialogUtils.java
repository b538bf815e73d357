package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.view.CommonDialog;

/** Shows the app's message dialog. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** A message with a button that closes it; {@code cancelable} says whether back closes it too. */
    public static void showDialog(Context context, String content, boolean cancelable, String buttonText) {
        CommonDialog dialog = new CommonDialog.Builder(context).setContent(content).setPositiveButton(buttonText, null).create();
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
