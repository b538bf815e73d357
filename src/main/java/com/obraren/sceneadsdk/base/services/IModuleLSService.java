package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

/** The lock-screen module: it keeps what the lock screen shows. */
public interface IModuleLSService {

    void setLSContainer(LSContainer container);
}
