/*
 * Binds HrefItemCall to MetaDownload: fetchMetaDownload gets the Call from apiService for the
 * download href and fetch enqueues it. Results go to the MetaDownloadCallback given to
 * setCallback.
 */
package unnamed;

import com.torberio.scoop.model.MetaDownload;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches the download meta (key and file type) of a borrowed item from its download href and
 * reports to an optional callback.
 */
public final class LibraryService extends HrefItemCall<MetaDownload> {

    public LibraryService(ApiService apiService) {
        super(apiService);
    }

    public final void setCallback(LibraryService.MetaDownloadCallback callback) {
        setItemCallback(callback);
    }

    public final void fetchMetaDownload(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        fetch(this.apiService.getMetaDownload(href));
    }

    @Override
    protected MetaDownload blankItem() {
        // A fresh default object takes the place of a missing success body, so the callback never
        // sees null.
        return new MetaDownload();
    }

    public interface MetaDownloadCallback extends HrefItemCall.ItemCallback<MetaDownload> {
    }
}
