/*
 * Builds a form view for a decoration application, covering a start and end date, a decoration
 * company and four contract image slots, plus an agreement line that can be toggled. `init`
 * inflates the layout and binds the views, and only then wires the agreement span, the contract
 * grid and the text watchers, because each of those touches bound views. Callers feed data in
 * through `setApplyInfo`, `setCompanyInfo` and the `notify*Contract` methods. They read results
 * back through `getStartTime`, `getEndTime` and `getContractList`. Completeness is reported
 * through `ApplyInfoViewListener`, which must be set with `setContractSelectListener` before it
 * can be notified; events raised before that are dropped.
 */
package com.ralveno.decorate.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateLicenseActivity;
import com.ralveno.decorate.activity.DecorateRegistrationActivity;
import com.ralveno.decorate.adapter.ContractAdapter;
import com.ralveno.decorate.adapter.UploadImageAdapter;
import com.ralveno.decorate.entity.AddDcrCompany;
import com.ralveno.decorate.entity.DcrDetail;
import com.ralveno.decorate.entity.DcrFile;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.image.PreviewImageActivity;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.TimeUtils;
import com.ralveno.widget.CustomLinkMovementMethod;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Empty strings in the contract list mark unfilled slots, and placeholder text in the date and
 * company views marks an unset value.
 */
