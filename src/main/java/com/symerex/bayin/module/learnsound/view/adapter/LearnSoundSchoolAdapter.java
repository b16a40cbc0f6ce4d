/*
 * Lists schools with a cover image, an address, a title and a row of tags, and opens the school's
 * details screen on tap. It returns the empty placeholder type once setEmpty(true) is set and the
 * loading type while no data is held. Other rows are inflated from the school item layout. Tags
 * come from one slash-separated string that is split into chips, each inflated from a small label
 * layout inside a TagFlowLayout.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolListLearnModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearnSoundSchoolAdapter extends RecyclerAdapter<SchoolListLearnModel> {
    /**
     * Set in the constructor. Used for inflation, for the placeholders, for each tag chip and for
     * navigation.
     */
    Context context;



    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }


    public LearnSoundSchoolAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // 1008: empty placeholder, 1009: loading placeholder while no data is present
        if (empty) {
            return 1008;
        }
        List<SchoolListLearnModel> data = getDatas();
        if (data != null && data.size() != 0) {
            // Real rows use the base class's type. 1008 and 1009 must stay distinct from it, or
            // real rows would be built as placeholders.
            return super.getItemViewType(position);
        } else {
            return 1009;
        }
    }

    @Override
    public BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, context, "Learn");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, context);
        }

        // The parent is passed with attachToRoot false, so layout params come from the
        // RecyclerView while the recycler itself adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.learn_sound_school_item, parent, false);
        return new LearnSoundSchoolAdapter.ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SchoolListLearnModel> {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_mi)
        TextView tvMi;

        public ViewHolder(View itemView) {
            super(itemView);

        }
        @Override
        public void setData(SchoolListLearnModel item) {
            super.setData(item);
                ImageLoader.loadImage(item.banner_img, ivCoverBig);
                // The trimmed address goes into tvName, and the title goes into tvTitle.
                tvName.setText(item.address.trim());
                tvTitle.setText(item.title);
                if (StringUtils.isNotEmpty(item.institutiontags)){
                    tagFlow.setVisibility(View.VISIBLE);
                    // A value such as "a/b" becomes two tags. String.split drops trailing empty
                    // pieces, so "a/b/" also gives two, but "a//b" keeps an empty middle tag.
                    String[] split = item.institutiontags.split("/");
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
                    // A new TagAdapter is set on every bind, so a recycled row shows only the
                    // current school's tags.
                    tagFlow.setAdapter(new TagAdapter<String>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Each chip is inflated without a parent and gets its text in the
                            // tv_tag view.
                            View view = View.inflate(LearnSoundSchoolAdapter.this.context, R.layout.learn_sound_label_little_item, null);
                            TextView viewById = view.findViewById(R.id.tv_tag);
                            viewById.setText(s);
                            return view;
                        }
                    });
                }else {
                    // Hiding the layout matters because the previous school's TagAdapter stays
                    // attached to a recycled row.
                    tagFlow.setVisibility(View.GONE);
                }
        }

        @Override
        public void onItemViewClick(SchoolListLearnModel item) {
            super.onItemViewClick(item);
            // A tap opens the school's details by its id, using the adapter's own context field.
            ActivityNavigator.openSchoolDetails(LearnSoundSchoolAdapter.this.context, item.id);

        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
