/*
 * Stands in for the data-binding runtime (android.databinding.DataBindingUtil of
 * com.android.databinding:library 3.x, which is not served): sets an activity's layout and returns
 * its binding, and makes bindings for the views ViewDataBinding inflates, through the app's mapper.
 */
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final MergedDataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * The app declares no binding component, so the generated code always gets null here.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Sets layoutId as the activity's content; the layout's root is then the only child of the
     * content frame.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(null, content.getChildAt(0), layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
