package unnamed

class EqualsPredicate(val expected: Any?, val selector: ValueSelector) : ItemPredicate {

    /**
     * The comparison uses ==, so a null expected value matches a null selection.
     */
    override fun test(t: Any?): Boolean =
        selector.invoke(t) == expected
}
