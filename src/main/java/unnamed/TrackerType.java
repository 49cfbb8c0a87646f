/*
 * Names the analytics trackers; search events use APP_TRACKER.
 */
package unnamed;

public enum  TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
