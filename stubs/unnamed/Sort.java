package unnamed;

/** Stands in for the Realm object database's sort order (io.realm.Sort). */
public enum Sort {
    ASCENDING,
    DESCENDING
}
