/*
 * Groups catalog key strings, such as the catalog item type.
 */
package unnamed;

public class CatalogConstants {










    public static class CatalogKeys {
        public static String catalogItemType = "catalog_item";

    }
}
