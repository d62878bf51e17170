/*
 * Declares only hideLoading.
 */
package com.viterbi.common.base;

/** Stub of the maker's common library: the view side of a screen. */
public interface BaseView {
    void hideLoading();
}
