package unnamed

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/** A pooled message digest ([PatternParser] kind 18 hashes disk-cache keys with it). */
class DigestContainer(@JvmField val digest: MessageDigest) : FactoryPools.Poolable {
    private val stateVerifier: StateVerifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = stateVerifier
}
