/*
 * Draws a wheel image of 24 equal 15-degree slots that the user can drag, fling or tap, and turns
 * it to a chosen slot with a decelerating rotation and a short bounce. onTouchEvent feeds each
 * event to a GestureDetector first, so onFling and onSingleTapUp can start an animation or set
 * tapped before the ACTION_UP branch reads status and tapped. currentAngle is the shared state:
 * drags, animations, snaps and setSelection all write it, and getSelectedItem reads the slot index
 * back from it. Listeners are told of clicks, finished rotations and every raw touch event.
 */
package com.belvazo.suwen.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.app.util.SwUtils;

import java.security.InvalidParameterException;

public class CircleLayout extends ViewGroup {

    /**
     * Divides the 25000 ms base in onFling, so the default of 25 gives a one-second fling;
     * setSpeed keeps it positive, which also rules out division by zero.
     */
    private int speed = 25;
    private float radius = -1;

    private ImageView wheelImage;
    private OnItemClickListener itemClickListener = null;
    private OnItemSelectedListener itemSelectedListener = null;
    private OnRotationFinishedListener rotationFinishedListener = null;
    private OnTouchEventListener touchEventListener = null;

    /**
     * With 24 items, getSlotAngle gives 360 / 24 = 15 degrees per slot.
     */
    private final int itemCount = 24;

    private int lastSelected = -1, diameter, height;

    private boolean tapped = false;
    private boolean longPressed = false;
    /**
     * Indexed directly by quadrant number 1 to 4, so slot 0 stays unused; it marks the quadrants a
     * gesture passed through, is cleared on ACTION_DOWN and is read by onFling.
     */
    private boolean[] touchedSectors;

    private FirstChildPosition firstChildPosition = FirstChildPosition.NORTH;
    /**
     * Written by the rotation set's listener, cancelAnimation and onSingleTapUp; ACTION_UP reads
     * it to tell a spin that is running or was just stopped from one that is finished.
     */
    private CircleStatus status = CircleStatus.NO_START;

    private GestureDetector gestureDetector;
    /**
     * The wheel's rotation in degrees, kept from 0 up to 360, because each write either normalizes
     * the value or snaps an already normalized one.
     */
    private float currentAngle = 0f;
    /**
     * The last fling destination; it may lie outside 0 to 360 because snapToItem does not wrap.
     */
    private float targetAngle = 0f;

    /**
     * Only the set built by animateRotation is kept here; wobble and bounce sets are not, so
     * cancelAnimation cannot stop them.
     */
    private AnimatorSet runningAnimator;

    // wheel angle plus touch angle, captured on ACTION_DOWN
    private double touchAngle;

