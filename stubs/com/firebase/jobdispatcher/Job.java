// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): a job to run in a JobService.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job implements JobParameters {

    final Class<? extends JobService> service;
    final String tag;
    final Bundle extras;
    final Trigger trigger;
    final RetryStrategy retryStrategy;
    final int lifetime;
    final int[] constraints;

    Job(Class<? extends JobService> service, String tag, Bundle extras, Trigger trigger,
        RetryStrategy retryStrategy, int lifetime, int[] constraints) {
        this.service = service;
        this.tag = tag;
        this.extras = extras;
        this.trigger = trigger;
        this.retryStrategy = retryStrategy;
        this.lifetime = lifetime;
        this.constraints = constraints;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {

        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras = new Bundle();
        private Trigger trigger = Trigger.NOW;
        /**
         * Defaults to linear backoff in this stub, while the library's builder defaults to
         * RetryStrategy.DEFAULT_EXPONENTIAL.
         */
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_LINEAR;
        private int lifetime;
        private int[] constraints = new int[0];

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Job build() {
            // This stub checks only that a service and a tag are set, and throws
            // IllegalArgumentException, while the library validates the whole job and throws its
            // own ValidationException.
            if (service == null || tag == null) {
                throw new IllegalArgumentException("A job needs a service and a tag");
            }
            return new Job(service, tag, extras, trigger, retryStrategy, lifetime, constraints);
        }
    }
}
