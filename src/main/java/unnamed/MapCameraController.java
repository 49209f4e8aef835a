/*
 * Drives map camera gestures and animations. The constructor builds a GestureDetectorSet, replaces
 * its groups of detectors that may run together, and attaches one listener to each detector; every
 * listener is built with this controller. zoomBy creates a 300 ms decelerating zoom animator and
 * either starts it at once or queues it through scheduleAnimator. scheduleAnimator posts
 * idleCheckRunnable to the main thread after 150 ms. cancelAnimations drops posted callbacks and
 * queued animators, cancels the fling and scale animators, then reports idle through
 * notifyIdleIfSettled. That report fires only when no enabled gesture detector is in progress.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapCameraController {
    public final org.maplibre.android.maps.a mapProjection;
    public final org.maplibre.android.maps.n mapCamera;
    public final org.maplibre.android.maps.l mapUiSettings;
    public final ZMapLayoutHelper gestureSettings;
    public final CameraIdleCallback mapIdleCallback;
    public GestureDetectorSet gestureDetectors;

    /**
     * CopyOnWriteArrayList lets these lists be iterated while listeners are added or removed,
     * without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList cameraListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList moveListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList zoomListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList rotateListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList tiltListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList idleListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList flingListeners = new CopyOnWriteArrayList<>();

    public boolean animating = false;
    public PointF focalPoint = new PointF();
    /**
     * Holds the animator made by zoomBy. zoomBy cancels the previous one before replacing it, so
     * at most one of its animators runs.
     */
    public ValueAnimator flingAnimator;
    public ValueAnimator scaleAnimator;
    /**
     * Animators queued by scheduleAnimator; cancelAnimations empties this list.
     */
    public final ArrayList pendingAnimators = new ArrayList();

    /**
     * The handler is bound to the main looper, so the delayed check runs on the main thread
     * whichever thread schedules it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable idleCheckRunnable = () -> cancelAnimations();

    public MapCameraController(Context context, org.maplibre.android.maps.n mapCamera,
                        org.maplibre.android.maps.l uiSettings, ZMapLayoutHelper configuration,
                        org.maplibre.android.maps.a mapProjection, CameraIdleCallback mapIdleCallback) {
        this.mapProjection = mapProjection;
        this.mapCamera = mapCamera;
        this.mapUiSettings = uiSettings;
        this.gestureSettings = configuration;
        this.mapIdleCallback = mapIdleCallback;

        // With a null context no detector set is built, listeners are not attached, and
        // gestureDetectors stays null.
        if (context != null) {
            GestureDetectorSet gestureDetector = new GestureDetectorSet(context, true);

            Integer n1 = 1, n3 = Integer.valueOf(3);
            HashSet allowedGroup1 = new HashSet();
            allowedGroup1.add(n3);
            allowedGroup1.add(n1);
            HashSet allowedGroup2 = new HashSet();
            allowedGroup2.add(n3);
            allowedGroup2.add(Integer.valueOf(2));
            HashSet allowedGroup3 = new HashSet();
            allowedGroup3.add(n1);
            allowedGroup3.add(Integer.valueOf(6));
            List allowedSets = Arrays.asList(allowedGroup1, allowedGroup2, allowedGroup3);
            // The cast requires exclusiveSets to be an ArrayList. clear followed by addAll
            // replaces any earlier groups with exactly these three sets.
            ArrayList targetList = (ArrayList) gestureDetector.exclusiveSets;
            targetList.clear();
            targetList.addAll(allowedSets);
            gestureDetectors = gestureDetector;

            ((TwistDetector) gestureDetectors.twistDetector).angleThreshold = 3.0F;

            // getDimension returns pixel values already scaled for the display, so each threshold
            // passed to the listeners adapts to screen density.
            org.maplibre.android.maps.f zoomListener = new org.maplibre.android.maps.f(this,
                    context.getResources().getDimension(R.dimen.mapbox_defaultScaleSpanSinceStartThreshold));
            MapRotateListener rotateListener = new MapRotateListener(this, 1);
            MapScaleGestureListener scaleGestureListener = new MapScaleGestureListener(this,
                    context.getResources().getDimension(R.dimen.maplibre_density_constant),
                    context.getResources().getDimension(R.dimen.maplibre_minimum_scale_speed),
                    context.getResources().getDimension(R.dimen.maplibre_minimum_angled_scale_speed),
                    context.getResources().getDimension(R.dimen.maplibre_minimum_scale_velocity));
            org.maplibre.android.maps.d rotateGestureListener = new org.maplibre.android.maps.d(this,
                    context.getResources().getDimension(R.dimen.maplibre_minimum_scale_span_when_rotating),
                    context.getResources().getDimension(R.dimen.maplibre_density_constant),
                    context.getResources().getDimension(R.dimen.maplibre_angular_velocity_multiplier),
                    context.getResources().getDimension(R.dimen.maplibre_minimum_angular_velocity),
                    context.getResources().getDimension(R.dimen.mapbox_defaultScaleSpanSinceStartThreshold));
            org.maplibre.android.maps.e flingListener = new org.maplibre.android.maps.e(this);
            SourceHolder shoveGestureListener = new SourceHolder(this);

            GestureDetectorSet detectors = gestureDetectors;
            ((TouchDetector) detectors.touchDetector).listener = zoomListener;
            ((PanDetector) detectors.panDetector).listener = rotateListener;
            ((PinchDetector) detectors.pinchDetector).listener = scaleGestureListener;
            ((TwistDetector) detectors.twistDetector).listener = rotateGestureListener;
            ((TiltDetector) detectors.tiltDetector).listener = flingListener;
            ((MultiTouchDetector) detectors.multiTouchDetector).listener = shoveGestureListener;
        }
    }

    public final void cancelAnimations() {
        // A null token removes every callback and message on this handler, including a pending
        // idleCheckRunnable, so a queued check cannot run cancelAnimations again later.
        mainHandler.removeCallbacksAndMessages(null);
        pendingAnimators.clear();
        Animator anim = flingAnimator;
        // Only started animators are cancelled; an animator that was never started or has already
        // ended is left alone.
        if (anim != null && anim.isStarted()) anim.cancel();
        anim = scaleAnimator;
        if (anim != null && anim.isStarted()) anim.cancel();
        // Idle is reported only after the animators have been stopped, so listeners see a camera
        // that has stopped moving.
        notifyIdleIfSettled();
    }

    public final ValueAnimator createZoomAnimator(double fromZoom, double deltaZoom, PointF anchor, long duration) {
        // Both ends are narrowed to float. For example, fromZoom 4.0 with deltaZoom -1.0 animates
        // from 4.0f to 3.0f.
        ValueAnimator anim = ValueAnimator.ofFloat((float) fromZoom, (float) (fromZoom + deltaZoom));
        anim.setDuration(duration);
        // The decelerating interpolator moves fastest at the start and slows into the target
        // value.
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new AnimatorUpdateCallback(1, this, anchor));
        anim.addListener(new AnimatorStateCallback(this, 7));
        return anim;
    }

    public final void notifyIdleIfSettled() {
        if (isGestureSettled()) {
            // mapCamera.g() runs before the idle callback, and both run only when the check above
            // passes.
            mapCamera.g();
            mapIdleCallback.onCameraIdle();
        }
    }

    public final boolean isGestureSettled() {
        // A detector counts only if its gesture is enabled. If pinchEnabled is false, a pinch in
        // progress does not block idle.
        if (gestureSettings.panEnabled && ((PanDetector) gestureDetectors.panDetector).inProgress) return false;
        if (gestureSettings.pinchEnabled && ((PinchDetector) gestureDetectors.pinchDetector).inProgress) return false;
        if (gestureSettings.twistEnabled && ((TwistDetector) gestureDetectors.twistDetector).inProgress) return false;
        // Returns true when tilt is disabled or its detector is not in progress, so a result of
        // true means every enabled detector is idle.
        return !gestureSettings.tiltEnabled || !((TiltDetector) gestureDetectors.tiltDetector).inProgress;
    }

    public final void scheduleAnimator(ValueAnimator anim) {
        // Each call restarts the 150 ms timer. Calls at 0 ms and 100 ms leave a single check at
        // 250 ms.
        pendingAnimators.add(anim);
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(idleCheckRunnable, 150L);
    }

    public final void zoomBy(boolean allowIncrease, PointF anchor, boolean paused) {
        Animator anim = flingAnimator;
        // The previous animator is cancelled before being replaced, so it cannot keep driving the
        // camera alongside the new one.
        if (anim != null && anim.isStarted()) anim.cancel();
        // Zooms by one step from the value mapCamera.e() returns. For example, 4.0 with
        // allowIncrease true animates to 5.0 over 300 ms, and with false to 3.0.
        ValueAnimator created = createZoomAnimator(mapCamera.e(), allowIncrease ? 1.0 : -1.0, anchor, 300L);
        flingAnimator = created;
        // When paused is true the animator starts now; otherwise it is queued and the delayed
        // check is rescheduled.
        if (paused) {
            created.start();
        } else {
            scheduleAnimator(created);
        }
    }
}
