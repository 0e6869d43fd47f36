/*
 * Supplies a list of ProvinceCityVo entries to a grid, with each cell showing one entry's name in
 * a single TextView. The list is handed in after construction through setpCitys and is read
 * directly by the adapter methods.
 */
package com.cyritro.activity.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyritro.mobi.R;
import com.cyritro.ui.sortlistview.ProvinceCityVo;

import java.util.List;

public class CityGridViewAdapter extends BaseAdapter {

	LayoutInflater mInflater;
	Context context;
	List<ProvinceCityVo> pCitys;
	

	public List<ProvinceCityVo> getpCitys() {
		return pCitys;
	}

	public void setpCitys(List<ProvinceCityVo> pCitys) {
		this.pCitys = pCitys;
	}

	public CityGridViewAdapter(Context context) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {		
		// A null list counts as empty, so the grid shows no cells until setpCitys is given a list.
		return pCitys == null ? 0 : pCitys.size();
	}

	@Override
	public ProvinceCityVo getItem(int position) {
		// No null check: the list is read directly, so this relies on positions staying below
		// getCount.
		return pCitys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceCityVo data = getItem(position);

		// A recycled cell is reused and only fresh ones are inflated; the name is set on every
		// call so reused cells never keep an old name.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.city_gridview_item, parent, false);

		}
		TextView name = (TextView) convertView.findViewById(R.id.city_gridview_item_name);
		name.setText(data.getName());
		return convertView;
	}


}
