/*
 * List adapter over province and city items that should already be sorted by sort letter. getView
 * shows the letter header only on the first row of each letter group, which it finds by scanning
 * for the first row with the same first letter. Rows are recycled through a ViewHolder kept as the
 * view's tag.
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

/**
 * 按拼音首字母排好的省市列表，每个字母的第一行显示字母标题
 */
public class ProvinceCitySortAdapter extends BaseAdapter {

	private List<ProvinceCityVo> list;
	private LayoutInflater mInflater;

	public ProvinceCitySortAdapter(Context context, List<ProvinceCityVo> list) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
	}

	/** 换成过滤后的列表并刷新 */
	public void updateListView(List<ProvinceCityVo> list) {
		// The reference is replaced, not copied, so later changes to the passed list appear after
		// the next notify.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ProvinceCityVo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and has its two TextViews looked up; a recycled row reuses
		// the holder from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.pc_sortlistview_item, parent, false);
			holder = new ViewHolder();
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProvinceCityVo vo = list.get(position);
		// 该字母的第一行显示字母标题
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(vo.getSortLetters());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}
		holder.title.setText(vo.getName());
		return convertView;
	}

	/** 该行首字母的 char 值 */
	public int getSectionForPosition(int position) {
		// Returns the char code of the first sort letter, e.g. "B" gives 66; sortLetters must be
		// non-null and non-empty.
		return list.get(position).getSortLetters().charAt(0);
	}

	/** 首字母为 section 的第一行，没有时为 -1 */
	public int getPositionForSection(int section) {
		// This is a linear scan from the top and runs once per getView. For rows A, A, B, section
		// 'B' returns 2, so row 2 shows "B" and rows 0 and 1 show "A" only on row 0.
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	static class ViewHolder {
		TextView catalog;
		TextView title;
	}
}
