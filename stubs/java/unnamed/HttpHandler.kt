// Stand-in for the Apptics core SDK's HTTP handler (outside code that no registry serves): the object
// DependencyFactory maker [24] builds without arguments and AppServices keeps as `http` for the SDK's own
// requests. Plain stand-in: nothing in the app calls a member of it, so it has none (the Apptics service it
// would talk to can't be had; requests go through the DataStore2 stand-in, which sends nothing).
package unnamed

class HttpHandler
