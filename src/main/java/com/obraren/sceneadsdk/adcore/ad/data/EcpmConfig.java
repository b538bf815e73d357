package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

/** The server's ecpm table: per network position, and per ad type as the fallback. */
public class EcpmConfig {

    public List<EcpmItem> items;
    public List<TypeItem> types;

    public static class EcpmItem implements Comparable<EcpmItem> {
        public String source;
        public String positionId;
        public String ecpm;

        @Override
        public int compareTo(EcpmItem other) {
            int bySource = String.valueOf(source).compareTo(String.valueOf(other.source));
            return bySource != 0 ? bySource : String.valueOf(positionId).compareTo(String.valueOf(other.positionId));
        }
    }

    public static class TypeItem implements Comparable<TypeItem> {
        public int type;
        public String ecpm;

        @Override
        public int compareTo(TypeItem other) {
            return Integer.compare(type, other.type);
        }
    }
}
