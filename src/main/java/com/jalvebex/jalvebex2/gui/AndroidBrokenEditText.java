/*
 * An AppCompatEditText that always holds its text in an editable buffer. Arrow keys move the
 * cursor, and every selection call works directly on that buffer. Marquee ellipsizing is rejected.
 * Input methods get no input connection to write through.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class AndroidBrokenEditText extends AppCompatEditText
{
    public AndroidBrokenEditText(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, android.R.attr.editTextStyle);
    }

    @Override
    public boolean getDefaultEditable()
    {
        return true;
    }

    @Override
    public MovementMethod getDefaultMovementMethod()
    {
        return ArrowKeyMovementMethod.getInstance();
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType)
    {
        // The caller's buffer type is ignored so getText() always returns an Editable, which the
        // Selection calls below need in order to move the cursor.
        super.setText(charSequence, BufferType.EDITABLE);
    }

    @Override
    public void setSelection(int start, int stop)
    {
        // Selection stores start and stop as spans on the text, so the cursor position travels
        // with the buffer.
        Selection.setSelection(getText(), start, stop);
    }

    @Override
    public void setSelection(int index)
    {
        Selection.setSelection(getText(), index);
    }

    @Override
    public void selectAll()
    {
        Selection.selectAll(getText());
    }

    @Override
    public void extendSelection(int index)
    {
        Selection.extendSelection(getText(), index);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsis)
    {
        // Marquee scrolling is rejected here before the base class sees it; every other mode
        // passes through.
        if (ellipsis == TextUtils.TruncateAt.MARQUEE)
            throw new IllegalArgumentException("EditText cannot use the ellipsize mode "
                + "TextUtils.TruncateAt.MARQUEE");
        super.setEllipsize(ellipsis);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        // With no connection returned, input methods cannot write to this view.
        return null;
    }
}
