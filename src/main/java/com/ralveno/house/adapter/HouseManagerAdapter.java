/*
 * Renders each House either as a room card or as the trailing add-house tile. The layout is chosen
 * by userType: the three role types share item_ye_zhu and ADD uses item_add_house. For rooms,
 * convert sets the role icon, address, nickname, role label with phone suffix and avatar, and
 * wires the tenant-management button; the add tile opens the community chooser. Tapping a card at
 * a position other than selectPosition opens a confirmation dialog. On confirmation the room is
 * switched on the server, the logged-in user's project and room are updated, and MainActivity is
 * started.
 */
package com.ralveno.house.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.TenantsManagerActivity;
import com.ralveno.house.entity.House;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.login.entity.User;
import com.ralveno.widget.ChangeHouseDialog;

import java.util.ArrayList;
import java.util.List;

public class HouseManagerAdapter extends BaseMultiItemQuickAdapter<House, BaseViewHolder> {
    /**
     * These values serve both as item view types and as indices into stringList for the three role
     * types.
     */
    public static final int YE_ZHU = 0;
    public static final int ZU_HU = 1;
    public static final int JIA_SHU = 2;
    public static final int ADD = 3;

    /**
     * Labels are stored in role order, so index 0, 1 and 2 match YE_ZHU, ZU_HU and JIA_SHU; ADD
     * (3) has no label and is never used as an index.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Starts at 0, the first row, which convert marks as the default house, so tapping that row
     * opens no dialog.
     */
    private int selectPosition = 0;

    public HouseManagerAdapter(List<House> data) {
        super(data);
        addItemType(YE_ZHU, R.layout.item_ye_zhu);
        addItemType(ZU_HU, R.layout.item_ye_zhu);
        addItemType(JIA_SHU, R.layout.item_ye_zhu);
        addItemType(ADD, R.layout.item_add_house);
        stringList.add("业主");
        stringList.add("租户");
        stringList.add("家属");
    }

    @Override
    protected void convert(BaseViewHolder helper, House item) {

        // Only the three role types get an icon; the ADD layout is left untouched.
        if (item.userType == YE_ZHU) {
            helper.setImageResource(R.id.iv, R.drawable.yezhu);
        }
        else if (item.userType == ZU_HU) {
            helper.setImageResource(R.id.iv, R.drawable.zuhu);
        }
        else if (item.userType == JIA_SHU) {
            helper.setImageResource(R.id.iv, R.drawable.jiashu);
        }
        switch (item.userType) {
            case YE_ZHU:
            case ZU_HU:
            case JIA_SHU:
                helper.setText(R.id.tv_address, item.projectName);
                helper.setText(R.id.tv_address1, item.name);
                helper.setText(R.id.tv_name, item.userNickName);
                // For userType 1 and mobileSuffix "1234", this gives stringList.get(1) followed by
                // "(手机尾号1234)".
                helper.setText(R.id.tv_phone, stringList.get(item.userType) + "(手机尾号" + item.mobileSuffix + ")");
                helper.getView(R.id.tv_manager_tenants).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The room id is captured from this item, so the tenant screen opens for
                        // the room on this card.
                        TenantsManagerActivity.start(helper.itemView.getContext(),item.roomId);
                    }
                });
                Glide.with(mContext).load(item.headImg).into((ImageView) helper.getView(R.id.civ_avatar));
                break;
            case ADD:
                helper.getView(R.id.iv_add_house).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseCommunityActivity.start(helper.itemView.getContext());
                    }
                });
                break;
        }

        if(item.userType != ADD){
            // In this adapter library setGone(id, false) hides the view and true shows it, so the
            // tenant button appears only on YE_ZHU cards.
            helper.setGone(R.id.tv_manager_tenants,false);
            if(item.userType == YE_ZHU){
                helper.setGone(R.id.tv_manager_tenants,true);
            }
            // The default-house label appears only on the row at adapter position 0.
            if(helper.getAdapterPosition() == 0){
                helper.setGone(R.id.tv_default_house,true);
            }else {
                helper.setGone(R.id.tv_default_house,false);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it reflects the
                    // card's current place in the list.
                    if(selectPosition != helper.getAdapterPosition()){
                        new ChangeHouseDialog(helper.itemView.getContext(), new ChangeHouseDialog.CallBack() {
                            @Override
                            public void ok() {
                                // selectPosition is updated as soon as the user confirms, before
                                // the switch request completes.
                                selectPosition = helper.getAdapterPosition();
                                HouseBiz.switchRoom(item.roomId).subscribe(new ObserverAdapter<Empty>() {
                                    @Override
                                    public void onNext(Empty empty) {
                                        User user = App.getLoginBean();
                                        // Without a logged-in user, nothing is saved and no screen
                                        // is started.
                                        if(user == null){
                                            return;
                                        }
                                        // The user's project and room are copied from the chosen
                                        // house before the user is saved and MainActivity is
                                        // restarted with the new context.
                                        user.projectId = item.projectId;
                                        user.projectName = item.projectName;
                                        user.roomId = item.roomId;
                                        App.setLoginBean(user);
                                        App.setData();
                                        MainActivity.start(helper.itemView.getContext());
                                    }
                                });
                            }
                        }).show();
                    }
                }
            });
        }
    }
}
