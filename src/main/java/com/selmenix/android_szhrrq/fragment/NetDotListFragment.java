/*
 * Lists service outlets in a ListView. initContent creates netDots and gives that same list to
 * NetDotAdapter. loadData copies the outlets held by the hosting NetDotActivity into it, and
 * showNetDots refreshes it in place. loadSampleData builds six fixed entries and posts them
 * through the handler as code 0, which NetDotHandler turns into a showNetDots call.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.NetDotActivity;
import com.selmenix.android_szhrrq.adapter.NetDotAdapter;
import com.selmenix.android_szhrrq.domain.NetDotInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * Title: 到营业网点办理一览
 * </p>
 * <p>
 * Description: 主要用于查看到营业网点办理信息
 * </p>
 */
public class NetDotListFragment extends BaseFragment {
	private List<NetDotInfo> netDots;
	private ListView listView;
	private NetDotAdapter netDotAdapter;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new NetDotHandler(this);

	/**
	 * Refills the list in place instead of assigning a new one, because the adapter holds this
	 * exact list. Null or empty input keeps the current rows. initContent must run first, or
	 * netDots is still null.
	 */
	public void showNetDots(List<NetDotInfo> dots) {
		if (dots != null && !dots.isEmpty()) {
			netDots.clear();
			netDots.addAll(dots);
		}
		netDotAdapter.notifyDataSetChanged();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_net_dot_list, null);
	}

	@Override
	public void initContent() {
		netDots = new ArrayList<NetDotInfo>();
		netDotAdapter = new NetDotAdapter(getActivity(), netDots);
		listView.setAdapter(netDotAdapter);
	}

	@Override
	public void readArguments(Bundle bundle) {
	}

	@Override
	public void findViews(View view) {
		// 消息列表
		listView = (ListView) view.findViewById(R.id.net_dot_list_msg_listv);
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void loadData() {
		// The host must be a NetDotActivity, otherwise the cast throws.
		showNetDots(((NetDotActivity) getActivity()).netDots);
	}

	// 加载数据
	public void loadSampleData() {
		List<NetDotInfo> netDots = new ArrayList<NetDotInfo>();
		NetDotInfo netDot1 = new NetDotInfo("", "", "深圳市某某县某某地方", "", "13000000000", "", 12, 13);
		NetDotInfo netDot2 = new NetDotInfo("", "", "深圳房贷放松放松方", "", "13000000000", "", 12, 13);
		NetDotInfo netDot3 = new NetDotInfo("", "", "深圳市分身乏术某某地方", "18:12~14：20", "13000000000", "", 12, 13);
		NetDotInfo netDot4 = new NetDotInfo("", "", "深圳市孙菲菲斯蒂芬方", "18:12~14：20", "13000000000", "", 12, 13);
		NetDotInfo netDot5 = new NetDotInfo("", "", "深圳所放松放松房价地方", "11:12~14：20", "13000000000", "", 12, 13);
		NetDotInfo netDot6 = new NetDotInfo("", "", "深圳市某发送所放松方", "12:12~14：20", "13000000000", "", 12, 13);
		netDots.add(netDot1);
		netDots.add(netDot2);
		netDots.add(netDot3);
		netDots.add(netDot4);
		netDots.add(netDot5);
		netDots.add(netDot6);
		// Posting instead of calling showNetDots directly runs the refresh on the handler's looper
		// thread.
		handler.obtainMessage(0, netDots).sendToTarget();
	}
}
