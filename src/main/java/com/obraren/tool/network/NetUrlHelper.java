package com.obraren.tool.network;

import com.obraren.tool.bucket.ToolManager;

/** Builds the full address of a server path from the base URL the app configured. */
public final class NetUrlHelper {

    private NetUrlHelper() {
    }

    public static String getFullUrl(String path) {
        String base = ToolManager.getConfig() == null ? "" : ToolManager.getConfig().getBaseUrl();
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.isEmpty() && !path.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
