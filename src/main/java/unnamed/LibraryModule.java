/*
 * Supplies LibraryService instances, each one new, so callers never share a callback or a pending
 * call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryModule {
    /**
     * Builds a new LibraryService around apiService on every call.
     */
    public final LibraryService provideLibraryService(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new LibraryService(apiService);
    }
}
