/*
 * Shows the browse records that BrowseRecordManager holds locally, grouped by their time value.
 * onCreate reads all records once and builds RecordAllModel groups in a single pass. It shows the
 * empty label when there are no groups and hands the groups to FootPrintAdapter on a vertical
 * LinearLayoutManager.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.model.RecordAllModel;
import com.symerex.bayin.module.user.view.adapter.FootPrintAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹：本地的浏览记录按记录日期（time）分组，一天一组；FootPrintAdapter 把最近的一天排在最前。
 */
public class FootPrintActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        ButterKnife.bind(this);
        initTitleWithBack("足迹");
        // Records come back in the order they were stored, so days come out oldest first.
        List<RecordAllModel> days = new ArrayList<>();
        for (AllBrowseRecordModel record : BrowseRecordManager.getInstance().getAll()) {
            // Each record is compared only with the last group, so records with the same time
            // merge only when they are next to each other. For example, times A, A, B, A give
            // three groups: A with 2 records, B with 1 and A with 1.
            RecordAllModel day = days.isEmpty() ? null : days.get(days.size() - 1);
            if (day == null || !day.time.equals(record.time)) {
                day = new RecordAllModel();
                day.time = record.time;
                // Each new group gets its own list, so the records added below never land in an
                // earlier group.
                day.lists = new ArrayList<>();
                days.add(day);
            }
            day.lists.add(record);
        }
        // The label is shown exactly when no record came back. The list is set up either way, with
        // an empty adapter in that case.
        tvEmpty.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FootPrintAdapter(this, days));
    }
}
