package unnamed;

public final class ChargeRemoteModule {
    /**
     * Builds a new ChargeRemote around apiService on every call.
     */
    public final ChargeRemote provideChargeRemote(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new ChargeRemote(apiService);
    }
}
