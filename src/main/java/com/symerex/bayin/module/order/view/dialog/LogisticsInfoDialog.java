/*
 * Shows a shipment's tracking details in a full-width dialog. The model does not arrive through
 * arguments; it comes as a sticky EventBus event. Registering in onCreateView delivers that event
 * into logisticsModel before the views are filled. The header shows the image, state, carrier name
 * and tracking number, and the list shows returnList through LogisticsStatusAdapter. onDestroyView
 * undoes both the registration and the view binding.
 */
package com.symerex.bayin.module.order.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.order.model.LogisticsModel;
import com.symerex.bayin.module.order.view.adapter.LogisticsStatusAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogisticsInfoDialog extends DialogFragment {

    LogisticsModel logisticsModel;
    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.listview)
    ListView listview;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already available here because a DialogFragment creates its dialog before
        // onCreateView.
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_logistics_info, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent background and a width of MATCH_PARENT let the layout's own shape fill the
        // screen width, while the height follows the content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Registration must come before the null check below, because EventBus hands a stored
        // sticky event to a new subscriber during register, and that is what sets logisticsModel.
        EventBus.getDefault().register(this);
        // The binder is set before the early return, so onDestroyView can always unbind and
        // unregister, even for a dialog dismissed at once.
        unbinder = ButterKnife.bind(this,view);
        // Restored by the system after the sticky model is gone: there is nothing to show.
        if (logisticsModel == null) {
            dismissAllowingStateLoss();
            return view;
        }

        // The header needs qianshouInfo to be non-null. Only logisticsModel itself is checked
        // above.
        ImageLoader.loadImage(logisticsModel.qianshouInfo.comImage,ivImage);
        tvStatus.setText(logisticsModel.qianshouInfo.state);
        tvCompany.setText(logisticsModel.qianshouInfo.comName);
        tvNo.setText(logisticsModel.qianshouInfo.kuaidiNum);

        // Only the exact string "1" turns on the first-row highlight, for example "0" or "" leave
        // it off. The nested field must not be null, since equals is called on it.
        boolean isFirstHighlighted = logisticsModel.qianshouInfo.qianshouInfo.equals("1")?true:false;

        // returnList is passed by reference, so the adapter shows that same list.
        LogisticsStatusAdapter adapter = new LogisticsStatusAdapter(getActivity(),logisticsModel.returnList,isFirstHighlighted);
        listview.setAdapter(adapter);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps EventBus from holding this fragment or sending events to it after
        // its views are gone. unbind nulls the bound fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Only stores the model. The views are filled once in onCreateView, so an event posted after
     * that changes nothing on screen.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(LogisticsModel logisticsModel) {
        this.logisticsModel = logisticsModel;
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
