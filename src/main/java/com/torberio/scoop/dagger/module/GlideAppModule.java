/*
 * Extends AppGlideModule, and its applyOptions only calls the parent, leaving the GlideBuilder's
 * options unchanged.
 */
package com.torberio.scoop.dagger.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class GlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
