/*
 * Shows a list of articles in one of two layouts, chosen by the type passed to newInstance. The
 * articles are loaded through NetcoDataFragment's request mechanism. The IListView in the layout
 * gets an ArticleAdapter and uses this fragment as both item loader and click listener. Its
 * loadItems calls are forwarded to loadRequest, and the results come back through
 * onRequestFinishedSuccess or onRequestFinishedError, which pass the articles, or null, back to
 * the list. A tapped article opens in AlertesDetailActivity.
 */
package com.galvimex.andturf.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andturf.AlertesDetailActivity;
import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.IListView;
import com.galvimex.andturf.abstracts.NetcoDataFragment;
import com.galvimex.andturf.abstracts.ItemLoader;
import com.galvimex.andturf.abstracts.LoadFinishedListener;
import com.galvimex.andturf.adapters.ArticleAdapter;
import com.galvimex.andturf.bo.Article;
import com.galvimex.andturf.data.WorkerType;

import java.util.ArrayList;

public class NewsListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener,ItemLoader {
	
	/**
	 * This is the argument key; the value stored under it is read only in onCreateView, to pick
	 * the layout.
	 */
	private static final String NEWS_TYPE = "alertType";	
	private IListView list;
	public static final int TYPE_NEWS_FEED = 1;
	public static final int TYPE_HOT_NEWS = 2; 	
	
	public static NewsListFragment newInstance(int type){
		NewsListFragment fragment = new NewsListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(NEWS_TYPE, type);
		fragment.setArguments(bundle);
		return fragment;
	}	

	public void update() {
		list.reload();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		

            View view;
            // Missing arguments, or any type other than TYPE_HOT_NEWS, fall back to the news feed
            // layout.
            if(getArguments() != null && getArguments().getInt(NEWS_TYPE) == TYPE_HOT_NEWS){
            	view = inflater.inflate(R.layout.layout_hot_news_list_view, container, false);
            }else{
            	view = inflater.inflate(R.layout.layout_news_feed_list_view, container, false);
            }
	    return view;
	}	
	
	@SuppressWarnings("unchecked")
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both layouts need a view with id list that implements IListView, otherwise this cast
		// throws.
		list = (IListView) view.findViewById(R.id.list);
		list.initListView(new ArticleAdapter(getActivity()), this, this);
	}	
    
	@Override
	public void onRequestFinishedSuccess(WorkerType requestType, Bundle resultData) {		
        ArrayList<Article> articles = resultData.getParcelableArrayList("result"); 
        list.onRequestFinished(articles);
        // The cast throws unless the host activity implements LoadFinishedListener. The null check
        // covers a fragment that is no longer attached.
        LoadFinishedListener listener = (LoadFinishedListener)getActivity();
        if(listener != null)
        	listener.onFinishedLoading(requestType, resultData);        
	}

	@Override
	public void onRequestFinishedError(WorkerType requestType, Bundle resultData) {
        list.onRequestFinished(null);
	}

	@Override
	public void loadItems(WorkerType type, Bundle bundle){
		loadRequest(type, bundle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = (Article)list.getAdapter().getItem(position);
        startActivity(new Intent(getActivity(), AlertesDetailActivity.class).putExtra("ArticleExtra", article));        
	}
}
