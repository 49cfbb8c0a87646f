// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): how long to wait before a job
// that asked to be rescheduled runs again; the wait grows by the initial backoff with each try.
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy(30, 3600);

    final int initialBackoffSeconds;
    final int maximumBackoffSeconds;

    private RetryStrategy(int initialBackoffSeconds, int maximumBackoffSeconds) {
        this.initialBackoffSeconds = initialBackoffSeconds;
        this.maximumBackoffSeconds = maximumBackoffSeconds;
    }

    int backoffSeconds(int tries) {
        return Math.min(initialBackoffSeconds * (tries + 1), maximumBackoffSeconds);
    }
}
