/*
 * Declares a two-method interface, onAttach and onDetach, neither taking arguments nor returning
 * results.
 */
package com.basic.framework.mvp.view;

public interface BaseView {

    void onAttach();

    void onDetach();
}
