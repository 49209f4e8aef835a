package unnamed

/** The signed-in account of the network layer ([AuthProvider]) under the name the KMP auth service uses. */
typealias AuthService = AuthProvider
