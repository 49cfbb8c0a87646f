package unnamed;

/** Stands in for the Realm object database's field attributes (io.realm.FieldAttribute). */
public enum FieldAttribute {
    /**
     * Realm's FieldAttribute also has INDEXED and PRIMARY_KEY.
     */
    REQUIRED
}
