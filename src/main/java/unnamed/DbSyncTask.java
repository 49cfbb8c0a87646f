/*
 * Removes one borrowed item from local storage on a background thread, then runs a callback on the
 * main thread. doInBackground drops the item's cache record and its borrowed-list entry, then
 * deletes its folder and cover file. onPostExecute then hands control to the supplied function.
 * Both stores are resolved lazily on first use, which happens on the worker thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DbSyncTask
        extends AsyncTask<Unit, Unit, Unit> {

    private final Lazy cacheStore;

    private final Lazy borrowedItemManager;
    private final Item item;
    private final Function0<Unit> onPostExecute;

    @Override
    public Unit doInBackground(Unit[] ups) {
        runTask(ups);
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit unit) {
        finish(unit);
    }


    public DbSyncTask(Item item, Function0<Unit> onPostExecute) {
        super();
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(onPostExecute, "onPostExecute");
        this.item = item;
        this.onPostExecute = onPostExecute;
        // Each provider is a singleton Function0; lazy calls it once, on the first getValue.
        this.cacheStore = LazyKt.lazy(PageStoreProvider.INSTANCE);
        this.borrowedItemManager = LazyKt.lazy(BorrowedItemManagerProvider.INSTANCE);
    }

    protected void runTask(Unit... unitArr) {
        Intrinsics.checkParameterIsNotNull(unitArr, "params");
        updateStores();
        deleteFile();
    }

    protected void finish(Unit unit) {
        super.onPostExecute(unit);
        this.onPostExecute.invoke();
    }

    private final void updateStores() {
        getCacheStore().deleteBorrowed(this.item.getId());
        getBorrowedItemManager().removeItem(this.item.getHrefReturn());
    }

    private final void deleteFile() {
        String itemPath = this.item.getFilePath();
        Intrinsics.checkExpressionValueIsNotNull(itemPath, "item.itemPath");
        // Removes every case-sensitive occurrence of the PDF file name to get the item's folder,
        // e.g. a/b/magazine.pdf becomes a/b. A path without that name is passed on unchanged.
        String folderPath = StringsKt.replace(itemPath, "/magazine.pdf", "", false);
        // The cover file is deleted only when the folder deletion reports success.
        if (FileUtils.deleteRecursively(new File(folderPath))) {
            String coverPath = this.item.getCoverPath();
            FileUtils.deleteFile(new File(coverPath));
        }
    }

    private final CacheStore getCacheStore() {
        return (CacheStore) this.cacheStore.getValue();
    }

    private final BorrowedItemManager getBorrowedItemManager() {
        return (BorrowedItemManager) this.borrowedItemManager.getValue();
    }
}
