/*
 * Shows a titled dialog with one text field pre-filled with the given content and cancel and
 * confirm views wired to listeners the caller supplies. The caller reads the typed text back
 * through getContent or the EditText itself, usually from inside the confirm listener. Clicking
 * either view does not dismiss the dialog here, so the listeners decide that. Each call to show
 * re-centres the window and sizes it to its content.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;

/**
 * 描述:输入弹窗
 */

public class InputDialog extends Dialog {

    private TextView textTitle;
    private TextView textCancel;
    private TextView textConfirm;
    private EditText textContent;

    public InputDialog(Context context,String title,View.OnClickListener cancelListener, View.OnClickListener confirmListener, String content) {
        super(context, R.style.InputDialogStyle);
        setContentView(R.layout.dialog_input);
        textContent = findViewById(R.id.text_content);
        textContent.setText(content);
        // content must be non-null, because its length is used to put the cursor after the last
        // character; for "abc" the cursor goes to index 3.
        textContent.setSelection(content.length());
        textTitle = findViewById(R.id.text_title);
        textTitle.setText(title);
        textCancel = findViewById(R.id.text_cancel);
        textCancel.setOnClickListener(cancelListener);
        textConfirm = findViewById(R.id.text_confirm);
        textConfirm.setOnClickListener(confirmListener);
    }

    /**
     * Returns the text currently in the input field.
     */
    public String getContent(){
        return textContent.getText().toString();
    }

    /**
     * 获取编辑控件
     * @return
     */
    public EditText getTextContent() {
        return textContent;
    }

    @Override
    public void show() {
        super.show();
        // These params are applied after super.show() on every show, replacing the style's gravity
        // and size; clearing the decor padding makes the wrap-content size come from the layout
        // alone.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
