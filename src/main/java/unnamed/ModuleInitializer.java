package unnamed;

public final class ModuleInitializer implements Module {
   // Runs the module setup once, when this class is loaded.
   static {
      ModuleSetup.run();
   }

   /**
    * Construction does nothing more, because setup already ran when the class loaded.
    */
   public ModuleInitializer() {
   }
}
