package unnamed;

/**
 * An intent that a list producer handles (reset or reload, dismiss, open, search on/off, search
 * query, refresh the organizations ...). It declares no members: the producers tell the intents
 * apart by their type.
 */
public abstract class FilterIntent {
}
