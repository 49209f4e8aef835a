package unnamed

/**
 * One installed Ktor client plugin (the plugin's attribute key, its configuration and its install block):
 * Ktor's public ClientPluginInstance, under the name SlotHolder's plugin code gives it.
 */
typealias KeyHolder<PluginConfig> = io.ktor.client.plugins.api.ClientPluginInstance<PluginConfig>
