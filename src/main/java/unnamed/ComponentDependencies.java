/*
 * Wraps a ServiceProvider so that a component reaches only the types it declared. The constructor
 * sorts the component's declared dependencies into unmodifiable sets. Each accessor checks the
 * relevant set and either delegates to the wrapped container or calls Failures.fail with a message
 * naming the type and returns null. Only get substitutes the container's value, and only for
 * LoggingMarker.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentDependencies implements ServiceProvider {
    public final ServiceProvider container;
    public final Set providerDependencies;
    /**
     * Types that get will serve: every non-set dependency, plus LoggingMarker when the component
     * has registrars.
     */
    public final Set requiredDependencies;
    public final Set deferredSetDependencies;
    public final Set setDependencies;

    public ComponentDependencies(final ComponentDefinition component, final ServiceProvider container) {
        final HashSet requiredDependencies = new HashSet();
        final HashSet providerDependencies = new HashSet();
        final HashSet setDependencies = new HashSet();
        final HashSet deferredSetDependencies = new HashSet();
        final Iterator iterator = component.dependencies.iterator();
        while (iterator.hasNext()) {
            final Dependency dependency = (Dependency)iterator.next();
            // getClass forces a NullPointerException on a null entry before its fields are read.
            dependency.getClass();
            final Class anInterface = dependency.anInterface;
            // Type 2 marks a set dependency. Every other type value lands in requiredDependencies.
            if (dependency.type == 2) {
                setDependencies.add(anInterface);
            } else {
                requiredDependencies.add(anInterface);
            }
        }
        // A component with any registrars may ask get for LoggingMarker without declaring it.
        if (!component.registrars.isEmpty()) {
            requiredDependencies.add(LoggingMarker.class);
        }
        // The sets are wrapped unmodifiable, so the allowed types cannot change after
        // construction.
        this.requiredDependencies = Collections.unmodifiableSet(requiredDependencies);
        this.providerDependencies = Collections.unmodifiableSet(providerDependencies);
        this.setDependencies = Collections.unmodifiableSet(setDependencies);
        this.deferredSetDependencies = Collections.unmodifiableSet(deferredSetDependencies);
        this.container = container;
    }

    @Override
    public final ComponentContainer getProvider(final Class clazz) {
        if (!this.providerDependencies.contains(clazz)) {
            Failures.fail("Attempting to request an undeclared dependency Provider<", clazz, ">.");
            return null;
        }
        return this.container.getProvider(clazz);
    }

    @Override
    public final ComponentContainer getDefaultProvider() {
        // Only AnalyticsComponent is checked here, so this accessor serves that one type's
        // deferred set.
        if (this.deferredSetDependencies.contains(AnalyticsComponent.class)) {
            return this.container.getDefaultProvider();
        }
        Failures.fail("Attempting to request an undeclared dependency Provider<Set<", AnalyticsComponent.class, ">>.");
        return null;
    }

    @Override
    public final Set getRegisteredTypes() {
        // As with the deferred accessor, only a declared set of AnalyticsComponent passes through
        // to the container.
        if (this.setDependencies.contains(AnalyticsComponent.class)) {
            return this.container.getRegisteredTypes();
        }
        Failures.fail("Attempting to request an undeclared dependency Set<", AnalyticsComponent.class, ">.");
        return null;
    }

    @Override
    public final Object get(final Class clazz) {
        if (this.requiredDependencies.contains(clazz)) {
            final Object value = this.container.get(clazz);
            // For LoggingMarker the container is still queried, but the caller receives a new
            // DefaultLoggingMarker instead of the container's object.
            if (!clazz.equals(LoggingMarker.class)) {
                return value;
            }
            final LoggingMarker marker = (LoggingMarker) value;
            return new DefaultLoggingMarker();
        } else {
            Failures.fail("Attempting to request an undeclared dependency ", clazz, ".");
            return null;
        }
    }
}
