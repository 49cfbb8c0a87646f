/*
 * Keeps a local cache of catalogs, pages, downloaded items, borrowed items, typed log records,
 * links and local-save entries in a DataStore, reached through one shared instance from
 * getInstance. Each public method opens its own DataStore in try-with-resources and closes it
 * before returning, so the store is never held open between calls and the singleton field is the
 * only state kept. Writes run inside executeTransaction. Deletes first run their query and then
 * remove the results inside the transaction. Reads return copy or detach results taken while the
 * store is still open. Borrowed items and cached pages share itemId, so deleting or clearing
 * borrowed items also removes pages.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemLocalSave;
import com.torberio.scoop.model.user.SubscribedCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Read/write access to the local database cache.
 */
public class CacheStore {

    /**
     * Set on the first getInstance call and never reset here, so every later caller gets the same
     * object.
     */
    private static CacheStore instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and each build an instance.
     */
    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    /** Returns one more than the highest stored value of the given id field, or 1 if there is none. */
    private int nextId(Class clazz, String idField) {
        // Opens a store of its own, separate from any store the caller already has open, as
        // saveTypedRecord does when it calls this inside its transaction.
        try (DataStore mRealm = DataStore.open()) {
            Number max = mRealm.query(clazz).max(idField);
            // If the stored ids are 3, 5 and 7, max is 7 and the result is 8. An empty table gives
            // a null max, which counts as 0, so the result is 1.
            return 1 + (max == null ? 0 : max.intValue());
        }
    }

    /* Catalogs ***************************************************************/