    private String tag = getClass().getName();


    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clears the ViewGroup default that skips drawing for this view.
        this.setWillNotDraw(false);
        initGestures(attrs);
        initLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wheel fills a diameter-by-height box at the top left, whatever bounds the parent
        // gives.
        wheelImage.layout(0, 0, diameter, height);
    }

    long lastTouchTime;

    protected void initGestures(AttributeSet attrs) {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        touchedSectors = new boolean[]{false, false, false, false, false};
    }

    private void initLayout() {
        // initSize runs before initImage because the pivot that setRotationAngle sets is computed
        // from diameter and height.
        initSize();
        initImage();
        initHook();
    }

    private void initHook() {

    }

    private void initSize() {
        diameter = getCircleRadius() * 2;
        height = getCircleRadius() * 2;
    }

    public int getCircleRadius() {
        // Half the screen width less a circle_gap margin on each side, in integer pixels; for
        // example a width of 1080 and a gap of 40 give (1080 - 80) / 2 = 500, so diameter is 1000.
        return (UiUtils.getScreenWidth(getContext()) - UiUtils.getDimens(getContext(), R.dimen.circle_gap) * 2) / 2;
    }

    private void initImage() {
        wheelImage = new ImageView(getContext());
        wheelImage.setImageResource(R.drawable.circle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Turns the wheel so that getSelectedItem returns SwUtils.getCurrentIndex() for any index
        // from 0 to 23; index 3 gives (27 - 3) * 15 = 360, which normalizes to 0, plus 7.5 = 7.5,
        // and getSelectedItem maps 7.5 back to 3.
        currentAngle = normalizeAngle((27 - SwUtils.getCurrentIndex()) * getSlotAngle()) + getSlotAngle() / 2.0F;
        setRotationAngle(currentAngle);

        params.gravity = Gravity.CENTER_VERTICAL;
        addView(wheelImage, params);
    }


    /**
     * Adds 360 until the angle is non-negative, then takes the remainder, so -30 becomes 330 and
     * 725 becomes 5.
     */
    public float normalizeAngle(double angle) {
        while (angle < 0) {
            angle += 360;
        }
        return (float) angle % 360;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        if (speed <= 0) {
            throw new InvalidParameterException("Speed must be a positive integer number");
        }
        this.speed = speed;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        if (radius < 0) {
            throw new InvalidParameterException("Radius cannot be negative");
        }
        this.radius = radius;
    }

    public int getSelectedItem() {
        // Inverts the slot formula, truncating the angle to whole degrees before dividing by 15;
        // 337.5 gives 337 / 15 = 22 and (27 - 22) % 24 = 5, and the result is never negative.
        return (27 - (int) currentAngle / getSlotAngle()) % itemCount;
    }

    private int getItemIndex(float angle) {
        // Shifts the angle by half a slot (integer 7), snaps it to a slot centre and measures it
        // from the current rotation; the quotient then lies between -24 and 24, so adding 3 and 24
        // keeps the remainder non-negative. For example, angle 0 with currentAngle 7.5 gives 7.5 -
        // 7.5 = 0, which is item 3.
        angle = snapToItem(normalizeAngle(getSlotAngle() / 2 + angle)) - currentAngle;
        return (((int) angle / getSlotAngle()) + 3 + itemCount) % itemCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for diameter by height, trimmed by resolveSize to what the parent's specs allow.
        setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rotates from fromValue to toValue with deceleration, then overshoots by 3 degrees, swings to
     * 1.5 degrees below and settles, at 200 ms per bounce step; a callback of false suppresses the
     * onRotationFinished report.
     */
    private void animateRotation(float fromValue, float toValue, long duration, final boolean callback) {
        // Ignored while a previous rotation set is running or when the travel is under one degree,
        // so a second request never restarts a running spin.
        if (runningAnimator != null &&
                runningAnimator.isRunning() ||
                Math.abs(fromValue - toValue) < 1) {
            return;
        }
        ObjectAnimator mainAnimator;

        mainAnimator = ObjectAnimator.ofFloat(wheelImage, "rotation", fromValue, toValue);
        mainAnimator.setDuration(duration);
        /*
         * Deceleration while moving upward
         */
        mainAnimator.setInterpolator(new DecelerateInterpolator());

        /*
         * This listener keeps the current angle in step with the animation.
         */
        mainAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the main step updates currentAngle; the bounce steps turn the view without
                // touching it, so currentAngle ends at toValue, normalized.
                float floatValue = (Float) animation.getAnimatedValue();
                float normalizedAngle = normalizeAngle(floatValue);
                currentAngle = normalizedAngle;
            }
        });
        float boundWidth = 1.5f;
        ObjectAnimator bounceUp = createRotationAnimator(toValue, toValue + 2 * boundWidth, 200);
        ObjectAnimator bounceDown = createRotationAnimator(toValue + 2 * boundWidth, toValue - boundWidth, 200);
        ObjectAnimator bounceBack = createRotationAnimator(toValue - boundWidth, toValue, 200);

        runningAnimator = new AnimatorSet();

        runningAnimator.addListener(new Animator.AnimatorListener() {
            // Each call creates a fresh listener, so this flag covers one set; cancel runs
            // onAnimationCancel before onAnimationEnd, which then skips the report.
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                status = CircleStatus.START;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                status = CircleStatus.END;
                // Not reported after a tap, because tapped stays true until the next ACTION_DOWN.
                if (!cancelled &&
                        rotationFinishedListener != null &&
                        !tapped && callback) {
                    int selectedItemPosition = getSelectedItem();
                    rotationFinishedListener.onRotationFinished(selectedItemPosition);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                status = CircleStatus.CANCLE;
                cancelled = true;
            }
        });

        // Chains the four animators one after another: main, up, down, back.
        runningAnimator.play(mainAnimator).before(bounceUp);
        runningAnimator.play(bounceUp).before(bounceDown);
        runningAnimator.play(bounceDown).before(bounceBack);
        runningAnimator.start();
    }

    /**
     * This method cancels the currently running animator.
     */
    private void cancelAnimation() {
        if (runningAnimator != null && runningAnimator.isRunning()) {
            runningAnimator.cancel();
            runningAnimator = null;
            // By now the listener has set CANCLE and then END; STOP overwrites them so ACTION_UP
            // can see that this touch halted a spin.
            status = CircleStatus.STOP;
        }
    }

    /**
     * @param x x coordinate
     * @param y y coordinate
     * @return the touch angle as measured from the touch event of the wheel
     */
    private double getTouchAngle(double x, double y) {

        // Moves the origin to the centre and flips y so that it grows upward; height - y - height
        // / 2 equals height / 2 - y.
        double xc = x - diameter / 2d;
        double yc = height - y - height / 2d;
        double retAngle = 0;

        int quadrant = getQuadrant(xc, yc);

        // Returns degrees counterclockwise from the positive x axis, from 0 up to 360: asin covers
        // quadrant 1, 180 minus asin covers quadrants 2 and 3, and 360 plus its negative value
        // covers quadrant 4. A point straight above the centre gives 90, and one to the left gives
        // 180.
        switch (quadrant) {
            case 1:
                retAngle = Math.asin(yc / Math.hypot(xc, yc)) * 180 / Math.PI;
                break;
            case 2:
            case 3:
                retAngle = 180 - (Math.asin(yc / Math.hypot(xc, yc)) * 180 / Math.PI);
                break;
            case 4:
                retAngle = 360 + Math.asin(yc / Math.hypot(xc, yc)) * 180 / Math.PI;
                break;
        }

        String.format("x= %.6f,y=%.6f,retAngle=%.6f", xc, yc, retAngle);
        return retAngle;

    }

    /**
     * @param x X ordinate value
     * @param y Y ordinate value
     * @return the quadrant number (1 to 4) of the point (x, y), with the Y axis pointing up.
     */
    private static int getQuadrant(double x, double y) {
        if (x >= 0) {
            // 1st or the 4th Quadrant
            return y >= 0 ? 1 : 4;
        } else {
            // 2nd or the 3rd Quadrant
            return y >= 0 ? 2 : 3;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event reaches the touch listener before normal dispatch, even while the view is
        // disabled, because the isEnabled check is in onTouchEvent.
        notifyTouchListener(event);
        return super.dispatchTouchEvent(event);
    }

    private void setRotationAngle(float angle) {
        // Puts the pivot at the centre so the wheel spins in place; diameter / 2 is integer
        // division.
        wheelImage.setPivotX(diameter / 2);
        wheelImage.setPivotY(height / 2);
        wheelImage.setRotation(angle);
    }

    /**
     * @param event motionEvent
     * @return true if the touch event occurred on the circle ring, false otherwise.
     */
    private boolean isTouchOnRing(MotionEvent event) {
        float radis = diameter / 2;
        float xc = event.getX() - radis;
        float yc = event.getY() - radis;
        double distance = getDistance(xc, yc);
        // Accepts points whose distance from the centre is more than four fifths of the radius and
        // at most the radius; with a radius of 500 that means 400 < d <= 500.
        float bottomRadius = radis * 4 / 5;
        if (distance <= bottomRadius) {
            return false;
        }
        float topRadius = radis;
        return !(distance > topRadius);
    }

    /**
     * Get the distance of the point (xc, yc) from circle center.
     * (Pythagoras)
     *
     * @param xc x point
     * @param yc y point
     * @return distance as double
     */
    private double getDistance(float xc, float yc) {
        double xs = Math.pow(xc, 2);
        double ys = Math.pow(yc, 2);
        return Math.pow(xs + ys, .5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (isEnabled()) {
            // Runs before the switch, so onFling, onSingleTapUp and onLongPress have already
            // updated status, tapped and longPressed when ACTION_UP is handled.
            gestureDetector.onTouchEvent(event);
            double touchAngle = getTouchAngle(event.getX(), event.getY());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelAnimation();
                    lastTouchTime = System.currentTimeMillis();
                    tapped = false;
                    longPressed = false;
                    for (int i = 0; i < touchedSectors.length; i++) {
                        touchedSectors[i] = false;
                    }
                    // Stores the sum so that each later event only has to subtract its own touch
                    // angle.
                    this.touchAngle = normalizeAngle(
                            currentAngle + touchAngle);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The view's rotation grows clockwise while the touch angle grows
                    // counterclockwise, so subtracting makes the wheel follow the finger; a touch
                    // down at 90 with the wheel at 30 stores 120, and moving to 60 turns the wheel
                    // to 60.
                    float newAngle = normalizeAngle(this.touchAngle
                            - touchAngle);
                    setRotationAngle(newAngle);
                    currentAngle = newAngle;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_UP:
                    float finalAngle = normalizeAngle(
                            this.touchAngle - touchAngle);
                    float snapAngle = snapToItem(finalAngle);
                    // Skipped after a tap, which onSingleTapUp has reported, and when a fling
                    // just started a rotation (START) or this gesture's ACTION_DOWN stopped one
                    // (STOP), unless the press was long.
                    if (!tapped && ((status != CircleStatus.START && status != CircleStatus.STOP) || longPressed)) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(getSelectedItem());
                        }
                        animateBounce(currentAngle, snapAngle);
                    }
                    // Set in every case; a rotation started by onFling overwrites it on its next
                    // frame.
                    currentAngle = snapAngle;
                    break;
            }

            int quadrant = getQuadrant((event.getX() - diameter / 2),
                    height - event.getY() - height / 2);

            // Records the quadrant of every event for onFling; getQuadrant returns 1 to 4, which
            // fits the array's five slots.
            touchedSectors[quadrant] = true;

            consumed = true;
        }
        return consumed;
    }

    private int slotAngle = 0;

    private int getSlotAngle() {
        // Computed once on first use: 360 / 24 = 15.
        if (slotAngle == 0) {
            slotAngle = 360 / itemCount;
        }
        return slotAngle;
    }

    private float snapToItem(float finalAngle) {
        float slotAngle = getSlotAngle();
        // Truncates toward zero to a slot boundary and adds half a slot, without wrapping; 37
        // gives 2 * 15 + 7.5 = 37.5, and -20 gives -15 + 7.5 = -7.5.
        finalAngle = (((int) (finalAngle / slotAngle)) * slotAngle + slotAngle / 2);
        return finalAngle;

    }

    public FirstChildPosition getFirstChildPosition() {
        return firstChildPosition;
    }

    public void setFirstChildPosition(FirstChildPosition mFirstChildPosition) {
        this.firstChildPosition = mFirstChildPosition;
        // Applies the enum's angle at once, without animation.
        this.setAngle(firstChildPosition.getAngle());
    }

    public void setAngle(float angle) {
        // currentAngle is stored normalized while the view gets the raw angle, which shows the
        // same position.
        this.currentAngle = normalizeAngle(angle);
        this.setRotationAngle(angle);
    }

    private ObjectAnimator createRotationAnimator(float fromValue, float toValue, int duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(wheelImage, "rotation", fromValue, toValue);
        anim.setRepeatCount(0);
        anim.setDuration(duration);
        return anim;
    }


    public void alignToFirstChild() {
        // Spins the last half turn onto the current index's slot, starting 180 degrees before it,
        // over one second; callback is false, so no onRotationFinished is sent, and a running
        // rotation makes this a no-op.
        float angle = normalizeAngle((27 - SwUtils.getCurrentIndex()) * getSlotAngle()) + getSlotAngle() / 2.0F;
        animateRotation(angle - 180, angle, 1000, false);
    }

    public void animateWobble() {
        // Snaps first so the wobble ends on a slot centre; the steps are +10.5, -7, +7, -3.5 and
        // back to the centre, 350 ms each.
        currentAngle = snapToItem(currentAngle);
        float boundWidth = 3.5f;
        int duration = 350;
        ObjectAnimator r1 = createRotationAnimator(currentAngle, currentAngle + (3 * boundWidth), duration);
        ObjectAnimator r2 = createRotationAnimator(currentAngle + (3 * boundWidth), currentAngle - (2 * boundWidth), duration);
        ObjectAnimator r3 = createRotationAnimator(currentAngle - (2 * boundWidth), currentAngle + (2 * boundWidth), duration);
        ObjectAnimator r4 = createRotationAnimator(currentAngle + (2 * boundWidth), currentAngle - boundWidth, duration);
        ObjectAnimator r5 = createRotationAnimator(currentAngle - boundWidth, currentAngle, duration);

        AnimatorSet wobbleAnim = new AnimatorSet();
        wobbleAnim.play(r1).before(r2);
        wobbleAnim.play(r2).before(r3);
        wobbleAnim.play(r3).before(r4);
        wobbleAnim.play(r4).before(r5);
        wobbleAnim.start();
    }

    public void animateBounce(float from, float to) {
        // Overshoots by a fifth of the travel: going from 100 to 107.5 swings to 109 and back, 400
        // ms per step; equal ends give no motion.
        float boundWidth = (to - from) / 10;
        int duration = 400;
        ObjectAnimator bounceUp = createRotationAnimator(from, to + 2 * boundWidth, duration);
        ObjectAnimator bounceBack = createRotationAnimator(to + 2 * boundWidth, to, duration);

        AnimatorSet bounceAnim = new AnimatorSet();
        bounceAnim.play(bounceUp).before(bounceBack);
        bounceAnim.start();
    }

    public void setSelection(final int position) {
        cancelAnimation();

        // The slot centre for position, as in initImage; position 5 gives (27 - 5) * 15 = 330,
        // plus 7.5 = 337.5.
        float angle = normalizeAngle((27 - position) * getSlotAngle()) + getSlotAngle() / 2.0F;
        // Within 5 degrees the wheel only wobbles, and the listener is told at once because no
        // rotation will report. As with a rotation, a tap's selection is not reported here.
        if (Math.abs(angle - currentAngle) < 5) {
            animateWobble();
            if (rotationFinishedListener != null && !tapped) {
                rotationFinishedListener.onRotationFinished(position);
            }
        } else {
            // Takes 600 ms with callback true, so the listener is told at the end unless the set
            // is cancelled or tapped is still true then.
            animateRotation(currentAngle, angle, 600, true);
        }
    }

    /**
     * Listener which gets called if an item is clicked.
     */
    public interface OnItemClickListener {

        /**
         * Called if an item is clicked.
         *
         * @param position The position of the item.
         */
        void onItemClick(int position);
    }

    public interface OnItemSelectedListener {
    }

    /**
     * Listener which gets called, if a rotation animation finished.
     */
    public interface OnRotationFinishedListener {

        /**
         * Called, if a rotation animation finished, or if the selected item is already in place.
         *
         * @param position The position of the selected item.
         */
        void onRotationFinished(int position);
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnRotationFinishedListener(OnRotationFinishedListener listener) {
        this.rotationFinishedListener = listener;
    }

    public void setOnSwTouchEventListener(OnTouchEventListener listener) {
        this.touchEventListener = listener;
    }

    private final void notifyTouchListener(MotionEvent motionEvent) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(motionEvent);
        }
    }

    public enum FirstChildPosition {
        EAST(0), SOUTH(90), WEST(180), NORTH(270);

        private int angle;

        private FirstChildPosition(int angle) {
            this.angle = angle;
        }

        public int getAngle() {
            return angle;
        }
    }

    public enum CircleStatus {
        NO_START(0), START(1), CANCLE(2), STOP(3), END(4);

        private int code;

        CircleStatus(int code) {
            this.code = code;
        }
    }

    /**
     * A GestureListener for the wheel.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int touchedQuadrant = getQuadrant((e1.getX() - diameter / 2),
                    height - e1.getY() - height / 2);
            int movingQuadrant = getQuadrant((e2.getX() - diameter / 2),
                    height - e2.getY() - height / 2);
            // Combines both velocity components into degrees of travel; when they have opposite
            // signs, their difference is used with the earlier sign kept. For example, vx 1000 and
            // vy -500 give 20, then 1500 / 25 = 60.
            float velocity = (velocityX + velocityY) / 25;

            /*
             * The location of the user action decides the direction of the
             * rotation.
             */
            if ((velocityX * velocityY) < 0) {
                velocity = (velocity > 0 ? 1 : -1) * Math.abs(velocityX - velocityY) / 25;
            }

            // These start and end quadrant pairs subtract the travel and the rest add it; pairs
            // between quadrants 2 and 4 subtract only when the gesture passed through quadrant 3.
            if ((touchedQuadrant == 2 && movingQuadrant == 2 && Math
                    .abs(velocityX) < Math.abs(velocityY))
                    || (touchedQuadrant == 3 && movingQuadrant == 3)
                    || (touchedQuadrant == 1 && movingQuadrant == 3)
                    || (touchedQuadrant == 2 && movingQuadrant == 3)
                    || (touchedQuadrant == 3 && movingQuadrant == 2)
                    || (touchedQuadrant == 3 && movingQuadrant == 4)
                    || (touchedQuadrant == 4 && movingQuadrant == 3)
                    || (touchedQuadrant == 4 && movingQuadrant == 4
                    && Math.abs(velocityX) > Math.abs(velocityY))
                    || (touchedQuadrant == 2 && movingQuadrant == 4 && touchedSectors[3])
                    || (touchedQuadrant == 4 && movingQuadrant == 2 && touchedSectors[3])) {
                targetAngle = snapToItem(currentAngle - velocity);
            } else {
                targetAngle = snapToItem(currentAngle + velocity);
            }

            // Takes 25000 / speed ms, which is one second at the default speed of 25.
            animateRotation(currentAngle, targetAngle, 25000 / speed, true);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Lets ACTION_UP click and bounce even when this touch stopped a spin.
            longPressed = true;

            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            boolean consumed = false;
            tapped = true;
            // A tap that stopped a spin clears STOP back to NO_START.
            if (status == CircleStatus.STOP) {
                status = CircleStatus.NO_START;
            }
            if (!isTouchOnRing(e)) {
                consumed = super.onSingleTapUp(e);
            } else {
                double touchAngle = getTouchAngle(e
                        .getX(), e.getY());
                // Converts counterclockwise-from-east degrees to clockwise-from-north: 90 at the
                // top becomes 0, and 0 at the right becomes 90.
                float angle = (450 - (float) touchAngle) % 360;
                // The click listener below is the only report of a tapped selection, because
                // tapped is already true when setSelection runs.
                int i = getItemIndex(angle);
                setSelection(i);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
                consumed = super.onSingleTapUp(e);
            }
            return consumed;
        }

    }
}
