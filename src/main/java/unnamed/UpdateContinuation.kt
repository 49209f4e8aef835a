/*
 * Continuation for EncryptedApiClient.decryptStringResponse: when resumed it saves the result,
 * sets the top bit of label and calls that function on owner with null and false arguments plus
 * itself.
 */
package unnamed


internal class UpdateContinuation(
  val owner: EncryptedApiClient,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var callback: Function1<Any?, Unit>? = null
  var flag: Boolean = false
  var result: Result<Any?>? = null
  var label: Int = 0
  public override fun invokeSuspend(p0: Result<Any?>): Any? {
    result = p0
    label = label or Integer.MIN_VALUE
    return EncryptedApiClient.decryptStringResponse(owner, null, null, null, false, false, this)
  }
}
