/*
 * Lets the user report a work. A four-column grid of fixed reasons records the chosen reason text,
 * and an edit box takes an optional description with a live counter. The submit menu sends the id
 * from the intent, the reason and the description to the server, and hands the reply to
 * ReportCommunitySubscriber. Submitting is refused with a toast until a reason has been picked.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.community.model.ReportModel;
import com.symerex.bayin.module.community.view.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportCommunityActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until a grid item is clicked; the submit handler checks it before sending.
     */
    String reportReason;

    private List<ReportModel> reasons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_community);
        ButterKnife.bind(this);
        // Read from the user_id extra and captured by the submit lambda; a missing extra leaves it
        // null.
        String worksId = getIntent().getStringExtra("user_id");
        initTitleWithMenuColor("举报", "提交", getResources().getColor(R.color.c_21d398), v -> {
            if (reportReason == null) {
                ToastUtils.show("请先选择举报类型");
                return;
            }
            HttpManager
                    .INSTANCE
                    .getService()
                    .reportWork(worksId, reportReason, etContent.getText().toString())
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new ReportCommunitySubscriber(this));
        });
        FontUtils.setDinMedium(etContent);

        // Input length is capped at 400 by MaxLengthFilter, while the counter below counts against
        // 200.
        InputFilter[] filters = {new MaxLengthFilter(400)};
        etContent.setFilters(filters);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Past 200 characters the counter stops updating and keeps its last value; typing
                // one character at a time up to 250 leaves it at 200/200.
                if (editable.length() > 200) {
                    return;
                }
                tvNum.setText(editable.length() + "/200");
            }
        });

        initReasons();
    }

    private void initReasons() {
        reasons = new ArrayList<>();
        reasons.add(new ReportModel("垃圾营销", false));
        reasons.add(new ReportModel("涉黄信息", false));
        reasons.add(new ReportModel("虚假信息", false));
        reasons.add(new ReportModel("有害信息", false));
        reasons.add(new ReportModel("违法信息", false));
        reasons.add(new ReportModel("涉及诈骗", false));
        reasons.add(new ReportModel("内容抄袭", false));
        recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dp2px(context, 5.0f), DensityUtils.dp2px(context, 20.0f)));
        // Seven reasons in four columns make two rows, four and then three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        ReportAdapter adapter = new ReportAdapter(this, reasons);
        // The last clicked reason wins, stored as the string the adapter passes back.
        adapter.setOnReportItemClickListener((view, reason) -> {
            reportReason = reason;
        });
        recyclerView.setAdapter(adapter);
    }
}
