package unnamed;

/**
 * Three kotlin.Lazy holders, one per SingletonFactory. They are created once when the class
 * initializes and shared after that.
 */
public abstract class OptionHolder {
    public static final kotlin.Lazy firstOption;
    public static final kotlin.Lazy secondOption;
    public static final kotlin.Lazy thirdOption;

    static {
        SingletonFactory singletonFactory = SingletonFactory.shakeDetectorFactory;
        firstOption = kotlin.LazyKt.lazy(singletonFactory);
        SingletonFactory singletonFactory2 = SingletonFactory.shakeMonitorHolderFactory;
        secondOption = kotlin.LazyKt.lazy(singletonFactory2);
        SingletonFactory singletonFactory3 = SingletonFactory.shakeMonitorFactory;
        thirdOption = kotlin.LazyKt.lazy(singletonFactory3);
    }
}
