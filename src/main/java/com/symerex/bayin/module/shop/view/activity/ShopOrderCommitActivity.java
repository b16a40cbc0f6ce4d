/*
 * Shows an order confirmation screen for one cart product. It asks a CartPresenter for the cart
 * and coupons, then fills the address, product, quantity, coupon and price views when the
 * presenter calls back through the CartView methods. The quantity buttons change the local
 * quantity within 1..stock and ask the presenter to update the cart. onCartUpdated then reloads
 * the cart, so the shown prices always come from the reloaded cart rather than local arithmetic.
 * The callbacks set the shared fields address, cartInfo, indexCart, itemId, quantity and stock,
 * which the click handlers read.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.order.presenter.CartPresenter;
import com.symerex.bayin.module.school.model.AddressRefreshEvent;
import com.symerex.bayin.module.shop.model.CartInfoModel;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.model.IndexCartModel;
import com.symerex.bayin.module.shop.model.PayResultEvent;
import com.symerex.bayin.module.shop.model.ProductsModel;
import com.symerex.bayin.module.user.model.AddressModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderCommitActivity extends BaseActivity implements CartPresenter.CartView {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_cover_big)
    ImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actu_price)
    TextView tvActuPrice;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.ll_sale_price)
    LinearLayout ll_sale_price;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_menu)
    AppCompatImageView ivMenu;
    @BindView(R.id.tv_menu)
    AppCompatTextView tvMenu;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new_address)
    TextView tvNewAddress;

    @BindView(R.id.iv_num_reduce)
    ImageView ivNumReduce;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_reduction_sel)
    TextView tvReductionSel;
    @BindView(R.id.tv_reduction_nor)
    TextView tvReductionNor;
    @BindView(R.id.tv_reduction_null)
    TextView tvReductionNull;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Read from the "rec_id" extra; the commit button does nothing unless this is non-empty.
     */
    String recId;
    /**
     * Read from the "instrumentContinueRent" extra, default false; when true the address row is
     * hidden for the life of the screen.
     */
    boolean continueRent;

    private CartPresenter presenter;
    /**
     * Item id of the first cart product, set by showProducts. updateQuantity sends a cart update
     * only when it is non-empty, so nothing is sent before the first cart load.
     */
    private String itemId;
    private IndexCartModel indexCart;
    /**
     * Set by showCart from the loaded cart or by an AddressRefreshEvent. The address-row click
     * reads address.address_id, so it relies on showCart having run first.
     */
    AddressModel.AddressList address;
    CartInfoModel cartInfo;

    /**
     * The buttons keep 1 <= quantity <= stock locally. Each cart load overwrites both, from the
     * product's qty and product_total.
     */
    int quantity = 1;
    int stock = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_order_commit_act);
        ButterKnife.bind(this);
        initTitleWithBack("确认订单");

        getIntent().getIntExtra("type",0);
        recId = getIntent().getStringExtra("rec_id");
        continueRent = getIntent().getBooleanExtra("instrumentContinueRent",false);

        // When continueRent is true the whole address row is hidden, so its click handler cannot
        // be reached.
        if (continueRent){
            rl_address.setVisibility(View.GONE);
        }

        // The loading indicator stays up until showCart dismisses it after the first cart arrives.
        showLoading(null);

        // The presenter is created after ButterKnife.bind because its callbacks write to the bound
        // views.
        presenter = new CartPresenter(this);
        presenter.loadCart();
        presenter.loadCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressRefreshEvent event) {
        AddressModel.AddressList ai = event.addressModel;
        // A null address is ignored. Otherwise the address is stored before deleteCart is called
        // with its id, and onCartDeleted later shows this stored address.
        if (ai != null) {
            address = ai;
            presenter.deleteCart(address.address_id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResultEvent event) {
        // Any payment result closes this screen, whatever the event holds.
        finish();
    }

    @OnClick({R.id.iv_num_reduce, R.id.iv_num_add, R.id.rl_address, R.id.tv_commit, R.id.iv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_num_reduce:
                // Repeated fast taps are dropped before the bound check, so one burst moves the
                // quantity by at most one.
                if (ClickUtils.isFastDoubleClick())
                    return;
                // Lower bound: at quantity 1 a tap does nothing; at quantity 3 it becomes 2 and
                // "less_one" is sent.
                if (quantity <= 1)
                    return;
                // Only the field changes here; tv_num keeps the old number until onCartUpdated
                // confirms the update.
                quantity--;
                updateQuantity("less_one");
                break;
            case R.id.iv_num_add:
                if (ClickUtils.isFastDoubleClick())
                    return;
                // Upper bound: with stock 5 and quantity 5 a tap does nothing; at quantity 4 it
                // becomes 5 and "add_one" is sent.
                if (quantity >= stock)
                    return;
                quantity++;
                updateQuantity("add_one");
                break;
            case R.id.rl_address:
                // With a saved address, the selecting list opens with the current address id;
                // without one, the plain address list opens.
                if (StringUtils.isNotEmpty(address.address_id)){
                    ActivityNavigator.openAddressListSelect(context, true,address.address_id);
                }else {
                    ActivityNavigator.openAddressList(context, true);
                }

                break;
            case R.id.tv_commit:
                // Commit needs a non-empty recId and an address with an id. A missing address
                // shows a toast, and an empty recId makes the tap do nothing.
                if (StringUtils.isNotEmpty(recId)) {
                    if (address == null || StringUtils.isEmpty(address.address_id)) {
                        ToastUtils.show("请先完善地址信息");
                        return;
                    }
                    ActivityNavigator.openPay(this);
                }
                break;
        }
    }

    private void showAddress() {
        tvNewAddress.setVisibility(View.GONE);
        // Street and name parts are joined with no separator, so null parts appear as the text
        // "null".
        tvAddress.setText(address.street2 + address.street1);
        tvAddressName.setText(address.first_name + address.last_name);


        FontUtils.setDigitFont(tvPhone);
        // mask the middle digits of the phone number
        if (address.telephone.length()>=11){
            // Example: "12345678901" gives "123" + "****" + "8901", hiding indexes 3 to 6.
            // Characters after index 10 are dropped, and numbers shorter than 11 are shown
            // unmasked.
            String one = address.telephone.substring(0,3);
            String two = address.telephone.substring(7,11);
            tvPhone.setText(one+"****"+two);
        }else {
            tvPhone.setText(address.telephone);
        }

        // is_default is compared as the string "1", so any other value, including null, hides the
        // default tag.
        if ("1".equals(address.is_default)) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
    }

    /**
     * The amounts are strings from cartInfo and are shown as they are. coupon_cost is parsed only
     * to choose whether the discount row shows: "0.00" hides it, "5.00" shows "-￥5.00". A null or
     * non-numeric value makes parseDouble throw.
     */
    private void showPrice() {

        FontUtils.setPriceFont(tv_money_all);
        FontUtils.setDigitFont(tvTotalPrice);
        FontUtils.setDigitFont(tv_sale_price);
        FontUtils.setDigitFont(tvActuPrice);


        tvTotalPrice.setText("￥" + cartInfo.product_total);

        if (Double.parseDouble(cartInfo.coupon_cost) == 0){
            ll_sale_price.setVisibility(View.GONE);
        }else {
            ll_sale_price.setVisibility(View.VISIBLE);
            tv_sale_price.setText("-￥" + cartInfo.coupon_cost);
        }
        tvActuPrice.setText("￥" + cartInfo.grand_total);
        // The bottom total gets grand_total without the currency sign.
        tv_money_all.setText(cartInfo.grand_total);
    }

    /**
     * Button images follow the bounds. With quantity 1 and stock 1, both buttons show their "nor"
     * images.
     */
    private void updateQuantity(String action) {
        if (quantity <= 1) {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_nor);
        } else {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_sel);
        }
        if (quantity >= stock) {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_nor);
        } else {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_sel);
        }
        // An empty action only refreshes the images. showProducts relies on this so that a cart
        // load does not send another update and start a reload loop.
        if (StringUtils.isNotEmpty(action) && StringUtils.isNotEmpty(itemId)) {
            presenter.updateCart(action, itemId);
        }

    }

    /**
     * Products are shown before prices; showPrice reads the cartInfo field stored here.
     */
    public void showCartInfo(CartInfoModel cartInfo) {
        this.cartInfo = cartInfo;
        showProducts(cartInfo.products);
        showPrice();
    }

    /**
     * Three cases. An applied coupon code shows the selected text. Otherwise a Couponcount above 0
     * shows the picker icon and the unselected text. Otherwise the "none" text shows. In the first
     * case ivDiscount and tvReductionNull keep their current visibility.
     */
    private void showCoupon(IndexCartModel.CouponInfo couponInfo) {
        if (StringUtils.isNotEmpty(indexCart.cartInfo.coupon_code)) {
            showCouponText(StringUtils.isNotEmpty(indexCart.cartInfo.coupon_code), couponInfo.CouponInfo);
        } else if (StringUtils.isNotEmpty(couponInfo.Couponcount) && Integer.parseInt(couponInfo.Couponcount)>0){
            ivDiscount.setVisibility(View.VISIBLE);
            tvReductionNull.setVisibility(View.GONE);
            showCouponText(StringUtils.isNotEmpty(indexCart.cartInfo.coupon_code), couponInfo.CouponInfo);
        }else {
            tvReductionNor.setVisibility(View.GONE);
            tvReductionNull.setVisibility(View.VISIBLE);
            ivDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the selected and unselected views is visible, and both get the same text.
     */
    private void showCouponText(boolean b, String sb) {
        tvReductionSel.setVisibility(b ? View.VISIBLE : View.GONE);
        tvReductionSel.setText(sb);
        tvReductionNor.setVisibility(b ? View.GONE : View.VISIBLE);
        tvReductionNor.setText(sb);
    }

    private void showProducts(ProductsModel products) {
        // Only the first product is used; an empty list throws.
        ProductsModel.Product product = products.productsList.get(0);
        itemId = product.item_id;
        tvSchoolName.setText(products.Shopping_platform);
        tvTitle.setText(product.name);
        ImageLoader.load(product.img_url, ivCoverBig, R.mipmap.musical_detail_def);
        FontUtils.setPriceFont(tvPrice);
        tvPrice.setText("￥" + (product.product_price));
        // qty and product_total are parsed as ints, and stock is taken from product_total.
        // Non-numeric strings throw NumberFormatException.
        quantity = Integer.parseInt(product.qty);
        stock = Integer.parseInt(product.product_total);
        tv_num.setText(product.qty);
        updateQuantity("");
    }

    @Override
    public void showCart(IndexCartModel indexCart) {
        // The cart is stored first because showCoupon reads this.indexCart.cartInfo, not its
        // argument.
        this.indexCart = indexCart;
        dismissLoading();
        address = indexCart.addressInfo;
        // addressInfo is read without a null check. An empty id shows the "new address" prompt in
        // place of address details.
        if (StringUtils.isNotEmpty(address.address_id)) {
            showAddress();
        } else {
            tvNewAddress.setVisibility(View.VISIBLE);
        }
        showCartInfo(indexCart.cartInfo);
        showCoupon(indexCart.couponInfo);
    }

    @Override
    public void showCoupons(List<DiscountModel.CouponList> couponList) {

    }

    @Override
    public void onCartUpdated() {
        // This shows the local quantity. The reload that follows fetches new prices and sets
        // quantity again from the product's qty.
        tv_num.setText(quantity + "");
        presenter.loadCart();
        presenter.loadCoupons();
    }

    @Override
    public void onCartDeleted() {
        // Shows the address stored by onMessageEvent before it called deleteCart.
        showAddress();
    }

}
