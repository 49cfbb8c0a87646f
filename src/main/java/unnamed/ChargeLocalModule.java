package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeLocalModule {
    /**
     * Builds a new LibraryRepository around apiService on every call.
     */
    public final LibraryRepository provideChargeLocal(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new LibraryRepository(apiService);
    }
}
