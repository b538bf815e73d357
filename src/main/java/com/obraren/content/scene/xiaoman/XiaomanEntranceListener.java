package com.obraren.content.scene.xiaoman;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

/** Hears a Xiaoman scene's entrance, or why there is none. */
public interface XiaomanEntranceListener {

    void onSuccess(@NonNull XiaomanEntrance entrance);

    void onError(VolleyError error);
}
