/*
 * Full-width popup with a delete button and a cancel button. The constructor does all setup: it
 * inflates the layout, wires both buttons and sets size, focus and a translucent background. The
 * caller then positions and shows the window.
 */
package com.quasatia.yunzichan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.quasatia.yunzichan.R;

public class DeleteImageWindow extends PopupWindow {

    private View mMenuView;
    private Button btn_delete, btn_cancel;
    private Button tv_cancel;

    /**
     * Only the cancel button dismisses the window. The caller's listener gets delete clicks and
     * has to dismiss the window itself if it should close.
     */
    public DeleteImageWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the width and height set below decide the window's size, not
        // the layout's root parameters.
        mMenuView = inflater.inflate(R.layout.group_list, null);
        btn_delete = (Button) mMenuView.findViewById(R.id.tv_delete);
        btn_cancel = (Button) mMenuView.findViewById(R.id.tv_cancel);
        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        btn_delete.setOnClickListener(itemsOnClick);
//设置弹出窗体的View
        this.setContentView(mMenuView);
//设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
//设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
//设置弹出窗体可点击
        this.setFocusable(true);
//实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
//设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
}
