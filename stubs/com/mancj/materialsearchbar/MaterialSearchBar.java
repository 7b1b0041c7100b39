// Stand-in for com.mancj.materialsearchbar.MaterialSearchBar (github.com/mancj/MaterialSearchBar,
// served only from JitPack): a search field view with the members the app calls.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A bar holding one single-line text field; its text drives the app's search. */
public class MaterialSearchBar extends FrameLayout {

    private final EditText searchEdit;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        if (attrs != null) {
            // android:hint on the bar becomes the field's hint.
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            if (hintRes != 0) {
                searchEdit.setHint(hintRes);
            } else {
                searchEdit.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
            }
        }
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a watcher that is told of every change to the search text. */
    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    /** The current search text. */
    public String getText() {
        return searchEdit.getText().toString();
    }

    /** Replaces the search text; the watchers see the change as if typed. */
    public void setText(String text) {
        searchEdit.setText(text);
    }
}
