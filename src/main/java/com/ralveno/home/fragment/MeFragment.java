/*
 * Shows the personal centre: the logged-in user's name, address, room, balance and avatar, plus
 * rows that open the profile, house, bill, suggestion, about and logout screens. On each onResume
 * a logged-in user triggers a user centre request for App.projectId, whose response fills the
 * views. For a logged-out user the views are cleared and the default avatar is shown. The logout
 * row is visible only while logged in, and click handlers send logged-out users to
 * LoginGuideDialog for login-only screens.
 */
package com.ralveno.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.about.AboutMeActivity;
import com.ralveno.about.SuggestActivity;
import com.ralveno.base.BaseFragment;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.entity.HomeCenter;
import com.ralveno.house.HouseManagerActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.UserInfoActivity;
import com.ralveno.property.PropertyPayActivity;
import com.ralveno.widget.CertificationDialog;
import com.ralveno.widget.ExitLoginDialog;
import com.ralveno.widget.LoginGuideDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.ll_property_bill)
    LinearLayout llPropertyBill;
    @BindView(R.id.tv_bill_price)
    TextView tvBillPrice;
    @BindView(R.id.ll_house_manager)
    LinearLayout llHouseManager;
    @BindView(R.id.rl_suggest)
    RelativeLayout rlSuggest;
    @BindView(R.id.rl_about_me)
    RelativeLayout rlAboutMe;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void getParams(Bundle arguments) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isAlone() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users trigger no request, so the views are cleared here.
        if (App.isLogin()) {
            loadData();
        } else {
            tvName.setText("");
            tvAddress.setText("");
            tvAddress1.setText("");
            tvBillPrice.setText("");
            civAvatar.setImageResource(R.drawable.grzx_mrtx);
        }
        // The logout row follows the login state on every resume, so it is hidden after returning
        // from a logout.
        if (App.isLogin()) {
            rlLogin.setVisibility(View.VISIBLE);
        } else {
            rlLogin.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // App.projectId is read when the request starts; HomeFragment's own centre request can
        // change it.
        HomeBiz.centerIndex(App.projectId).subscribe(new ObserverAdapter<HomeCenter>() {
            @Override
            public void onNext(HomeCenter data) {
                try {
                    tvName.setText(data.userName);
                    tvAddress.setText(data.address);
                    tvAddress1.setText(data.roomName);
                    // The balance follows a yen sign as plain text, so a balance of 12.5 shows
                    // "¥12.5".
                    tvBillPrice.setText("¥" + data.balance);
                    // Any exception while filling these views is caught below, and views not yet
                    // set keep their previous content.
                    Glide.with(getActivity())
                            .load(data.headImg)
                            .placeholder(R.drawable.grzx_mrtx)
                            .error(R.drawable.grzx_mrtx)
                            .into(civAvatar);
                } catch (Exception e) {

                }
            }
        });
    }

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @OnClick(R.id.rl_suggest)
    public void onRlSuggestClicked() {
        // Opens with no login check.
        SuggestActivity.start(getContext(), 0);
    }

    @OnClick(R.id.rl_profile)
    public void onRlProfileClicked() {
        // The profile screen needs login; otherwise the guide dialog is shown and nothing opens.
        if (!App.isLogin()) {
            new LoginGuideDialog(getContext()).show();
            return;
        }
        UserInfoActivity.start(getContext());

    }

    @OnClick(R.id.rl_about_me)
    public void onRlAboutMeClicked() {
        AboutMeActivity.start(getContext());
    }

    @OnClick(R.id.rl_login)
    public void onRlLoginClicked() {
        // Opens ExitLoginDialog. onResume keeps this row visible only while logged in.
        new ExitLoginDialog(getContext()).show();
    }

    @OnClick(R.id.ll_house_manager)
    public void ll_house_manager() {
        // House management needs only login, not a project id.
        if (!App.isLogin()) {
            new LoginGuideDialog(getContext()).show();
            return;
        }
        HouseManagerActivity.start(getContext());

    }

    @OnClick(R.id.ll_property_bill)
    public void ll_property_bill() {
        // Same checks as HomeFragment's property icon: login first, then a non-empty project id,
        // or CertificationDialog.
        if (App.isLogin()) {
            if (TextUtils.isEmpty(App.getProjectId())) {
                new CertificationDialog(getContext()).show();
            } else {
                PropertyPayActivity.start(getContext());
            }
        } else {
            new LoginGuideDialog(getContext()).show();
        }
    }
}
