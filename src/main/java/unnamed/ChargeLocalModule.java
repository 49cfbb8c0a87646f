package unnamed;

public final class ChargeLocalModule {
    /**
     * Builds a new ChargeLocal around apiService on every call.
     */
    public final ChargeLocal provideChargeLocal(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new ChargeLocal(apiService);
    }
}
