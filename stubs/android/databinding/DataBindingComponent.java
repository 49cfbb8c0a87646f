/*
 * Stands in for the data-binding runtime: android.databinding.DataBindingComponent, the interface
 * the data-binding compiler generates. The app's only binding adapter (AppUtilsKt.bindRating) is
 * static, so it declares no getters.
 */
package android.databinding;

public interface DataBindingComponent {
}
