/*
 * Supplies a grid of picture URLs. Each picture tile shows its image and a delete badge, and in
 * editable mode one add tile follows the pictures. Clicks on a picture, its delete badge or the
 * add tile go to the listeners set through the three setters, each with a URL and a position; an
 * unset listener makes that click do nothing. The tile count is capped by max, which setCountSize
 * changes.
 */
package com.ralveno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.widget.AddListener;
import com.ralveno.widget.CustomGridView;
import com.ralveno.widget.DeleteListener;
import com.ralveno.widget.ItemClickListener;

import java.util.List;

public class GridPictureAdapter extends BaseAdapter {
    private Context mContext;
    private AddListener mAddListener;
    private List<String> mList;
    /**
     * When true the grid only displays pictures: there is no add tile and the delete badge is
     * hidden.
     */
    private boolean isOnlyShow = false;
    private LayoutInflater inflater;
    private DeleteListener mItemDeleteListener;
    private ItemClickListener mItemClickListener;

    /**
     * Upper bound on the number of tiles; the default allows 6.
     */
    private int max = 6;

    public GridPictureAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(this.mContext);
    }

    public GridPictureAdapter(Context context, List<String> list, boolean isOnly) {
        this(context, list);
        this.isOnlyShow = isOnly;
    }

    @Override
    public int getCount() {
        int count;
        if (isOnlyShow) {
            count = mList == null ? 0 : mList.size();
        } else {
            count = mList == null ? 1 : mList.size() + 1;
        }
        // Example: editable with 6 pictures gives count 7, which is over 6, so 6 is returned and
        // the add tile drops off. With 5 pictures count is 6, so the add tile stays at position 5.
        return count > max ? mList.size() : count;
    }

    public void setCountSize(int max) {
        this.max = max;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated on every call; the recycled view argument is not reused.
        View mView = inflater.inflate(R.layout.item_upload_image, parent, false);
        // While the CustomGridView is measuring, the bare inflated layout is returned, so
        // measuring skips image loading and listener setup.
        if (parent instanceof CustomGridView && ((CustomGridView) parent).isOnMeasure) {
            return mView;
        }
        ImageView uploadImg = mView.findViewById(R.id.upload_icon);
        ImageView uploadDelete = mView.findViewById(R.id.upload_delete);
        // Positions inside the list show a picture; the single position just past the end is the
        // add tile in editable mode.
        if (mList != null && position < mList.size()) {
            String picUrl = mList.get(position);
            Glide.with(mContext).load(picUrl).into(uploadImg);
            if (isOnlyShow) {
                uploadDelete.setVisibility(View.INVISIBLE);
            } else {
                uploadDelete.setVisibility(View.VISIBLE);
            }
            uploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // picUrl and position are captured per tile, so each listener reports the
                        // tile it was bound with.
                        mItemClickListener.onItemClick(picUrl, position);
                    }
                }
            });
            uploadDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDeleteListener != null) {
                        mItemDeleteListener.onDeleteClick(picUrl, position);
                    }
                }
            });
        } else if (!isOnlyShow) {
            // The add tile has no delete badge. It passes an empty URL and its position, which
            // equals the picture count.
            uploadDelete.setVisibility(View.INVISIBLE);
            uploadImg.setImageResource(R.drawable.cpjy_sctp);
            uploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAddListener != null) {
                        mAddListener.onAddClick("", position);
                    }
                }
            });
        }
        return mView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDeleteClickListener(DeleteListener listener) {
        this.mItemDeleteListener = listener;
    }

    public void setOnAddListener(AddListener listener) {
        this.mAddListener = listener;

    }
}
