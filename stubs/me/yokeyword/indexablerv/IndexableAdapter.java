// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): groups the entities under the first letter of their
// index field's pinyin (TinyPinyin), in their given order within a letter ("#" last, for fields with no letter).
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    IndexableLayout layout;
    OnItemContentClickListener<T> contentClickListener;
    List<EntityWrapper<T>> rows = new ArrayList<>();
    private List<T> datas;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        // The rows are built at once on the calling thread, and the callback runs before setDatas
        // returns. IndexableRecyclerView sorts on a background thread and calls back afterwards.
        sort();
        if (layout != null) {
            layout.refresh();
        }
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    void sort() {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            T entity = datas.get(i);
            String field = entity.getFieldIndexBy();
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            String pinyin = field == null ? "" : Pinyin.toPinyin(field, "");
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            wrapper.index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            wrapper.data = entity;
            wrapper.originalPosition = i;
            wrapper.itemType = EntityWrapper.TYPE_CONTENT;
            contents.add(wrapper);
        }
        Collections.sort(contents, (a, b) -> {
            int c = Boolean.compare(a.index.equals("#"), b.index.equals("#"));
            return c != 0 ? c : a.index.compareTo(b.index);
        });
        List<EntityWrapper<T>> result = new ArrayList<>();
        for (EntityWrapper<T> wrapper : contents) {
            if (result.isEmpty() || !result.get(result.size() - 1).index.equals(wrapper.index)) {
                EntityWrapper<T> title = new EntityWrapper<>();
                title.index = wrapper.index;
                title.indexTitle = wrapper.index;
                title.itemType = EntityWrapper.TYPE_TITLE;
                result.add(title);
            }
            result.add(wrapper);
        }
        rows = result;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /**
         * originalPosition: the entity's position in the list given to setDatas; currentPosition: its row in the layout.
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
