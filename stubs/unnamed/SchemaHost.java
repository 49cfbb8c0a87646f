package unnamed;

/**
 * Stands in for the Realm object database's store as a migration sees it (io.realm.DynamicRealm).
 */
public class SchemaHost {

    private final SchemaBuilder schema;

    SchemaHost(SchemaBuilder schema) {
        this.schema = schema;
    }

    public SchemaBuilder getSchema() {
        return schema;
    }
}
