/*
 * Stands in for the data-binding runtime (android.databinding.BaseObservable of
 * com.android.databinding:library 3.x, which is not served): the base of every binding. The
 * generated setters report each variable they change through notifyPropertyChanged; nothing in the
 * app listens to a binding, so there is nobody to tell.
 */
package android.databinding;

public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
