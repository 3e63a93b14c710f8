package com.selmenix.android_szhrrq.activity;

import android.app.Dialog;

import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

class AccountDeleteListener
    implements ConfirmDialogListener
{
    final AcctListItemListener owner;
    private final int position;
    private final AcctInfo account;

    AccountDeleteListener(AcctListItemListener acctlistitemlistener, int i, AcctInfo acctinfo)
    {
        super();
        owner = acctlistitemlistener;
        position = i;
        account = acctinfo;
    }

    @Override
    public void onConfirm(Dialog dialog, int i)
    {
        owner.activity.accountList.remove(position);
        owner.activity.accountListView.closeItem(position);
        owner.activity.accountListView.removeItem(position);
        owner.activity.unbindAccount(account.getConsNo());
        dialog.dismiss();
    }
}
