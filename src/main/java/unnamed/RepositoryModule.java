/*
 * Supplies LibraryRepository instances, a new one per call, so no callback or pending call is
 * shared between the places that ask for one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
    /**
     * Builds a new LibraryRepository around apiService on every call.
     */
    public final LibraryRepository provideRepository(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new LibraryRepository(apiService);
    }
}
