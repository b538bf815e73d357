package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

/** The server's answer about the mini-game list; its callers read no field of it. */
public class BaoQuGameResponse {
}
