package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Date;

/**
 * Stands in for the Realm object database's schema (io.realm.RealmSchema) as a migration edits
 * it: tables and their fields are recorded in the store's schema file, and a field added to a
 * table is given its default value in every stored row that lacks it.
 */
public class SchemaBuilder {

    SchemaBuilder() {
    }

    /**
     * Also returns an existing table, where Realm's create() throws.
     */
    public TableSchema createTable(String table) {
        return new TableSchema(table);
    }

    /**
     * Creates a missing table, where Realm's get() returns null.
     */
    public TableSchema alterTable(String table) {
        return new TableSchema(table);
    }

    /** Stands in for io.realm.RealmObjectSchema. */
    public static class TableSchema {
        private final String table;
        private final JsonObject schema;

        TableSchema(String table) {
            this.table = table;
            this.schema = DataStore.tableSchema(table);
        }

        public TableSchema addField(String field, Class<?> type, FieldAttribute... attributes) {
            boolean required = Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
            schema.getAsJsonObject("fields").addProperty(field, type.getSimpleName() + (required ? " required" : ""));
            Object value = null;
            if (type == int.class || type == long.class || type == short.class || type == byte.class) {
                value = 0;
            } else if (type == float.class || type == double.class) {
                value = 0.0;
            } else if (type == boolean.class) {
                value = false;
            } else if (required) {
                value = type == Date.class ? new Date(0) : "";
            }
            JsonElement json = DataStore.GSON.toJsonTree(value);
            for (JsonObject row : DataStore.rows(table)) {
                if (!row.has(field)) {
                    row.add(field, json);
                }
            }
            DataStore.markChanged(table);
            return this;
        }

        /**
         * Records the field only; Realm's addPrimaryKey also indexes it and keeps its values
         * unique.
         */
        public TableSchema addPrimaryKey(String field) {
            schema.addProperty("primaryKey", field);
            return this;
        }
    }
}
