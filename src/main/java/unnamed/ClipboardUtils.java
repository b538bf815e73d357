/*
 * Reads and writes plain text on the system clipboard through the ClipboardManager service,
 * tolerating a missing service.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * 返回剪切板中的文字
     *
     * @param context 上下文
     * @return 剪切板中的文字
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return null;
        }
        // Stays null unless the primary clip has at least one item with text; only the first item
        // is read.
        String text = null;
        ClipData data = cm.getPrimaryClip();
        if (data != null && data.getItemCount() > 0) {
            ClipData.Item item = data.getItemAt(0);
            if (item != null) {
                CharSequence itemText = item.getText();
                if (itemText != null) {
                    text = itemText.toString();
                }
            }
        }
        return text;
    }

    /**
     * 拷贝文字到剪切板上
     *
     * @param context 上下文
     * @param text    剪切板中的文字
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built with the fixed label "Label"; when no clipboard service exists, the
        // call does nothing.
        ClipData data = ClipData.newPlainText("Label", text);
        if (cm != null) {
            cm.setPrimaryClip(data);
        }
    }
}
