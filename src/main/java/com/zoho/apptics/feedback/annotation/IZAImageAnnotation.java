/*
 * Displays an image that the user can annotate, with drawing, touch handling, image loading and
 * paint state all delegated to an IZAImageAnnotationViewModel kept in the hosting activity's
 * ViewModelStore. Each constructor looks that view model up, records the display metrics, binds a
 * gesture helper to this view and initializes it. The attribute constructors also pass the styled
 * attributes on, and onLayout later recycles them. onLayout loads the image at imageUri, onDraw
 * and onTouchEvent forward to the view model, and getBitmapOfZAImageAnnotation renders the view
 * into a bitmap through it. The view's context must be an AppCompatActivity.
 */
package com.zoho.apptics.feedback.annotation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AnnotationStyleable;
import unnamed.AppticsDebug;
import unnamed.DefaultFactoryProvider;
import unnamed.GestureHelper;
import unnamed.TouchGestureListener;
import unnamed.ViewModelFactory;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public final class IZAImageAnnotation extends View {

    /**
     * Filled in each constructor from the default display, then passed to the view model when
     * building the annotated bitmap.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * This class reads imageUri only in onLayout, so a new value takes effect on the next layout
     * pass; setImageUri does not request one.
     */
    public Uri imageUri;
    /**
     * Handed to the view model on every load and draw; it defaults to a no-op returning Unit, so
     * callers need not set it.
     */
    public Function0<kotlin.Unit> bitmapFromUriError;

    /**
     * Shared per activity: the lookup key depends only on the class, so every annotation view in
     * the same activity, and the same activity after a configuration change, gets this same
     * instance.
     */
    public IZAImageAnnotationViewModel viewModel;

    public IZAImageAnnotation(Context context) {
        super(context);
        this.bitmapFromUriError = () -> Unit.INSTANCE;
        // The view model is scoped to the hosting activity
        ViewModelFactory viewModelFactory = new ViewModelFactory(new DefaultFactoryProvider());
        // The context is cast both to AppCompatActivity here and to Activity below, so a wrapped or application
        // context throws ClassCastException.
        AppCompatActivity owner = (AppCompatActivity) this.getContext();
        // Uses the activity's own ViewModelStore and default creation extras, so the factory
        // creates a view model only when the store holds none under the key.
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), viewModelFactory, owner.getDefaultViewModelCreationExtras());
        KClass viewModelKClass = Reflection.getOrCreateKotlinClass(IZAImageAnnotationViewModel.class);
        String qualifiedName = viewModelKClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the key ViewModelProvider.get(Class) builds itself, so a class-based lookup
        // elsewhere in the activity returns this same object.
        this.viewModel = (IZAImageAnnotationViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelKClass);
        (((Activity) this.getContext()).getWindowManager().getDefaultDisplay()).getMetrics(this.displayMetrics);
        // Because the view model is shared, each construction replaces its gesture helper, which
        // ends up bound to whichever view was constructed last.
        this.viewModel.gestureHelper = new GestureHelper(this.getContext(), new TouchGestureListener(IZAImageAnnotation.this, 1));
        // initialize runs after the gesture helper is set, and it runs on every construction, even
        // when the view model already existed.
        this.viewModel.initialize(this.getContext());
    }

    public IZAImageAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bitmapFromUriError = () -> Unit.INSTANCE;
        // The view model is scoped to the hosting activity
        ViewModelFactory viewModelFactory = new ViewModelFactory(new DefaultFactoryProvider());
        AppCompatActivity owner = (AppCompatActivity) this.getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), viewModelFactory, owner.getDefaultViewModelCreationExtras());
        KClass viewModelKClass = Reflection.getOrCreateKotlinClass(IZAImageAnnotationViewModel.class);
        String qualifiedName = viewModelKClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (IZAImageAnnotationViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelKClass);
        (((Activity) this.getContext()).getWindowManager().getDefaultDisplay()).getMetrics(this.displayMetrics);
        this.viewModel.gestureHelper = new GestureHelper(this.getContext(), new TouchGestureListener(IZAImageAnnotation.this, 1));
        this.viewModel.initialize(this.getContext());
        // The last two arguments are 0, so the defStyleAttr given to this constructor takes no
        // part in resolving these attributes; only attrs and the theme do.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AnnotationStyleable.attributes, 0, 0);
        // The array is not recycled here, because the view model keeps it; onLayout recycles it
        // later.
        this.viewModel.applyAttributes(typedArray);
    }

    public IZAImageAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bitmapFromUriError = () -> Unit.INSTANCE;
        // The view model is scoped to the hosting activity
        ViewModelFactory viewModelFactory = new ViewModelFactory(new DefaultFactoryProvider());
        AppCompatActivity owner = (AppCompatActivity) this.getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), viewModelFactory, owner.getDefaultViewModelCreationExtras());
        KClass viewModelKClass = Reflection.getOrCreateKotlinClass(IZAImageAnnotationViewModel.class);
        String qualifiedName = viewModelKClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (IZAImageAnnotationViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelKClass);
        (((Activity) this.getContext()).getWindowManager().getDefaultDisplay()).getMetrics(this.displayMetrics);
        this.viewModel.gestureHelper = new GestureHelper(this.getContext(), new TouchGestureListener(IZAImageAnnotation.this, 1));
        this.viewModel.initialize(this.getContext());
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AnnotationStyleable.attributes, 0, 0);
        this.viewModel.applyAttributes(typedArray);
    }

    public final Function0<Unit> getBitmapFromUriError() {
        return this.bitmapFromUriError;
    }

    /**
     * The view model builds the bitmap and its canvas, and the callback draws this whole view onto
     * that canvas, including the annotations painted in onDraw.
     */
    public final Bitmap getBitmapOfZAImageAnnotation() {
        IZAImageAnnotationViewModel viewModel = this.viewModel;
        Function1<Canvas, Unit> callback = canvas -> {
            IZAImageAnnotation.this.draw(canvas);
            return Unit.INSTANCE;
        };
        return viewModel.getAnnotatedBitmap(this.displayMetrics, callback);
    }

    public final DisplayMetrics getDisplayMetrics$feedback_release() {
        return this.displayMetrics;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final IZAImageAnnotationViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The view model paints the image and annotations before super.onDraw, and it receives
        // bitmapFromUriError here as well as in onLayout.
        this.viewModel.draw(canvas, this.bitmapFromUriError);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // loadImage is called on every layout pass, whether or not changed is true.
        this.viewModel.loadImage(IZAImageAnnotation.this, this.imageUri, this.bitmapFromUriError);

        // Any exception from fetching or recycling the attribute array is caught, so layout cannot
        // fail here; it is logged only when debug mode is on.
        try {
            TypedArray typedArray = this.viewModel.getStyledAttributes();
            if (typedArray != null) {
                typedArray.recycle();
            }

        } catch (Exception e) {
            String message = "AppticsFeedback:\n ".concat(ExceptionsKt.stackTraceToString(e));
            if (AppticsDebug.isDebugMode()) {
                Log.e("Apptics Debug", message, (Throwable) null);
            }

        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event is forwarded and the view is redrawn. Returning true makes this view receive
        // the rest of each gesture.
        this.viewModel.handleTouchEvent(event);
        this.invalidate();
        return true;
    }

    /**
     * These paint setters change the shared view model's paints without invalidating, so a new
     * color shows on the next draw. Arrows are filled, while rectangles and scribbles are stroked.
     */
    public final void setArrowPaintProperties(int color) {
        Paint arrowPaint = this.viewModel.arrowPaint;
        arrowPaint.setColor(color);
        arrowPaint.setStyle(Paint.Style.FILL);
    }

    public final void setBitmapFromUriError(Function0<Unit> bitmapFromUriError) {
        this.bitmapFromUriError = bitmapFromUriError;
    }

    public final void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public final void setRectanglePaintProperties(int color) {
        Paint rectanglePaint = this.viewModel.rectanglePaint;
        rectanglePaint.setColor(color);
        rectanglePaint.setStyle(Paint.Style.STROKE);
    }

    public final void setScribblePaintProperties(int color) {
        Paint scribblePaint = this.viewModel.scribblePaint;
        scribblePaint.setColor(color);
        scribblePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Replacing the view model does not redo the constructor's steps: the new one gets no gesture
     * helper, initialize call or attributes from here.
     */
    public final void setViewModel(IZAImageAnnotationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
