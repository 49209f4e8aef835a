package unnamed

/** The aggregate operations of a KPI widget's three value slots ("opr1".."opr3"), as KpiWidget reads them. */
data class Operations(
    val firstOp: String,
    val secondOp: String,
    val thirdOp: String,
) {
    /** These operations with the given slots replaced. */
    fun copyWith(
        firstOp: String = this.firstOp,
        secondOp: String = this.secondOp,
        thirdOp: String = this.thirdOp,
    ): Operations = Operations(firstOp, secondOp, thirdOp)
}
