/*
 * Runs an optional function on a background thread and another on the main thread when it ends,
 * skipping each one that is null.
 */
package unnamed;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnItemTask
        extends AsyncTask<Unit, Unit, Unit> {

    public ReturnItemTask(Function0<Unit> backgroundWork, Function0<Unit> onFinish) {
        super();
        this.backgroundWork = backgroundWork;
        this.onFinish = onFinish;
    }

    private final Function0<Unit> backgroundWork;
    private final Function0<Unit> onFinish;

    @Override
    public Unit doInBackground(Unit[] params) {
        // AsyncTask calls this on its worker thread. The result is always Unit, so onPostExecute
        // receives only the signal that the work ended and then runs on the main thread.
        runBackgroundWork(params);
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit unit) {
        runOnFinish(unit);
    }


    protected void runBackgroundWork(Unit... params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        if (this.backgroundWork != null) {
            this.backgroundWork.invoke();
        }
    }

    protected void runOnFinish(Unit unit) {
        super.onPostExecute(unit);
        if (this.onFinish != null) {
            this.onFinish.invoke();
        }
    }
}
