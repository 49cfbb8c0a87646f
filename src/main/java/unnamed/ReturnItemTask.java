package unnamed;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnItemTask
        extends AsyncTask<Unit, Unit, Unit> {

    public ReturnItemTask(Function0<Unit> onStart, Function0<Unit> onFinish) {
        super();
        this.onStart = onStart;
        this.onFinish = onFinish;
    }

    private final Function0<Unit> onStart;
    private final Function0<Unit> onFinish;

    @Override
    public Unit doInBackground(Unit[] ups) {
        runOnStart(ups);
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit unit) {
        runOnFinish(unit);
    }


    protected void runOnStart(Unit... unitArr) {
        Intrinsics.checkParameterIsNotNull(unitArr, "params");
        if (this.onStart != null) {
            this.onStart.invoke();
        }
    }

    protected void runOnFinish(Unit unit) {
        super.onPostExecute(unit);
        if (this.onFinish != null) {
            this.onFinish.invoke();
        }
    }
}
