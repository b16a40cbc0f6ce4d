/*
 * Shows browse-history records in a RecyclerView, picking a row kind from each record's type
 * string. getItemViewType turns the type into a code, onCreateViewHolder turns the code into a
 * layout and holder, and onBindViewHolder fills that holder from the record. The delete icon on
 * each bound row goes through confirmDelete; on confirmation the record is removed from
 * BrowseRecordManager and from the shared list, and the whole list is redrawn. Tapping a row opens
 * a detail screen keyed by the record's recore_id.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 描述：我的通用item布局
 */
public class FootPrintItemAdapter extends RecyclerView.Adapter {
  /**
   * The same list object the caller passed in, so reversing it and removing deleted records also
   * changes the caller's list.
   */
  private List<AllBrowseRecordModel> records;
  private Context context;

  public FootPrintItemAdapter(Context context, List<AllBrowseRecordModel> records) {
    this.context = context;

    this.records = records;
    // Reverses in place, e.g. [a, b, c] becomes [c, b, a]; building two adapters over one list
    // flips it back to its first order.
    Collections.reverse(records);
  }

  @Override
  public int getItemCount() {
    return records.size();
  }

  @Override
  public int getItemViewType(int position) {
    // type must not be null, because a switch on a null String throws NullPointerException.
    final String type = records.get(position).type;
    switch(type) {
      case "mechanism":
        return 1001;
      case "school":
        return 1002;
      case "lesson":
        return 1003;

    }
    // Any other type gets the base value 0, which matches none of the three codes, so
    // onCreateViewHolder gives it a RecommendHolder.
    return super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The record is captured here and removed by object, not by position, so a click handled after
    // the list has shifted still removes the right entry.
    final AllBrowseRecordModel model = records.get(position);


    if (holder instanceof MechanismHolder) {
      MechanismHolder mechanismHolder = (MechanismHolder) holder;
      ImageLoader.load(model.image, mechanismHolder.ivCoverBig);
      mechanismHolder.tvTitle.setText(model.title);
      mechanismHolder.tvName.setText(model.address);
      mechanismHolder.tvMi.setText(model.distance);

      // The delete runs only after the dialog is confirmed; notifyDataSetChanged then rebinds
      // every row, since the positions after the removed one change.
      mechanismHolder.ivDelete.setOnClickListener(v -> {
        confirmDelete(() -> {
          BrowseRecordManager.getInstance().delete(model.recore_id);
          records.remove(model);
          notifyDataSetChanged();
        });
      });
      // Mechanism rows call openSchoolDetail, while school rows call openSchoolDetails.
      mechanismHolder.itemView.setOnClickListener(v -> {
        //到机构详情
        ActivityNavigator.openSchoolDetail(context, model.recore_id);
      });

    } else if (holder instanceof SchoolHolder) {
      SchoolHolder schoolHolder = (SchoolHolder) holder;
      ImageLoader.load(model.image, schoolHolder.ivCoverBig);
      schoolHolder.tvTitle.setText(model.title);
      schoolHolder.tvName.setText(model.address);
      schoolHolder.tvMi.setText(model.distance);

      // Splits the tag on "/", e.g. "Piano/Violin" gives two labels and "Piano" gives one; a
      // trailing "/" adds no empty part. A null tag throws here.
      final String[] split = model.tag.split("/");


      List<String> menus = new ArrayList<>(Arrays.asList(split));
      // Both labels get their visibility set in every branch because holders are recycled, and a
      // label hidden for one record would otherwise stay hidden for the next. Three or more parts
      // hide both labels.
      if(menus.size() == 1) {
        schoolHolder.tvMenu1.setVisibility(View.VISIBLE);
        schoolHolder.tvMenu2.setVisibility(View.GONE);
        schoolHolder.tvMenu1.setText(menus.get(0));
      }else if(menus.size() == 2){
        schoolHolder.tvMenu1.setVisibility(View.VISIBLE);
        schoolHolder.tvMenu2.setVisibility(View.VISIBLE);
        schoolHolder.tvMenu1.setText(menus.get(0));
        schoolHolder.tvMenu2.setText(menus.get(1));
      }else{
        schoolHolder.tvMenu1.setVisibility(View.GONE);
        schoolHolder.tvMenu2.setVisibility(View.GONE);
      }

      schoolHolder.ivDelete.setOnClickListener(v -> {
        confirmDelete(() -> {
          BrowseRecordManager.getInstance().delete(model.recore_id);
          records.remove(model);
          notifyDataSetChanged();
        });
      });

      schoolHolder.itemView.setOnClickListener(v -> {
        //到学校详情
        ActivityNavigator.openSchoolDetails(context, model.recore_id);
      });

    } else if (holder instanceof LessonHolder) {

      LessonHolder lessonHolder = (LessonHolder) holder;
      ImageLoader.load(model.image, lessonHolder.ivCoverBig);
      lessonHolder.tvTitle.setText(model.title);
      lessonHolder.tvName.setText(model.schoolName);
      lessonHolder.tvMi.setText(model.distance);

      // The price row is made visible on each bind and shows "¥" followed by the string form of
      // price, e.g. 99 shows as "¥99".
      FontUtils.setDinBold(lessonHolder.tv_price);

      lessonHolder.tv_price.setVisibility(View.VISIBLE);
      lessonHolder.tv_price.setText("¥" + model.price);

      lessonHolder.ivDelete.setOnClickListener(v -> {
        confirmDelete(() -> {
          BrowseRecordManager.getInstance().delete(model.recore_id);
          records.remove(model);
          notifyDataSetChanged();
        });
      });

      lessonHolder.itemView.setOnClickListener(v -> {
        //到课程详情
        ActivityNavigator.openCurriculumDetails(context,model.recore_id);
      });

    }

    // Records whose type is none of the three reach here; none of their views is filled, so the
    // row shows the layout as inflated.
    if (holder instanceof RecommendHolder) {
      RecommendHolder recommendHolder = (RecommendHolder) holder;

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Codes 1001 and 1003 both inflate mechanis_holder_item, so that layout must also contain
    // tv_price for the required LessonHolder binding.
    if (viewType == 1001) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mechanis_holder_item, parent, false);
      return new MechanismHolder(view);
    } else if (viewType == 1002) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_holder_item, parent, false);
      return new SchoolHolder(view);
    } else if (viewType == 1003) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mechanis_holder_item, parent, false);
      return new LessonHolder(view);
    }


    // Fallback for every other code, including the 0 returned for unknown types.
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_base, parent, false);
    return new RecommendHolder(view);
  }

  class MusicalHolder extends BaseViewHolder {

    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Passes null as the item view and never calls ButterKnife.bind, so this constructor leaves
     * the annotated fields unset.
     */
    protected MusicalHolder() {
      super(null);
    }
  }

  class VideoHolder extends BaseViewHolder {

    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Like MusicalHolder, it is built with a null item view and no binding call.
     */
    protected VideoHolder() {
      super(null);
    }
  }

  class MechanismHolder extends BaseViewHolder {
    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Holds the same view passed to super; onBindViewHolder sets the row click listener on it.
     */
    View itemView;

    public MechanismHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      // Binding runs after super so that every annotated field is filled before onBindViewHolder
      // reads it. ButterKnife locates the matching _ViewBinding class for this holder.
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemViewClick(Object obj) {
      super.onItemViewClick(obj);
    }
  }

  class SchoolHolder extends BaseViewHolder {
    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    View itemView;

    /**
     * Inflated from school_holder_item; the bind call fills all seven fields, including both tag
     * labels.
     */
    public SchoolHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemViewClick(Object obj) {
      super.onItemViewClick(obj);

    }
  }

  class LessonHolder extends BaseViewHolder {
    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_price)
    TextView tv_price;
    View itemView;

    /**
     * Shares the mechanism layout but reads tv_price as well, which the mechanism binding does
     * not.
     */
    public LessonHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemViewClick(Object obj) {
      super.onItemViewClick(obj);
    }
  }

  class RecommendHolder extends BaseViewHolder {

    /**
     * No views are bound, so it only wraps the inflated fallback row.
     */
    public RecommendHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Callback that confirmDelete runs when the user taps the delete button.
   */
  public interface OnConfirmListener {
    void onConfirm();
  }

  /**
   * Shows a modal dialog: the positive button runs the listener, and the negative button has no
   * listener, so it only closes the dialog. The cancel label comes from a string resource, while
   * the message and delete labels are literal text.
   */
  private void confirmDelete(OnConfirmListener listener) {
    new AlertDialog.Builder(context)
      .setMessage("确认删除？")
      .setPositiveButton("删除", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
          listener.onConfirm();
        }
      })
      .setNegativeButton(context.getResources().getString(R.string.string_cancel), null).show();
  }
}
