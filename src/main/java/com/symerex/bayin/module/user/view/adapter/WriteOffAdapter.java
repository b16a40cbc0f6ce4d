/*
 * Lists write-off records in a RecyclerView using three row types: an empty-state row, a loading
 * row and a record row showing the type and a formatted time. setEmpty and the current data decide
 * the type in getItemViewType, and onCreateBaseViewHolder builds the holder that matches it.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyWriteViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.user.model.WriteRecordModel;

public class WriteOffAdapter extends RecyclerAdapter<WriteRecordModel.Model> {
    public WriteOffAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<WriteRecordModel.Model> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // 1008 and 1009 must match the values returned by getItemViewType below. Any other type
        // falls through to a record row.
        if(viewType== 1008){
            return new EmptyWriteViewHolder(parent,getContext());
        }else if(viewType== 1009){
            return new LoadingViewHolder(parent,getContext());
        }else {
            return new ViewHolder(parent);
        }

    }

    /**
     * Set by callers through setEmpty. It is checked before the data, so it wins even when records
     * exist.
     */
    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getItemViewType(int position) {
        // With empty set, every position reports 1008. With empty unset and null or no data, every
        // position reports 1009. Only when data is present does the base class choose the type.
        if (empty) {
            return 1008;
        }
        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }



    public class ViewHolder extends BaseViewHolder<WriteRecordModel.Model> {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.incold_write_off);
        }

        @Override
        public void setData(WriteRecordModel.Model model) {
            super.setData(model);
            // If verify_time is null or not a whole number, parsing throws and is caught, and the
            // time is cleared for that row.
            try {
                // The type text is set before the time is parsed, so it still shows when parsing
                // fails.
                tvType.setText(model.verify_lesson_code_type_id);
                tvTime.setText(TimeUtils.formatTime(Long.parseLong(model.verify_time)));
            } catch (Exception e) {
                tvTime.setText("");
                e.printStackTrace();
            }
        }

        @Override
        public void onItemViewClick(WriteRecordModel.Model model) {

        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // The @BindView fields are filled here, so tvTime and tvType can be used only after
            // onInitializeView has run.
            ButterKnife.bind(this, itemView);
        }
    }
}
