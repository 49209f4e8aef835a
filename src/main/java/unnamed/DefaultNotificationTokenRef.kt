/*
 * Wraps a two-argument function reference that builds a notification token from an id and a list
 * of existing token strings. It tries suffix 0, 1, 2 and so on with StringJoins.join until a
 * non-empty candidate matches none of the listed strings.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class DefaultNotificationTokenRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toInt()
        val list = p2 as List<*>
        var i = 0
        // There is no upper bound, so the loop runs until some candidate is free.
        while (true) {
            val token = StringJoins.join(id, i, "__zd_notification_token_", "_", "__")
            // The first candidate that no existing token matches is returned.
            if (token.length > 0 && list.none { TextMatcher.matches(it as String, token, false) }) {
                return token
            }
            i++
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultNotificationTokenRef(
            2, NotificationTokens::class.java, "defaultNotificationToken",
            "defaultNotificationToken(ILjava/util/List;)Ljava/lang/String;", 1
        )
    }
}
