/*
 * Checks the load-more behaviour of RefreshRecyclerView. The action given to setLoadMoreAction
 * fires once after each openLoadMore, once the list is laid out. showNoMore stops further loads
 * and shows a no-more footer row. Every layout goes through the layout helper, which also runs the
 * main looper so posted work finishes before the assertions.
 */
package com.symerex.bayin.common.views.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RefreshRecyclerViewTest {

    /**
     * Each row is a bare TextView showing its string, so rows can be read back by text.
     */
    static class TextAdapter extends RecyclerAdapter<String> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<String> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<String>(new TextView(parent.getContext())) {
                @Override
                public void setData(String data) {
                    ((TextView) itemView).setText(data);
                }
            };
        }
    }

    private static void layout(RefreshRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Idling the main looper runs whatever the list posted during layout, such as the
        // load-more call, before the test reads loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lastRowLoadsMoreUntilShowNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshRecyclerView list = new RefreshRecyclerView(activity);
        TextAdapter adapter = new TextAdapter(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A one-element array gives the lambda a counter it can increment.
        int[] loads = {0};
        list.setLoadMoreAction(() -> loads[0]++);

        adapter.addAll(Arrays.asList("a", "b", "c"));
        list.openLoadMore();
        layout(list);
        assertEquals(1, loads[0]);
        adapter.notifyDataSetChanged();
        layout(list);
        // A data change and a second layout do not call the action again; only openLoadMore arms
        // it once more.
        assertEquals("fires once per openLoadMore", 1, loads[0]);

        adapter.add("d");
        list.openLoadMore();
        layout(list);
        // After d is added and loading is re-armed, the next layout fires once more, bringing the
        // count to 2.
        assertEquals(2, loads[0]);

        list.showNoMore();
        layout(list);
        adapter.notifyDataSetChanged();
        layout(list);
        // After showNoMore, neither the data change nor the later layouts call the action again.
        assertEquals(2, loads[0]);
        // The footer is the adapter's last item, at getItemCount() - 1, so the four data rows
        // occupy positions 0 to 3.
        RecyclerView.ViewHolder footer = list.getRecyclerView().findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        assertEquals(RecyclerAdapter.NO_MORE_TYPE, footer.getItemViewType());
        // The footer's row is a ViewGroup, and its first child is the text view being checked.
        TextView noMore = (TextView) ((ViewGroup) footer.itemView).getChildAt(0);
        assertEquals(View.VISIBLE, noMore.getVisibility());
        assertEquals("没有更多了", noMore.getText().toString());
        assertEquals("d", ((TextView) list.getRecyclerView().findViewHolderForAdapterPosition(3).itemView).getText().toString());
    }
}
