/*
 * Creates view models by reflection: the KClass and extras overloads both funnel into
 * create(Class), which null-checks the class and hands it to DrawInsets.createInstance. The extras
 * are checked for null but otherwise not used.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ReflectiveViewModelFactory implements ViewModelFactory2 {

    public static ReflectiveViewModelFactory instance;

    @Override
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        kClass.getClass();
        return create(JvmClassMappingKt.getJavaClass(kClass), creationExtras);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        creationExtras.getClass();
        return create(cls);
    }

    @Override
    public ViewModel create(Class cls) {
        cls.getClass();
        return DrawInsets.createInstance(cls);
    }
}
