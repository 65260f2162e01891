/*
 * Connects the title bar's 更新 button to ContentFragment.reloadContacts, which queries the database
 * again and rebuilds the letter index.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.view.OnReloadListener;

final class TitleRightListener implements OnReloadListener {
    final ContentFragment fragment;

    TitleRightListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReload() {
        // 从数据库重新加载联系人列表
        this.fragment.reloadContacts();
    }
}
