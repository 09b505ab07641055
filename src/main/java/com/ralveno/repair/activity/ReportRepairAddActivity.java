/*
 * Runs the repair-request screen for the current room: it loads the resident's profile for
 * App.getRoomId(), collects location, title, description, photos, visit window and contact
 * details, then validates them and posts a RepairApply through RepairBiz.addApply.
 * mCurrentAreaType is the shared switch: it decides which location views are visible, which fields
 * submit requires and whether building, project and position come from the room or from the chosen
 * building. The visit window comes from an options list in which "立即上门" sets both times to now,
 * while "其他时段" opens the start picker and chains it into the end picker. Only an accepted end time
 * commits both stored times. A building choice arrives as a LocationEvent over EventBus. A
 * successful submit broadcasts RepairEvent and closes the screen.
 */
package com.ralveno.repair.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseBuildingActivity;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.picupload.UploadHelper;
import com.ralveno.picupload.UploadInfo;
import com.ralveno.picupload.UploadPicAdapter;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.entity.LocationEvent;
import com.ralveno.repair.entity.RepairApply;
import com.ralveno.repair.entity.RepairEcho;
import com.ralveno.repair.entity.RepairEvent;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.LoadingUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报事报修
 */
public class ReportRepairAddActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_indoor)
    TextView tvIndoor;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_subscribe_location)
    TextView tvSubscribeLocation;
    @BindView(R.id.tv_select_subscribe_location)
    TextView tvSelectSubscribeLocation;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.view_detail_line)
    View viewDetailLine;
    @BindView(R.id.ll_detail_location)
    LinearLayout llDetailLocation;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Bound to the et_phone view. It is prefilled with the echo's mobile and sent as the request's
     * contactMobile.
     */
    @BindView(R.id.et_phone)
    TextView tvPhone;
    /**
     * Prefilled with the resident's name and sent as contactName.
     */
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Shows the description length as "n/200" and is refreshed after every edit of etExplain.
     */
    @BindView(R.id.tv_explain_count)
    TextView tvExplainCount;
    /**
     * Rewritten by the adapter's upload listener as "详情图片:count/9".
     */
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;

    /**
     * Wraps mUploadList. New uploads reach it through addAnnex, and submit reads the final URLs
     * with getImages.
     */
    private UploadPicAdapter mUploadPicAdapter;
    /**
     * 区域类型：0 室内，1 开放区域
     */
    private int mCurrentAreaType = 0;
    /**
     * 上传的照片列表
     */
    private List<UploadInfo> mUploadList = new ArrayList<>();
    /**
     * 时间选择器
     */
    private TimePickerView mStartTimePicker;
    /**
     * Shown only from the start picker's confirm path. It exposes just hour and minute wheels.
     */
    private TimePickerView mEndTimePicker;

    /**
     * Both committed times start as the creation moment formatted by TimeUtils.date2String. The
     * "立即上门" option resets them to now, and an accepted range overwrites them.
     */
    private String mCurrentSelectStartTime = TimeUtils.date2String(TimeUtils.getNowDate());
    private String mCurrentSelectEndTime = TimeUtils.date2String(TimeUtils.getNowDate());
    // The start chosen in the start picker, kept until a valid end confirms the range.
    private String mPickedStartTime;
    /**
     * Taken from the echo response, so it stays null until initData succeeds. It goes to the
     * building chooser and is sent only for open-area requests.
     */
    private String mProjectId;
    /**
     * Set by onEvent when a building is chosen, and null before that. Only open-area requests send
     * it.
     */
    private String mSelectBuildingId;

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected boolean registerLoadSir() {
        return true;
    }

    @Override
    protected void onNetReload(View v) {
        // Retrying after a network failure reruns the echo request, which is the only call tied to
        // mBaseLoadService.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapter, text watcher and both pickers are built before the echo request. That way every
        // picker and view exists before the user or the response can touch it.
        initPicAdapter();
        initExplainEditListener();
        initStartTimePicker();
        initEndTimePicker();
        initData();
    }

    private void initData() {
        // The observer gets mBaseLoadService, so this load drives the page's loading and error
        // state and can be retried through onNetReload.
        RepairBiz.applyEcho(App.getRoomId())
                .subscribe(new ObserverAdapter<RepairEcho>(mBaseLoadService) {
                    @Override
                    public void onNext(RepairEcho repairEcho) {
                        super.onNext(repairEcho);
                        // Saved for the building chooser and for open-area submissions.
                        mProjectId = repairEcho.projectId;
                        Glide.with(ReportRepairAddActivity.this)
                                .load(repairEcho.headImg)
                                .placeholder(R.drawable.grzx_mrtx)
                                .centerCrop()
                                .into(civAvatar);
                        tvName.setText(repairEcho.name);
                        // Type "0" is shown as owner; any other value, including null, is shown as
                        // tenant.
                        tvType.setText(TextUtils.equals("0", repairEcho.type) ? "业主" : "租户");
                        tvAddress.setText(repairEcho.roomInfo);
                        // The room info also fills the indoor location text, which becomes the
                        // position of indoor requests.
                        tvSubscribeLocation.setText(repairEcho.roomInfo);
                        tvPhone.setText(repairEcho.mobile);
                        etContact.setText(repairEcho.name);
                    }
                });
    }

    //初始化开始时间选择
    private void initStartTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        // The picker's lower bound is the current date, hour and minute taken when the picker is
        // built.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 31);
        // The start picker is confirmed only through the custom bt_next button, which calls
        // returnData and so triggers this callback.
        mStartTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                mPickedStartTime = TimeUtils.date2String(date);
                // The picker's lower bound was fixed when it was built, so time may have passed
                // since then; the choice is checked against the current moment again. A rejected
                // choice does not open the end picker.
                if (TimeUtils.date2Millis(date) < TimeUtils.date2Millis(TimeUtils.getNowDate())) {
                    ToastUtil.show("最早开始时间不可早于当前时间");
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Seeding the end picker with the chosen start gives its hidden year, month
                    // and day columns that date, while the user changes only the hour and minute.
                    mEndTimePicker.setDate(calendar);
                    // The end picker opens over the still-visible start picker, so "pre" can
                    // return to it.
                    mEndTimePicker.show();
                }
            }
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_start_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvNext = v.findViewById(R.id.bt_next);
                        ImageView ivCancel = v.findViewById(R.id.iv_close);
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current value to onTimeSelect
                                // above.
                                mStartTimePicker.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing only hides the picker and leaves every stored time as it
                                // was.
                                mStartTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2F)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xff24ad9d)
                .build();
    }

    //初始化结束时间选择
    private void initEndTimePicker() {
        mEndTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                // Both values carry the start's date, so only the hour and minute decide the
                // order. An end equal to the start is accepted, and only an accepted range is stored.
                if (TimeUtils.date2Millis(TimeUtils.string2Date(mPickedStartTime)) > TimeUtils.date2Millis(date)) {
                    ToastUtil.show("最晚开始时间不可早于最早开始时间");
                } else {
                    // The pending start is committed only here, so backing out of either picker
                    // keeps the previously committed range.
                    mCurrentSelectStartTime = mPickedStartTime;
                    mCurrentSelectEndTime = TimeUtils.date2String(date);
                    // Both strings are parsed with "yyyy-MM-dd HH:mm", so the stored values must
                    // be in that layout. The label shows the full start and only the end's clock
                    // time, as in "… 09:30-11:00".
                    String startTime = TimeUtils.date2String(TimeUtils.string2Date(mCurrentSelectStartTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    String endTime = TimeUtils.date2String(TimeUtils.string2Date(mCurrentSelectEndTime, "yyyy-MM-dd HH:mm"), "HH:mm");
                    tvTime.setText(startTime + "-" + endTime);
                    // Both pickers are closed because the start picker was left open beneath this
                    // one.
                    mEndTimePicker.dismiss();
                    mStartTimePicker.dismiss();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_end_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button finish = v.findViewById(R.id.bt_ok);
                        ImageView cancel = v.findViewById(R.id.iv_close);
                        Button pre = v.findViewById(R.id.bt_pre);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEndTimePicker.returnData();
                            }
                        });
                        pre.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back hides only the end picker, so the start picker stays up for
                                // a new choice.
                                mEndTimePicker.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes both pickers without committing anything.
                                mEndTimePicker.dismiss();
                                mStartTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2F)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xff24ad9d)
                .build();
    }

    private void initPicAdapter() {
        // Seeds the list with one item of type 0. The click handler treats type 1 as an existing
        // picture, so this type 0 item acts as the add slot.
        mUploadList.add(new UploadInfo(0));
        // 9 is the picture limit and matches the "/9" in the counter text.
        mUploadPicAdapter = new UploadPicAdapter(mUploadList, 9);
        mUploadPicAdapter.isEdit(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mUploadPicAdapter);
        //点击已有图片不处理，点击添加项弹出选择框
        mUploadPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks on an existing picture are ignored; only the add slot opens the source
            // dialog.
            if (mUploadList.get(position).getItemType() == 1) {
                return;
            }
            new UploadHelper(this).showDialog();
        });

        //照片上传监听
        mUploadPicAdapter.setUploadPicListener(count ->
                tvPicCount.setText(String.format("详情图片:%s/9", count)));
    }

    private void initExplainEditListener() {
        //详细说明EditText区域
        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text length is read after each change, so pastes and deletions are counted
                // as well.
                tvExplainCount.setText(s.length() + "/200");
            }
        });

        Utils.addInputBoxTouchListener(etExplain, R.id.et_explain);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results come back with request code GET_BY_CAMERA, gallery results with GET_BY_COLUMN.
        if (requestCode == PictureSelectUtil.GET_BY_CAMERA) {   //照相
            // The camera result needs the request and result codes, while the gallery result is
            // parsed from the returned Intent. Any other request code passes straight to super.
            getCameraResult(requestCode, resultCode);
        } else if (requestCode == UploadHelper.GET_BY_COLUMN) {  //相册
            getColumnResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getCameraResult(int requestCode, int resultCode) {
        PictureSelectUtil.parseSystemCameraData(this, requestCode, resultCode, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                // The uploaded URL is appended to the adapter, so getImages includes it at submit.
                mUploadPicAdapter.addAnnex(result.url);
            }

            @Override
            public void fail(String result) {
            }
        });
    }

    private void getColumnResult(Intent data) {
        PictureSelectUtil.parsePicData(this, data, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                mUploadPicAdapter.addAnnex(result.url);
            }

            @Override
            public void fail(String result) {

            }
        });
    }

    public static void start(Context context) {
        // Opens this screen with no extras, because all starting data comes from App.getRoomId()
        // and the echo request.
        context.startActivity(new Intent(context, ReportRepairAddActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_repair_add;
    }

    @Override
    public String getCurrentTitle() {
        return "报事报修";
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Every field is trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String selectSubScribeLocation = tvSelectSubscribeLocation.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();
        String explain = etExplain.getText().toString().trim();
        String request_phone = tvPhone.getText().toString().trim();
        String requester_phone = etContact.getText().toString().trim();
        String desc = etTitle.getText().toString().trim();
        // Only the open area needs a chosen building and a detail address; the indoor area uses
        // the room from the echo.
        if (mCurrentAreaType == 1) {  //开放区域　
            if (TextUtils.isEmpty(selectSubScribeLocation)) {
                ToastUtil.show("请选择公共区域位置");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show("请输入详细地址");
                return;
            }
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show("请填写标题");
            return;
        }
        if (TextUtils.isEmpty(explain)) {
            ToastUtil.show("请填写详细说明");
            return;
        }
        // Checks the committed times, not the start picker's pending value.
        if (TextUtils.isEmpty(mCurrentSelectStartTime) || TextUtils.isEmpty(mCurrentSelectEndTime)) {
            ToastUtil.show("请选择上门时间段");
            return;
        }
        if (TextUtils.isEmpty(request_phone)) {
            ToastUtil.show("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(requester_phone)) {
            ToastUtil.show("请填写联系人");
            return;
        }
        RepairApply apply = new RepairApply();
        apply.roomId = App.getRoomId();
        apply.areaType = mCurrentAreaType;
        apply.startVisitTime = mCurrentSelectStartTime;
        apply.endVisitTime = mCurrentSelectEndTime;
        apply.contactMobile = request_phone;
        apply.contactName = requester_phone;
        apply.images = mUploadPicAdapter.getImages();
        apply.info = explain;
        apply.title = desc;
        // Indoor requests send empty building and project ids. Open-area requests send the chosen
        // building and the echo's project.
        apply.buildingId = mCurrentAreaType == 0 ? "" : mSelectBuildingId;
        apply.projectId = mCurrentAreaType == 0 ? "" : mProjectId;
        // Open-area position joins building name and address with no separator, so "Building A"
        // and "Gate 2" become "Building AGate 2".
        apply.position = mCurrentAreaType == 0 ? tvSubscribeLocation.getText().toString().trim() : selectSubScribeLocation + address;
        LoadingUtil.showLoadingDialog(this);
        RepairBiz.addApply(apply)
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        super.onNext(empty);
                        // Tells any RepairEvent subscriber that a request was added.
                        EventBus.getDefault().post(new RepairEvent());
                        new CommitSuccessDialog(ReportRepairAddActivity.this).show();
                        // The 500 ms delay lets the success dialog appear before the activity
                        // finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                });
    }

    @OnClick({R.id.tv_indoor, R.id.tv_open})
    public void onViewClicked(View view) {
        // Indoor shows the fixed room location and hides the chooser and detail-address row. Open
        // reverses this. Only the visible fields are checked at submit.
        switch (view.getId()) {
            case R.id.tv_indoor:
                mCurrentAreaType = 0;
                tvIndoor.setTextColor(Color.parseColor("#ffffffff"));
                tvOpen.setTextColor(Color.parseColor("#FF408FFF"));
                tvIndoor.setBackgroundResource(R.drawable.shape_indoor_selected);
                tvOpen.setBackgroundResource(R.drawable.shape_open_unselected);
                tvSubscribeLocation.setVisibility(View.VISIBLE);
                tvSelectSubscribeLocation.setVisibility(View.GONE);
                llDetailLocation.setVisibility(View.GONE);
                viewDetailLine.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                mCurrentAreaType = 1;
                tvIndoor.setTextColor(Color.parseColor("#FF408FFF"));
                tvOpen.setTextColor(Color.parseColor("#ffffffff"));
                tvIndoor.setBackgroundResource(R.drawable.shape_indoor_unselected);
                tvOpen.setBackgroundResource(R.drawable.shape_open_selected);
                tvSubscribeLocation.setVisibility(View.GONE);
                tvSelectSubscribeLocation.setVisibility(View.VISIBLE);
                viewDetailLine.setVisibility(View.VISIBLE);
                llDetailLocation.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_select_subscribe_location)
    public void onSelectSubScribeLocation() {
        // mProjectId is null if the echo has not loaded yet.
        ChooseBuildingActivity.start(this, mProjectId, false);
    }

    @OnClick(R.id.tv_time)
    public void onSelectTime() {
        //时间选择器
        ArrayList<String> list = new ArrayList<>();
        list.add("立即上门");
        list.add("其他时段");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the row index in list: 0 is "立即上门", 1 is "其他时段".
            if (options1 == 0) {  //立即上门
                tvTime.setText("立即上门");
                // Both times are set to now, so the committed window has zero length.
                mCurrentSelectStartTime = TimeUtils.date2String(TimeUtils.getNowDate());
                mCurrentSelectEndTime = TimeUtils.date2String(TimeUtils.getNowDate());
            } else if (options1 == 1) {   //手动选择时间段
                // The start picker is reset to the current time each time it opens.
                mStartTimePicker.setDate(Calendar.getInstance());
                mStartTimePicker.show();
            }
        })
                .setTitleText("选择时间")  //标题
                .setSubmitText("确定")//确定按钮文字
                .setTitleBgColor(Color.WHITE) //标题背景颜色
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        // Any exception while applying the event is caught and logged through KLog, and the screen
        // carries on.
        try {
            // The building id and its shown name feed the open-area buildingId and position at
            // submit.
            mSelectBuildingId = event.buildingId;
            tvSelectSubscribeLocation.setText(event.buildingName);
        } catch (Exception e) {
            KLog.e();
        }
    }
}
