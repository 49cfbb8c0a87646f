package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeRemoteModule {
    /**
     * Builds a new LibraryService around apiService on every call.
     */
    public final LibraryService provideChargeRemote(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new LibraryService(apiService);
    }
}
