package com.zoho.zadashboards;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.zoho.accounts.zohoaccounts.LocalServerSetting;
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part for signed-out requests: the app addresses the cloud host by its name until someone signs in (the
 * sign-in SDK stand-in maps it after that); here that name reaches the local server, as a device's DNS reaches the cloud.
 */
@Implements(className = "com.zoho.dashboards.zdapp.di.network.ZDDashboardUrlResolver", isInAndroidSdk = false)
public class ShadowDashboardUrlResolver {
    @RealObject Object real;

    @Implementation
    protected String resolveDomainOnly$app(ZDSSOKitProvider provider) {
        return LocalServerSetting.transform(reflector(Resolver.class, real).resolveDomainOnly$app(provider));
    }

    @ForType(className = "com.zoho.dashboards.zdapp.di.network.ZDDashboardUrlResolver")
    interface Resolver {
        @Direct
        String resolveDomainOnly$app(ZDSSOKitProvider provider);
    }
}
