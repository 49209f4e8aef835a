/*
 * The static initializer creates two composable lambda instances from ReflectionBinaryFunction
 * constants, and only the first is stored, in defaultConfig.
 */
package unnamed;

public abstract class ConfigHolder2 {
   public static final androidx.compose.runtime.internal.ComposableLambda defaultConfig;

   static {
      ReflectionBinaryFunction boxCheck = ReflectionBinaryFunction.COMPOSABLE_BOX_CHECK;
      // The integer is the composable lambda's key, and false marks the lambda as untracked.
      defaultConfig = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1121996006, false, boxCheck);
      ReflectionBinaryFunction secondaryContent = ReflectionBinaryFunction.SECONDARY_CONTENT;
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1716959002, false, secondaryContent);
   }
}
