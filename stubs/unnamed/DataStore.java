// Stand-in for the Realm object database (see the class comment).
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the Realm object database (io.realm.Realm), which needs a native core and cannot
 * run on the JVM. Records are kept per record class (table) as Gson JSON, one file per table, in
 * a directory named after the configuration inside the app's files directory, so they survive a
 * restart. A schema file holds the schema version and the tables the migration declared; the
 * configuration's migration runs once when the stored version is older. Queries, sorting,
 * transactions and deletes work on the rows as the callers use them. All access is serialised
 * on one lock.
 */
public class DataStore implements Closeable {

    /** Stands in for Realm.Transaction. */
    public interface TransactionBlock {
        void execute(DataStore realm);
    }

    static final Object LOCK = new Object();

    static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .create();

    private static final String SCHEMA_FILE = "schema.json";

    private static Context context;
    private static DatabaseConfig defaultConfig;
    private static DatabaseConfig loadedConfig;
    private static File directory;
    private static JsonObject schema;
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static final Set<String> changed = new HashSet<>();

    private DataStore() {
    }

    public static void init(Context ctx) {
        synchronized (LOCK) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** A new configuration object makes the next open() read the store again from its files. */
    public static void setDefaultConfig(DatabaseConfig config) {
        synchronized (LOCK) {
            defaultConfig = config;
        }
    }

    public static DataStore open() {
        synchronized (LOCK) {
            if (context == null) {
                throw new IllegalStateException("DataStore.init(context) was not called");
            }
            if (defaultConfig == null) {
                defaultConfig = new DatabaseConfig.Builder().build();
            }
            if (loadedConfig != defaultConfig) {
                load(defaultConfig);
            }
            return new DataStore();
        }
    }

    /**
     * Does nothing, so the instance stays usable after close(), while Realm's close() releases the
     * instance and later use of it throws IllegalStateException.
     */
    @Override
    public void close() {
    }

    public <E> Query<E> query(Class<E> clazz) {
        return new Query<>(clazz);
    }

    /**
     * Nested calls run here because the lock is reentrant, and the inner commit also writes the
     * outer block's changes; Realm throws IllegalStateException when a write transaction is
     * already open.
     */
    public void executeTransaction(TransactionBlock block) {
        synchronized (LOCK) {
            try {
                block.execute(this);
            } catch (RuntimeException | Error e) {
                // Cancelled: the changed tables are read again from their files.
                for (String table : changed) {
                    tables.remove(table);
                }
                changed.clear();
                throw e;
            }
            commit();
        }
    }

    /**
     * There is no transaction or primary-key check here: a row added outside a transaction is
     * written at the next commit, and a duplicate key is simply appended, where Realm throws in
     * both cases; Realm also returns the managed copy, and this returns nothing.
     */
    public <E extends ManagedObject> void copyToRealm(E object) {
        synchronized (LOCK) {
            String table = tableOf(object.getClass());
            rows(table).add(GSON.toJsonTree(object).getAsJsonObject());
            changed.add(table);
        }
    }

    public <E extends ManagedObject> void copyToRealm(Iterable<E> objects) {
        for (E object : objects) {
            copyToRealm(object);
        }
    }

    /** Query results are already detached copies. */
    public <E> List<E> copy(Iterable<E> results) {
        List<E> list = new ArrayList<>();
        for (E e : results) {
            list.add(e);
        }
        return list;
    }

    public <E> E detach(E object) {
        return object;
    }

    /** Stands in for RealmQuery: the conditions are applied in the order they are called. */
    public static final class Query<E> {
        private final Class<E> clazz;
        private final String table;
        private final List<JsonObject> rows;

        Query(Class<E> clazz) {
            this.clazz = clazz;
            this.table = tableOf(clazz);
            synchronized (LOCK) {
                // The rows are copied when the query is made, so its results are a snapshot,
                // whereas Realm's RealmResults follow later writes.
                this.rows = new ArrayList<>(rows(table));
            }
        }

        public Query<E> equalTo(String field, Object value) {
            return in(field, new Object[]{value});
        }

        public Query<E> in(String field, Object[] values) {
            List<JsonElement> wanted = new ArrayList<>();
            for (Object value : values) {
                wanted.add(value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value));
            }
            Iterator<JsonObject> it = rows.iterator();
            while (it.hasNext()) {
                JsonElement stored = it.next().get(field);
                // A field the row lacks matches only null here, where Realm throws
                // IllegalArgumentException for an unknown field name.
                if (!wanted.contains(stored == null ? JsonNull.INSTANCE : stored)) {
                    it.remove();
                }
            }
            return this;
        }

        public Query<E> sortBy(String field) {
            return sortBy(field, Sort.ASCENDING);
        }

        public Query<E> sortBy(final String field, final Sort order) {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = compareValues(a.get(field), b.get(field));
                    return order == Sort.ASCENDING ? c : -c;
                }
            });
            return this;
        }

        public QueryResults<E> findAll() {
            List<E> objects = new ArrayList<>();
            for (JsonObject row : rows) {
                objects.add(GSON.fromJson(row, clazz));
            }
            return new QueryResults<>(table, rows, objects);
        }

        public E findFirst() {
            return rows.isEmpty() ? null : GSON.fromJson(rows.get(0), clazz);
        }

        public Number max(String field) {
            JsonElement max = null;
            for (JsonObject row : rows) {
                JsonElement value = row.get(field);
                if (value != null && !value.isJsonNull() && (max == null || compareValues(value, max) > 0)) {
                    max = value;
                }
            }
            return max == null ? null : max.getAsNumber();
        }
    }

    static int compareValues(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        JsonPrimitive pa = a.getAsJsonPrimitive();
        JsonPrimitive pb = b.getAsJsonPrimitive();
        if (pa.isNumber() && pb.isNumber()) {
            return new BigDecimal(pa.getAsString()).compareTo(new BigDecimal(pb.getAsString()));
        }
        if (pa.isBoolean() && pb.isBoolean()) {
            return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
        }
        return pa.getAsString().compareTo(pb.getAsString());
    }

    /** The table of a record class: its RealmClass name, or else its simple name. */
    static String tableOf(Class<?> clazz) {
        RealmClass named = clazz.getAnnotation(RealmClass.class);
        return named != null ? named.name() : clazz.getSimpleName();
    }

    /** The stored rows of a table, read from its file on first use. Called under LOCK. */
    static List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(directory, table + ".json");
            if (file.exists()) {
                for (JsonElement row : readJson(file).getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            tables.put(table, rows);
        }
        return rows;
    }

    /** Removes the given rows (by identity) from a table. Called under LOCK. */
    static boolean removeRows(String table, List<JsonObject> remove) {
        boolean removed = false;
        Iterator<JsonObject> it = rows(table).iterator();
        while (it.hasNext()) {
            JsonObject row = it.next();
            for (JsonObject r : remove) {
                if (r == row) {
                    it.remove();
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            changed.add(table);
        }
        return removed;
    }

    static void markChanged(String table) {
        changed.add(table);
    }

    /** The migration's record of a table (its fields and primary key), created when absent. */
    static JsonObject tableSchema(String table) {
        JsonObject all = schema.getAsJsonObject("tables");
        JsonObject t = all.getAsJsonObject(table);
        if (t == null) {
            t = new JsonObject();
            t.add("fields", new JsonObject());
            all.add(table, t);
            rows(table);
            changed.add(table);
        }
        return t;
    }

    private static void load(DatabaseConfig config) {
        tables.clear();
        changed.clear();
        directory = new File(context.getFilesDir(), config.getName());
        directory.mkdirs();
        File schemaFile = new File(directory, SCHEMA_FILE);
        if (schemaFile.exists()) {
            schema = readJson(schemaFile).getAsJsonObject();
            long storedVersion = schema.get("version").getAsLong();
            // With no migration, an older store just takes the new version, and a stored version
            // newer than the configured one is lowered to it; Realm throws
            // RealmMigrationNeededException and IllegalArgumentException in these cases.
            if (storedVersion < config.getSchemaVersion() && config.getMigration() != null) {
                config.getMigration().migrate(new SchemaHost(new SchemaBuilder()), storedVersion,
                        config.getSchemaVersion());
            }
        } else {
            schema = new JsonObject();
            schema.add("tables", new JsonObject());
        }
        schema.addProperty("version", config.getSchemaVersion());
        commit();
        loadedConfig = config;
    }

    /** Writes the changed tables and the schema to their files. Called under LOCK. */
    private static void commit() {
        for (String table : changed) {
            JsonArray array = new JsonArray();
            for (JsonObject row : rows(table)) {
                array.add(row);
            }
            writeJson(new File(directory, table + ".json"), array);
        }
        changed.clear();
        writeJson(new File(directory, SCHEMA_FILE), schema);
    }

    private static JsonElement readJson(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** Writes a temporary file first and renames it, so a failed write keeps the old file. */
    private static void writeJson(File file, JsonElement json) {
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }
}
