/*
 * Builds the category tree from HelpCategoryCodes by probing codes level by level. A group or
 * child exists only while a name lookup for the next code returns non-null. The constructor builds
 * the full tree, and showCategories rebuilds it keeping only the codes in its releases, then tells
 * the list. Rows are plain TextViews made in code and reused through convertView.
 */
package com.selmenix.android_szhrrq.widget.tree;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selmenix.android_szhrrq.common.HelpCategoryCodes;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The business-guide category tree. Groups are the categories under 业务指南 (code "01"): 日常业务
 * ("0101"), 服务督察 ("0102") and 补卡缴费 ("0103"); the children are each group's six-digit
 * categories. All labels are the names HelpCategoryCodes knows, so a child's label (getChild) maps
 * back to its code with HelpCategoryCodes.getCode. Once the city's guides are known (RCC159),
 * only their categories stay.
 */
public class TreeViewAdapter extends BaseExpandableListAdapter {

	/** The code of 业务指南, the root of the tree. */
	private static final String GUIDE_CODE = "01";

	private final Context context;
	/**
	 * groups and children are parallel: children.get(i) holds the names under groups.get(i). build
	 * always adds to both together or to neither.
	 */
	private final List<String> groups = new ArrayList<String>();
	private final List<List<String>> children = new ArrayList<List<String>>();

	/**
	 * Starts with every category. The rows are built in code, so the tree itself is not needed here.
	 */
	public TreeViewAdapter(Context context, TreeView treeView) {
		this.context = context;
		build(null);
	}

	/**
	 * Keeps only the categories that have a guide in the chosen city: the RCC159 releases, whose ids
	 * are category codes. A group left without any is dropped.
	 */
	public void showCategories(List<MsgReleInfo> releases) {
		// The set drops duplicate ids. An empty list gives an empty set, which keeps no children
		// and so no groups at all, unlike the null that the constructor passes for everything.
		Set<String> codes = new HashSet<String>();
		for (MsgReleInfo release : releases) {
			codes.add(release.getId());
		}
		// Cleared first, because build only appends.
		groups.clear();
		children.clear();
		build(codes);
		notifyDataSetChanged();
	}

	/**
	 * Collects the categories by walking the codes: each level appends "01", "02"… to its parent's
	 * code until HelpCategoryCodes knows no name for it. With codes given, only those leaves.
	 */
	private void build(Set<String> codes) {
		// Probing stops at the first code with no name, so numbering must be contiguous: if "0102"
		// had no name, "0103" and later would never be reached.
		for (int g = 1; HelpCategoryCodes.getName(subCode(GUIDE_CODE, g)) != null; g++) {
			String groupCode = subCode(GUIDE_CODE, g);
			List<String> names = new ArrayList<String>();
			for (int c = 1; HelpCategoryCodes.getName(subCode(groupCode, c)) != null; c++) {
				// null means no filter. Otherwise a child is kept only when its full six-digit
				// code is in the set.
				if (codes == null || codes.contains(subCode(groupCode, c))) {
					names.add(HelpCategoryCodes.getName(subCode(groupCode, c)));
				}
			}
			// Groups left empty are skipped, so group positions shift after filtering, and the ids
			// below follow the positions rather than the categories.
			if (!names.isEmpty()) {
				groups.add(HelpCategoryCodes.getName(groupCode));
				children.add(names);
			}
		}
	}

	/** The n-th code under parent, e.g. ("0101", 2) gives "010102". */
	private static String subCode(String parent, int n) {
		// Pads to two digits only below 10: n = 7 gives "07" and n = 12 gives "12"; from 100 on
		// the suffix grows to three digits.
		return parent + (n < 10 ? "0" : "") + n;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	/** The group's category name. */
	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	/** The child's category name. */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Position as id, which hasStableIds = false admits, since a rebuild can move every row.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only unique within one group; child 0 of every group gets id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The left padding leaves room for the list's expand indicator.
		TextView view = label(convertView, 17, 40, 12);
		view.setText(groups.get(groupPosition));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView view = label(convertView, 15, 56, 10);
		view.setText(children.get(groupPosition).get(childPosition));
		return view;
	}

	/** Every child is a guide that can be opened. */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * A row label: the recycled TextView, or a new one with the given text size (sp) and left and
	 * vertical padding (dp).
	 */
	private TextView label(View convertView, int textSp, int leftDp, int verticalDp) {
		// A reused TextView is returned as it is, keeping the size and padding it was created
		// with. Only a new view gets the arguments.
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		float density = context.getResources().getDisplayMetrics().density;
		TextView view = new TextView(context);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
		// dp times density, truncated to whole pixels: at density 1.5, 40 dp gives 60 px and 10 dp
		// gives 15 px; at 1.33, 10 dp gives 13.3, cut to 13.
		view.setPadding((int) (leftDp * density), (int) (verticalDp * density), 0, (int) (verticalDp * density));
		return view;
	}
}
