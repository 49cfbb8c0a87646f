package unnamed;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.List;

/**
 * Stands in for the Realm object database's query results (io.realm.RealmResults): the records a
 * query found, as detached copies, and the stored rows they came from so that removeAll() can
 * delete exactly those rows.
 */
public class QueryResults<E> extends AbstractList<E> {

    private final String table;
    private final List<JsonObject> rows;
    private final List<E> objects;

    QueryResults(String table, List<JsonObject> rows, List<E> objects) {
        this.table = table;
        this.rows = rows;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes the found records from the store; it is called inside a transaction. */
    public boolean removeAll() {
        synchronized (DataStore.LOCK) {
            // No transaction check here, and this list keeps its records; Realm throws outside a
            // transaction and empties the results.
            return DataStore.removeRows(table, rows);
        }
    }
}
