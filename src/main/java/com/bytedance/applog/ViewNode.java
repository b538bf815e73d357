/*
 * View-tree node holding layout data (position, size, padding, z-index, depth, visibility) and a
 * child list, built from the fields of a ViewBase. toJson writes only x, y, width and height.
 */
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewNode extends ViewBase {
    public int index;
    public int width;
    public int height;
    public int zIndex;
    public int[] position;
    public int[] padding;
    public int depth;

    public List<ViewNode> children = new ArrayList<ViewNode>();

    public boolean visible;

    public ViewNode(ViewBase base) {
        super(base.x, base.y, base.page, base.path, base.elementPath, base.content, base.parentId, base.scrollX, base.extra);

        // reassign the fields taken from the base node
        x = base.x;
        y = base.y;
        scrollX = base.scrollX;
        parentId = base.parentId;
    }

    public JSONObject toJson() {
        try {
            JSONObject root = new JSONObject();
            // x and y are taken from position[0] and position[1] only when the array has at least
            // two entries, while width and height are always written. For example, position
            // {10,20} at 100×50 gives {"x":10,"y":20,"width":100,"height":50}.
            if (position != null && position.length > 1) {
                root.put("x", position[0]);
                root.put("y", position[1]);
            }
            root.put("width", width);
            root.put("height", height);
            return root;
        } catch (JSONException e) {
            // Returns null on JSONException, so callers must handle a null result.
            e.printStackTrace();
            return null;
        }
    }
}
