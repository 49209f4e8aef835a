package unnamed;

/**
 * A supplier of one component value, as the component runtime's copy uses it (its lazy and set providers and the
 * lookups that hand them out): firebase-components' Provider, which it joins.
 */
public interface ComponentContainer extends com.google.firebase.inject.Provider<Object> {
}
