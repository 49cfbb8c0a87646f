/*
 * Shows and hides an inflated child container with either a fade or a slide, and keeps the
 * requested state in visibilityState. setVisibilityAnimated records the target state and starts an
 * animation built from it. The animation listener callbacks read the same field to decide when the
 * container becomes visible or gone. Type 3 fades and type 1 slides, and initLayout selects the
 * fade. initLayout inflates layoutResId and looks up containerId, so the constructors that take
 * those ids assign them before calling it.
 */
package com.torberio.scoop.baselayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class AnimatedLayout extends DialogLayout implements Animation.AnimationListener {
    /**
     * In milliseconds. Every constructor sets it to 150 before initLayout.
     */
    private int animationDuration;
    /**
     * 3 selects the fade and 1 the slide. Any other value starts no animation.
     */
    private int animationType;
    /**
     * Target state, View.VISIBLE or View.GONE. It is written by setVisibilityAnimated and read
     * when animations are built, started and ended.
     */
    private int visibilityState;
    LinearLayout mainLayout;
    /**
     * A value from 0 to 255 applied to the container's background drawable.
     */
    private int backgroundAlpha;
    private int layoutResId;
    private int containerId;

    public AnimatedLayout(Context context) {
        super(context);
        this.animationDuration = 150;
        initLayout(context);
    }

    @SuppressLint({"ResourceAsColor"})
    public AnimatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animationDuration = 150;
        initLayout(context);
    }

    @SuppressLint({"ResourceAsColor"})
    public AnimatedLayout(Context context, int baseLayout, int parentLayout, boolean isUseBehaviour) {
        super(context);
        this.animationDuration = 150;
        this.layoutResId = baseLayout;
        this.containerId = parentLayout;
        initLayout(context);
    }

    @SuppressLint({"ResourceAsColor"})
    public AnimatedLayout(Context context, AttributeSet attrs, int baseLayout, int parentLayout, boolean isUseBehaviour) {
        super(context, attrs);
        this.animationDuration = 150;
        this.layoutResId = baseLayout;
        this.containerId = parentLayout;
        initLayout(context);
    }

    /**
     * This int overload sits beside View.setAlpha(float). It changes only the alpha of the
     * container's background drawable, from 0 to 255, and leaves the content's opacity alone.
     */
    public void setAlpha(int value) {
        this.backgroundAlpha = value;
        this.mainLayout.getBackground().setAlpha(value);
    }

    public void setAnimationDuration(int milliSeconds) {
        this.animationDuration = milliSeconds;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public int getMainLayoutVisibility() {
        return this.mainLayout.getVisibility();
    }

    private void initLayout(Context context) {
        // backgroundAlpha is still 0 in every constructor here, so the background starts fully
        // transparent and the layout starts hidden.
        this.animationType = 3;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResId, this);
        this.mainLayout = (LinearLayout) findViewById(this.containerId);
        this.mainLayout.getBackground().setAlpha(this.backgroundAlpha);
        this.mainLayout.setVisibility(View.GONE);
    }

    /**
     * A show fades from 0 to 1 with fill-after, so the container stays opaque afterwards, and it
     * has no listener, so onAnimationEnd never runs for it. A hide fades from 1 to 0 with this
     * object as listener, and onAnimationEnd then sets the container to GONE.
     */
    private Animation createFadeAnimation() {
        float animationFrom = 1.0F;
        float animationTo = 0.0F;
        if (this.visibilityState == View.VISIBLE) {
            animationFrom = 0.0F;
            animationTo = 1.0F;
        }
        AlphaAnimation animation = new AlphaAnimation(animationFrom, animationTo);
        if (this.visibilityState == View.VISIBLE) {
            animation.setAnimationListener(null);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
        } else {
            animation.setAnimationListener(this);
        }
        animation.setDuration((long) this.animationDuration);
        return animation;
    }

    /**
     * Offsets are fractions of the parent's height. A show moves from 1.0, one parent height down,
     * to 0.0, the laid-out place; a hide moves from 0.0 to 1.0. The listener is always this
     * object, so onAnimationEnd hides the container only when the target state is GONE.
     */
    private Animation createSlideAnimation() {
        float yFrom = 0.0F;
        float yTo = 1.0F;
        if (this.visibilityState == View.VISIBLE) {
            yFrom = 1.0F;
            yTo = 0.0F;
        }
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, yFrom, Animation.RELATIVE_TO_PARENT, yTo);
        // Timing starts when the first frame is drawn.
        a.setStartTime(Animation.START_ON_FIRST_FRAME);
        a.setDuration((long) this.animationDuration);
        a.setInterpolator(new AccelerateInterpolator());
        a.setAnimationListener(this);
        return a;
    }

    public int getVisibilityState() {
        return this.visibilityState;
    }

    /**
     * A show makes the container visible and opaque before any animation, so an unanimated show,
     * or one with an unknown type, appears at once. An animated hide starts only if the container
     * is not already GONE, and the view becomes GONE later in onAnimationEnd rather than here.
     */
    public void setVisibilityAnimated(boolean isVisible, boolean isAnimated) {
        this.visibilityState = isVisible ? View.VISIBLE : View.GONE;
        if (isVisible) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.mainLayout.setAlpha(1.0F);
            if (isAnimated) {
                if (this.animationType == 3) {
                    this.mainLayout.startAnimation(createFadeAnimation());
                } else if (this.animationType == 1) {
                    this.mainLayout.startAnimation(createSlideAnimation());
                }
            } else {
                this.mainLayout.setVisibility(View.VISIBLE);
            }
        } else if (isAnimated) {
            if (this.mainLayout.getVisibility() != View.GONE) {
                if (this.animationType == 3) {
                    this.mainLayout.startAnimation(createFadeAnimation());
                } else if (this.animationType == 1) {
                    this.mainLayout.startAnimation(createSlideAnimation());
                }
            }
        } else {
            this.mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For a slide-in, sets VISIBLE again when the animation begins.
     */
    public void onAnimationStart(Animation animation) {
        if (this.animationType == 1 && this.visibilityState == View.VISIBLE) {
            this.mainLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Fade-ins have no listener, so a type 3 animation reaching this method is always a fade-out.
     * A slide hides the container only after sliding out.
     */
    public void onAnimationEnd(Animation animation) {
        if (this.animationType == 3 || (this.animationType == 1 && this.visibilityState == View.GONE)) {
            this.mainLayout.setVisibility(View.GONE);
        }
    }
}
