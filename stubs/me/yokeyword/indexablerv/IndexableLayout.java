// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a RecyclerView listing the header adapters' rows,
// then the adapter's entities under their letter titles. No letter bar or overlay is drawn.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<EntityWrapper> rows = new ArrayList<>();
    private IndexableAdapter adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Title rows scroll away with the list, whereas IndexableLayout keeps the current letter's
        // title pinned at the top.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return rows.size();
            }

            @Override
            public int getItemViewType(int position) {
                return rows.get(position).itemType;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == EntityWrapper.TYPE_TITLE) {
                    return adapter.onCreateTitleViewHolder(parent);
                }
                if (viewType == EntityWrapper.TYPE_CONTENT) {
                    RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                    holder.itemView.setOnClickListener(v -> {
                        int position = holder.getBindingAdapterPosition();
                        if (position >= 0 && adapter.contentClickListener != null) {
                            EntityWrapper row = rows.get(position);
                            adapter.contentClickListener.onItemClick(v, row.originalPosition, position, row.data);
                        }
                    });
                    return holder;
                }
                for (IndexableHeaderAdapter header : headers) {
                    if (header.getItemViewType() == viewType) {
                        return header.onCreateContentViewHolder(parent);
                    }
                }
                throw new IllegalStateException("no adapter for view type " + viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EntityWrapper row = rows.get(position);
                if (row.itemType == EntityWrapper.TYPE_TITLE) {
                    adapter.onBindTitleViewHolder(holder, row.indexTitle);
                } else if (row.header != null) {
                    row.header.onBindContentViewHolder(holder, row.data);
                } else {
                    adapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    // The mode is ignored, so entities keep the order sort gives them within a letter.
    // IndexableLayout uses the mode to choose whether to compare them and by how many pinyin
    // letters.
    public void setCompareMode(int mode) {
    }

    public void showAllLetter(boolean show) {
    }

    public void setOverlayStyle_Center() {
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        header.layout = this;
        headers.add(header);
        refresh();
    }

    void refresh() {
        rows.clear();
        for (IndexableHeaderAdapter header : headers) {
            if (header.indexTitle != null && adapter != null) {
                EntityWrapper title = new EntityWrapper();
                title.index = header.index;
                title.indexTitle = header.indexTitle;
                title.itemType = EntityWrapper.TYPE_TITLE;
                rows.add(title);
            }
            for (Object data : header.datas) {
                EntityWrapper row = new EntityWrapper();
                row.index = header.index;
                row.data = data;
                row.itemType = header.getItemViewType();
                row.header = header;
                rows.add(row);
            }
        }
        if (adapter != null) {
            rows.addAll(adapter.rows);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
