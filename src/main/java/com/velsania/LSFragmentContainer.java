/*
 * Supplies the container a module service displays, a white background plus a new
 * ContentLSFragment on each request; init registers one instance with that service.
 */
package com.velsania;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.obraren.content.ContentLSFragment;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

public final class LSFragmentContainer implements LSContainer
{
    public static void init()
    {
        try {
            IModuleLSService service = ModuleService.getService(IModuleLSService.class);
            service.setLSContainer(new LSFragmentContainer());
        } catch (NullPointerException e) {
            ContentLog.developE(e);
        }
    }

    private LSFragmentContainer() {}

    @Override
    public Drawable getBackground() {
        // Opaque white: the top byte FF is full alpha.
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Fragment getContent() {
        return new ContentLSFragment();
    }
}
