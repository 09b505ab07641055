/*
 * Shows a rating screen for a repair report in one of two modes, chosen by a flag in the launching
 * intent: a read-only view of an existing evaluation, or an editable form for submitting a new
 * one. The flag and the id are read before any view setup, because initView and initData both
 * branch on the flag. In view mode, the details fetched for the id fill the score labels, the text
 * field and a horizontal image list. In edit mode, the user taps one of five score labels, types
 * text and adds pictures through a grid whose picked images come back as result URLs in
 * mainImurls. Submitting sends the comma-joined URLs, the text, the score and the id, then posts a
 * RepairEvent on the default EventBus and closes the screen.
 */
package com.ralveno.repair.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.adapter.GridPictureAdapter;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.adapter.RepairImageAdapter;
import com.ralveno.repair.entity.EvaluationInfo;
import com.ralveno.repair.entity.RepairEvent;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.AddListener;
import com.ralveno.widget.CustomGridView;
import com.ralveno.widget.DeleteListener;
import com.ralveno.widget.HorizontalDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportRepairEvaluationActivity extends BaseToolBarActivity {
    @BindView(R.id.ygv_goods_photo)
    CustomGridView ygvGoodsPhoto;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_cha)
    TextView tvCha;
    @BindView(R.id.tv_yiban)
    TextView tvYiban;
    @BindView(R.id.tv_hbc)
    TextView tvHbc;
    @BindView(R.id.tv_bjmy)
    TextView tvBjmy;
    @BindView(R.id.tv_fcmy)
    TextView tvFcmy;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_explain_count)
    TextView tvExplainCount;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_evaluation_type)
    TextView tvEvaluationType;

    /**
     * Request code for the gallery pick; onActivityResult matches it to tell this result apart
     * from others.
     */
    public static final int SELECT_PICTURE = 0X68;
    /**
     * True when the screen only displays an existing evaluation; it is set once in getIntentData,
     * before any view setup reads it.
     */
    private boolean mIsLookEvaluation;
    private GridPictureAdapter mainGridAdapter;
    /**
     * URLs of pictures added in edit mode, shared by the grid adapter, the add and delete
     * callbacks, the count label and getImages.
     */
    private List<String> mainImurls = new ArrayList<>();
    private Handler handler = new Handler();
    private String mId;
    private RepairImageAdapter mRepairImageAdapter;
    /**
     * Images shown in view mode; the RepairImageAdapter is built with this list, and handleImages
     * refills it in place.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though the text field is editable
        // in edit mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come first, since initView and initData branch on mIsLookEvaluation and initData
        // sends mId. initView must also precede initData, because handleImages uses the adapter
        // that initImageList creates.
        getIntentData();
        initView();
        initData();
    }

    @Override
    public String getCurrentTitle() {
        return "评价";
    }

    private void initData() {
        // In edit mode nothing is fetched and the form starts empty.
        if (mIsLookEvaluation) {
            RepairBiz.evaluationDetails(mId).subscribe(new ObserverAdapter<EvaluationInfo>() {
                @Override
                public void onNext(EvaluationInfo evaluationInfo) {
                    super.onNext(evaluationInfo);
                    showScore(evaluationInfo.pointLevel);
                    etExplain.setText(evaluationInfo.info);
                    // Falls back to "0/200" when info is null or empty, so length is never called
                    // on null; for example, info "Fast" gives "4/200".
                    tvExplainCount.setText(TextUtils.isEmpty(evaluationInfo.info) ? "0/200" : evaluationInfo.info.length() + "/200");
                    handleImages(evaluationInfo.images);
                    // Hides the picture count label when the evaluation has no images.
                    tvPicCount.setVisibility(TextUtils.isEmpty(evaluationInfo.images) ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    // 0 means no score has been chosen yet
    private int mCurrentLevel = 0;

    /**
     * Selects only the label whose fixed level matches pointLevel, from "5" for tvCha down to "1"
     * for tvFcmy; any other value, null included, clears all five. mCurrentLevel is left
     * unchanged.
     */
    private void showScore(String pointLevel) {
        setScore(TextUtils.equals(pointLevel, "5"),
                TextUtils.equals(pointLevel, "4"),
                TextUtils.equals(pointLevel, "3"),
                TextUtils.equals(pointLevel, "2"),
                TextUtils.equals(pointLevel, "1"));
    }

    private void handleImages(String images) {
        if (TextUtils.isEmpty(images)) {
            return;
        }
        // Splitting "a.jpg,b.jpg" gives two entries and the label "详情图片2/9"; the entries are
        // copied into mImageList, the list the adapter was built with.
        List<String> imageList = Arrays.asList(images.split(","));
        mImageList.clear();
        mImageList.addAll(imageList);
        mRepairImageAdapter.setNewData(mImageList);
        tvPicCount.setText("详情图片" + mImageList.size() + "/9");
    }

    private void initView() {
        // View mode shows the read-only image list and hides the submit button and grid; edit mode
        // does the opposite, and the text field is enabled only there.
        tvEvaluationType.setText(mIsLookEvaluation ? "本次服务评分:" : "给本次服务打个分吧~");
        btSubmit.setVisibility(mIsLookEvaluation ? View.GONE : View.VISIBLE);
        rvImage.setVisibility(mIsLookEvaluation ? View.VISIBLE : View.GONE);
        ygvGoodsPhoto.setVisibility(mIsLookEvaluation ? View.GONE : View.VISIBLE);
        etExplain.setEnabled(!mIsLookEvaluation);
        initGridAdapter();
        initImageList();
        initExplainEditListener();
    }

    private void initImageList() {
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.addItemDecoration(new HorizontalDecoration(getResources().getDimensionPixelOffset(R.dimen.qb_px_16), getResources().getDimensionPixelOffset(R.dimen.qb_px_10)));
        mRepairImageAdapter = new RepairImageAdapter(this, mImageList);
        rvImage.setAdapter(mRepairImageAdapter);
    }

    private void initGridAdapter() {
        // In view mode mainGridAdapter stays null; only edit-mode paths touch it.
        if (mIsLookEvaluation) {
            return;
        }
        mainGridAdapter = new GridPictureAdapter(ReportRepairEvaluationActivity.this, mainImurls);
        // The count size of 9 matches the "/9" shown in the picture count labels.
        mainGridAdapter.setCountSize(9);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        mainGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String path, int position) {
                // Opens the system image picker; its result returns through onActivityResult under
                // SELECT_PICTURE.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PICTURE);
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String path, int position) {
                // Removes by the position the grid reports, so that position must index
                // mainImurls.
                mainImurls.remove(position);
                // The label and the grid are refreshed 200 ms later through the handler, which was
                // created on the main thread with the activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvPicCount.setText("详情图片: " + mainImurls.size() + "/9");
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_repair_evaluation;
    }

    private void getIntentData() {
        // Defaults to edit mode when the extra is absent; mId is null if no "id" extra was given.
        mIsLookEvaluation = getIntent().getBooleanExtra("isLookEvaluation", false);
        mId = getIntent().getStringExtra("id");
    }

    private void initExplainEditListener() {
        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when initData sets the text in view mode; for example, "Good service"
                // gives "12/200".
                tvExplainCount.setText(s.length() + "/200");
            }
        });
    }

    /**
     * Launch helper; its extra keys must match the ones getIntentData reads.
     */
    public static void start(Context context, boolean isLookEvaluation, String id) {
        Intent starter = new Intent(context, ReportRepairEvaluationActivity.class);
        starter.putExtra("isLookEvaluation", isLookEvaluation);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_PICTURE) {
            PictureSelectUtil.parsePicData(ReportRepairEvaluationActivity.this, data, new CommonBiz.CallBack() {
                @Override
                public void success(UploadLoadResult uploadLoadResult) {
                    // Appends the returned URL, then refreshes the grid and the count label, so
                    // three pictures show "详情图片: 3/9".
                    mainImurls.add(uploadLoadResult.url);
                    mainGridAdapter.notifyDataSetChanged();
                    tvPicCount.setText("详情图片: " + mainImurls.size() + "/9");
                }

                @Override
                public void fail(String msg) {

                }
            });
        }
        // Passes every result on to the base class, including the picker result handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // A score must be picked first; mCurrentLevel stays 0 until a label is tapped.
        if (mCurrentLevel == 0) {
            ToastUtil.show("请您先打分哦");
            return;
        }
        // Trimmed, so text made only of spaces counts as empty and is rejected.
        String explain = etExplain.getText().toString().trim();
        if (TextUtils.isEmpty(explain)) {
            ToastUtil.show("请填写您对本次报事报修的评价");
            return;
        }
        // The level is sent as a string, so level 3 becomes "3"; only after a successful call is
        // the RepairEvent posted and the screen closed.
        RepairBiz.evaluation(getImages(), explain, mCurrentLevel + "", mId).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                super.onNext(empty);
                EventBus.getDefault().post(new RepairEvent());
                finish();
            }
        });
    }

    /**
     * Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one URL gives just
     * that URL, and an empty list gives "".
     */
    private String getImages() {
        StringBuilder imagePaths = new StringBuilder();
        for (int i = 0; i < mainImurls.size(); i++) {
            imagePaths.append(mainImurls.get(i));
            if (i != mainImurls.size() - 1) {
                imagePaths.append(",");
            }
        }
        return imagePaths.toString();
    }

    @OnClick({R.id.tv_cha, R.id.tv_yiban, R.id.tv_hbc, R.id.tv_bjmy, R.id.tv_fcmy})
    public void onViewClicked(View view) {
        // In view mode the score labels only display the fetched score.
        if (mIsLookEvaluation) {
            return;
        }
        // tvCha sets level 5, then each following label sets one less, down to tvFcmy at 1;
        // setScore then selects only the tapped label.
        switch (view.getId()) {
            case R.id.tv_cha:
                mCurrentLevel = 5;
                setScore(true, false, false, false, false);
                break;
            case R.id.tv_yiban:
                mCurrentLevel = 4;
                setScore(false, true, false, false, false);
                break;
            case R.id.tv_hbc:
                mCurrentLevel = 3;
                setScore(false, false, true, false, false);
                break;
            case R.id.tv_bjmy:
                mCurrentLevel = 2;
                setScore(false, false, false, true, false);
                break;
            case R.id.tv_fcmy:
                mCurrentLevel = 1;
                setScore(false, false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the selected state of all five labels at once; callers pass at most one true, so at
     * most one score appears chosen.
     */
    private void setScore(boolean isCha, boolean isYiban, boolean isHbc, boolean isBjmy, boolean isFcmy) {
        tvCha.setSelected(isCha);
        tvYiban.setSelected(isYiban);
        tvHbc.setSelected(isHbc);
        tvBjmy.setSelected(isBjmy);
        tvFcmy.setSelected(isFcmy);
    }
}
