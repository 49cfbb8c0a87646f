package unnamed;

/**
 * Stands in for the Realm object database's generated record proxy (io.realm.internal
 * .RealmObjectProxy). DataStore keeps plain copies and creates no proxies.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
