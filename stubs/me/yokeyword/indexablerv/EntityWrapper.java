// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): one row of the indexed list (a letter title or an entity).
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    String index;
    String indexTitle;
    T data;
    int originalPosition = -1;
    int itemType;
    IndexableHeaderAdapter<?> header;
}
