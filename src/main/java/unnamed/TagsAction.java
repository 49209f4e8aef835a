package unnamed;

/**
 * An intent of the home screen (search, tags-only and favourites toggles, tab, filter and sort
 * choices, organisation choice, refresh and reload) that HomeFilterViewModel.handleIntent handles.
 * It declares no members: the view model tells the intents apart by their type.
 */
public abstract class TagsAction implements MapLike {
}
