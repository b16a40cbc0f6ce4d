/*
 * Shows a bottom-anchored dialog where the user picks a quantity of one product and adds it to the
 * cart. The constructor inflates the layout, binds views through ButterKnife and fills image,
 * stock and price from the product detail, taking the stock count as the upper quantity limit. The
 * add and reduce buttons keep quantity between 1 and that limit and swap their icons to show which
 * way can still move. Commit sends product id and quantity to the cart service. On success the
 * dialog closes, quantity returns to 1 and the order-commit screen opens; a failure shows the
 * server message as a toast.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.shop.model.ShopDetailModel;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChooseShopTypeDialog extends Dialog {

    /**
     * Chosen count; starts at 1 and is kept within 1..maxQuantity by onViewClicked.
     */
    int quantity = 1;
    /**
     * bindProductInfo replaces this with the parsed stock count, so 10 holds only until the
     * constructor finishes.
     */
    int maxQuantity = 10;
    ShopDetailModel shopDetail;
    Map<String, String> params = new HashMap<>();
    Map<String, String> attrParams = new LinkedHashMap<>();
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.iv_num_reduce)
    ImageView ivNumReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_1)
    TextView tv_¥;
    Context context;

    public ChooseShopTypeDialog(Context context, int action, ShopDetailModel shopModel) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.shopDetail = shopModel;
        // initView reads context and shopDetail, so both are assigned first.
        initView();
    }

    /**
     * Example: with maxQuantity 3 and quantity 3, reduce gets the sel icon and add gets the nor
     * icon. At quantity 1 it is the other way round, and with stock 1 both show nor.
     */
    private void updateQuantityButtons() {
        if (quantity <= 1) {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_nor);
        } else {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_sel);
        }
        if (quantity >= maxQuantity) {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_nor);
        } else {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_sel);
        }
        tvNum.setText(quantity + "");
    }

    private void bindProductInfo() {
        // product_img must hold at least one entry, since get(0) is read.
        ImageLoader.loadImageOrDefault(shopDetail.productInfo.product_img.get(0), ivImage, R.mipmap.musical_detail_def);
        tvNums.setText("库存" + shopDetail.productInfo.qty + "件");
        // qty must parse as an int, or the constructor throws NumberFormatException. With stock 0
        // the add button stays blocked, because quantity 1 is already at or above the limit.
        maxQuantity = Integer.parseInt(shopDetail.productInfo.qty);
        FontUtils.setDinBlack(tv_¥);
        FontUtils.setDinBlack(tvPrice);
        // A final_price of 0 (as the detail screen reads it) means there is no special price, so
        // the list price is shown. final_price must be numeric.
        if (Double.parseDouble(shopDetail.productInfo.final_price) != 0) {
            tvPrice.setText(shopDetail.productInfo.final_price);
        } else {
            tvPrice.setText(shopDetail.productInfo.price);
        }
    }

    private void initView() {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.shop_type_dialog, null);
        // Binding must come before bindProductInfo, which writes to the bound views.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        Window window = this.getWindow();
        // A transparent background, full width, wrap-content height and bottom gravity make the
        // dialog sit as a strip along the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        bindProductInfo();
    }

    @OnClick({R.id.iv_num_add, R.id.iv_num_reduce, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_num_add:
                // Returns before updating, so taps at the limit change neither the count nor the
                // icons.
                if (quantity >= maxQuantity) {
                    return;
                }
                quantity++;
                updateQuantityButtons();
                break;
            case R.id.iv_num_reduce:
                if (quantity <= 1) {
                    return;
                }
                quantity--;
                updateQuantityButtons();
                break;
            case R.id.tv_commit:
                // Sends the current quantity. Each accepted tap on commit starts a new request.
                HttpManager.INSTANCE.getService().addCartProduct(shopDetail.productInfo.product_id, quantity)
                        .compose(HttpManager.INSTANCE.transformer())
                        .subscribe(new BaseObserver<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                try {
                                    ChooseShopTypeDialog.this.dismiss();
                                    // Reset so the next commit starts from one.
                                    quantity = 1;
                                    ActivityNavigator.openShopOrderCommit(context, 5, shopDetail.productInfo.product_id, false);
                                } catch (Exception e) {
                                    // Any exception from dismissing or navigating is printed and
                                    // not rethrown, so it does not reach the observer.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // The message comes straight from the failure callback and is
                                // shown as is.
                                ToastUtils.show(msg);
                            }
                        });
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
