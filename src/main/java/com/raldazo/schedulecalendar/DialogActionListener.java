package com.raldazo.schedulecalendar;

import android.content.DialogInterface;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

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
        // Actions 0 to 2 only read a static field and leave the dialog open. Every other value
        // dismisses it.
        switch (action) {
            case 0:
                int i2 = EventActivity.DEFAULT_MODE;
                return;
            case 1:
                int i3 = MainActivity.DEFAULT_OFFSET;
                return;
            case 2:
                int i4 = PermissionActivity.DEFAULT_STATE;
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
