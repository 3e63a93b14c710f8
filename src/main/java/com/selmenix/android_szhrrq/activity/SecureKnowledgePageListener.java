/*
 * Links tabs and pager in the other direction from SecureKnowledgePageChangeListener: an index
 * change from the tab widget moves the pager to that page.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnIndexChangeListener;

class SecureKnowledgePageListener implements OnIndexChangeListener {

    final SecureKnowledgeActivity activity;

    SecureKnowledgePageListener(SecureKnowledgeActivity secureKnowledgeActivity) {
        this.activity = secureKnowledgeActivity;
    }

    @Override
    public void onIndexChanged(int i) {
        this.activity.pager.setCurrentItem(i);
    }
}
