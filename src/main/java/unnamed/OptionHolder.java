package unnamed;

/**
 * Three IoDispatcher instances, one per SingletonFactory. They are created once when the class
 * initializes and shared after that.
 */
public abstract class OptionHolder {
    public static final IoDispatcher firstOption;
    public static final IoDispatcher secondOption;
    public static final IoDispatcher thirdOption;

    static {
        SingletonFactory singletonFactory = SingletonFactory.primaryFactory;
        firstOption = new IoDispatcher(singletonFactory);
        SingletonFactory singletonFactory2 = SingletonFactory.secondaryFactory;
        secondOption = new IoDispatcher(singletonFactory2);
        SingletonFactory singletonFactory3 = SingletonFactory.tertiaryFactory;
        thirdOption = new IoDispatcher(singletonFactory3);
    }
}
