package com.ps.library.component;

import android.support.v4.app.Fragment;

/**
 * A part of a screen that ComponentUtils adds to a placeholder.
 */
public class Component extends Fragment {
}
