/*
 * An IndexedListIterator that reads its elements with get from an ImmutableList. Its size is taken
 * from that list once, when the iterator is created.
 */
package maps.delegate;

public final class ListBackedIterator extends IndexedListIterator {
    public final ImmutableList list;

    public ListBackedIterator(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }

    @Override
    public final Object getElement(int i) {
        return this.list.get(i);
    }
}
