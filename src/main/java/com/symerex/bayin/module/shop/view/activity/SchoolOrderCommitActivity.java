/*
 * Runs the order confirmation screen for a school course. It binds its views, restores saved
 * student details from preferences, and asks the presenter for the order on every resume. When
 * showOrder is called back, it fills in the course, teacher, prices and purchase-type options. The
 * user chooses purchase type "1" (count-based price) or "2" (fixed package price), plus sex and
 * foundation. On commit, name and age are checked, the student info is saved, createOrder is
 * posted, and on success the payment screen opens. Fields count, maxCount, shopType, sexType,
 * foundationType and goods are shared between these steps, and goods stays null until showOrder
 * has run. EventBus pay events close the screen.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.ZpPhoneEditText;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.order.presenter.CartPresenter;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.school.model.SchoolOrderModel;
import com.symerex.bayin.module.shop.model.PayEvent;
import com.symerex.bayin.module.shop.model.PayResultEvent;
import com.symerex.bayin.module.shop.model.StudentInformationModel;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolOrderCommitActivity extends BaseActivity implements CartPresenter.OrderView {

    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.rl_cover_big)
    RelativeLayout rlCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_num_reduce)
    ImageView ivNumReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.ll_sale_price)
    LinearLayout llSalePrice;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_teacher_time)
    TextView tvTeacherTime;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_shop_one)
    ImageView ivShopOne;
    @BindView(R.id.iv_shop_two)
    ImageView ivShopTwo;
    @BindView(R.id.ll_content)
    ScrollView llContent;
    @BindView(R.id.ll_type_two)
    LinearLayout llTypeTwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.ll_foundation)
    LinearLayout llFoundation;
    @BindView(R.id.ll_noFoundation)
    LinearLayout llNoFoundation;
    @BindView(R.id.et_phone)
    ZpPhoneEditText etPhone;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.iv_foundation)
    ImageView ivFoundation;
    @BindView(R.id.iv_noFoundation)
    ImageView ivNoFoundation;
    @BindView(R.id.view_type)
    View viewType;

    /**
     * Number of units ordered. The add and reduce handlers keep it between 1 and maxCount, and
     * choosing type "2" resets it to 1.
     */
    int count = 1;
    /**
     * Upper limit for count. showOrder replaces it with goods.totalclass parsed as an int.
     */
    int maxCount = 2;
    /**
     * Written only by refreshPriceAndCount, as count times the single price.
     */
    double totalPrice;
    /**
     * Purchase type "1" or "2". onCreate overwrites this default with the "shopType" intent extra,
     * and the value is sent both to the presenter on resume and to createOrder on commit.
     */
    String shopType = "1";
    /**
     * Holds "1" or "2" as chosen by selectSex, and is sent with the order.
     */
    String sexType = "1";
    /**
     * Holds "1" or "2" as chosen by selectFoundation, and is sent with the order.
     */
    String foundationType = "1";
    /**
     * Read from the "user_id" extra and passed to presenter.createOrder on each resume.
     */
    String userId;


    private CartPresenter presenter;

    /**
     * Pan mode keeps a focused field visible above the keyboard without resizing the layout.
     * ButterKnife.bind must run before restoreSavedInput, because that method writes into the
     * bound views. The order itself is loaded in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.school_order_commit_act);
        ButterKnife.bind(this);
        initTitleWithBack("确认订单");
        userId = getIntent().getStringExtra("user_id");
        shopType = getIntent().getStringExtra("shopType");
        presenter = new CartPresenter(this);
        restoreSavedInput();
    }

    /**
     * Sets each stepper icon to its "nor" image at its limit (count at 1 for reduce, count at
     * maxCount for add) and to "sel" otherwise. It then recomputes the total from
     * goods.single_price, so goods must already be set. Example: count 3 with single_price "12.5"
     * gives 37.5, which "#.00" formats as "37.50".
     */
    private void refreshPriceAndCount() {
        if (count <= 1) {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_nor);
        } else {
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_sel);
        }

        if (count >= maxCount) {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_nor);
        } else {
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_sel);
        }
        tvNum.setText(String.valueOf(count));
        totalPrice = count * Double.parseDouble(goods.single_price);
        tvMoneyAll.setText(new DecimalFormat("#.00").format(totalPrice));
    }

    /**
     * Restores each student field from its PrefsHelper key. The note field is capped at 200
     * characters. With nothing stored, the default "1" selects the first option for both sex and
     * foundation.
     */
    private void restoreSavedInput() {
        InputFilter[] inputFilters = new InputFilter[]{
                new MaxLengthFilter(200)
        };
        etOther.setFilters(inputFilters);
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.titleKey, ""))) {
            etName.setText(PrefsHelper.getInstance().getString(AppConstants.titleKey, ""));
        }
        // Puts the cursor after the restored name. With no saved name, the length is 0 and the
        // cursor stays at the start.
        etName.setSelection(PrefsHelper.getInstance().getString(AppConstants.titleKey, "").length());
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.sexIdKey, "1"))) {
            selectSex(PrefsHelper.getInstance().getString(AppConstants.sexIdKey, "1"));
        }
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.ageNumKey, ""))) {
            etAge.setText(PrefsHelper.getInstance().getString(AppConstants.ageNumKey, ""));
        }
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.basicStudyIdKey, "1"))) {
            selectFoundation(PrefsHelper.getInstance().getString(AppConstants.basicStudyIdKey, "1"));
        }
        // With no saved phone, the field falls back to the logged-in session's telephone, if there
        // is one.
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.telephoneKey, ""))) {
            etPhone.setText(PrefsHelper.getInstance().getString(AppConstants.telephoneKey, ""));
        } else {
            if (StringUtils.isNotEmpty(UserSession.getInstance().getTelephone())) {
                etPhone.setText(UserSession.getInstance().getTelephone());
            }
        }
        if (StringUtils.isNotEmpty(PrefsHelper.getInstance().getString(AppConstants.noteTextKey, ""))) {
            etOther.setText(PrefsHelper.getInstance().getString(AppConstants.noteTextKey, ""));
        } else {
            // The hint appears only when no saved note is restored.
            etOther.setHint(" 备注信息写在这里哦～ ");
        }
    }


    /**
     * Closes the screen only when errCode is 0; any other code leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayEvent(PayEvent payEvent) {
        if (payEvent.errCode == 0) {
            finish();
        }
    }

    /**
     * "1" enables the stepper and recomputes the count-based price. Any other id forces count to
     * 1, disables and greys the stepper, and shows taoke_price as the total without calling
     * refreshPriceAndCount. The enabled flags and icons of the two type images mirror which option
     * is selected.
     */
    private void selectShopType(String id) {
        if (id.equals("1")) {
            shopType = "1";
            ivShopOne.setEnabled(false);
            ivShopTwo.setEnabled(true);
            ivNumReduce.setEnabled(true);
            ivNumAdd.setEnabled(true);
            tvNum.setTextColor(getResources().getColor(R.color.c_252628));
            ivShopOne.setImageResource(R.mipmap.ic_confirmorder_sel);
            ivShopTwo.setImageResource(R.mipmap.ic_confirmorder_nor);
            refreshPriceAndCount();
        } else {
            // Count is reset before tvNum is written, so the package order always sends a count of
            // 1.
            count = 1;
            shopType = "2";

            ivShopOne.setEnabled(true);
            ivShopTwo.setEnabled(false);
            tvNum.setText(String.valueOf(count));
            tvNum.setTextColor(getResources().getColor(R.color.black40));

            ivShopOne.setImageResource(R.mipmap.ic_confirmorder_nor);
            ivShopTwo.setImageResource(R.mipmap.ic_confirmorder_sel);
            ivNumReduce.setEnabled(false);
            ivNumAdd.setEnabled(false);
            ivNumReduce.setImageResource(R.mipmap.musical_store_button_subtract_nor);
            ivNumAdd.setImageResource(R.mipmap.musical_store_button_plus_nor);
            tvMoneyAll.setText(goods.taoke_price);

        }
    }

    /**
     * Only "1" and "2" change state. Any other id leaves sexType and the icons as they were.
     */
    private void selectSex(String id) {
        switch (id) {
            case "1":
                sexType = "1";
                ivBoy.setEnabled(false);
                ivGirl.setEnabled(true);
                ivBoy.setImageResource(R.mipmap.ic_gender_male_sel);
                ivGirl.setImageResource(R.mipmap.ic_gender_famale_nor);
                break;
            case "2":
                sexType = "2";
                ivBoy.setEnabled(true);
                ivGirl.setEnabled(false);
                ivBoy.setImageResource(R.mipmap.ic_gender_male_nor);
                ivGirl.setImageResource(R.mipmap.ic_gender_famale_sel);
                break;
        }
    }

    /**
     * As with selectSex, ids other than "1" and "2" are ignored.
     */
    private void selectFoundation(String id) {
        switch (id) {
            case "1":
                foundationType = "1";
                ivFoundation.setEnabled(false);
                ivNoFoundation.setEnabled(true);
                ivFoundation.setImageResource(R.mipmap.ic_confirmorder_sel);
                ivNoFoundation.setImageResource(R.mipmap.ic_confirmorder_nor);
                break;
            case "2":
                foundationType = "2";
                ivFoundation.setEnabled(true);
                ivNoFoundation.setEnabled(false);
                ivFoundation.setImageResource(R.mipmap.ic_confirmorder_nor);
                ivNoFoundation.setImageResource(R.mipmap.ic_confirmorder_sel);

                break;
        }
    }

    /**
     * First entry of the order's goods_list. It is null until showOrder runs, and onClicks does
     * nothing while it is null.
     */
    private SchoolOrderModel.Model goods;

    /**
     * Reveals the content and bottom bar, then fills them from the first goods entry. When
     * givelessontype_id is "1", fixed text replaces the teacher and time.
     */
    @Override
    public void showOrder(SchoolOrderModel orderModel) {
        llContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        goods = orderModel.goods_list.get(0);
        ImageLoader.load(goods.banner_img_change.image, ivCoverBig);
        if (goods.givelessontype_id.equals("1")) {
            tvTeacherName.setText("自主预约");
            tvTeacherTime.setText("自主预约");
        } else {
            tvTeacherName.setText(goods.teacher);
            tvTeacherTime.setText(goods.detailtime);
        }
        // Prices are compared as exact strings against "0.00". A zero price hides its option row,
        // and the divider shows only when both prices are non-zero. For example, single_price
        // "0.00" with taoke_price "99.00" hides the sale-price row and the divider but keeps type
        // two.
        if (orderModel.goods_list.get(0).single_price.equals("0.00") || orderModel.goods_list.get(0).taoke_price.equals("0.00")) {
            viewType.setVisibility(View.GONE);
        } else {
            viewType.setVisibility(View.VISIBLE);
        }
        if (orderModel.goods_list.get(0).single_price.equals("0.00")) {
            llSalePrice.setVisibility(View.GONE);
        } else {
            llSalePrice.setVisibility(View.VISIBLE);
        }
        if (orderModel.goods_list.get(0).taoke_price.equals("0.00")) {
            llTypeTwo.setVisibility(View.GONE);
        } else {
            llTypeTwo.setVisibility(View.VISIBLE);
        }
        // Throws NumberFormatException if totalclass is not an integer string.
        maxCount = Integer.parseInt(goods.totalclass);
        tvTitle.setText(goods.title);
        tvSchoolName.setText(goods.institution);
        tvAddress.setText(goods.institution_address.trim());
        tvNum.setText(goods.total_num);
        FontUtils.setDinBold(tvMoneyAll);
        tvMoneyAll.setText(orderModel.order_total_price);
        selectShopType(shopType);
    }

    /**
     * For code "300021" it shows a toast, makes the content visible and finishes after 1000 ms on
     * the main thread's looper. Code "1000000" finishes at once, and any other code leaves the
     * screen unchanged.
     */
    @Override
    public void onOrderError(String code, String msg) {
        if (code.equals("300021")) {
            ToastUtils.show("课程已售罄");
            llContent.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> finish(), 1000);
        } else if (code.equals("1000000")) {
            finish();
        }
    }

    /**
     * Ignores every tap until the order has loaded, because each branch depends on goods.
     */
    @OnClick({R.id.iv_num_add, R.id.iv_num_reduce, R.id.ll_boy, R.id.ll_girl, R.id.ll_type_one, R.id.tv_commit, R.id.ll_type_two, R.id.ll_foundation, R.id.ll_noFoundation})
    public void onClicks(View v) {
        if (goods == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_boy:
                selectSex("1");
                break;
            case R.id.ll_girl:
                selectSex("2");
                break;
            case R.id.ll_foundation:
                selectFoundation("1");
                break;
            case R.id.ll_noFoundation:
                selectFoundation("2");
                break;
            // shopType is assigned here and again inside selectShopType. The second assignment is
            // what counts for type "2", whose branch covers any id other than "1".
            case R.id.ll_type_one:
                shopType = "1";
                selectShopType(shopType);
                break;
            case R.id.ll_type_two:
                shopType = "2";
                selectShopType(shopType);
                break;
            // At maxCount, the tap returns without change. Example: maxCount 2 and count 2 leaves
            // count at 2 and the price as shown.
            case R.id.iv_num_add:
                if (count >= maxCount) {
                    return;
                }
                count++;
                refreshPriceAndCount();
                break;
            // The lower bound is 1, so count can never reach 0 or go negative.
            case R.id.iv_num_reduce:
                if (count <= 1) {
                    return;
                }
                count--;
                refreshPriceAndCount();
                break;
            // Name and age must be non-empty after trimming, and each failure shows its own toast
            // and stops the commit.
            case R.id.tv_commit:

                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入学生姓名");
                    return;
                }
                if (StringUtils.isEmpty(etAge.getText().toString().trim())) {
                    ToastUtils.show("请输入学生年龄");
                    return;
                }
                String phoneNumbrt = "";
                // An empty phone field falls back to the session telephone; otherwise the field's
                // getNoSpaceText value is used.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    phoneNumbrt = UserSession.getInstance().getTelephone();
                } else {
                    phoneNumbrt = etPhone.getNoSpaceText();
                }
                StudentInformationModel studentInformationModel = new StudentInformationModel(etName.getText().toString().trim(), etAge.getText().toString().trim(), sexType, foundationType, phoneNumbrt, etOther.getText().toString().trim());
                // The student info is saved before the request, so it is kept for the next visit
                // even if the request fails.
                UserSession.getInstance().saveStudentInfo(studentInformationModel);
                // Sends the goods id, the current count and shopType, and the student fields.
                // Success opens the payment screen with the returned OrderModel, and failure only
                // toasts the server message. Either way this screen stays open.
                HttpManager.INSTANCE.getService().createOrder(goods.id, String.valueOf(count), shopType, studentInformationModel.title, studentInformationModel.sex_id, studentInformationModel.xuexijichu_id, studentInformationModel.telephone, studentInformationModel.age_num, studentInformationModel.note_texta)
                        .compose(HttpManager.INSTANCE.transformer())
                        .subscribe(new BaseObserver<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                ActivityNavigator.openSchoolPay(
                                        SchoolOrderCommitActivity.this,
                                        model);
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                ToastUtils.show(message);
                            }
                        });

                break;

        }
    }


    /**
     * Requests the order again on every resume with the current count and shopType. Returning from
     * another screen therefore triggers showOrder again, and it reapplies the selected type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.createOrder(userId, String.valueOf(count), shopType);
    }

    /**
     * Finishes on any PayResultEvent, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResultEvent payEvent) {
        finish();
    }
}
