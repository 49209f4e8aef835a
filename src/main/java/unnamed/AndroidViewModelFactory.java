/*
 * Builds ViewModel instances by reflection. Classes assignable to ApplicationAware get an
 * Application through their public constructor that takes one Application argument. Every other
 * class is handed to the superclass create. The Application comes from the constructor field or,
 * when that field is null, from the CreationExtras entry under APPLICATION_KEY. The one-argument
 * create needs a non-null field, while the two-argument create uses the field first and falls back
 * to the extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ReflectiveViewModelFactory {
   public static AndroidViewModelFactory instance;
   public static final TabLayoutHelper APPLICATION_KEY = new TabLayoutHelper(14);
   public final Application application;

   @Override
   public final ViewModel create(Class modelClass) {
      Application application = this.application;
      if (application != null) {
         return this.createViewModel(modelClass, application);
      } else {
         // A factory holding a null Application cannot serve this overload and reports through
         // CoroutineUtil.fail instead of building anything.
         CoroutineUtil.fail(
            "AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
         );
         return null;
      }
   }

   public AndroidViewModelFactory(Application application) {
      this.application = application;
   }

   public final ViewModel createViewModel(Class modelClass, Application application) {
      if (ApplicationAware.class.isAssignableFrom(modelClass)) {
         try {
            // getConstructor finds only a public constructor taking exactly one Application. Each
            // of the four reflective failures below goes to failWithCause with the class and the
            // same message prefix.
            ViewModel viewModel = (ViewModel)modelClass.getConstructor(Application.class).newInstance(application);
            return viewModel;
         } catch (NoSuchMethodException e) {
            CoroutineUtil.failWithCause(e, modelClass, "Cannot create an instance of ");
            return null;
         } catch (IllegalAccessException e) {
            CoroutineUtil.failWithCause(e, modelClass, "Cannot create an instance of ");
            return null;
         } catch (InstantiationException e) {
            CoroutineUtil.failWithCause(e, modelClass, "Cannot create an instance of ");
            return null;
         } catch (InvocationTargetException e) {
            CoroutineUtil.failWithCause(e, modelClass, "Cannot create an instance of ");
            return null;
         }
      } else {
         return super.create(modelClass);
      }
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      if (this.application != null) {
         // With an Application held in the field, the extras are ignored entirely.
         return this.create(modelClass);
      } else {
         Application application = (Application)extras.get(APPLICATION_KEY);
         if (application != null) {
            return this.createViewModel(modelClass, application);
         } else if (!ApplicationAware.class.isAssignableFrom(modelClass)) {
            // Without an application, classes that are not ApplicationAware are still built,
            // through DrawInsets.newInstance. Only ApplicationAware classes reach the failure
            // below.
            return DrawInsets.newInstance(modelClass);
         } else {
            Preconditions.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
         }
      }
   }
}
