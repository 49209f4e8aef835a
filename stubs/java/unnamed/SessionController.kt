// Stand-in for the Apptics core SDK's session controller (outside code that no registry serves): the object
// DependencyFactory maker [21] builds without arguments and hands to the SDK's session manager and module
// initializer. Plain stand-in: nothing in the app calls a member of it, so it has none.
package unnamed

class SessionController
