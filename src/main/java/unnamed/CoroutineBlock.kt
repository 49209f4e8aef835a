package unnamed

// Suspend block that hands back the captured value
internal fun valueBlock(value: kk3): suspend ni1.() -> kk3 = {
    value
}

// Suspend block that only reads ak3.e
internal fun readStateBlock(): suspend ni1.() -> Unit = {
    ak3.e
}
