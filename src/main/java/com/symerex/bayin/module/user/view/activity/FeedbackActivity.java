/*
 * Shows four fixed feedback types as tags and a text box, then sends the chosen type and the text
 * to the server. The adapter's select callbacks write into the same model list that the commit
 * handler reads, so the isSelect flags are the only selection state. Commit checks the type first,
 * then the text, and stops at the first one missing with a toast.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.module.user.model.FeedBackModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：选一个反馈类型，填写内容后提交；结果由 FeedbackSubscriber 处理（成功关闭本页）。
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * This list is handed to the tag adapter, so a callback's position indexes it directly.
     */
    private final List<FeedBackModel> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initTitleWithBack("意见反馈");
        // The first argument is the feedback_type_id sent on submit; all tags start unselected.
        types.add(new FeedBackModel("1", "功能建议", false));
        types.add(new FeedBackModel("2", "内容问题", false));
        types.add(new FeedBackModel("3", "使用异常", false));
        types.add(new FeedBackModel("4", "其他", false));
        tagFlow.setAdapter(new TagAdapter<FeedBackModel>(types) {
            @Override
            public View getView(FlowLayout parent, int position, FeedBackModel model) {
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_feedback_type, parent, false);
                tag.setText(model.content);
                return tag;
            }

            @Override
            public void onSelected(int position, View view) {
                // The flag and the view's selected look are set together so the data matches what
                // the user sees.
                types.get(position).isSelect = true;
                view.setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                types.get(position).isSelect = false;
                view.setSelected(false);
            }
        });
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        // The loop keeps the last selected model in list order; with types "1" and "3" both
        // flagged, "3" is sent.
        FeedBackModel type = null;
        for (FeedBackModel model : types) {
            if (model.isSelect) {
                type = model;
            }
        }
        if (type == null) {
            ToastUtils.show("请选择反馈类型");
            return;
        }
        // Trimming makes text that is only spaces count as empty.
        String content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        submit(type.feedback_type_id, content);
    }

    private void submit(String typeId, String content) {
        // The result goes to FeedbackSubscriber, which receives this activity to act on it.
        HttpManager.INSTANCE.getService().submitFeedback(typeId, content)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new FeedbackSubscriber(this));
    }
}
