package com.dorberia.national_anthem;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid cells of the anthem list: each shows the flag above the country name. An item is the name,
 * which the grid's click handler hands to the detail screen.
 */
public class GridviewAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;

	public GridviewAdapter(Activity activity, ArrayList<String> listCountry,
			ArrayList<Integer> listFlag) {
		this.activity = activity;
		this.listCountry = listCountry;
		this.listFlag = listFlag;
	}

	@Override
	public int getCount() {
		return listCountry.size();
	}

	@Override
	public Object getItem(int position) {
		return listCountry.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_item,
					parent, false);
		((ImageView) convertView.findViewById(R.id.img_flag))
				.setImageResource(listFlag.get(position));
		((TextView) convertView.findViewById(R.id.tv_country))
				.setText(listCountry.get(position));
		return convertView;
	}
}