public class ApplyInfoView extends LinearLayout {
    @BindView(R.id.tv_beginTime)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_dcrCompanyName)
    TextView tvDcrCompanyName;
    @BindView(R.id.ll_gsdj)
    LinearLayout llGsdj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    private Calendar calendar = Calendar.getInstance();
    private ContractAdapter mContractAdapter;
    private List<String> mContractList = new ArrayList<>();
    /**
     * Slot chosen by the last `select` callback; uploaded URLs are written here, so it must be set
     * before a picker result arrives.
     */
    private int currentPosition;
    private String mCompanyId;
    private String mStatus;
    private boolean hasRecovery;
    /**
     * Stays null until `setApplyInfo` succeeds, which makes `isCanEdit` return true.
     */
    private DcrDetail mInfo;
    /**
     * Set only by the start-date picker, not by `setApplyInfo`, so it is null for a start date
     * loaded from data.
     */
    private Date mCurrentSelectStartDate;
    /**
     * Null until `setContractSelectListener` is called; every notification checks it first.
     */
    private ApplyInfoViewListener mApplyInfoViewListener;

    public ApplyInfoView(Context context) {
        this(context, null);
    }

    public ApplyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // the only child of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_apply_info, this,
                false);
        addView(view);
        // Binding must precede the init calls below, which dereference the bound fields.
        ButterKnife.bind(this, view);

        initAgreement();
        initContract();
        initTextChange();
    }

    private void initAgreement() {
        String string = "我已阅读并同意《装饰装修服务协议》";
        SpannableString spannableString = new SpannableString(string);
        // Offset 7 is where the bracketed title begins, so the colour and the click span cover the
        // title only and the leading words stay plain.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0EDFB5")), 7,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                DcrFile dcrFile = new DcrFile();
                dcrFile.url = "https://agreement-files.example/def/1cf9c7e5d785e0a5b3aebcf7e4ea822b.pdf";
                dcrFile.fileName = "装饰装修服务协议";
                DecorateLicenseActivity.start(getContext(), dcrFile);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link colour and drops the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 7, spannableString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomLinkMovementMethod movementMethod = (CustomLinkMovementMethod) CustomLinkMovementMethod
                .getInstance();
        // A tap on the text flips the selected state of `tvAgreement`, and the new state is
        // reported as whether the agreement is accepted.
        movementMethod.setOnTextClickListener(new CustomLinkMovementMethod.TextClickedListener() {
            @Override
            public void onTextClicked() {
                tvAgreement.setSelected(!tvAgreement.isSelected());
                if (mApplyInfoViewListener != null) {
                    mApplyInfoViewListener.isAgreementEnable(tvAgreement.isSelected());
                }
            }
        });
        tvAgreement.setMovementMethod(movementMethod);
        tvAgreement.setText(spannableString);
    }


    private void initTextChange() {
        InitialValueObservable<CharSequence> startTimeObservable = RxTextView.textChanges
                (tvStartTime);
        InitialValueObservable<CharSequence> endTimeObservable = RxTextView.textChanges
                (tvEndTime);
        InitialValueObservable<CharSequence> dcrCompanyNameObservable = RxTextView.textChanges
                (tvDcrCompanyName);
        RxTextView.textChanges(tvAgreement);

        // `InitialValueObservable` emits the current text on subscribe, so `combineLatest` reports
        // once right away and again on every change to any of the three views.
        Observable.combineLatest(
                startTimeObservable, endTimeObservable, dcrCompanyNameObservable,
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence s1, CharSequence s2, CharSequence s3) throws
                            Exception {
                        // The arguments are ignored and the views are re-read directly; the result
                        // is true only when neither date shows its placeholder and the company
                        // does not show its placeholder.
                        return !TextUtils.equals("请选择", tvStartTime.getText().toString()) && !TextUtils.equals("请选择", tvEndTime.getText().toString()) && !TextUtils.equals("请添加", tvDcrCompanyName.getText().toString());
                    }
                }).subscribe(new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean isEnable) {
                if (mApplyInfoViewListener != null) {
                    mApplyInfoViewListener.isTextEnable(isEnable);
                }
            }
        });
    }

    private void initContract() {
        // The loop runs for i = 0..3, giving four empty slots that match the four-column grid
        // below.
        for (int i = 0; i <= 3; i++) {
            mContractList.add("");
        }
        mContractAdapter = new ContractAdapter(mContractList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mContractAdapter);

        mContractAdapter.setOnSelectListener(new UploadImageAdapter.SelectListener() {
            @Override
            public void select(int position, int maxSelectPhotoNum) {
                currentPosition = position;
                if (mApplyInfoViewListener != null) {
                    mApplyInfoViewListener.contractSelect(maxSelectPhotoNum);
                }
            }

            @Override
            public void previewImage(int position) {
                // The cast holds because `mContractList` is created as an ArrayList and is only
                // ever cleared and refilled.
                PreviewImageActivity.start(getContext(), (ArrayList<String>) mContractList,
                        position);
            }
        });

        mContractAdapter.setOnDeleteClickListener(new UploadImageAdapter.ImageDeleteListener<String>() {
            @Override
            public void onDeleteClick(String url, int position) {
                // Clearing a slot resets it to the empty marker rather than removing it, so
                // positions and the slot count stay fixed, and the contracts can no longer be
                // complete.
                mContractList.set(position, "");
                mContractAdapter.notifyItemChanged(position);
                if (mApplyInfoViewListener != null) {
                    mApplyInfoViewListener.isContractsEnable(false);
                }
            }
        });
    }

    // 设置申请信息
    public void setApplyInfo(DcrDetail info) {
        // A null argument leaves all current state and text unchanged.
        if (info == null) {
            return;
        }
        mInfo = info;
        mStatus = info.status;
        mCompanyId = info.dcrCompanyId;
        // Empty values show the grey placeholder; real values show in the dark text colour. The
        // getters and the enable check rely on that placeholder text.
        if (TextUtils.isEmpty(info.dcrStartTime)) {
            tvStartTime.setText("请选择");
            tvStartTime.setTextColor(Color.parseColor("#dddddd"));
        } else {
            tvStartTime.setText(info.dcrStartTime);
            tvStartTime.setTextColor(Color.parseColor("#111f2c"));
        }

        if (TextUtils.isEmpty(info.dcrEndTime)) {
            tvEndTime.setText("请选择");
            tvEndTime.setTextColor(Color.parseColor("#dddddd"));
        } else {
            tvEndTime.setText(info.dcrEndTime);
            tvEndTime.setTextColor(Color.parseColor("#111f2c"));
        }

        if (TextUtils.isEmpty(info.dcrCompanyName)) {
            tvDcrCompanyName.setText("请添加");
            tvDcrCompanyName.setTextColor(Color.parseColor("#dddddd"));
        } else {
            tvDcrCompanyName.setText(info.dcrCompanyName);
            tvDcrCompanyName.setTextColor(Color.parseColor("#111f2c"));
        }

        // 状态不可编辑时禁用日期选择
        if (!isCanEdit()) {
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
            tvStartTime.setCompoundDrawables(null, null, null, null);
            tvEndTime.setCompoundDrawables(null, null, null, null);
        }

        // 仅在可编辑状态下显示协议
        setAgreementShow(info.status);

        // Runs after `mInfo` is assigned, because `setContractInfo` passes `isCanEdit()` to the
        // adapter.
        setContractInfo(info);
    }

    // 重新编辑
    public void recoveryEdit() {
        // Passed to the registration screen when the company row is clicked.
        hasRecovery = true;
        // 施工开始日期不允许修改
        llEndTime.setClickable(true);
        // The intrinsic-bounds variant sets the icon's bounds, which a freshly fetched drawable
        // needs in order to be drawn.
        tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getContext().getResources().getDrawable(R.drawable.icon_select_date), null);
        mContractAdapter.isCanEdit(true);
        mContractAdapter.notifyDataSetChanged();
    }

    private void setAgreementShow(String status) {
        // These are the same three statuses that `isCanEdit` treats as editable.
        if (TextUtils.equals("0", status) || TextUtils.equals("19", status) || TextUtils.equals("3", status)) {
            tvAgreement.setVisibility(VISIBLE);
        } else {
            tvAgreement.setVisibility(GONE);
        }
    }

    private void setContractInfo(DcrDetail info) {
        String contractFiles = info.contractFiles;
        // The string " , , , " is what `getContractList` produces for four empty slots, so that
        // value keeps the default empty slots untouched.
        if (!TextUtils.isEmpty(contractFiles) && !TextUtils.equals(" , , , ", contractFiles)) {
            // The list is replaced by the split result, so the slot count follows the stored
            // string. For example, "u1, ,u3, " gives four entries, and slots 1 and 3 become ""
            // after trimming.
            List<String> urlList = Arrays.asList(contractFiles.split
                    (","));
            mContractList.clear();
            mContractList.addAll(urlList);
            for (int i = 0; i < mContractList.size(); i++) {
                if (TextUtils.isEmpty(mContractList.get(i).trim())) {
                    mContractList.set(i, "");
                }
            }
            mContractAdapter.isCanEdit(isCanEdit());
            mContractAdapter.notifyDataSetChanged();

            // Reported only when stored files were applied; otherwise the listener hears nothing
            // here.
            if (mApplyInfoViewListener != null) {
                mApplyInfoViewListener.isContractsEnable(!checkContractListHaveEmpty());
            }
        }
    }

    /**
     * 支持修改
     */
    public boolean isCanEdit() {
        // With no application loaded yet, the form counts as new and editable.
        if (mInfo == null) {
            return true;
        } else {
            return TextUtils.equals("0", mInfo.status) || TextUtils.equals("3", mInfo.status) ||
                    TextUtils.equals("19",
                            mInfo.status);
        }
    }

    public String getStartTime() {
        // Turns the placeholder back into an empty string so callers never receive the placeholder
        // as a date.
        return TextUtils.equals("请选择", tvStartTime.getText().toString()) ? "" : tvStartTime
                .getText().toString();
    }

    public String getEndTime() {
        return TextUtils.equals("请选择", tvEndTime.getText().toString()) ? "" : tvEndTime
                .getText().toString();
    }

    // 设置装饰公司信息
    public void setCompanyInfo(AddDcrCompany company) {
        if (company == null) {
            return;
        }
        mCompanyId = company.companyId;
        tvDcrCompanyName.setText(company.companyName);
        tvDcrCompanyName.setTextColor(Color.parseColor("#111f2c"));
    }

    public String getContractList() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mContractList.size(); i++) {
            // Empty slots are written as a single space so that positions survive the round trip.
            // For example, ["u1", "", "u3", ""] becomes "u1, ,u3, ", which `setContractInfo` turns
            // back into the same four slots.
            builder.append(TextUtils.isEmpty(mContractList.get(i)) ? " " :
                    mContractList.get(i));
            if (i != mContractList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private boolean checkContractListHaveEmpty() {
        for (String pic : mContractList) {
            if (TextUtils.isEmpty(pic)) {
                return true;
            }
        }
        return false;
    }

    // 通知相册刷新数据
    public void notifyContract(Intent data) {
        // The upload URL is put into the slot picked by the last `select`; a failure leaves that
        // slot unchanged.
        PictureSelectUtil.parsePicData(getContext(), data, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult response) {
                refreshContractUrl(response.url);
            }

            @Override
            public void fail(String result) {

            }
        });
    }

    // 通知系统相机刷新数据
    public void notifySystemContract(Activity activity, int requestCode, int resultCode) {
        // Same flow as `notifyContract`, but for a photo taken with the system camera, identified
        // by the activity result codes.
        PictureSelectUtil.parseSystemCameraData(activity, requestCode, resultCode,
                new CommonBiz.CallBack() {
                    @Override
                    public void success(UploadLoadResult response) {
                        refreshContractUrl(response.url);
                    }

                    @Override
                    public void fail(String result) {

                    }
                });
    }

    private void refreshContractUrl(String url) {
        // Relies on `currentPosition` from the latest `select` callback.
        mContractList.set(currentPosition, url);
        mContractAdapter.notifyItemChanged(currentPosition);

        if (mApplyInfoViewListener != null) {
            mApplyInfoViewListener.isContractsEnable(!checkContractListHaveEmpty());
        }
    }

    public void setContractSelectListener(ApplyInfoViewListener listener) {
        mApplyInfoViewListener = listener;
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.ll_gsdj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time: {
                // The range starts today with no upper bound, and the type array enables only
                // year, month and day, matching the "yyyy-MM-dd" format.
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new
                        OnTimeSelectListener
                        () {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored so that the end-date picker can start one day later.
                        mCurrentSelectStartDate = date;
                        tvStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        tvStartTime.setTextColor(Color.parseColor("#111f2c"));

                        Date endDate = TimeUtils.string2Date(tvEndTime.getText().toString(),
                                "yyyy-MM-dd");
                        // If the current end text parses and falls before the new start, the end
                        // is reset to the placeholder. An equal date is kept, because after() is
                        // strict.
                        if (endDate != null && mCurrentSelectStartDate.after(endDate)) {
                            tvEndTime.setText("请选择");
                            tvEndTime.setTextColor(Color.parseColor("#dddddd"));
                        }
                    }
                }).setRangDate(Calendar.getInstance(), null).setType(new boolean[]{true, true,
                        true, false, false,
                        false}).setCancelColor
                        (Color
                                .parseColor
                                        ("#FF0EDFB5")).setSubmitColor
                        (Color
                                .parseColor
                                        ("#FF0EDFB5")).setTitleBgColor(-1).build();
                pvTime.show();
                break;
            }
            case R.id.ll_end_time: {
                Calendar curDateCalendar = Calendar.getInstance();
                // With no start picked in this session, the lower bound is the current time.
                // Otherwise it is the next day: Calendar is lenient, so 31 Jan plus one becomes 1
                // Feb.
                if (mCurrentSelectStartDate != null) {
                    curDateCalendar.setTime(mCurrentSelectStartDate);
                    curDateCalendar.set(curDateCalendar.get(Calendar.YEAR), curDateCalendar.get
                            (Calendar.MONTH), curDateCalendar.get(Calendar.DAY_OF_MONTH) + 1); // 从选择
                    // 开始日期的第二天开始算
                }

                TimePickerView pvTime1 = new TimePickerBuilder(getContext(), new
                        OnTimeSelectListener
                        () {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The start is not rechecked here, because the lower bound already keeps
                        // the end after the picked start.
                        tvEndTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        tvEndTime.setTextColor(Color.parseColor("#111f2c"));
                    }
                }).setRangDate(curDateCalendar, null).setType(new boolean[]{true, true, true,
                        false, false, false}).setCancelColor(Color
                        .parseColor
                                ("#FF0EDFB5")).setSubmitColor(Color
                        .parseColor
                                ("#FF0EDFB5")).setTitleBgColor(-1).build();
                pvTime1.show();
                break;
            }
            case R.id.ll_gsdj: {
                // Passes the company id, the status and whether editing was reopened; `mCompanyId`
                // comes from `setApplyInfo` or `setCompanyInfo`.
                DecorateRegistrationActivity.start(getContext(), mCompanyId, mStatus,
                        hasRecovery);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Callbacks that report each part of the form's state so the host can enable submission and
     * launch the image picker.
     */
    public interface ApplyInfoViewListener {
        /**
         * Asks the host to open a picker for the slot just stored in `currentPosition`.
         */
        void contractSelect(int maxSelectPhotoNum);

        void isContractsEnable(boolean isEnable);

        void isTextEnable(boolean isEnable);

        void isAgreementEnable(boolean isEnable);
    }
}
