package com.milato.pakistani.mujra;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * Lists the videos of the channel at the "position" argument; a tap hands the video's id to the
 * hosting activity.
 */
public class VideoListFragment extends SherlockListFragment {

	public interface OnVideoSelectedListener {
		void onVideoSelected(String id);
	}

	String[] ids;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// R.array.channel_videos holds, in channel_name's order, each channel's "id|title" array
		TypedArray channels = getResources().obtainTypedArray(R.array.channel_videos);
		String[] videos = getResources().getStringArray(
				channels.getResourceId(getArguments().getInt("position"), 0));
		channels.recycle();

		ids = new String[videos.length];
		String[] titles = new String[videos.length];
		for (int i = 0; i < videos.length; i++) {
			String[] video = videos[i].split("\\|", 2);
			ids[i] = video[0];
			titles[i] = video[1];
		}
		setListAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((OnVideoSelectedListener) getActivity()).onVideoSelected(ids[position]);
	}
}
