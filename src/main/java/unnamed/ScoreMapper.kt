/*
 * Maps each vo to an lf1 and keeps a running float score per w25 key in the caller's map across
 * calls. Only a t whose b() appears in the state's list gets a score. Any other t gets the default
 * lf1 built from ji2.a and ol2.a.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ScoreMapper(
    map: MutableMap<String, Float>,
    navigator: k71,
    enter: (vo) -> ji2,
    exit: (vo) -> ol2,
    state: MutableState<Any?>
) : (vo) -> lf1 {

    val selected: q77 = state
    val isTransitioning = navigator
    val scoreSelector = enter
    val labelSelector = exit
    val cache = map

    override operator fun invoke(t: vo): lf1 {

        if (t.b() in selected.value as List<*>) {
            // A key with no entry starts at 0.0 and is written back first.
            var score = cache[(t.b() as w25).q] ?: 0.0f.also {
                cache[(t.b() as w25).q] = it
            }

            if ((t.e() as w25).q != (t.b() as w25).q)
                // For example, a cached 2.0 becomes 1.0 when the c flag is true and 3.0 otherwise.
                // Equal keys leave it at 2.0.
                score = if (isTransitioning.c.value as Boolean) score - 1 else score + 1

            // The result is stored under e()'s key, so a later call whose b() key matches reads
            // this value.
            cache[(t.e() as w25).q] = score

            return lf1(
                scoreSelector(t),
                labelSelector(t),
                score
            )

        }

        return lf1(
            ji2.a,
            ol2.a
        )


    }
}
