/*
 * Serves a list of fragments as pager pages, using each fragment's root view as the page object. A
 * fragment is added to the manager on its first page request and stays added; destroyItem only
 * detaches its view from the pager.
 */
package com.selmenix.android_szhrrq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentTabAdapter extends PagerAdapter {

	private List<Fragment> fragments; 
	private FragmentManager fragmentManager;

	public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Fragment fragment = fragments.get(position);
		// add the fragment on first use so that its view gets created
		if (!fragment.isAdded()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// Fragments are tagged by their simple class name, so two fragments of the same class
			// share a tag.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commit();
			// Runs the commit at once, so getView below sees the created view.
			fragmentManager.executePendingTransactions();
		}
		// The view is added only when it has no parent, since adding a view that already has one
		// throws.
		if (fragment.getView().getParent() == null) {
			((ViewGroup) container).addView(fragment.getView());
		}
		return fragment.getView();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (position < fragments.size()) {
			container.removeView(fragments.get(position).getView()); 
		}
	}	

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
