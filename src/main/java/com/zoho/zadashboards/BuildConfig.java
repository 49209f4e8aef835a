package com.zoho.zadashboards;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zoho.zadashboards";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "analyticsdashboardsIdc";
  public static final int VERSION_CODE = 207;
  public static final String VERSION_NAME = "2.0.0";
  public static final String DEFAULT_BASE_DOMAIN = "AnalyticsDashboards";
  public static final String FLAVOR_default = "analyticsdashboards";
  public static final String FLAVOR_environment = "idc";
}
