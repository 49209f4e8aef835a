/*
 * Implements AuthContext mostly by reading fields and methods of the AppConfig taken from a
 * ConfigHolder. The common and service header maps are delegated to AuthContextDefaults. The error
 * handler is one HandlerAdapter built over the same holder, and night mode is fixed off.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class NetworkConfigDelegate implements AuthContext {
    public final AppConfig config;
    public final HandlerAdapter errorHandlerImpl;

    public NetworkConfigDelegate(ConfigHolder holder) {
        // The cast runs once at construction and throws ClassCastException if the holder's config
        // is not an AppConfig.
        this.config = (AppConfig) holder.config;
        // Built once here, so every getErrorHandler call returns this same instance.
        this.errorHandlerImpl = new HandlerAdapter(holder, 20);
    }

    @Override
    public MessageView getAlertHandler() {
        return this.config.alertHandler;
    }

    @Override
    public AuthProvider getAuthProvider() {
        return this.config.authProvider;
    }

    @Override
    public Map getCommonHeaders(Map map) {
        return AuthContextDefaults.getCommonHeaders(map);
    }

    @Override
    public ConfigProvider getConfigProvider() {
        return this.config.configProvider;
    }

    @Override
    public EncryptionHandler getEncryptionHandler() {
        return this.config.encryptionHandler;
    }

    @Override
    public ErrorHandler2 getErrorHandler() {
        return this.errorHandlerImpl;
    }

    @Override
    public String getHostName(boolean z) {
        return this.config.getHostName(z);
    }

    @Override
    public String getProductDomain() {
        return this.config.getProductDomain();
    }

    /**
     * The Continuation parameter marks a Kotlin suspend function, so a Java caller may get the
     * coroutine suspension marker instead of the headers.
     */
    @Override
    public Object getServiceHeaders(Map map, Continuation continuation) {
        AppConfig config = this.config;
        return AuthContextDefaults.getServiceHeaders(config, map, continuation);
    }

    @Override
    public boolean isNightMode() {
        return false;
    }
}
