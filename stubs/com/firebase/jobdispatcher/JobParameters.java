// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): what a JobService is given.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {

    String getTag();

    Bundle getExtras();
}
