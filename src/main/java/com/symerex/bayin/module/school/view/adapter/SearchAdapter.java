/*
 * Backs a recycler list of search results and records each tapped result in a search history kept
 * in preferences. Each row shows the result name, plus a level label when `course_level` is "1",
 * "2" or "3". A tap always updates the history. A tap also opens the school list for that name,
 * but only when the adapter was built with type "organiza".
 */
package com.symerex.bayin.module.school.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SearchModel;

public class SearchAdapter extends RecyclerAdapter<SearchModel> {
	/**
	 * The constructor always replaces this default with its type argument, and the click handler
	 * compares that value with "organiza".
	 */
	String keyword = "1";

	public SearchAdapter(Context context, String type) {
		super(context);
		keyword = type;
	}

	@Override
	public BaseViewHolder<SearchModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
		return new SearchViewHolder(parent);
	}

	class SearchViewHolder extends BaseViewHolder<SearchModel> {

		TextView nameView;

		TextView levelView;

		public SearchViewHolder(ViewGroup parent) {
			super(parent, R.layout.search_item);
		}

		@Override
		public void onItemViewClick(SearchModel model) {
			super.onItemViewClick(model);
			// Navigation and history are independent: an "organiza" tap both opens the list and
			// falls through to record the name.
			if (keyword.equals("organiza")) {
				ActivityNavigator.openSchoolList(mContext, model.goods_name);
			}

			String records = PrefsHelper.getInstance().getString("search_record", "");
			// `contains` is a substring check on the whole stored string, so a name that occurs
			// inside any stored entry counts as already recorded and the history is left
			// unchanged.
			if (records.contains(model.goods_name)) {
				return;
			}
			// Each write prepends "name," so the string ends with a comma and `split` drops the
			// trailing empty part. For example, "f,e,d,c,b,a," gives six parts and sort[5] is "a".
			// Removing "a," leaves "f,e,d,c,b,", and the new name then makes six again.
			String[] sort = records.split(",");
			// keep at most the latest entries by dropping the sixth one
			if (sort.length >= 6) {
				records = records.replace(sort[5] + ",", "");
			}
			PrefsHelper.getInstance().putString("search_record", model.goods_name + "," + records);
		}

		@Override
		public void setData(SearchModel model) {
			super.setData(model);
			nameView.setText(model.goods_name);
			// Switching on a null String throws NullPointerException, so a missing level is turned
			// into "" and reaches the default branch.
			if (model.course_level == null) {
				model.course_level = "";
			}
			switch (model.course_level) {
				case "1":
					levelView.setVisibility(View.VISIBLE);
					levelView.setText("入门级");
					break;
				case "2":
					levelView.setVisibility(View.VISIBLE);
					levelView.setText("进阶级");
					break;
				case "3":
					levelView.setVisibility(View.VISIBLE);
					levelView.setText("大师级");
					break;
				// This branch only clears the text and leaves visibility as it was, so a recycled
				// row that showed a level keeps its label view visible but empty.
				default:
					levelView.setText("");
					break;
			}
		}

		@Override
		public void onInitializeView(View itemView) {
			super.onInitializeView(itemView);
			// `setData` writes into these two views, so this lookup must run before any row is
			// bound.
			nameView = itemView.findViewById(R.id.tv_name);
			levelView = itemView.findViewById(R.id.tv_level);
		}

	}

}
