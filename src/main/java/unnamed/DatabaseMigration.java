/*
 * Upgrades the local schema from an older version by running each version step in turn. Each block
 * tests oldVersion and then bumps it. A store at version 1 therefore passes through every block,
 * while one at version 4 only gets reviewStatus and the BorrowedItemLocalSave table. Table and
 * field names must match the stored classes' fields, and DownloadItem's names come from its key
 * constants.
 */
package unnamed;

import java.util.Date;

public class DatabaseMigration implements Migration {
    @Override
    public void migrate(SchemaHost database, long oldVersion, long newVersion) {
        // Every step acts on this one schema taken from the host.
        SchemaBuilder schema = database.getSchema();

        // Each step upgrades the schema by one version.
        if (oldVersion == 1) {
            // Creates five tables; DownloadItem, Item, AnalyticLogs and BorrowedItem get primary
            // keys, and Bookmark gets none.
            schema.createTable("Bookmark")
                    .addField("itemId", int.class)
                    .addField("pageNumber", int.class);

            schema.createTable("DownloadItem")
                    .addField(DownloadItem.itemIdKey, int.class)
                    .addField(DownloadItem.downloadStatusKey, int.class)
                    .addField(DownloadItem.brandIdKey, int.class)
                    .addPrimaryKey(DownloadItem.itemIdKey);

            schema.createTable("Item")
                    .addField("itemId", int.class)
                    .addField("itemName", String.class)
                    .addField("brandId", int.class)
                    .addField("fileVersion", String.class)
                    .addField("itemType", int.class)
                    .addField("coverPath", String.class)
                    .addField("itemPath", String.class)
                    .addField("downloadStatus", int.class)
                    .addField("hrefReturn", String.class)
                    .addField("editionCode", String.class)
                    .addPrimaryKey("itemId");

            schema.createTable("AnalyticLogs")
                    .addField("id", int.class)
                    .addField("type", int.class)
                    .addField("content", String.class)
                    .addPrimaryKey("id");

            schema.createTable("BorrowedItem")
                    .addField("href", String.class)
                    .addField("detailsHref", String.class)
                    .addPrimaryKey("href");

            // Without this increment the version 2 block would not run next, and Item would lack
            // catalogId and organizationId.
            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.alterTable("Item")
                    .addField("catalogId", int.class)
                    .addField("organizationId", int.class);
            oldVersion++;
        }

        if (oldVersion == 3) {
            // Adds the column that DownloadItem's fileDownloaderId member maps to.
            schema.alterTable("DownloadItem")
                    .addField(DownloadItem.fileDownloaderIdKey, int.class);
            oldVersion++;
        }

        if (oldVersion == 4) {
            schema.alterTable("Item")
                    .addField("reviewStatus", boolean.class);
            oldVersion++;
        }
        // This is the last step and no increment follows, so a new step must add one here before
        // its own block.
        if (oldVersion == 5) {
            // Every field is REQUIRED, so these columns cannot hold null strings or dates; the
            // table has no primary key.
            schema.createTable("BorrowedItemLocalSave")
                    .addField("coverImageHref", String.class, FieldAttribute.REQUIRED)
                    .addField("expires", Date.class, FieldAttribute.REQUIRED)
                    .addField("fileSize", String.class, FieldAttribute.REQUIRED)
                    .addField("newTitle", String.class, FieldAttribute.REQUIRED)
                    .addField("newSubtitle", String.class, FieldAttribute.REQUIRED)
                    .addField("detailsId", int.class, FieldAttribute.REQUIRED)
                    .addField("detailsHref", String.class, FieldAttribute.REQUIRED)
                    .addField("catalogItemHref", String.class, FieldAttribute.REQUIRED)
                    .addField("title", String.class, FieldAttribute.REQUIRED)
                    .addField("href", String.class, FieldAttribute.REQUIRED);
        }
    }
}
