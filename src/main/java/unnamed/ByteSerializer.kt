package unnamed

/**
 * A role the merged holder ArrangementStrategy takes on (one of its supertypes). No caller asks it for a member (its
 * first-commit byte member now answers glide's ByteArrayLoader.Converter); it types that holder.
 */
interface ByteSerializer
