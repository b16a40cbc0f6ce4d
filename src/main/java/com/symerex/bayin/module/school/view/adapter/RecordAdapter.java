/*
 * Declares an abstract list adapter whose nested holder, and the adapter itself, carry
 * ButterKnife-annotated fields for a record line; binding classes in this package fill and clear
 * those fields.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symerex.bayin.R;

public abstract class RecordAdapter extends BaseAdapter {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.ll_record)
        LinearLayout llRecord;


        protected ViewHolder() {
            super(null);
        }


    }



    @BindView(R.id.ll_record)
    LinearLayout llRecord;


}
