package com.viterbi.common.base;

/** Stub of the maker's common library: the presenter side of a screen. */
public interface BasePresenter {
}
