/*
 * Adapts a Registration's two string suppliers to a no-argument Kotlin function, picking the saved
 * domain supplier or the on-premise host supplier by the kind fixed at construction.
 */
package com.zoho.dashboards.zdapp.di;

import kotlin.jvm.functions.Function0;

public final class RegistrationInvoker implements Function0 {
    public final int kind;
    public final ZDAppDataServicesRegistrar.Registration registration;
    public RegistrationInvoker(ZDAppDataServicesRegistrar.Registration registration, int kind) {
        this.kind = kind;
        this.registration = registration;
    }
    @Override
    public final Object invoke() {
        // Kind 0 reads the saved domain; every other value, negatives included, reads the
        // on-premise host.
        switch (kind) {
            case 0: {
                String savedZaDomain = registration.getGetSavedZaDomain().invoke();
                // A null from either supplier becomes an empty string, so invoke never returns
                // null.
                return savedZaDomain != null ? savedZaDomain : "";
            }
            default: {
                String onPremiseHost = registration.getGetOnPremiseHost().invoke();
                return onPremiseHost != null ? onPremiseHost : "";
            }
        }
    }
}
