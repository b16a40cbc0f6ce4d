/*
 * Feeds CityModel entries to a ListView and shows each title. Entries with isSelect set are drawn
 * in black bold, and the rest in a lighter colour at normal weight. isSelect is read on every
 * bind, so callers change the highlight by updating the models and then calling
 * notifyDataSetChanged.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.module.user.model.CityModel;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied. Clearing or refilling this list from outside changes what is
     * shown after the next notify.
     */
    List<CityModel> cities;
    public CityAdapter(Context context,List<CityModel> cities){
        this.context=context;
        this.cities=cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.city_item,null);
            holder=new CityViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(CityViewHolder)convertView.getTag();
        }
        CityModel city=cities.get(position);
        holder.cityText.setText(city.title);

        // Both branches set colour and typeface, so a recycled row never keeps bold styling from
        // an entry that was selected earlier.
        if(city.isSelect){
            holder.cityText.setTextColor(context.getResources().getColor(R.color.black));
            holder.cityText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.cityText.setTextColor(context.getResources().getColor(R.color.black65));
            holder.cityText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return convertView;
    }

    class CityViewHolder{
        TextView cityText;
        public CityViewHolder(View itemView){
            cityText=(TextView)itemView.findViewById(R.id.tv_city);
        }
    }
}
