package com.obraren.sceneadsdk.adcore.ad.data;

/** The server's list of positions whose ads go to the high-ecpm pool. */
public class HighEcpmPositionConfigBean {
}
