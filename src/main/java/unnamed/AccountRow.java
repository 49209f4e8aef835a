package unnamed;

/**
 * The sign-in SDK's account list on its manage-accounts screen (ManageActivity), as its row listeners reach it:
 * section is the list's TaggedHolder of kind 11 (the current user's zuid, the SDK's store and the activity). Its row
 * tap is ClickDispatchListener case 0 and its long press AccountMenuListener. Only the member the listeners read.
 */
public final class AccountRow {
    public Object section;
}
