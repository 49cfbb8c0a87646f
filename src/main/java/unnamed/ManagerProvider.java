/*
 * Zero-argument Kotlin function object; invoking the shared INSTANCE returns whatever
 * DownloadNotifier.getInstance() gives, looked up at each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ManagerProvider extends Lambda implements Function0 {
    public static final ManagerProvider INSTANCE = new ManagerProvider();

    ManagerProvider() {
        super(0);
    }

    public final DownloadNotifier createManager() {
        return DownloadNotifier.getInstance();
    }

    @Override
    public Object invoke() {
        return createManager();
    }
}
