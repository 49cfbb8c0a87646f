/*
 * Listener with one method that receives the tapped page's index; the implementer decides what the
 * tap does.
 */
package unnamed;

/**
 * Receives taps on a preview page; position is the index of the tapped page.
 */
public interface ProgressCallback {
    void onItemClicked(int position);
}
