/*
 * Base class for the app's fragments: onCreateView runs a fixed sequence of abstract hooks that
 * each subclass fills in. The order is readArguments, createContentView, findViews, initContent,
 * bindListeners, loadData. Views looked up in findViews are therefore ready in initContent, and
 * listeners made in bindListeners exist before loadData runs. The dialog from the last call to
 * either showDialog overload is kept so onDestroy can dismiss it.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.util.DialogUtils;
import com.selmenix.android_szhrrq.widget.dialog.CommonDialog;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

/**
 * @ClassName: BaseFragment
 * @Description: fragment基础类
 * 
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds only the most recent dialog; showing a second one replaces this reference without
     * dismissing the first.
     */
    private CommonDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Receives the saved state Bundle, not getArguments(), so it is null the first time a
        // fragment is created.
        readArguments(savedInstanceState);
        View rootView = createContentView(inflater, container);
        findViews(rootView);
        initContent();
        bindListeners();
        loadData();
        return rootView;
    }

    /**
     * @Title: createContentView
     * @Description: fragment 中创建view
     */
    public abstract View createContentView(LayoutInflater inflater,
            ViewGroup container);

    /**
     * @Title: initContent
     * @Description: 对fragment中的view进行初始化
     */
    public abstract void initContent();

    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        // overridePendingTransition has to follow startActivity to apply to that transition;
        // getActivity() must be non-null, so call this only while attached.
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * @param savedInstanceState
     * 
     * @Title: readArguments
     * @Description: 通过bundle获取相关参数
     */
    public abstract void readArguments(Bundle savedInstanceState);

    /**
     * @param rootView
     * 
     * @Title: findViews
     * @Description: 查找对应的view
     */
    public abstract void findViews(View rootView);

    /**
     * @param title
     * @param message
     * @param listener
     * 
     * @Title: showDialog
     * @Description: 显示对话框
     */
    public void showDialog(String title, String message,
            ConfirmDialogListener listener) {
        dialog = DialogUtils.showConfirmDialog(getActivity(), title, message,
                listener);
    }

    /**
     * @param title
     * @param message
     * @param confirmListener
     * @param cancelListener
     * 
     * @Title: showDialog
     * @Description: 显示确定-取消类型的对话框
     */
    public void showDialog(String title, String message,
            ConfirmDialogListener confirmListener,
            ConfirmDialogListener cancelListener) {
        dialog = DialogUtils.showConfirmCancelDialog(getActivity(), title,
                message, confirmListener, cancelListener);
    }

    /**
     * @Title: bindListeners
     * @Description: 给相关view绑定监听
     */
    public abstract void bindListeners();

    /**
     * @Title: loadData
     * @Description: 加载数据
     */
    public abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The open dialog is closed together with the fragment; clearing the field makes a later
        // onDestroy skip this step.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
