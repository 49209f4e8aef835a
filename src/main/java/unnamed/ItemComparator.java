package unnamed;

public interface ItemComparator {
    boolean areEqual(Object oldItem, Object newItem);
}
