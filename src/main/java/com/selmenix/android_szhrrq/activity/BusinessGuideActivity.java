/*
 * Presents business guides in a TreeView for the selected city. query runs SpecialReleaseTask, and
 * the group and child click listeners both receive this activity. loadGuide runs
 * ChildTypeQueryTask for one category code. onGuideResult then opens the first returned item in
 * WebShowActivity, titled from selectedTitle through HelpCategoryCodes. Nothing is queried until a
 * city is chosen, and a city change queries again.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.HelpCategoryCodes;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleData;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.tree.TreeView;
import com.selmenix.android_szhrrq.widget.tree.TreeViewAdapter;

import java.util.List;

/**
 * 业务指南Activity
 * 
 */
public class BusinessGuideActivity extends BaseFinalActivity implements View.OnClickListener{

    /** 数据显示树 */
    private TreeView treeView;

    /** 树的适配器 */
    TreeViewAdapter treeAdapter;

    /** 当前选中的业务指南标题 */
    String selectedTitle;
    

    /**
     * 消息处理器
     * 
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new BusinessGuideHandler(this);

    /**
     * 加载指南信息
     * 
     */
    void onGuideResult(MsgReleResultInfo resultInfo) {
        // Missing data or an empty result list shows the no-result message and opens nothing.
        MsgReleData f1Data = resultInfo.getDATA();
        if (f1Data == null || f1Data.getResult() == null || f1Data.getResult().isEmpty()) {
            TaskLauncher.showNoResultMessage();
            return;
        }
        List<MsgReleInfo> f3Data = f1Data.getResult();
        if (f3Data == null || f3Data.isEmpty()) {
            return;
        }
        // Only the first item is opened; any further items are ignored.
        MsgReleInfo msgReleInfo = f3Data.get(0);
        if (msgReleInfo != null) {
            // The title becomes the name HelpCategoryCodes gives for selectedTitle, so
            // selectedTitle must be set before the reply arrives.
            msgReleInfo.setTitle(HelpCategoryCodes.getName(selectedTitle));
            Intent intent = new Intent(this, WebShowActivity.class);
            Bundle bundle = new Bundle();
            // Passed under the key MsgReleInfo, the same key ChargeStandardActivity uses for
            // WebShowActivity.
            bundle.putSerializable("MsgReleInfo", msgReleInfo);
            intent.putExtras(bundle);
            start_Activity(intent);
        }
    }

    /** 
     * 根据cat4Code 加载业务指南
     * 
     * @param cat4Code
     */
    public void loadGuide(String cat4Code) {
    	new ChildTypeQueryTask(this, this, cat4Code).execute();
    }

    /**
     * 验证是否选中了城市
     */
    public boolean checkCitySelected() {
        // Shows a dialog and returns false when no city is chosen.
        if (JdaApplication.cityInfo== null) {
            showAlerDialog("提示", "请选择城市！", null);
            return false;
        }
        return true;
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
    	
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void query() {
        new SpecialReleaseTask(this,this).execute();
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_business_guide);
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        treeView = (TreeView) findViewById(R.id.tree_view);
    }

    @Override
    public void initData() {
        setTitle("业务指南");
        getCityLilayout().setVisibility(View.VISIBLE);
        // Inflated against treeView with attachToRoot false, then set as the tree's header.
        treeView.setHeaderView(getLayoutInflater().inflate(R.layout.list_head_view, treeView,false));
        // 初始化树形列表适配器
        treeAdapter = new TreeViewAdapter(this, treeView);
        treeView.setAdapter(treeAdapter);
    }

	


	@Override
	public void submit() {
	}

	@Override
	public void onAfterInit() {
		// With a city chosen the tree is narrowed to its guides, as after onSelectCity.
		if(JdaApplication.cityInfo==null){
			ToastUtil.showToast("请选择城市！");
		} else {
			query();
		}
	}

	@Override
	public void setListener() {
        treeView.setOnChildClickListener(new BusinessGuideChildClickListener(this));
        treeView.setOnGroupClickListener(new BusinessGuideGroupClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSelectCity() {
		// Choosing a city reloads the tree for that city.
		query();
	}
}
