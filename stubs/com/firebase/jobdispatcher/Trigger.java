// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): when a job may start.
package com.firebase.jobdispatcher;

public final class Trigger {

    /** Start as soon as the job is scheduled. */
    public static final Trigger NOW = new Trigger(0);

    /**
     * Only NOW can be made here, unlike the library's Trigger, whose executionWindow sets a start
     * and an end in seconds.
     */
    final int windowStartSeconds;

    private Trigger(int windowStartSeconds) {
        this.windowStartSeconds = windowStartSeconds;
    }
}
