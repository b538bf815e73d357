/*
 * Creates scene API objects: each launch call returns a new JuXiangWanApiImpl or XiaomanApiImpl
 * for the given scene id, with nothing cached.
 */
package com.velsania;

import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;

public final class SceneApiImpl implements SceneApi
{
    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String sceneId) {
        return new JuXiangWanApiImpl(sceneId);
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String sceneId) {
        return new XiaomanApiImpl(sceneId);
    }
}
