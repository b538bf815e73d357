package com.obraren.content.module.api;

/** Launches the scene pages (the JuXiangWan game wall, the Xiaoman pages) by their scene id. */
public interface SceneApi {

    SceneJuXiangWanApi launchJuXiangWan(String sceneId);

    SceneXiaomanApi launchXiaoman(String sceneId);
}
