package unnamed;

public final class BorrowedModule {
    public final BorrowedManager provideBorrowedManager() {
        // Returns whatever getInstance() gives; no new manager is built here.
        BorrowedManager manager = BorrowedManager.getInstance();
        Intrinsics.a(manager, "BorrowedManager.getInstance()");
        return manager;
    }

    /**
     * This and the providers below build a new object around the given apiService on every call.
     */
    public final BorrowedRemote provideBorrowedRemote(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new BorrowedRemote(apiService);
    }

    public final BorrowedLocal provideBorrowedLocal(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new BorrowedLocal(apiService);
    }

    public final BorrowedCache provideBorrowedCache(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new BorrowedCache(apiService);
    }
}
