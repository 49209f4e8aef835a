package unnamed;

import com.zoho.apptics.core.AppticsDB;

/**
 * The R8-merged class TaggedHolder's dead secondary constructor (kind 0, Apptics' app DAO: AppticsDB.appDao, whose
 * Room implementation is not in the tree), moved unchanged into a factory. It names
 * EntityInserter and UpdateStatement, stated nowhere.
 * Also its sign-in Listener role (onClose/onOpen, the rooted-device dialog's answer): the only caller,
 * DialogClickHandler's non-zero kind, is built nowhere, so they moved here unchanged (`this.` -> `self.`), as
 * ModuleHost's same role did into ModuleHostRoles. They name AppContainer (IAMOAuth2SDK; it has no
 * authCallback / statementHolder / openScreen), AuthCallback and ScreenOptions.
 */
public final class TaggedHolderRoles {
    public static TaggedHolder create(AppticsDB appticsDB) {
        TaggedHolder self = new TaggedHolder(null, null, null, 0);
        self.kind = 0;
        self.first = appticsDB;
        new EntityInserter(appticsDB, 10);
        self.second = new UpdateStatement(appticsDB, 22);
        self.third = new UpdateStatement(appticsDB, 23);
        return self;
    }

    public static void onClose(TaggedHolder self) {
        AuthCallback authCallback = AppContainer.authCallback;
        AbstractStatementHolder abstractStatementHolder = AppContainer.statementHolder;
        if (abstractStatementHolder != null) {
            abstractStatementHolder.setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes.rooted_device);
        }
    }

    public static void onOpen(TaggedHolder self) {
        ((AppContainer) self.first).openScreen((androidx.fragment.app.FragmentActivity) self.second, (ScreenOptions) self.third);
    }
}
