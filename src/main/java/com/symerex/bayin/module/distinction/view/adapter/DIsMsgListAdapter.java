/*
 * Lists exam registration entries and opens a registration web page for those still open.
 * getItemViewType picks one of three row kinds: the empty-state row whenever showEmpty is set, a
 * loading row while the data list is null or empty, and otherwise the base adapter's type.
 * onCreateBaseViewHolder maps those codes back to holders. Each row's look and its click both
 * depend on TimeUtils.isExpired(end_time), so an entry turns from open to closed once its end time
 * passes.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.opern.model.OpernItem;

/**
 * 考级报名列表
 */

public class DIsMsgListAdapter extends RecyclerAdapter<OpernItem> {
    public DIsMsgListAdapter(Context context) {
        super(context);
    }

    /**
     * Set by the owner to force the empty-state row; it wins over both the loading and the normal
     * rows.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case: with showEmpty false and no data, every position reports 1009 and gets a
        // LoadingViewHolder; once items arrive the base type applies and ViewHolder rows are
        // built.
        if (showEmpty) {
            return 1008;
        } else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<OpernItem> onCreateBaseViewHolder(ViewGroup parent, int type) {
        // These codes must match those returned by getItemViewType; any other code, including the
        // base adapter's own type, builds a normal row.
        if (type == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Money");
        } else if (type == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }

    public class ViewHolder extends BaseViewHolder<OpernItem> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_school)
        TextView tv_school;
        @BindView(R.id.iv_jiezhi)
        ImageView iv_jiezhi;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.msg_dis_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(OpernItem item) {
            super.onItemViewClick(item);
            // Expiry is checked again at click time instead of being read from the rendered row,
            // so a row shown as open whose end time has since passed gives the closed toast.
            if (!TimeUtils.isExpired(item.end_time)) {
                // The item's id is appended to the page address as its id query parameter.
                ActivityNavigator.openWebUrlWithTitle(getContext(), "考级报名", "https://front.app.example/form/art-exam/index.html?id=" + item.id);
            } else {
                ToastUtils.show("报名时间已截止");
            }
        }

        @Override
        public void setData(OpernItem data) {
            super.setData(data);
            try {
                tvTitle.setText(data.title);
                // One expiry test drives three visuals: the closed badge iv_jiezhi, the grey or
                // dark time colour and the background drawable.
                iv_jiezhi.setVisibility(TimeUtils.isExpired(data.end_time) ? View.VISIBLE : View.GONE);
                tv_time.setTextColor(TimeUtils.isExpired(data.end_time) ?
                        getContext().getResources().getColor(R.color.c_d4d4d4) :
                        getContext().getResources().getColor(R.color.c_333333));

                ll_content.setBackground(TimeUtils.isExpired(data.end_time) ?
                        getContext().getResources().getDrawable(R.drawable.elipse_ffffff) :
                        getContext().getResources().getDrawable(R.drawable.elipse_ffffff_dis));
                // end_time is parsed as a long before formatting; a non-numeric value throws
                // NumberFormatException, which the catch below prints, and the school text is then
                // not set.
                tv_time.setText(TimeUtils.formatTime(Long.parseLong(data.end_time)));
                tv_school.setText(data.committee_title);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
