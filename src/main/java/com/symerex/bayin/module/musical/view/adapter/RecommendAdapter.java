/*
 * Drives a feed whose first four rows are fixed header sections; every later row is an article.
 * getItemViewType maps positions 0 to 3 to types 1000 to 1003, and onCreateBaseViewHolder turns
 * each type into its holder. Each header holder ignores the item it is given and instead reads one
 * of the adapter's banner, flagship, brand or diary lists when it binds. The owner must fill those
 * lists through the setters before the headers bind. Article rows bind the ArticleItem passed to
 * setData.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ArticleHomeModel;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerAdapter<ArticleListModel.ArticleItem> {


    /**
     * An empty banners list only leaves the banner without images.
     */
    List<ArticleHomeModel.BannerModel> banners = new ArrayList<>();

    /**
     * The header holders read fixed indexes: flagships needs at least two entries, brands three
     * and diaries one. With the empty defaults, those headers throw IndexOutOfBoundsException when
     * bound.
     */
    List<ArticleHomeModel.ImageJumpModel> flagships = new ArrayList<>();

    List<ArticleHomeModel.ImageJumpModel> brands = new ArrayList<>();

    List<ArticleHomeModel.ImageJumpModel> diaries = new ArrayList<>();

    public RecommendAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // The first four rows are the fixed header sections: banner, flagship, brands, diary.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000;
        }
        if (position == 1) {
            return 1001;
        }
        if (position == 2) {
            return 1002;
        }
        if (position == 3) {
            return 1003;
        }
        // From position 4 on, the type comes from RecyclerAdapter.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<ArticleListModel.ArticleItem> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 1000 to 1003 gets the article holder. A position whose inherited
        // type equaled a header type would be built as that header instead.
        switch (viewType) {
            case 1000:
                return new BannerViewHolder(parent);
            case 1001:
                return new SpeciaViewHolder(parent);
            case 1002:
                return new BrandViewHolder(parent);
            case 1003:
                return new DiaryViewHolder(parent);
            default:
                return new ViewHolder(parent);
        }
    }

    /**
     * Article row: shows three preview images, the like state and count, the title and a like
     * action. onItemViewClick opens the article detail with artcile_id.
     */
    class ViewHolder extends BaseViewHolder<ArticleListModel.ArticleItem> {

        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.riv_sup1)
        RoundedImageView rivSup1;
        @BindView(R.id.riv_sup2)
        RoundedImageView rivSup2;
        @BindView(R.id.riv_sup3)
        RoundedImageView rivSup3;

        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;

        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_base);
        }

        @Override
        public void setData(ArticleListModel.ArticleItem data) {
            super.setData(data);
            // Position 4 is the first article after the four headers, so only that row shows the
            // more link. The else branch is needed because holders are reused at other positions.
            if (getAdapterPosition() == 4) {
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }

            // data.img must hold at least three URLs; with fewer, get throws.
            ImageLoader.loadImage(data.img.get(0), rivSup1);
            ImageLoader.loadImage(data.img.get(1), rivSup2);
            ImageLoader.loadImage(data.img.get(2), rivSup3);

            // is_like must be non-null. "1" selects the highlighted icon, and anything else
            // selects the normal one.
            if (data.is_like.equals("1")) {
                ivLike.setImageResource(R.mipmap.musical_store_button_like_sel);
            } else {
                ivLike.setImageResource(R.mipmap.musical_store_button_like_nor);
            }

            tv_title.setText(data.title);

            // An empty count shows a fixed zero-count label; otherwise the count string is shown
            // as it stands.
            if (StringUtils.isEmpty(data.like_count)) {
                tvLike.setText("点赞 0");
            } else {
                tvLike.setText(data.like_count);
            }

            // Each tap sends a like request for this article and passes the response to
            // LikeResultCallback along with this holder and the item. Nothing in this lambda
            // changes the icon or the count itself.
            ll_like.setOnClickListener(view -> {
                HttpManager.INSTANCE.getService().likeArticle(data.artcile_id)
                        .compose(HttpManager.INSTANCE.transformer())
                        .subscribe(new LikeResultCallback(this, data));
            });
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields through the matching ViewBinding; they stay null until
            // this runs.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onItemViewClick(ArticleListModel.ArticleItem data) {
            super.onItemViewClick(data);
            ActivityNavigator.openDiaryDetail(mContext, data.artcile_id);
        }
    }

    /**
     * Flagship header: shows flagships entry 0 as the icon and entry 1 as an image. Tapping the
     * image opens the shop detail with entry 1's jump_url.
     */
    class SpeciaViewHolder extends BaseViewHolder<ArticleListModel.ArticleItem> {
        @BindView(R.id.iv_flag_icon)
        ImageView iv_flag_icon;
        @BindView(R.id.iv_image)
        RoundedImageView iv_image;

        public SpeciaViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_flagship);
        }

        @Override
        public void setData(ArticleListModel.ArticleItem data) {
            super.setData(data);
            ImageLoader.loadImage(flagships.get(0).image_src, iv_flag_icon);
            ImageLoader.loadImage(flagships.get(1).image_src, iv_image);

            iv_image.setOnClickListener(view -> {
                ActivityNavigator.openShopDetail(mContext, flagships.get(1).jump_url);
            });
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Brand header: shows the first three brands entries, and each opens the store detail with its
     * own jump_url. The lambdas read the brands field when tapped, so a list swapped in by
     * setBrands after binding is the one a tap uses.
     */
    class BrandViewHolder extends BaseViewHolder<ArticleListModel.ArticleItem> {

        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.riv_sup1)
        RoundedImageView riv_sup1;
        @BindView(R.id.riv_sup2)
        RoundedImageView riv_sup2;
        @BindView(R.id.riv_sup3)
        RoundedImageView riv_sup3;

        public BrandViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_supplier);
        }

        @Override
        public void setData(ArticleListModel.ArticleItem data) {
            super.setData(data);
            ImageLoader.loadImage(brands.get(0).image_src, riv_sup1);
            ImageLoader.loadImage(brands.get(1).image_src, riv_sup2);
            ImageLoader.loadImage(brands.get(2).image_src, riv_sup3);

            riv_sup1.setOnClickListener(view -> ActivityNavigator.openShopStoreDetail(mContext, brands.get(0).jump_url));
            riv_sup2.setOnClickListener(view -> ActivityNavigator.openShopStoreDetail(mContext, brands.get(1).jump_url));
            riv_sup3.setOnClickListener(view -> ActivityNavigator.openShopStoreDetail(mContext, brands.get(2).jump_url));
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Diary header: shows diaries entry 0 and opens the diary detail with its jump_url when the
     * image is tapped.
     */
    class DiaryViewHolder extends BaseViewHolder<ArticleListModel.ArticleItem> {
        @BindView(R.id.riv_diary)
        RoundedImageView riv_diary;

        public DiaryViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_diary);
        }

        @Override
        public void onItemViewClick(ArticleListModel.ArticleItem data) {
            super.onItemViewClick(data);

        }

        @Override
        public void setData(ArticleListModel.ArticleItem data) {
            super.setData(data);
            ImageLoader.loadImage(diaries.get(0).image_src, riv_diary);
            riv_diary.setOnClickListener(view -> ActivityNavigator.openDiaryDetail(mContext, diaries.get(0).jump_url));
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The setters only replace the list reference and do not notify the adapter. A header shows
     * the new data the next time it is bound.
     */
    public void setDiaries(List<ArticleHomeModel.ImageJumpModel> diaries) {
        this.diaries = diaries;
    }

    public void setBanners(List<ArticleHomeModel.BannerModel> banners) {
        this.banners = banners;
    }

    public void setBrands(List<ArticleHomeModel.ImageJumpModel> brands) {
        this.brands = brands;
    }

    public void setFlagships(List<ArticleHomeModel.ImageJumpModel> flagships) {
        this.flagships = flagships;
    }

    /**
     * Banner header: collects each entry's banner_list into a list, hands it to the Banner
     * together with an ImageLoader, and calls start on every bind.
     */
    class BannerViewHolder extends BaseViewHolder<ArticleListModel.ArticleItem> {
        @BindView(R.id.banner)
        Banner banner;

        public BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_banner);
        }

        @Override
        public void setData(ArticleListModel.ArticleItem data) {
            super.setData(data);

            // The image list is rebuilt from the current banners field on each bind, so a list
            // replaced by setBanners appears once this header rebinds.
            List images = new ArrayList();
            for (ArticleHomeModel.BannerModel bannerModel : banners) {
                images.add(bannerModel.banner_list);
            }

            banner.setImageLoader(new ImageLoader());
            banner.setImages(images);
            banner.setIndicatorGravity(6);
            banner.setDelayTime(3000);
            banner.start();
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
