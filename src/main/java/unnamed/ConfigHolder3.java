/*
 * Static holder that builds two values at class load: a lazy holder over the date-time formatter
 * provider, and a pipeline with all-null stages.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final LazyHolder SchedulerInterfaceImplKtmainStore$delegate;
    public static final Pipeline pipeline;

    static {
        LazyHolder lazyProperty = new LazyHolder(SingletonFactory.dateTimeFormatterProvider);
        SchedulerInterfaceImplKtmainStore$delegate = lazyProperty;
        pipeline = new Pipeline(new PipelineStages(null, null, null, null), new PipelineOptions());
    }
}
