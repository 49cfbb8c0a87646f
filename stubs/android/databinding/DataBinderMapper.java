/*
 * Stands in for the data-binding runtime (android.databinding.DataBinderMapper of
 * com.android.databinding:library 3.x, which is not served): the base of the generated mappers,
 * which turn a layout id into the binding class for that layout. The generated mappers override
 * all of these; DataBindingUtil only asks for the binding of a single root view.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Other mappers this one relies on; MergedDataBinderMapper asks them as well.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
