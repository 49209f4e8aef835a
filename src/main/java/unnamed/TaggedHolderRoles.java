package unnamed;

import com.zoho.apptics.core.AppticsDB;

/**
 * The R8-merged class TaggedHolder's dead secondary constructor (kind 0, Apptics' app DAO: AppticsDB.appDao, whose
 * Room implementation is not in the tree), moved unchanged into a factory (uncalled-function ruling, s17). It names
 * EntityInserter and UpdateStatement, stated nowhere.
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
}
