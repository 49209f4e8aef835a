/*
 * Lists app modules, each with a numeric id, a short key and a preferences file name, where -1 or
 * an empty string means the module has none.
 */
package unnamed;

public enum ModuleType {
   ANALYTICS(-1, "", "analytics_settings"),
   CRASH_TRACKER(-1, "", "apptics_crash_settings"),
   IN_APP_FEEDBACK(-1, "", "feedback_settings"),
   QUARTZ(-1, "", ""),
   IN_APP_UPDATE(3, "appupdate", "appticsAppUpdateFileName"),
   IN_APP_RATING(1, "rateus", "inAppRatingsSettings"),
   REMOTE_CONFIG(2, "remoteconfig", "rc_settings"),
   CROSS_PROMOTION(7, "crosspromo", ""),
   LOGGER(-1, "", ""),
   PUSH_NOTIFICATION(-1, "", "");

   /**
    * The id is positive only for IN_APP_UPDATE, IN_APP_RATING, REMOTE_CONFIG and CROSS_PROMOTION,
    * and -1 for every other module.
    */
   private final int moduleId;
   private final String key;
   /**
    * Empty for QUARTZ, CROSS_PROMOTION, LOGGER and PUSH_NOTIFICATION.
    */
   private final String prefFileName;

   private ModuleType(final int moduleId, final String key, final String prefFileName) {
      this.moduleId = moduleId;
      this.key = key;
      this.prefFileName = prefFileName;
   }

   public final int getModuleId() {
      return this.moduleId;
   }

   public final String getKey() {
      return this.key;
   }

   public final String getPrefFileName() {
      return this.prefFileName;
   }
}