    public void saveCatalogs(final List<SubscribedCatalog> catalogs) {
        // The SubscribedCatalog objects are mapped to ItemSummary records before the store is
        // opened, so the transaction only has to copy a finished list.
        final List<ItemSummary> records = new ArrayList<>();
        for (SubscribedCatalog catalog : catalogs) {
            ItemSummary record = new ItemSummary();
            record.setId(catalog.id);
            record.setTitle(catalog.title);
            record.setHref(catalog.href);
            // findCatalogs filters on this flag, which splits catalogs into the two groups it can
            // return.
            record.setInternal(catalog.isInternalCatalog);
            records.add(record);
        }
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    r.copyToRealm(records);
                }
            });
        }
    }

    /**
     * Returns null, not an empty list, when no catalog has the requested flag, so callers must
     * check for null. Matches come back sorted by title.
     */
    public List<ItemSummary> findCatalogs(boolean itemsCatalog) {
        List<ItemSummary> catalogs = null;
        try (DataStore mRealm = DataStore.open()) {
            List<ItemSummary> query = mRealm.query(ItemSummary.class)
                    .equalTo("isInternalCatalog", itemsCatalog)
                    .sortBy("title").findAll();
            if (!query.isEmpty()) {
                // The copy is taken inside the try block, while the store is still open.
                catalogs = mRealm.copy(query);
            }
        }
        return catalogs;
    }

    public void clearCatalogs() {
        try (DataStore mRealm = DataStore.open()) {
            // The query runs before the transaction and its results are removed inside it. It
            // removes every ItemSummary, whatever its internal flag.
            final QueryResults r = mRealm.query(ItemSummary.class).findAll();
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    /**
     * Checks whether a catalog is already stored in this cache.
     */
    public boolean hasCatalog(ItemSummary trackCatalog) {
        boolean stored = false;
        try (DataStore mRealm = DataStore.open()) {
            // Matches on id only, so the argument's title, href and flag play no part in the
            // answer.
            ItemSummary catalog = mRealm.query(ItemSummary.class)
                    .equalTo("id", trackCatalog.getId()).findFirst();
            if (catalog != null) {
                stored = true;
            }
        }
        return stored;
    }

    /* Pages ******************************************************************/

    public void savePage(final Bookmark pageRecord) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    r.copyToRealm(pageRecord);
                }
            });
        }
    }

    /**
     * Returns the cached pages of an item sorted by their page number.
     */
    public List<Bookmark> findPages(int itemId) {
        try (DataStore mRealm = DataStore.open()) {
            // The copy is made before the store closes, and pages come back ordered by pageNumber.
            return mRealm.copy(mRealm.query(Bookmark.class)
                    .equalTo("itemId", itemId)
                    .sortBy("pageNumber").findAll());
        }
    }

    public void deletePage(int itemId, int pageNumber) {
        try (DataStore realm = DataStore.open()) {
            // Both conditions must hold, so only that one page of that item is removed. If nothing
            // matches, nothing is removed.
            final QueryResults r = realm.query(Bookmark.class)
                    .equalTo("itemId", itemId)
                    .equalTo("pageNumber", pageNumber).findAll();
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    /* Items ******************************************************************/

    public void saveItems(final ArrayList<DownloadItem> itemRecords) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    r.copyToRealm(itemRecords);
                }
            });
        }
    }

    public void saveItem(final DownloadItem itemRecord) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    r.copyToRealm(itemRecord);
                }
            });
        }
    }

    /**
     * Returns a detached record for the first match on itemIdKey, or null when no record has that
     * id.
     */
    public DownloadItem findItem(int id) {
        try (DataStore mRealm = DataStore.open()) {
            DownloadItem itemRecord = mRealm.query(DownloadItem.class)
                    .equalTo(DownloadItem.itemIdKey, id).findFirst();
            if (itemRecord != null) {
                return mRealm.detach(itemRecord);
            }
        }
        return null;
    }

    public void deleteItem(final int itemId) {
        try (DataStore mRealm = DataStore.open()) {
            final QueryResults r = mRealm.query(DownloadItem.class)
                    .equalTo(DownloadItem.itemIdKey, itemId).findAll();
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    /* Borrowed ***************************************************************/

    public void saveBorrowed(final ArrayList<Item> items) {
        // A null or empty list returns at once, without opening the store.
        if (items != null && !items.isEmpty()) {
            try (DataStore mRealm = DataStore.open()) {
                mRealm.executeTransaction(new DataStore.TransactionBlock() {
                    @Override
                    public void execute(DataStore r) {
                        r.copyToRealm(items);
                    }
                });
            }
        }
    }

    public void saveBorrowedItem(final Item item) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    // One record per item: a stored record of the same item is replaced.
                    r.query(Item.class).equalTo("itemId", item.itemId).findAll().removeAll();
                    // The removal and the copy run in the same execute block.
                    r.copyToRealm(item);
                }
            });
        }
    }

    /**
     * Lists all items cached as "borrowed".
     */
    public List<Item> listBorrowed() {
        try (DataStore mRealm = DataStore.open()) {
            // Unlike the other list methods, this one catches any exception, including a failure
            // to open the store, and returns an empty list instead.
            return mRealm.copy(mRealm.query(Item.class).findAll());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Takes a long id, while the page and download methods take an int item id.
     */
    public Item findBorrowed(long itemId) {
        try (DataStore mRealm = DataStore.open()) {
            Item item = mRealm.query(Item.class)
                    .equalTo("itemId", itemId).findFirst();
            if (item != null) {
                return mRealm.detach(item);
            }
        }
        return null;
    }

    /**
     * Removes all cached borrowed items and their cached pages.
     */
    public void clearBorrowed() {
        try (DataStore mRealm = DataStore.open()) {
            final QueryResults rb = mRealm.query(Item.class).findAll();
            // Every cached Bookmark is removed, not only the pages whose itemId belongs to a
            // cached borrowed item.
            final QueryResults rp = mRealm.query(Bookmark.class).findAll();
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    // Items and pages are removed in the same execute block.
                    rb.removeAll();
                    rp.removeAll();
                }
            });
        }
    }

    public void deleteBorrowed(final long itemId) {
        try (DataStore mRealm = DataStore.open()) {
            final QueryResults rb = mRealm.query(Item.class)
                    .equalTo("itemId", itemId).findAll();
            // Pages are matched by the same itemId, so one call removes the item and all of its
            // cached pages.
            final QueryResults rp = mRealm.query(Bookmark.class)
                    .equalTo("itemId", itemId).findAll();
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    rb.removeAll();
                    rp.removeAll();
                }
            });
        }
    }

    /* Typed records **********************************************************/

    public void saveTyped(final ArrayList<AnalyticLog> records) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    // Records are copied with their ids as given. Unlike saveTypedRecord, no id is
                    // assigned here.
                    realm.copyToRealm(records);
                }
            });
        }
    }

    public void saveTypedRecord(final AnalyticLog typedRecord) {
        try (DataStore realm = DataStore.open()) {
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    // An id of 0 marks a record without an id, and it gets the next free one.
                    if (typedRecord.getId() == 0) {
                        // With stored ids 1 to 4 the record gets 5. Because each new id is one
                        // above the current maximum, records saved this way come back from
                        // findTyped in the order they were saved.
                        typedRecord.setId(nextId(AnalyticLog.class, "id"));
                    }
                    realm.copyToRealm(typedRecord);
                }
            });
        }
    }

    public List<AnalyticLog> findTyped(int type) {
        try (DataStore realm = DataStore.open()) {
            // Only records of the given type are returned, copied while the store is open and in
            // ascending id order.
            return realm.copy(realm.query(AnalyticLog.class)
                    .equalTo("type", type)
                    .sortBy("id", Sort.ASCENDING).findAll());
        }
    }

    public void deleteTypedByIds(final Integer[] ids) {
        try (DataStore realm = DataStore.open()) {
            // Ids that match no stored record are ignored, and only records that do match are
            // removed.
            final QueryResults r = realm.query(AnalyticLog.class).in("id", ids).findAll();
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    /* Links ******************************************************************/

    public void saveLinks(final ArrayList<BorrowedItem> linkRecords) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    // The whole list is copied in one transaction.
                    r.copyToRealm(linkRecords);
                }
            });
        }
    }

    public void saveLink(final BorrowedItem link) {
        try (DataStore mRealm = DataStore.open()) {
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore r) {
                    r.copyToRealm(link);
                }
            });
        }
    }

    public List<BorrowedItem> listLinks() {
        try (DataStore realm = DataStore.open()) {
            // Exceptions here reach the caller, unlike in listBorrowed.
            return realm.copy(realm.query(BorrowedItem.class).findAll());
        }
    }

    public void clearLinks() {
        try (DataStore realm = DataStore.open()) {
            // Removes every BorrowedItem record.
            final QueryResults r = realm.query(BorrowedItem.class).findAll();
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    public void deleteLink(String link) {
        try (DataStore mRealm = DataStore.open()) {
            // Matches the exact href string, and every record with it is removed.
            final QueryResults r = mRealm.query(BorrowedItem.class)
                    .equalTo("href", link).findAll();
            mRealm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }

    /* Local save *************************************************************/

    public void saveLocal(final List<BorrowedItemLocalSave> saveable) {
        try (DataStore realm = DataStore.open()) {
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    // The whole list is copied in one transaction.
                    realm.copyToRealm(saveable);
                }
            });
        }
    }

    public List<BorrowedItemLocalSave> listLocal() {
        try (DataStore realm = DataStore.open()) {
            // The copy is made before the store closes.
            return realm.copy(realm.query(BorrowedItemLocalSave.class).findAll());
        }
    }

    public void clearLocal() {
        try (DataStore realm = DataStore.open()) {
            // Removes every BorrowedItemLocalSave record.
            final QueryResults r = realm.query(BorrowedItemLocalSave.class).findAll();
            realm.executeTransaction(new DataStore.TransactionBlock() {
                @Override
                public void execute(DataStore realm) {
                    r.removeAll();
                }
            });
        }
    }
}
