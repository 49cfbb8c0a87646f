/*
 * Builds a configuration, but unlike Realm's builder, which throws on negative version, empty name
 * or null migration, accepts any value.
 */
package unnamed;

/**
 * Stands in for the Realm object database's configuration (io.realm.RealmConfiguration): the
 * store's name (its directory in the app's files directory), schema version and migration.
 */
public class DatabaseConfig {

    private final String name;
    private final long schemaVersion;
    private final Migration migration;

    private DatabaseConfig(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public String getName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public Migration getMigration() {
        return migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private Migration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(Migration migration) {
            this.migration = migration;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
