/*
 * Routes the account list's row actions: a delete asks for confirmation before anything is
 * removed, and a select asks the activity to make that account the default.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.adapter.AcctOperationListener;
import com.selmenix.android_szhrrq.domain.AcctInfo;

class AcctListItemListener implements AcctOperationListener {
    final AcctMessageActivity activity;

    AcctListItemListener(AcctMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(AcctInfo info, int position) {
        // Nothing is deleted here; the delete is left to the dialog's confirm action,
        // AccountDeleteListener, which is given the row position and the account.
        activity.showAlerDialog("提示", "是否确认删除" + info.getConsName() + "？", new AccountDeleteListener(this, position, info), null);
    }

    @Override
    public void onSelect(AcctInfo info, int position) {
        // Selecting a row makes that account, by its consNo, the default one.
        activity.requestSetDefault(info.getConsNo());
    }
}
