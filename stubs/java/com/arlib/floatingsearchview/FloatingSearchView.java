/*
 * Stand-in for FloatingSearchView (com.arlib.floatingsearchview), written from the calls this
 * project makes. The served 2.1.1 is built on the support library (its resources clash with
 * androidx under aapt and its classes need android.support.*), so the search box here is a small
 * working FrameLayout holding an EditText, with no custom XML attributes.
 */
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Every change of the text (typed or set) is reported as onSearchTextChanged(old, new). */
public class FloatingSearchView extends FrameLayout {
    private final EditText searchInput;
    private OnQueryChangeListener queryListener;
    private String oldQuery = "";

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchInput = new EditText(context);
        addView(searchInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldQuery = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (queryListener != null) {
                    queryListener.onSearchTextChanged(oldQuery, s.toString());
                }
            }
        });
    }

    public void setSearchText(CharSequence text) {
        searchInput.setText(text);
    }

    public void setSearchFocusable(boolean focusable) {
        searchInput.setFocusable(focusable);
        searchInput.setFocusableInTouchMode(focusable);
    }

    public void setSearchFocused(boolean focused) {
        if (focused) {
            searchInput.requestFocus();
        } else {
            searchInput.clearFocus();
        }
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        this.queryListener = listener;
    }

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }
}
