/*
 * Handles the confirm button of an account-delete dialog. It removes the entry from the owning
 * activity's account list, closes and dismisses that row in the list view, asks the activity to
 * unbind the account's consumer number, and then closes the dialog.
 */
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

    AccountDeleteListener(AcctListItemListener owner, int position, AcctInfo account)
    {
        super();
        this.owner = owner;
        this.position = position;
        this.account = account;
    }

    @Override
    public void onClick(Dialog dialog, int which)
    {
        // The position was captured when the dialog was built, so it must still point at the same
        // row when the user confirms.
        owner.activity.acctList.remove(position);
        owner.activity.acctListView.closeItem(position);
        owner.activity.acctListView.dismiss(position);
        owner.activity.requestUnbind(account.getConsNo());
        dialog.dismiss();
    }
}
