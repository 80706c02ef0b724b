/*
 * Stand-in for FloatingSearchView (com.arlib.floatingsearchview), written from the calls this
 * project makes. The served 2.1.1 is built on the support library (its resources clash with
 * androidx under aapt and its classes need android.support.*), so the search box here is a small
 * working FrameLayout holding an EditText, with no custom XML attributes.
 */
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    String getBody();
}
