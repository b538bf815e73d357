/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** A view as the SDK records it: where it is, on which page and path, and what it shows. */
public class ViewBase {
    public int x;
    public int y;
    public String page;
    public String path;
    public String elementPath;
    public String content;
    public String parentId;
    public int scrollX;
    public String extra;

    public ViewBase(int x, int y, String page, String path, String elementPath, String content, String parentId,
                    int scrollX, String extra) {
        this.x = x;
        this.y = y;
        this.page = page;
        this.path = path;
        this.elementPath = elementPath;
        this.content = content;
        this.parentId = parentId;
        this.scrollX = scrollX;
        this.extra = extra;
    }
}
