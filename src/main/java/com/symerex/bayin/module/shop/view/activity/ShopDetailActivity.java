/*
 * Shows one product's detail screen. onCreate reads the product id from the "user_id" extra, binds
 * views and calls initViews, which sets up the comment list and the description WebView and asks
 * ProductPresenter for the detail and the first comment page. The presenter answers through the
 * ProductDetailView callbacks: showShopDetail fills the banner, prices, HTML description, favorite
 * icon and recommendation row, and stores the model in productDetail, which click handling and the
 * favorite callbacks then read. Comments are paged with commentPage and hasMoreComments, advance
 * when the scroll view reaches its bottom, and restart at page 1 on a CommentRefreshEvent.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.GlideBannerLoader;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.order.presenter.ProductPresenter;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.school.model.CommentListModel;
import com.symerex.bayin.module.school.model.CommentRefreshEvent;
import com.symerex.bayin.module.school.view.adapter.CommentListAdapter;
import com.symerex.bayin.module.shop.model.ShopDetailModel;
import com.symerex.bayin.module.shop.view.adapter.ProductAdapter;
import com.symerex.bayin.module.shop.view.dialog.ChooseShopTypeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends BaseActivity implements ProductPresenter.ProductDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.ll_comment_more)
    LinearLayout ll_comment_more;
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webview)
    WebView tvSchoolContent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_act_price)
    TextView tv_act_price;
    @BindView(R.id.tv_1)
    TextView tvCurrencySymbol;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.iv_favorites)
    ImageView iv_favorites;

    CommentListAdapter commentAdapter;
    ProductAdapter recommendAdapter;
    /**
     * Measured banner height in pixels, read after the first layout in onResume; the title-bar
     * fade spans scroll offsets from 0 up to this value.
     */
    private int bannerHeight;

    /**
     * Backing list handed to commentAdapter in initViews; showComments edits it in place and then
     * calls notifyDataSetChanged, so it is never reassigned.
     */
    List<CommentListModel.Comment> comments = new ArrayList<>();
    /**
     * 1-based comment page last requested; a refresh event resets it to 1, and reaching the bottom
     * of the scroll view increments it.
     */
    int commentPage = 1;
    /**
     * True only when the last showComments call got hasMore == 1; the scroll listener loads
     * another page only while this holds.
     */
    boolean hasMoreComments;

    ProductPresenter presenter;
    /**
     * Id taken from the "user_id" extra and sent with every detail, comment, share and
     * purchase-related request.
     */
    String productId;

    private void initViews() {
        // Adds strike-through to the original price with a bitwise OR, keeping the paint's
        // existing flags.
        tv_act_price.getPaint().setFlags(tv_act_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Nested scrolling is turned off on both lists so they move with the outer MyScrollView,
        // whose bottom position drives comment paging.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentListAdapter(context, comments);
        recyclerView.setAdapter(commentAdapter);
        tvSchoolContent.setHorizontalScrollBarEnabled(false);//水平不显示
        tvSchoolContent.setVerticalScrollBarEnabled(false); //垂直不显示
        tvSchoolContent.getSettings().setAppCacheEnabled(false);
        tvSchoolContent.getSettings().setDomStorageEnabled(true);
        tvSchoolContent.getSettings().setJavaScriptEnabled(true);



        // The presenter is built here, from onCreate, so it already exists when onResume's scroll
        // listener and the click handlers call it.
        presenter = new ProductPresenter(this);
        presenter.loadShopDetail(productId);
        presenter.loadComments(productId, commentPage);
    }

    /**
     * Presenter callback after un-favoriting: sets collect to "0" in the stored model so the next
     * toggleFavorite call passes the new state. Any exception, such as productDetail still being
     * null, is caught and printed.
     */
    @Override
    public void onUnfavorited() {
        try {
            ToastUtils.show("已取消收藏");
            productDetail.productInfo.collect = "0";
            iv_favorites.setImageDrawable(getResources().getDrawable(R.drawable.collect_list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFavorited() {
        try {
            // Marks the model as favorited, then plays the icon's frame animation once; the cast
            // expects collect_list to be an AnimationDrawable, and a failure is caught and
            // printed.
            productDetail.productInfo.collect = "1";
            iv_favorites.setImageDrawable(getResources().getDrawable(R.drawable.collect_list));
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_favorites.getDrawable();
            animationDrawable.setOneShot(true);
            animationDrawable.start();
            ToastUtils.show("收藏成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_act);
        // The status-bar tint is applied only above API 22.
        if (Build.VERSION.SDK_INT > 22){
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("user_id");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the WebView's child views and its reference once the screen is gone, then releases
        // UMShareAPI for this activity.
        if (tvSchoolContent != null) {
            tvSchoolContent.removeAllViews();
            tvSchoolContent = null;
        }
        UMShareAPI.get(this).release();
    }

    /**
     * Restarts comment paging at page 1, so showComments clears the list before adding the fresh
     * results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentRefreshEvent event) {
        commentPage = 1;
        presenter.loadComments(productId, commentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner's height is known only after layout. A one-time global layout listener
        // therefore reads it and only then installs the scroll listener that depends on it.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = banner.getHeight();

                scrollView.setScrollViewListener(new MyScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrollPositionChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // The title bar's alpha follows the scroll offset. At or above the top it
                        // is transparent. Inside the banner, alpha = 255 * y / bannerHeight, so y
                        // = 150 with bannerHeight = 600 gives 63 after truncation. Past the banner
                        // it is fully opaque white.
                        if (y <= 0) {
                            //为0的时候，虚度设置为0
                            rl_title.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));
                        } else if (y > 0 && y <= bannerHeight) {
                            //滑动的时候，根据滑动距离计算透明度
                            float scale = (float) y / bannerHeight;
                            float alpha = (255 * scale);
                            rl_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            //滑动到banner之下的时候沉浸式标题栏的虚度设置为1
                            rl_title.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                        }
                        // The bottom is reached when y equals the content height minus the
                        // viewport height; for example, content 2400 and viewport 1800 trigger at
                        // y = 600. Only an exact match counts, and a page is requested only while
                        // hasMoreComments is true.
                        if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                            if (hasMoreComments) {
                                commentPage++;
                                presenter.loadComments(productId, commentPage);
                            }
                        }
                    }
                });
            }
        });



    }

    /**
     * Dispatches taps by view id. Both favorite and purchase send a user with an empty stored
     * token to login first.
     */
    @OnClick({R.id.iv_back, R.id.ll_collection, R.id.iv_more, R.id.ll_purchase, R.id.ll_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                presenter.loadShare(productId);
                break;
            case R.id.ll_school:
                ActivityNavigator.openShopStoreDetail(context, productDetail.productInfo.store_id);
                break;
            case R.id.ll_collection:
                // Toggling needs the detail model, so taps before showShopDetail has run are
                // ignored.
                if (productDetail == null) return;
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(context);
                } else {
                    // Sends the product id with the current collect flag ("1" when favorited),
                    // which showShopDetail and the favorite callbacks keep up to date.
                    presenter.toggleFavorite(productDetail.productInfo.product_id, productDetail.productInfo.collect);
                }
                break;
            case R.id.ll_comment_more:
                commentPage++;
                presenter.loadComments(productId, commentPage);
                break;
            case R.id.ll_purchase:
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(this);
                } else {
                    if (productDetail != null) {
                        // Stock is compared as the string "0"; a product with no stock shows a
                        // toast and opens no dialog.
                        if (productDetail.productInfo.qty.equals("0")) {
                            ToastUtils.show("商品暂无库存");
                            return;
                        }
                        // A new type dialog is built on every tap from the full detail model.
                        chooseTypeDialog = new ChooseShopTypeDialog(context, 0, productDetail);
                        chooseTypeDialog.show();
                    }

                }
                break;
        }
    }

    ChooseShopTypeDialog chooseTypeDialog;
    /**
     * Created on the first showShare call and then reused, so later calls show the content from
     * that first share model.
     */
    ShareDialog shareDialog;

    /**
     * Fills the screen from the presenter's detail model. Any exception, such as a missing field,
     * a non-numeric price or an empty image list, is caught and printed, and the remaining steps
     * are skipped.
     */
    @Override
    public void showShopDetail(ShopDetailModel shopDetailModel) {
        try {
            ll_content.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            // Stored before the other steps so clicks and favorite callbacks can use it even if a
            // later step throws.
            productDetail = shopDetailModel;
            banner.setImageLoader(new GlideBannerLoader());
            banner.setImages(shopDetailModel.productInfo.product_img);
            banner.setIndicatorGravity(6);
            // The banner auto-advances every 3000 ms once started.
            banner.setDelayTime(3000);
            banner.start();
            FontUtils.setDinBlack(tvPrice);
            FontUtils.setDinBlack(tvCurrencySymbol);
            FontUtils.setDinMedium(tv_act_price);
            tvName.setText(shopDetailModel.productInfo.name);
            // A non-zero final_price counts as a discount. It becomes the main and buy price, and
            // the list price is shown struck through with a "¥" prefix. A final_price of "0" shows
            // price alone and hides the struck-out text. parseDouble throws on non-numeric text,
            // and the catch below absorbs it.
            if (Double.parseDouble(shopDetailModel.productInfo.final_price) != 0) {
                tvPrice.setText(shopDetailModel.productInfo.final_price);
                tv_act_price.setText("¥" + shopDetailModel.productInfo.price);
                tv_act_price.setVisibility(View.VISIBLE);
                tv_act_price.getPaint().setFlags(tv_act_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvBuy.setText(shopDetailModel.productInfo.final_price);
            } else {
                tvPrice.setText(shopDetailModel.productInfo.price);
                tv_act_price.setVisibility(View.GONE);
                // Replaces every paint flag with anti-aliasing only, which also removes the
                // strike-through.
                tv_act_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                tvBuy.setText(shopDetailModel.productInfo.price);
            }

            // The description HTML is wrapped with the shared head from StringUtils and loaded as
            // UTF-8 against about:blank, with JavaScript and DOM storage enabled in initViews.
            tvSchoolContent.loadDataWithBaseURL(
                    "about:blank",
                    "<html>" + StringUtils.getHtmlHead() + shopDetailModel.productInfo.description + "</html>",
                    "text/html",
                    "utf-8",
                    null
            );

            // Only "1" shows the favorited icon; any other value shows the empty one.
            if (shopDetailModel.productInfo.collect.equals("1")) {
                iv_favorites.setImageResource(R.mipmap.sc_list16);
            } else {
                iv_favorites.setImageResource(R.mipmap.sc_list0);
            }

            // Recommendations come from the model's thinkArr and are shown in a horizontal list.
            recommendAdapter = new ProductAdapter(context, productDetail.thinkArr);

            rvLike.addItemDecoration(new SpaceItemGridDecoration(15, 0));
            rvLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvLike.setAdapter(recommendAdapter);

            // Hands the id, name, first image and both prices to saveLimitGoodsRecord; an empty
            // image list throws here and is caught.
            saveLimitGoodsRecord(productId,
                    shopDetailModel.productInfo.name,
                    shopDetailModel.productInfo.product_img.get(0),
                    shopDetailModel.productInfo.final_price,
                    shopDetailModel.productInfo.price,
                    0,
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showComments(CommentListModel commentListModel, int hasMore) {
        try {
            // The header shows the server's total; for example, count 12 gives "评论(12条)".
            tv_comment_total.setText("评论(" + commentListModel.count + "条)");
            // Only hasMore == 1 allows further scroll loading, and the "more" row is visible only
            // when hasMore is 0.
            hasMoreComments = hasMore == 1;
            if (hasMore == 0) {
                ll_comment_more.setVisibility(View.VISIBLE);
            } else {
                ll_comment_more.setVisibility(View.GONE);
            }
            // Page 1 replaces the list and later pages append, so commentPage must already hold
            // the page this reply answers.
            if (commentPage == 1) {
                comments.clear();
            }
            comments.addAll(commentListModel.commentList);
            commentAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null until showShopDetail has run; several click cases and both favorite callbacks read it.
     */
    ShopDetailModel productDetail;

    @Override
    public void showShare(ShareModel shareModel) {
        try {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(context);
                shareDialog.setShareContent("0", shareModel.title, shareModel.description, shareModel.cover_image, shareModel.jumplink);
            }
            shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
