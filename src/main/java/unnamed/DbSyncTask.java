package unnamed;

import android.os.AsyncTask;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class DbSyncTask
        extends AsyncTask<Unit, Unit, Unit> {

    private final Lazy pageStore$delegate;

    private final Lazy cacheStore$delegate;
    private final Item item;
    private final Function0<Unit> onPostExecute;


    static final KProperty[] $$delegatedProperties =
            new KProperty[]{
                    (KProperty) Reflection.property1(
                            new PropertyReference1Impl(
                                    Reflection.getOrCreateKotlinClass(DbSyncTask.class),
                                    "realmManager",
                                    "getRealmManager()Lcom/torberio/scoop/realm/RealmManager;")),
                    (KProperty) Reflection.property1(
                            new PropertyReference1Impl(
                                    Reflection.getOrCreateKotlinClass(DbSyncTask.class),
                                    "borrowedManager",
                                    "getBorrowedManager()Lcom/torberio/scoop/manager/BorrowedManager;"))
            };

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
        this.pageStore$delegate = LazyKt.lazy((Function0) PageStoreProvider.INSTANCE);
        this.cacheStore$delegate = LazyKt.lazy((Function0) ItemCacheProvider.INSTANCE);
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
        getPageStore().deleteBorrowed(this.item.getId());
        getCacheStore().removeItem(this.item.getHrefReturn());
    }

    private final void deleteFile() {
        String itemPath = this.item.getFilePath();
        Intrinsics.checkExpressionValueIsNotNull(itemPath, "item.itemPath");
        String folderPath = StringsKt.replace(itemPath, "/magazine.pdf", "", false);
        if (FileUtils.deleteRecursively(new File(folderPath))) {
            String directoryPath = this.item.getCoverPath();
            FileUtils.deleteFile(new File(directoryPath));
        }
    }

    private final CacheStore getPageStore() {
        Lazy lazy = this.pageStore$delegate;
        KProperty property = $$delegatedProperties[0];
        return (CacheStore) lazy.getValue();
    }

    private final BorrowedItemManager getCacheStore() {
        Lazy lazy = this.cacheStore$delegate;
        KProperty property = $$delegatedProperties[1];
        return (BorrowedItemManager) lazy.getValue();
    }
}
