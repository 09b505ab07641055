// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): sorts the entities by the pinyin of their index
// field (TinyPinyin) and groups them under letter titles ("#" last, for fields that start with no letter).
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
            wrapper.pinyin = field == null ? "" : Pinyin.toPinyin(field, "");
            entity.setFieldPinyinIndexBy(wrapper.pinyin);
            char first = wrapper.pinyin.isEmpty() ? '#' : Character.toUpperCase(wrapper.pinyin.charAt(0));
            wrapper.index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            wrapper.data = entity;
            wrapper.originalPosition = i;
            wrapper.itemType = EntityWrapper.TYPE_CONTENT;
            contents.add(wrapper);
        }
        boolean allLetters = layout != null && layout.compareMode == IndexableLayout.MODE_ALL_LETTERS;
        Collections.sort(contents, (a, b) -> {
            int c = Boolean.compare(a.index.equals("#"), b.index.equals("#"));
            if (c == 0) {
                c = a.index.compareTo(b.index);
            }
            return c != 0 || !allLetters ? c : a.pinyin.compareToIgnoreCase(b.pinyin);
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
