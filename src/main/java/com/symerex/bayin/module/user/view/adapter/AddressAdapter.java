/*
 * Binds a list of address records to ListView rows and reuses inflated rows through a view holder
 * stored as each row's tag. Each row shows the street text, the name, a masked phone number, a
 * default tag and possibly a check icon. Whether the icon appears depends on the showSelection
 * flag and on the optional selected address id. With selection on and no id given, every row shows
 * the icon.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.user.model.AddressModel;

import java.util.List;

public class AddressAdapter extends BaseAdapter{
    Context context;
    List<AddressModel.AddressList> addresses;
    /**
     * When false, the check icon is hidden on every row, whatever selectedAddressId holds.
     */
    boolean showSelection;
    /**
     * Stays null with the three-argument constructor. With showSelection true, that makes every
     * row show the check icon.
     */
    String selectedAddressId;
    public AddressAdapter(Context context, List<AddressModel.AddressList> addresses, boolean showSelection){
        this.context=context;
        this.addresses=addresses;
        this.showSelection=showSelection;
    }

    public AddressAdapter(Context context, List<AddressModel.AddressList> addresses, boolean showSelection, String selectedAddressId){
        this.context=context;
        this.addresses=addresses;
        this.showSelection=showSelection;
        this.selectedAddressId=selectedAddressId;
    }

    @Override
    public int getCount() {
        // The list must be non-null. Its size sets the row count, so changes to it show only after
        // notifyDataSetChanged.
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        if(convertView==null){
            // Inflates only when no recycled row is offered. The holder caches the child lookups,
            // so findViewById runs once per row view rather than on every bind.
            convertView=LayoutInflater.from(context).inflate(R.layout.address_list_item,null);
            holder=new AddressViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(AddressViewHolder)convertView.getTag();
        }
        AddressModel.AddressList address=addresses.get(position);
        // Puts street2 before street1 with no separator. The names below are joined the same way.
        holder.addressText.setText(address.street2+address.street1);
        holder.nameText.setText(address.first_name+address.last_name);
        FontUtils.setDinMedium(holder.phoneText);
        // A number of 11 or more characters keeps characters 0 to 2 and 7 to 10. For example,
        // "13812345678" becomes "138****5678", and anything past the eleventh character is
        // dropped. Shorter numbers are shown unchanged. telephone must be non-null.
        if(address.telephone.length()>=11){
            String p=address.telephone.substring(0,3);
            String p1=address.telephone.substring(7,11);
            holder.phoneText.setText(p+"****"+p1);
        }else{
            holder.phoneText.setText(address.telephone);
        }
        // Only the exact string "1" counts as default. Both branches set visibility, so a recycled
        // row never keeps the previous row's tag.
        if("1".equals(address.is_default)){
            holder.defaultTag.setVisibility(View.VISIBLE);
        }else{
            holder.defaultTag.setVisibility(View.GONE);
        }

        if(showSelection){
            // A null or empty id shows the icon on every row. Otherwise only the row whose
            // address_id equals the id shows it.
            if(StringUtils.isNotEmpty(selectedAddressId)){
                if(selectedAddressId.equals(address.address_id)){
                    holder.chooseIcon.setVisibility(View.VISIBLE);
                }else{
                    holder.chooseIcon.setVisibility(View.GONE);
                }
            }else{
                holder.chooseIcon.setVisibility(View.VISIBLE);
            }
        }else{
            holder.chooseIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    class AddressViewHolder {
        TextView addressText;
        TextView nameText;
        TextView phoneText;
        TextView defaultTag;
        ImageView chooseIcon;
        public AddressViewHolder(View itemView){
            addressText=(TextView) itemView.findViewById(R.id.tv_address);
            nameText=(TextView)itemView.findViewById(R.id.tv_name);
            phoneText=(TextView)itemView.findViewById(R.id.tv_phone);
            defaultTag=(TextView)itemView.findViewById(R.id.tv_default);
            chooseIcon=(ImageView)itemView.findViewById(R.id.iv_choose);
        }
    }
}
