package unnamed

import timber.log.Timber

/**
 * The logging facade under its shortened name; it logs through Timber. [a] is the forest: `d(tag)`
 * sets the tag of the next message, then `a` logs it at debug, `b` at error, `c` at info and `f` at
 * warning level. The static `d` and `f` are the same as `a.d` and `a.f`.
 */
class np7 {
    class Forest {
        fun d(tag: String?) {
            if (tag != null) Timber.tag(tag)
        }

        fun a(message: String?) = Timber.d(message)

        fun b(message: String?) = Timber.e(message)

        fun c(message: String?) = Timber.i(message)

        fun f(message: String?) = Timber.w(message)
    }

    companion object {
        @JvmField
        val a = Forest()

        @JvmStatic
        fun d(tag: String?) = a.d(tag)

        @JvmStatic
        fun f(message: String?) = a.f(message)
    }
}
