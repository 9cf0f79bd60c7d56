/*
 * Displays a list of Reunion objects passed in through newInstance, starts no loading of its own,
 * and keeps the list across recreation through the saved state. Taps are handled by
 * ReunionItemClickListener, which reads the package-private reunions field.
 */
package com.galvimex.andturf.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.adapters.ProgramReunionListAdapter;
import com.galvimex.andturf.abstracts.NetcoDataFragment;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.data.WorkerType;

import java.util.ArrayList;

public class ReunionListFragment extends NetcoDataFragment {
	
	private static final String REUNIONS_LIST = "reunionsList";
	private static final String REUNIONS_SAVE = "reunionsSaved";	
	private ListView list;
	
	/**
	 * This is package-private so that ReunionItemClickListener can index it. It stays null when
	 * there are neither arguments nor saved state.
	 */
	ArrayList<Reunion> reunions;

	public static ReunionListFragment newInstance(ArrayList<Reunion> reunions){
		Bundle args = new Bundle();
		args.putParcelableArrayList(REUNIONS_LIST, reunions);
		ReunionListFragment fragment = new ReunionListFragment();
		fragment.setArguments(args);
		return fragment;
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			reunions = getArguments().getParcelableArrayList(REUNIONS_LIST);			
		}
		// This runs after the arguments are read, so a saved list replaces the one passed to
		// newInstance.
		if(savedInstanceState != null){
			reunions = savedInstanceState.getParcelableArrayList(REUNIONS_SAVE);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList(REUNIONS_SAVE, reunions);	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root element's layout parameters are not applied.
		View view = inflater.inflate(R.layout.layout_list, null);
		list = (ListView) view.findViewById(R.id.list);
		list.setAdapter(new ProgramReunionListAdapter(getActivity(), reunions));
		list.setOnItemClickListener(new ReunionItemClickListener(this));
		return view;
	}
	
	/**
	 * No request is started here, so both callbacks are left empty.
	 */
	@Override
	public void onRequestFinishedSuccess(WorkerType requestType, Bundle resultData) {}

	@Override
	public void onRequestFinishedError(WorkerType requestType, Bundle resultData) {}
}
