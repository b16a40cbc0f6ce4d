/*
 * Shows report reasons as selectable chips, with at most one highlighted at a time. Selection
 * lives in each ReportModel's isClick flag, and the adapter keeps the caller's list rather than a
 * copy of its own. A tap clears every flag, sets the tapped one, redraws the list, then passes the
 * chosen title to the registered listener.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.module.community.model.ReportModel;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportModel> reports;
    private OnReportItemClickListener listener;
    public ReportAdapter(Context context, List<ReportModel> reports){
        this.context = context;
        this.reports = reports;

    }

    public void setOnReportItemClickListener(OnReportItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        viewHolder.titleView.setText(reports.get(position).title);

        // Both branches set text colour and background because a recycled holder still carries the
        // previous row's style. A selected row gets white text on elipse_21d398_r20, and any other
        // row gets c_82858c text on elipse_f7f9fc_r20.
        if(reports.get(position).isClick){
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.titleView.setBackground(context.getResources().getDrawable(R.drawable.elipse_21d398_r20));
        }else{
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.c_82858c));
            viewHolder.titleView.setBackground(context.getResources().getDrawable(R.drawable.elipse_f7f9fc_r20));
        }

        viewHolder.titleView.setOnClickListener(view -> {
            // Clearing all flags first keeps a single selection. For example, with reasons A, B
            // and C and A selected, tapping C leaves only C true, and the redraw restyles both
            // rows.
            for (ReportModel report : reports){
                report.isClick = false;
            }
            reports.get(position).isClick = true;
            notifyDataSetChanged();

            // setOnReportItemClickListener must have been called before any tap, since the
            // listener is invoked directly. The title is read after the selection has changed.
            listener.onItemClick(view, reports.get(position).title);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_item, null);
        return new ReportViewHolder(view);
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        public ReportViewHolder(View view){
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_major);
        }
    }

    public interface OnReportItemClickListener{
        void onItemClick(View view, String title);
    }
}
