package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for AutocompleteActivityMode of the Places SDK before 4.x (not served here): how the
 * autocomplete screen is shown. The stand-in screen is full screen.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
