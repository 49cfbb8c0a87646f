// Stand-in for snowdream's SmartImageView library (com.github.snowdream.android.widget): the
// listener that SmartImageView.setImageUrl calls once a load has ended.
package com.github.snowdream.android.widget;

public final class SmartImageTask {

    private SmartImageTask() {
    }

    public abstract static class OnCompleteListener {
        public abstract void onComplete();
    }
}
