package unnamed

/**
 * The service areas a session hands out API clients for (`ZDService.client(module)`); the home
 * screen asks for the notifications client.
 */
enum class ServiceModule {
    Notification
}
