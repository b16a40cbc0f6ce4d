/*
 * Fills a placeholder row shown when a list has nothing to display, picking a message and picture
 * from the network state and a category key. The constructors store the context, the category and
 * an optional target, and onInitializeView binds the three views. setData or setEmpty then check
 * connectivity first and switch on the category only when online. setEmpty knows more categories
 * than setData, and only setEmpty manages the question link, whose click passes the current target
 * to ActivityNavigator.openVideoQA.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_empty)
    AppCompatTextView tvEmpty;
    @BindView(R.id.iv_empty)
    AppCompatImageView ivEmpty;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    /**
     * Kept for the dp conversion, the string lookup and the navigation call in the VideoQuestion
     * case.
     */
    Context context;
    /**
     * Switch key in both setData and setEmpty, so it must be non-null by then, because switching
     * on a null String throws NullPointerException. Matching is exact and case-sensitive, so
     * "lesson" falls to the default branch.
     */
    String category;
    /**
     * Stays null with the three-argument constructor until setTarget is called; only the
     * VideoQuestion case reads it.
     */
    String target;

    public EmptyViewHolder(ViewGroup parent, Context context, String category) {
        super(parent, R.layout.view_empty);
        this.context = context;
        this.category = category;
    }
    public EmptyViewHolder(ViewGroup parent, Context context, String category, String target) {
        super(parent, R.layout.view_empty);
        this.context = context;
        this.category = category;
        this.target = target;

    }
    /**
     * The click listener reads this field when tapped, not when it is installed, so a later
     * setTarget still changes where a tap navigates. Visibility of tvQuestion is only re-evaluated
     * on the next setEmpty.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void onInitializeView(View itemView) {
        // Fills tvEmpty, ivEmpty and tvQuestion from itemView; setData and setEmpty dereference
        // them, so this must run before either.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // No connection overrides every category: for example "Order" while offline still shows
        // the no-network text and picture.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            tvEmpty.setText(R.string.no_net);
            ivEmpty.setImageResource(R.mipmap.ic_internet_empty);
        } else {
            // Covers fewer keys than setEmpty: "ZiXun", "Community", "VideoQuestion" and the rest
            // land in default here, and tvQuestion is never touched. For "Fans" the picture
            // differs from the one setEmpty uses.
            switch (category) {
                case "Lesson":
                    tvEmpty.setText(R.string.no_lesson);
                    ivEmpty.setImageResource(R.mipmap.ic_course_empty);
                    break;
                case "Coupon":
                    tvEmpty.setText(R.string.no_coupon);
                    ivEmpty.setImageResource(R.mipmap.ic_dicount_empty);
                    break;
                case "Attention":
                    tvEmpty.setText(R.string.no_attention);
                    ivEmpty.setImageResource(R.mipmap.ic_focus_empty);
                    break;
                case "Collection":
                    tvEmpty.setText(R.string.no_collection);
                    ivEmpty.setImageResource(R.mipmap.ic_collection_empty);
                    break;
                case "NewsMsg":
                    tvEmpty.setText(R.string.no_message);
                    ivEmpty.setImageResource(R.mipmap.ic_message_empty);
                    break;
                case "Fans":
                    tvEmpty.setText(R.string.no_fans);
                    ivEmpty.setImageResource(R.mipmap.ic_focus_empty);
                    break;
                case "Order":
                    tvEmpty.setText(R.string.no_order);
                    ivEmpty.setImageResource(R.mipmap.ic_order_empty);
                    break;
                case "CommunityReplay":
                    tvEmpty.setText(R.string.no_relpay);
                    ivEmpty.setImageResource(R.mipmap.ic_comm_deta_empty_sofa);
                    break;
                default:
                    tvEmpty.setText(R.string.no_data);
                    ivEmpty.setImageResource(R.mipmap.refresh_loading1);
                    break;
            }
        }
    }

    @Override
    public void setEmpty() {
        // The offline branch leaves tvQuestion's visibility as it was, so a link shown by an
        // earlier call stays visible.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            tvEmpty.setText(R.string.no_net);
            ivEmpty.setImageResource(R.mipmap.ic_internet_empty);
        } else {
            // Hidden before the switch so every category ends with the link gone unless the
            // VideoQuestion branch shows it again.
            tvQuestion.setVisibility(View.GONE);
            switch (category) {
                case "ZiXun":
                    tvEmpty.setText(R.string.no_zixun);
                    ivEmpty.setImageResource(R.mipmap.ic_news_empty);
                    break;
                case "Lesson":
                    tvEmpty.setText(R.string.no_lesson);
                    ivEmpty.setImageResource(R.mipmap.ic_course_empty);
                    break;
                case "Coupon":
                    tvEmpty.setText(R.string.no_coupon);
                    ivEmpty.setImageResource(R.mipmap.ic_dicount_empty);
                    break;
                case "Attention":
                    tvEmpty.setText(R.string.no_attention);
                    ivEmpty.setImageResource(R.mipmap.ic_focus_empty);
                    break;
                case "Collection":
                    tvEmpty.setText(R.string.no_collection);
                    ivEmpty.setImageResource(R.mipmap.ic_collection_empty);
                    break;
                case "NewsMsg":
                    tvEmpty.setText(R.string.no_message);
                    ivEmpty.setImageResource(R.mipmap.ic_message_empty);
                    break;
                case "Fans":
                    tvEmpty.setText(R.string.no_fans);
                    ivEmpty.setImageResource(R.mipmap.ic_follow_empty);
                    break;
                case "Order":
                    tvEmpty.setText(R.string.no_order);
                    ivEmpty.setImageResource(R.mipmap.ic_order_empty);
                    break;
                case "Community":
                    tvEmpty.setText(R.string.no_stare);
                    ivEmpty.setImageResource(R.mipmap.ic_state_empty);
                    break;
                case "CommunitySeach":
                    tvEmpty.setText(R.string.no_community);
                    ivEmpty.setImageResource(R.mipmap.ic_state_empty);
                    break;
                case "Learn":
                    tvEmpty.setText(R.string.no_learn);
                    ivEmpty.setImageResource(R.mipmap.ic_school_empty);
                    break;
                case "School":
                    tvEmpty.setText(R.string.no_school);
                    ivEmpty.setImageResource(R.mipmap.ic_org_empty);
                    break;
                case "Money":
                    tvEmpty.setText(R.string.no_money);
                    ivEmpty.setImageResource(R.mipmap.ic_wallet_empty);
                    break;
                case "VideoQuestion":
                    // Caps the picture at 50dp in each direction, converted through context; these
                    // limits stay on ivEmpty for any later call.
                    ivEmpty.setMaxHeight(DensityUtils.dp2px(context, 50f));
                    ivEmpty.setMaxWidth(DensityUtils.dp2px(context, 50f));
                    // With a null or empty target the link stays hidden from the earlier GONE,
                    // though the click listener below is still installed.
                    if (StringUtils.isNotEmpty(target)) {
                        tvQuestion.setVisibility(View.VISIBLE);
                    }
                    tvQuestion.setOnClickListener(view -> {
                        ActivityNavigator.openVideoQA(context, target);
                    });
                    tvEmpty.setText(context.getString(R.string.video_question_null));
                    ivEmpty.setImageResource(R.mipmap.ic_onlineclass_qa);
                    break;
                case "Users":
                    tvEmpty.setText(R.string.no_users);
                    ivEmpty.setImageResource(R.mipmap.ic_follow_empty);
                    break;
                case "CommunityReplay":
                    tvEmpty.setText(R.string.no_relpay);
                    ivEmpty.setImageResource(R.mipmap.ic_comm_deta_empty_sofa);
                    break;
                // Any key not listed, including an empty string, gets the generic no-data text and
                // picture.
                default:
                    tvEmpty.setText(R.string.no_data);
                    ivEmpty.setImageResource(R.mipmap.refresh_loading1);
                    break;
            }
        }
    }
}
