package unnamed;

/**
 * Stands in for the Realm object database's record base class (io.realm.RealmObject). Records are
 * stored by DataStore as copies of their fields, so the base class holds nothing.
 */
public abstract class ManagedObject {
}
