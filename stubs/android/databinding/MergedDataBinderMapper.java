/*
 * Stands in for the data-binding runtime (android.databinding.MergedDataBinderMapper of
 * com.android.databinding:library 3.x, which is not served): the list of mappers DataBindingUtil
 * asks, in the order they were added, for the binding of a layout.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    /**
     * Adds mapper, then the mappers it names as dependencies.
     */
    public void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        mapper.collectDependencies().forEach(this::addMapper);
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
