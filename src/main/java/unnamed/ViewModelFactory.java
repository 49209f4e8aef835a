/*
 * Creates view models by reflection, each through a public constructor that takes one action
 * object. The kind fixed by the constructor chooses the action interface. For each, a singleton is
 * looked up by class name and its INSTANCE field, and the instance given to this factory's
 * constructor is used when that lookup fails. Every throwable from the reflective construction
 * reaches the caller unwrapped through rethrow.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.zoho.apptics.ui.SettingActionImpl;

public final class ViewModelFactory implements ViewModelFactory2 {
    public final Object fallback;
    public final int kind;

    // Prefers the test fake when it is on the classpath, otherwise uses the given instance.
    @Override
    public final ViewModel create(Class modelClass) {
        try {
            // getClass makes a null model class throw NullPointerException before any lookup.
            modelClass.getClass();
            switch (this.kind) {
                case 0: {
                    FeedbackAction feedbackAction;
                    try {
                        // A missing class, a missing or null INSTANCE field, or a value of the
                        // wrong type all fall back to the stored instance, since every Exception
                        // is caught.
                        Object field = Class.forName("com.zoho.apptics.screenshotTesting.AppticsFeedbackActionFake").getDeclaredField("INSTANCE").get(null);
                        field.getClass();
                        feedbackAction = (FeedbackAction) field;
                    } catch (Exception e) {
                        feedbackAction = (FeedbackAction) this.fallback;
                    }
                    // The model class needs a public constructor taking exactly FeedbackAction;
                    // otherwise NoSuchMethodException leaves through rethrow.
                    Object newInstance = modelClass.getConstructor(FeedbackAction.class).newInstance(feedbackAction);
                    newInstance.getClass();
                    return (ViewModel) newInstance;
                }
                case 1: {
                    ImageAnnotationAction imageAnnotationAction;
                    try {
                        Object field2 = Class.forName("com.zoho.apptics.screenshotTesting.ImageAnnotationActionFake").getDeclaredField("INSTANCE").get(null);
                        field2.getClass();
                        imageAnnotationAction = (ImageAnnotationAction) field2;
                    } catch (Exception e) {
                        // The DefaultFactoryProvider stored by the matching constructor serves as
                        // the image annotation action.
                        imageAnnotationAction = (DefaultFactoryProvider) this.fallback;
                    }
                    Object newInstance2 = modelClass.getConstructor(ImageAnnotationAction.class).newInstance(imageAnnotationAction);
                    newInstance2.getClass();
                    return (ViewModel) newInstance2;
                }
                // Covers kind 2 and any other value.
                default: {
                    SettingAction settingAction;
                    try {
                        Object field3 = Class.forName("com.zoho.apptics.core.SettingActionFake").getDeclaredField("INSTANCE").get(null);
                        field3.getClass();
                        settingAction = (SettingAction) field3;
                    } catch (Exception e) {
                        settingAction = (SettingAction) this.fallback;
                    }
                    Object newInstance3 = modelClass.getConstructor(SettingAction.class).newInstance(settingAction);
                    newInstance3.getClass();
                    return (ViewModel) newInstance3;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InvocationTargetException from the constructor reach
            // callers unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

    public ViewModelFactory(DefaultFactoryProvider defaultFactoryProvider) {
        this.kind = 1;
        this.fallback = defaultFactoryProvider;
    }

    public ViewModelFactory(FeedbackAction feedbackAction) {
        this.kind = 0;
        // Rejects a null action at construction with NullPointerException.
        feedbackAction.getClass();
        this.fallback = feedbackAction;
    }

    public ViewModelFactory(SettingActionImpl settingActionImpl) {
        this.kind = 2;
        settingActionImpl.getClass();
        this.fallback = settingActionImpl;
    }
}
