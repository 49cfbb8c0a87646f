package unnamed;

public final class ReturnModule {
    /**
     * Each provider builds a new object around the given apiService on every call; nothing is
     * cached.
     */
    public final ReturnRemote provideReturnRemote(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new ReturnRemote(apiService);
    }

    public final ReturnLocal provideReturnLocal(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new ReturnLocal(apiService);
    }

    public final ReturnCache provideReturnCache(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new ReturnCache(apiService);
    }
}
