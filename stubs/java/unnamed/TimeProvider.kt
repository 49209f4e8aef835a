// Stand-in for the Apptics core SDK's time source (outside code that no registry serves): the object DependencyFactory
// maker [22] builds without arguments and hands to the SDK's user manager and feedback helper. Plain stand-in:
// nothing in the app calls a member of it, so it has none.
package unnamed

class TimeProvider
