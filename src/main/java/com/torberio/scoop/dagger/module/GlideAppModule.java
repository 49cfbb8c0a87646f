package com.torberio.scoop.dagger.module;

import android.content.Context;

import unnamed.GlideConfigBuilder;
import unnamed.GlideModuleBase;

/**
 * Passes options to the base module unchanged.
 */
public final class GlideAppModule extends GlideModuleBase {
    @Override
    public void applyOptions(Context context, GlideConfigBuilder builder) {
        super.applyOptions(context, builder);
    }
}
