/*
 * Contract for objects that receive a FragmentActivity through bindActivity.
 */
package ui.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity自定义方法
 */
public interface ActivityBinder {

    void bindActivity(FragmentActivity activity);
}
