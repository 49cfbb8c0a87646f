// Stand-in for stetho-realm (com.uphyca.stetho_realm): the app's store is not Realm, so there is no
// Realm database to show; the provider gives Stetho's default inspector modules.
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;

public final class RealmInspectorModulesProvider {

    private RealmInspectorModulesProvider() {
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * stetho-realm uses these options to show Realm data; here each is ignored and the builder
         * is returned unchanged.
         */
        public Builder withDeleteIfMigrationNeeded(boolean deleteIfMigrationNeeded) {
            return this;
        }

        public Builder withMetaTables() {
            return this;
        }

        public Builder withLimit(long limit) {
            return this;
        }

        public InspectorModulesProvider build() {
            return Stetho.defaultInspectorModulesProvider(context);
        }
    }
}
