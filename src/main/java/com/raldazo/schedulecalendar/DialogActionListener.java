/*
 * A dialog click listener whose action, set at construction, decides the click result: actions 0,
 * 1 and 2 leave the dialog open, and every other value dismisses it. The pressed button index is
 * ignored.
 */
package com.raldazo.schedulecalendar;

import android.content.DialogInterface;


/**
 * 对话框操作侦听器
 **/
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * 操作
     **/
    public final int action;

    /**
     * 构造函数
     *
     * @param action 操作
     */
    public DialogActionListener(int action) {
        this.action = action;
    }

    /**
     * 当单击时
     *
     * @param dialogInterface 对话框
     * @param i 按钮
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
