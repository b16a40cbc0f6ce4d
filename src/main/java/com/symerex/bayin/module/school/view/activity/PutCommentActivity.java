/*
 * Lets a user rate and review a product. onCreate reads the product id and display text from
 * intent extras, fills the header views, caps the comment at 200 characters and keeps a live
 * character counter. The rating bar's listener stores the latest rating in a field. The commit
 * handler validates the text, throttles repeat taps and posts the review through HttpManager. On
 * success it broadcasts two EventBus events and closes the screen.
 */
package com.symerex.bayin.module.school.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.CommentRefreshEvent;
import com.symerex.bayin.module.shop.model.OrderStatusEvent;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class PutCommentActivity extends BaseActivity {

    String productId;
    @BindView(R.id.iv_cover_big)
    ImageView ivCoverBig;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_num)
    TextView tvNum;
    String sellerName;

    String sellerImg;
    String goodsDesc;
    String goodsName;
    /**
     * Whole-star rating sent with the review. It stays 0 if the user never touches the bar.
     */
    int rating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.put_comment_act);
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("product_id");
        sellerName = getIntent().getStringExtra("sellerName");
        sellerImg = getIntent().getStringExtra("sellerImg");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsDesc = getIntent().getStringExtra("goodsDesc");

        fillViews();

        setTitleText("发布评论");
        // The counter below assumes the same 200 limit as this filter, so both must change
        // together.
        InputFilter[] filters = {new MaxLengthFilter(200)};
        etComment.setFilters(filters);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the cap; for example, 37 characters displays
                // "37/200".
                tvNum.setText(editable.length() + "/200");
            }
        });
    }

    private void fillViews() {
        // Any exception while filling the views is printed and swallowed, so the screen still
        // opens with whatever was set before it.
        try {
            tvSellerName.setText(sellerName);
            ImageLoader.load(sellerImg, ivCoverBig);
            tvSchoolName.setText(goodsName);
            tvTitle.setText(goodsDesc);
            etComment.setHint("商品怎么样？来说说你的感受吧~");
            ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
                    // The cast truncates toward zero, so a 3.5-star choice is stored as 3.
                    PutCommentActivity.this.rating = (int) rating;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Trimming first means a comment of only spaces counts as empty and shows a toast instead
        // of being sent.
        String comment = etComment.getText().toString().trim();
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论");
            return;
        }
        // The fast-click check runs after validation, so it never suppresses the empty-comment
        // toast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Sends the rating as a string with the fixed type "product", applying HttpManager's
        // transformer before subscribing.
        HttpManager.INSTANCE.getService().addProductReview(productId, String.valueOf(rating), comment, "product")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            ToastUtils.show("评论成功");
                            // Both events are posted before finish, so subscribers receive them
                            // even though this screen is closing.
                            EventBus.getDefault().post(new CommentRefreshEvent());
                            EventBus.getDefault().post(new OrderStatusEvent());//修改订单状态的事件
                            PutCommentActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Shows the server's message as-is and leaves the screen open so the user
                        // can submit again.
                        ToastUtils.show(msg);
                    }
                });
    }

}
