/*
 * Shows a screen of feature icons and routes each tap to its feature. Six handlers first require a
 * login, showing the login guide otherwise, and then a non-empty project id, showing
 * CertificationDialog otherwise; the suggestion entry needs only a login. Two entries make a
 * network request before acting: the steward lookup shows a dialog with the result, and the
 * decoration check opens DecorateMainActivity only when it succeeds.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.about.SuggestActivity;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.entity.Steward;
import com.ralveno.house.activity.MyHouseActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.lifeservice.LifeServiceActivity;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CertificationDialog;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.StewardDialog;

/**
 * 全部功能
 */
public class AllFuncActivity extends BaseToolBarActivity {
    /**
     * Icon views bound from the layout; the click handlers below are tied to the same ids and do
     * not read these fields.
     */
    @BindView(R.id.iv_wu_ye_guan_li)
    ImageView ivWuYeGuanLi;
    @BindView(R.id.iv_house_manager)
    ImageView ivHouseManager;
    @BindView(R.id.iv_suggest)
    ImageView ivSuggest;
    @BindView(R.id.iv_fangwuzuling)
    ImageView ivFangwuzuling;
    @BindView(R.id.iv_xinfangjiaofu)
    ImageView ivXinfangjiaofu;
    @BindView(R.id.iv_jiazhengfuwu)
    ImageView ivJiazhengfuwu;
    @BindView(R.id.iv_ershoushichang)
    ImageView ivErshoushichang;
    @BindView(R.id.iv_baoshibaoxiu)
    ImageView ivBaoshibaoxiu;
    @BindView(R.id.iv_zhuangxiushenqing)
    ImageView ivZhuangxiushenqing;
    @BindView(R.id.iv_lifeservice)
    ImageView ivLifeservice;
    @BindView(R.id.iv_park)
    ImageView ivPark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllFuncActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_func;
    }

    /**
     * 物业管理
     */
    @OnClick(R.id.iv_wu_ye_guan_li)
    public void onIvWuYeGuanLiClicked() {
        // After the login and project checks, opens the property flow through
        // PropertyAndParkHelper with TYPE_PROPERTY.
        if (App.isLogin()) {
            if(TextUtils.isEmpty(App.getProjectId())){
                new CertificationDialog(this).show();
            }else {
                PropertyAndParkHelper.getInstance().goToProperty(this, PropertyAndParkHelper.TYPE_PROPERTY);
            }
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }

    /**
     * 房屋管理
     */
    @OnClick(R.id.iv_house_manager)
    public void onIvHouseManagerClicked() {
        // Same two checks as the property entry, then MyHouseActivity opens.
        if (App.isLogin()) {
            if(TextUtils.isEmpty(App.getProjectId())){
                new CertificationDialog(this).show();
            }else {
                MyHouseActivity.start(this);
            }
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }


    /**
     * 意见建议
     */
    @OnClick(R.id.iv_suggest)
    public void onIvSuggestClicked() {
        // Unlike the property entries, this one checks only the login, not the project id.
        if (App.isLogin()) {
            SuggestActivity.start(this, 1);
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }


    /**
     * 房屋租赁
     */
    @OnClick(R.id.iv_fangwuzuling)
    public void onIvFangwuzulingClicked() {
    }

    /**
     * 新房交付
     */
    @OnClick(R.id.iv_xinfangjiaofu)
    public void onIvXinfangjiaofuClicked() {
    }

    /**
     * 家政服务
     */
    @OnClick(R.id.iv_jiazhengfuwu)
    public void onIvJiazhengfuwuClicked() {
    }

    /**
     * 二手市场
     */
    @OnClick(R.id.iv_ershoushichang)
    public void onIvErshoushichangClicked() {
    }

    /**
     * 管家
     */
    @OnClick(2131296661)
    public void onHjgj() {
        // Each check returns early in turn: login, then project id.
        if (!App.isLogin()) {
            Utils.showLoginGuideDialog(this);
            return;
        }

        if (TextUtils.isEmpty(App.getProjectId())) {
            new CertificationDialog(this).show();
            return;
        }

        // The steward request is made only when App.roomId is set; otherwise the tap does nothing
        // further.
        if (App.isLogin() && !TextUtils.isEmpty(App.roomId)) {
            HomeBiz.getSteward(App.roomId).subscribe(new ObserverAdapter<Steward>() {
                @Override
                public void onNext(Steward steward) {
                    // A null steward is ignored, so no dialog appears.
                    if (steward == null) {
                        return;
                    }
                    new StewardDialog(AllFuncActivity.this, steward).show();
                }
            });
        }
    }

    /**
     * 报事报修
     */
    @OnClick(R.id.iv_baoshibaoxiu)
    public void onIvBaoshibaoxiuClicked() {
        // Repair reports open only for a logged-in user bound to a project.
        if (App.isLogin()) {
            if(TextUtils.isEmpty(App.getProjectId())){
                new CertificationDialog(this).show();
            }else {
                ReportRepairMainActivity.start(this);
            }
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }

    /**
     * 装修申请
     */
    @OnClick(R.id.iv_zhuangxiushenqing)
    public void onIvZhuangxiushenqingClicked() {
        if (App.isLogin()) {
            if(TextUtils.isEmpty(App.getProjectId())){
                new CertificationDialog(this).show();
            }else {
                // The loading dialog is dismissed in both onNext and onError, and the decoration
                // screen opens only when checkOwner succeeds for App.roomId.
                LoadingUtil.showLoadingDialog(this);
                DecorateBiz.checkOwner(App.roomId).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        LoadingUtil.dismissDialog();
                        DecorateMainActivity.start(AllFuncActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingUtil.dismissDialog();
                    }
                });
            }
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }

    /**
     * 生活服务
     */
    @OnClick(R.id.iv_lifeservice)
    public void onViewClicked() {
        // Same login and project checks as the other service entries before LifeServiceActivity
        // opens.
        if (App.isLogin()) {
            if(TextUtils.isEmpty(App.getProjectId())){
                new CertificationDialog(this).show();
            }else {
                LifeServiceActivity.start(this);
            }
        } else {
            Utils.showLoginGuideDialog(this);
        }
    }

    /**
     * 停车缴费
     */
    @OnClick(R.id.iv_park)
    public void onIvParkClicked() {
    }

}
