// The analytics SDK's service URL config (AppticsModules.urlConfig, handed to its session manager and module
// initializer); stand-in. Plain: the analytics service can't be had, so it holds no URL; nothing reads a member.
package unnamed

class UrlConfig
