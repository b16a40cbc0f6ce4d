/*
 * Fills the five view fields of ShopStoreAdapter.ViewHolder from an item view by id, and nulls
 * them in unbind; a missing or wrongly typed view fails at bind time. The holder's constructor
 * triggers this through ButterKnife.bind, while rootView is set by the holder itself and is not
 * touched here.
 */
package com.symerex.bayin.module.shop.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ShopStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopStoreAdapter.ViewHolder target;

    public ShopStoreAdapter$ViewHolder_ViewBinding(ShopStoreAdapter.ViewHolder target, View source
    ) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The field tv_¥ is looked up under the id tv_1; the field name and the id differ.
        target.tv_¥ = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_\u00A5'", TextView.class);
        target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopStoreAdapter.ViewHolder target = this.target;
        // target is nulled first, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tv_¥ = null;
        target.tv_real_price = null;
    }
}
