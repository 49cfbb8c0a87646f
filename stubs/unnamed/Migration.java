package unnamed;

/**
 * Stands in for the Realm object database's migration (io.realm.RealmMigration). DataStore calls
 * it once when the stored schema version is older than the configured one.
 */
public interface Migration {
    void migrate(SchemaHost database, long oldVersion, long newVersion);
}
